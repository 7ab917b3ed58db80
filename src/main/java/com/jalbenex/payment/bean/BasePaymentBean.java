package com.jalbenex.payment.bean;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Base of the MOL payment beans: the fields every MOL answer carries,
 * their parameter maps and the URL-encoded query string.
 */
public class BasePaymentBean
{
	private String applicationCode;
	
	private String referenceId;
	
	private String version;
	
	private String signature;
	
	public BasePaymentBean(String json)
	{
		try
		{
			// Malformed JSON only prints a stack trace; all four fields then stay null.
			JSONObject jSONObject = new JSONObject(json);
			// The null fallback keeps absent keys null, so the map builders below skip them.
			applicationCode = jSONObject.optString("applicationCode", null);
			referenceId = jSONObject.optString("referenceId", null);
			version = jSONObject.optString("version", null);
			signature = jSONObject.optString("signature", null);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/** The parameters that are signed: the common fields. */
	public HashMap toParamMap() throws Exception
	{
		// Null fields are left out rather than sent empty.
		HashMap hashMap = new HashMap();
		if(applicationCode != null)
		{
			hashMap.put("applicationCode", applicationCode);
		}
		if(referenceId != null)
		{
			hashMap.put("referenceId", referenceId);
		}
		if(version != null)
		{
			hashMap.put("version", version);
		}
		return hashMap;
	}
	
	/** The parameters with the signature. */
	public HashMap toFullParamMap() throws Exception
	{
		HashMap hashMap = toParamMap();
		if(signature != null)
		{
			hashMap.put("signature", signature);
		}
		return hashMap;
	}
	
	/**
	 * Encodes toParamMap, so the signature never appears in the query string. Returns null on any
	 * error.
	 */
	public String toQueryString()
	{
		try
		{
			return encodeParams(toParamMap());
		}catch(Exception e)
		{
			return null;
		}
	}
	
	/** key=value pairs, URL-encoded (UTF-8), sorted by key and joined with '&'. */
	protected String encodeParams(HashMap hashMap)
	{
		if(hashMap == null)
		{
			return null;
		}
		StringBuilder stringBuilder = new StringBuilder();
		try
		{
			// TreeMap sorts the keys, so the output is stable. For example, {version=1,
			// applicationCode="a b"} gives "applicationCode=a+b&version=1".
			Iterator iterator = new TreeMap(hashMap).entrySet().iterator();
			while(iterator.hasNext())
			{
				Map.Entry entry = (Map.Entry) iterator.next();
				if(stringBuilder.length() > 0)
				{
					stringBuilder.append('&');
				}
				stringBuilder.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			}
		}catch(Exception e)
		{
			return null;
		}
		return stringBuilder.toString();
	}
}
