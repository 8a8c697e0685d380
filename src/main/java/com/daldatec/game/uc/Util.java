/*
 * Helpers for UC server requests. getMD5Str gives the lowercase hex MD5 of a string's UTF-8 bytes,
 * and doPost sends a JSON body and returns the reply text. encodeJson and decodeJson convert
 * between JSON and maps or plain objects. encode and decode recurse through nested objects by
 * their declared non-static fields, whose names are the JSON keys.
 */
package com.daldatec.game.uc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

import org.json.JSONObject;

/**
 * MD5, JSON and HTTP helpers of the UC server requests. JSON maps to the fields of plain classes.
 */
public class Util
{
	public static String getMD5Str(String str)
	{
		try
		{
			StringBuilder sb = new StringBuilder();
			// %02x keeps the leading zero, so each digest byte gives two hex digits and the
			// 16-byte MD5 becomes 32 characters.
			for (byte b : MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8")))
				sb.append(String.format("%02x", b));
			return sb.toString();
		} catch (Exception e)
		{
			// MD5 and UTF-8 are always there
			throw new RuntimeException(e);
		}
	}

	public static String encodeJson(Map<String, Object> params) throws Exception
	{
		return encode(params).toString();
	}

	public static Object decodeJson(String json, Class<?> c) throws Exception
	{
		return decode(new JSONObject(json), c);
	}

	public static String doPost(String url, String body) throws IOException
	{
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		OutputStream out = conn.getOutputStream();
		out.write(body.getBytes("UTF-8"));
		out.close();
		// getInputStream throws an IOException on an error status, so doPost returns only the
		// bodies of successful replies.
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream result = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int len;
		while ((len = in.read(buf)) != -1)
			result.write(buf, 0, len);
		in.close();
		conn.disconnect();
		return result.toString("UTF-8");
	}

	private static Object encode(Object v) throws Exception
	{
		// Numbers, strings, booleans and null go into the JSON unchanged. Map keys are turned into
		// strings with String.valueOf, and any other object becomes a JSON object of its fields.
		if (v == null || v instanceof Number || v instanceof String || v instanceof Boolean)
			return v;
		JSONObject json = new JSONObject();
		if (v instanceof Map)
		{
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet())
				json.put(String.valueOf(e.getKey()), encode(e.getValue()));
		} else
		{
			for (Field f : v.getClass().getDeclaredFields())
			{
				// Static fields are skipped, so class constants never appear in the JSON.
				if (Modifier.isStatic(f.getModifiers()))
					continue;
				f.setAccessible(true);
				json.put(f.getName(), encode(f.get(v)));
			}
		}
		return json;
	}

	private static Object decode(JSONObject json, Class<?> c) throws Exception
	{
		// c needs a no-argument constructor; fields are then filled one by one.
		Object o = c.getDeclaredConstructor().newInstance();
		for (Field f : c.getDeclaredFields())
		{
			String name = f.getName();
			// A key that is absent or JSON null leaves the field at its default, 0 or null.
			if (Modifier.isStatic(f.getModifiers()) || json.isNull(name))
				continue;
			f.setAccessible(true);
			// Only int, long and String fields are read directly. Any other field type is decoded
			// as a nested JSON object of that type, as SidInfoResponse.state is from "state".
			if (f.getType() == int.class)
				f.setInt(o, json.getInt(name));
			else if (f.getType() == long.class)
				f.setLong(o, json.getLong(name));
			else if (f.getType() == String.class)
				f.set(o, json.getString(name));
			else
				f.set(o, decode(json.getJSONObject(name), f.getType()));
		}
		return o;
	}
}
