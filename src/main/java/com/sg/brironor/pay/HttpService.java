/*
 * Fetches a URL with a blocking GET and returns the body as trimmed UTF-8 text. It returns null
 * for any status other than 200, and for any exception, which it logs under SGManager.
 */
package com.sg.brironor.pay;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpService {

	/**
	 * GET请求，返回内容；失败返回null
	 */
	public static String httpQueryGet(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
			return out.toString("UTF-8").trim();
		} catch (Exception e) {
			Log.e("SGManager", "httpQueryGet " + url + ": " + e);
			return null;
		} finally {
			// Runs on every path, including the early null return for a non-200 status.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
