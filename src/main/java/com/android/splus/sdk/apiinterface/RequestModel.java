/*
 * Bundles a request's URL, parameter map and response parser. The fields are final and
 * package-private, so code in this package reads them directly; the map itself can still be
 * modified.
 */
package com.android.splus.sdk.apiinterface;

import java.util.HashMap;

/**
 * 一次请求：地址、参数、解析器
 */
public class RequestModel {

	final String url;
	final HashMap<String, Object> params;
	final LoginParser parser;

	public RequestModel(String url, HashMap<String, Object> params, LoginParser parser) {
		this.url = url;
		this.params = params;
		this.parser = parser;
	}
}
