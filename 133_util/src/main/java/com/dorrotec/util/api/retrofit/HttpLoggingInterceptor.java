package com.dorrotec.util.api.retrofit;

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
 * Autentica as chamadas ao webservice com o login e a senha do usuário (HTTP Basic) e, no nível
 * BODY, registra no log cada requisição e resposta com o corpo.
 */
public class HttpLoggingInterceptor implements Interceptor {

	public enum Level {
		/** Nada é registrado. */
		NONE,
		/** Linha da requisição, da resposta e os corpos. */
		BODY
	}

	private static final Charset UTF8 = Charset.forName("UTF-8");

	private final String login;
	private final String senha;
	private final Level level;
	private final Logger logger;

	public HttpLoggingInterceptor(String login, String senha, Level level, Logger logger) {
		this.login = login;
		this.senha = senha;
		this.level = level;
		this.logger = logger;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		if (login != null && request.header("Authorization") == null) {
			request = request.newBuilder().header("Authorization", Credentials.basic(login, senha != null ? senha : "", UTF8)).build();
		}
		if (level == Level.NONE) {
			return chain.proceed(request);
		}

		StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
		if (request.body() != null) {
			Buffer buffer = new Buffer();
			request.body().writeTo(buffer);
			sb.append('\n').append(buffer.readString(UTF8));
		}
		logger.info(sb.toString());

		long inicio = System.nanoTime();
		Response response;
		try {
			response = chain.proceed(request);
		} catch (IOException e) {
			logger.info("<-- HTTP FAILED: " + e);
			throw e;
		}
		long duracaoMs = (System.nanoTime() - inicio) / 1000000L;

		ResponseBody body = response.body();
		sb = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
				.append(response.request().url()).append(" (").append(duracaoMs).append("ms)");
		if (body != null) {
			// lido sem consumir o corpo, que continua disponível para o conversor
			sb.append('\n').append(response.peekBody(Long.MAX_VALUE).string());
		}
		logger.info(sb.toString());
		return response;
	}
}
