/*
 * Reworks each outgoing call to the CDA tax service before passing it down the OkHttp chain. When
 * authentication is required, it adds a basic Authorization header built from the stored user and
 * password, unless the request already has one. At level BODY it then logs the request's method,
 * URL and body, and the response's code, message, URL and body; at NONE the call passes through
 * unlogged. The authentication settings and the level are plain fields read on every call.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.util;

import com.dorrotec.util.api.logging.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.slf4j.Logger;

/**
 * Sends the web service user and password (basic authentication) with each call to the CDA tax
 * web service when authentication is required and, at level BODY, logs each request and response
 * with its body.
 */
public class CdaHttpLoggingInterceptor implements Interceptor {

	public enum Level {
		/** Nada é registrado. */
		NONE,
		/** Linha da requisição, da resposta e os corpos. */
		BODY
	}

	private static final Charset UTF8 = Charset.forName("UTF-8");

	private final Logger logger = Log.getLogger(CdaHttpLoggingInterceptor.class);

	private Level level = Level.NONE;

	private String usuario;
	private String senha;
	private boolean autenticacaoNecessaria;

	public CdaHttpLoggingInterceptor setLevel(Level level) {
		this.level = level;
		return this;
	}

	public void setUserAndPassword(String usuario, String senha) {
		this.usuario = usuario;
		this.senha = senha;
	}

	public void setAutenticacaoNecessaria(boolean autenticacaoNecessaria) {
		this.autenticacaoNecessaria = autenticacaoNecessaria;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		if (autenticacaoNecessaria && request.header("Authorization") == null) {
			request = request.newBuilder()
					.header("Authorization", Credentials.basic(usuario != null ? usuario : "", senha != null ? senha : "", UTF8))
					.build();
		}
		if (level == Level.NONE) {
			return chain.proceed(request);
		}

		StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
		if (request.body() != null) {
			Buffer buffer = new Buffer();
			// Copies the request body into a buffer so it can be logged as UTF-8 text.
			request.body().writeTo(buffer);
			sb.append('\n').append(buffer.readString(UTF8));
		}
		logger.info(sb.toString());

		Response response;
		try {
			response = chain.proceed(request);
		} catch (IOException e) {
			logger.info("<-- HTTP FAILED: " + e);
			// The failure is logged and then rethrown unchanged to the caller.
			throw e;
		}

		ResponseBody body = response.body();
		sb = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
				.append(response.request().url());
		if (body != null) {
			// peekBody copies the body without consuming it, so the caller can still read the full
			// response.
			sb.append('\n').append(response.peekBody(Long.MAX_VALUE).string());
		}
		logger.info(sb.toString());
		return response;
	}
}
