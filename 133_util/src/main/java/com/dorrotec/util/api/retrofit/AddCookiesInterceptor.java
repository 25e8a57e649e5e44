/*
 * Adds cookie headers to each outgoing OkHttp request from a JSON array of strings kept in the
 * RETROFIT_COCKIES system property. The request is copied into a builder, one Cookie header is
 * added per set element, and the chain proceeds with the rebuilt request.
 */
package com.dorrotec.util.api.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

/**
 * This interceptor puts all the cookies stored as JSON in the RETROFIT_COCKIES system property in the Request.
 */
public class AddCookiesInterceptor implements Interceptor {

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request.Builder builder = chain.request().newBuilder();
		try {
			String jsonData = System.getProperty("RETROFIT_COCKIES", "");
			Type type = new TypeToken<HashSet<String>>() {
			}.getType();
			// Skips parsing when the property is empty or holds only a pair of quotes.
			if (StringUtils.isNotEmpty(jsonData) && !jsonData.equals("\"\"")) {
				HashSet<String> preferences = new Gson().fromJson(jsonData, type);

				if (preferences != null) {
					for (String cookie : preferences) {
						builder.addHeader("Cookie", cookie);
					}
				}
			}
		} catch (JsonSyntaxException e) {
			// Malformed JSON clears the property so later requests skip parsing, and this request
			// still proceeds without cookies.
			System.setProperty("RETROFIT_COCKIES", "");
			e.printStackTrace();
		}

		return chain.proceed(builder.build());
	}
}
