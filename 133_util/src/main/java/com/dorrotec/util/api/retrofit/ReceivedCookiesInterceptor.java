package com.dorrotec.util.api.retrofit;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Guarda os cookies recebidos (cabeçalhos Set-Cookie) como JSON na propriedade de sistema
 * RETROFIT_COCKIES, de onde o {@link AddCookiesInterceptor} os envia nas próximas requisições.
 */
public class ReceivedCookiesInterceptor implements Interceptor {

	@Override
	public Response intercept(Chain chain) throws IOException {
		Response response = chain.proceed(chain.request());
		List<String> cookiesRecebidos = response.headers("Set-Cookie");
		if (!cookiesRecebidos.isEmpty()) {
			HashSet<String> cookies = new HashSet<String>(cookiesRecebidos);
			System.setProperty("RETROFIT_COCKIES", new Gson().toJson(cookies));
		}
		return response;
	}
}
