/*
 * Thin wrapper over org.json's JSONObject for reading layout nodes. parse turns bad text into
 * IllegalArgumentException. The getters use opt methods, so a missing key returns null, the
 * fallback or an empty list instead of throwing.
 */
package com.galriria.billing.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a parsed layout JSON.
 */
public final class Json
{
	private final JSONObject object;
	
	private Json(final JSONObject object)
	{
		this.object = object;
	}
	
	public static Json parse(String text)
	{
		try
		{
			return new Json(new JSONObject(text));
		}
		catch (JSONException e)
		{
			throw new IllegalArgumentException("bad layout: " + text, e);
		}
	}
	
	public String getString(String key)
	{
		// A null default makes a missing key return null rather than an empty string.
		return object.optString(key, null);
	}
	
	public int getInt(String key, int fallback)
	{
		return object.optInt(key, fallback);
	}
	
	public List<Json> getChildren(String key)
	{
		List<Json> children = new ArrayList<Json>();
		JSONArray array = object.optJSONArray(key);
		// A missing or non-array key leaves array null, and the loop condition then stops at once,
		// giving an empty list.
		for (int i = 0; array != null && i < array.length(); i++)
			children.add(new Json(array.optJSONObject(i)));
		return children;
	}
}
