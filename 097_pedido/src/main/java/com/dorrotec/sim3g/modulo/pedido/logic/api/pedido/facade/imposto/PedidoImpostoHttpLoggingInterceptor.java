/*
 * Adds an Authorization header and, optionally, logs traffic for each call that passes through an
 * OkHttp chain. Callers set it up with the chained setLevel and setToken. intercept reads both
 * fields on every call: it adds the token first, and the level then decides whether the request
 * and the response are logged around chain.proceed.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.facade.imposto;

import com.dorrotec.util.api.logging.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.slf4j.Logger;

/**
 * Sends the token of webservice.properties in the Authorization header of each call to the tax
 * web service and, at level BODY, logs each request and response with its body.
 */
public class PedidoImpostoHttpLoggingInterceptor implements Interceptor {

	public enum Level {
		/** Nada é registrado. */
		NONE,
		/** Linha da requisição, da resposta e os corpos. */
		BODY
	}

	private static final Charset UTF8 = Charset.forName("UTF-8");

	private final Logger logger = Log.getLogger(PedidoImpostoHttpLoggingInterceptor.class);

	/**
	 * The default is NONE, so without setLevel the interceptor only adds the token.
	 */
	private Level level = Level.NONE;

	private String token;

	/**
	 * Returns this so that the setters can be chained, as in setLevel(Level.BODY).setToken(t).
	 */
	public PedidoImpostoHttpLoggingInterceptor setLevel(Level level) {
		this.level = level;
		return this;
	}

	public PedidoImpostoHttpLoggingInterceptor setToken(String token) {
		this.token = token;
		return this;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		// A header already on the request wins, so the token is only added when the header is
		// missing. OkHttp requests are immutable, so newBuilder builds a changed copy.
		if (token != null && request.header("Authorization") == null) {
			request = request.newBuilder().header("Authorization", token).build();
		}
		// NONE returns before any body is read or logged.
		if (level == Level.NONE) {
			return chain.proceed(request);
		}

		StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
		if (request.body() != null) {
			// Copies the request body into a new okio Buffer and logs it as UTF-8 text.
			Buffer buffer = new Buffer();
			request.body().writeTo(buffer);
			sb.append('\n').append(buffer.readString(UTF8));
		}
		logger.info(sb.toString());

		Response response;
		try {
			response = chain.proceed(request);
		} catch (IOException e) {
			// The failure is logged and then rethrown, so the caller still sees the IOException.
			logger.info("<-- HTTP FAILED: " + e);
			throw e;
		}

		ResponseBody body = response.body();
		sb = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
				.append(response.request().url());
		if (body != null) {
			// peekBody copies the body without consuming it, so whoever receives the returned
			// response can still read it. Long.MAX_VALUE sets no size limit.
			sb.append('\n').append(response.peekBody(Long.MAX_VALUE).string());
		}
		logger.info(sb.toString());
		return response;
	}
}
