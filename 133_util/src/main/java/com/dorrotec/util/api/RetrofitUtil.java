/*
 * Builds Retrofit service proxies over OkHttp for a web service whose base URL comes from the
 * constructor or, when null, from the sim3gm.webservice.base.url parameter read through
 * ServiceManager. A constructor fixes the URL, timeout and interceptor list. getService then
 * builds a client from those, with SSL from the platform trust store when enabled, resolves the
 * URL through configureUrl and creates the proxy. isAvaliable and hostAvailabilityCheck probe the
 * server, one by HTTP status and the other by a raw socket connect.
 */
package com.dorrotec.util.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.retrofit.AddCookiesInterceptor;
import com.dorrotec.util.api.retrofit.HttpLoggingInterceptor;
import com.dorrotec.util.api.retrofit.ReceivedCookiesInterceptor;
import com.dorrotec.util.api.service.IGetParam;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import org.slf4j.Logger;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {

	/**
	 * Either system property turns on full body logging. It is read once when the class loads and
	 * only affects instances constructed afterwards.
	 */
	static boolean sim3gDebug = (System.getProperty("sim3g.debug") != null || System.getProperty("sim3g.debug.log") != null);

	private static Logger logger = Log.getLogger(RetrofitUtil.class);

	/**
	 * Seconds used for the connect, read and write timeouts, for connection-pool keep-alive and
	 * for the isAvaliable connect timeout.
	 */
	private int timeoutPadrao = 30;

	/**
	 * Added in list order to every client that getService builds itself.
	 */
	private List<Interceptor> interceptors = new ArrayList<>();

	private String urlConexao;

	/**
	 * Order matters: cookies are attached to outgoing requests, then captured from responses, then
	 * the logging interceptor, which also receives login and senha, runs last.
	 */
	public RetrofitUtil(String urlConexao, String login, String senha, int timeOut) {
		super();
		this.urlConexao = urlConexao;
		this.timeoutPadrao = timeOut;
		interceptors.add(new AddCookiesInterceptor());
		interceptors.add(new ReceivedCookiesInterceptor());
		if (sim3gDebug) {
			interceptors.add(new HttpLoggingInterceptor(login, senha, HttpLoggingInterceptor.Level.BODY, logger));
		} else {
			interceptors.add(new HttpLoggingInterceptor(login, senha, HttpLoggingInterceptor.Level.NONE, logger));
		}
	}

	/**
	 * The given list replaces the defaults entirely and the timeout stays at 30 seconds. A null
	 * list is tolerated, because getService checks it before adding interceptors.
	 */
	public RetrofitUtil(String urlConexao, List<Interceptor> interceptors) {
		super();
		this.urlConexao = urlConexao;
		this.interceptors = interceptors;
	}

	/**
	 * Leaves the URL null, so configureUrl fills it from the parameter on first use.
	 */
	public RetrofitUtil(String login, String senha) {
		this(null, login, senha);
	}

	public RetrofitUtil(String urlConexao, String login, String senha) {
		this(urlConexao, login, senha, 30);
	}

	public <T> T getService(Class<T> clazz) {
		return getService(clazz, null, null);
	}

	public <T> T getService(Class<T> clazz, OkHttpClient okHttpClient) {
		return getService(clazz, null, okHttpClient);
	}

	/**
	 * Defaults to a lenient Gson parsing dates as dd/MM/yyyy. A caller-supplied client is used as
	 * is: the timeouts, SSL setup and interceptors below are then not applied.
	 */
	public <T> T getService(Class<T> clazz, Gson gson, OkHttpClient okHttpClient) {
		if (gson == null) {
			gson = new GsonBuilder().setLenient().setDateFormat("dd/MM/yyyy").create();
		}
		if (okHttpClient == null) {
			// Only HTTP/1.1 is offered. The pool keeps at most 4 idle connections, each for
			// timeoutPadrao seconds.
			OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
					.connectTimeout(timeoutPadrao, TimeUnit.SECONDS).readTimeout(timeoutPadrao, TimeUnit.SECONDS).writeTimeout(timeoutPadrao, TimeUnit.SECONDS)
					.protocols(Arrays.asList(Protocol.HTTP_1_1)).connectionPool(new ConnectionPool(4, timeoutPadrao, TimeUnit.SECONDS));
			configureSSL(builder);
			if (interceptors != null && interceptors.size() > 0) {
				for (Interceptor interceptor : interceptors) {
					builder.addInterceptor(interceptor);
				}
			}
			okHttpClient = builder.build();
		}

		try {
			// Retrofit rejects a base URL without a trailing slash by throwing
			// IllegalArgumentException, so the URL is resolved and normalised first. That
			// exception is reported as an unreachable URL.
			configureUrl();
			Retrofit retrofit = new Retrofit.Builder().client(okHttpClient).baseUrl(urlConexao).addConverterFactory(GsonConverterFactory.create(gson)).build();
			return retrofit.create(clazz);
		} catch (IllegalArgumentException e) {
			throw new WSRuntimeException("Não foi possível conectar a url: " + urlConexao);
		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}

	}

	/**
	 * Returns true only for a 200 response. Any other status, or any Throwable, yields false, and
	 * throwables are logged. Only the connect timeout is set here.
	 */
	public boolean isAvaliable() {
		HttpURLConnection urlConn = null;
		try {
			configureUrl();
			URL uri = new URL(urlConexao);
			urlConn = (HttpURLConnection) uri.openConnection();
			urlConn.setConnectTimeout((int) TimeUnit.SECONDS.toMillis(timeoutPadrao));
			int responseCode = urlConn.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				return true;
			}
		} catch (Throwable e) {
			Log.getLogger(getClass()).error(e.getMessage(), e);
		} finally {
			if (urlConn != null) {
				urlConn.disconnect();
			}
		}
		return false;
	}

	/**
	 * Resolves the URL lazily and stores it, so later calls reuse it. A missing or blank parameter
	 * throws WSRuntimeException with the parameter key as its message.
	 */
	public void configureUrl() throws WSException {
		if (urlConexao == null) {
			urlConexao = ServiceManager.get(IGetParam.class).getString("sim3gm.webservice.base.url", null);
			if (urlConexao == null || urlConexao.trim().length() == 0) {
				throw new WSRuntimeException("parametro.url.base");
			}
		}
		if (!urlConexao.endsWith("/")) {
			urlConexao += "/";
		}
	}

	public String getUrlConexao() {
		return urlConexao;
	}

	private static void configureSSL(OkHttpClient.Builder builder) {
		try {
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			boolean sslAtivo = getParam.getBoolean("sim3gm.geral.habilitar.ssl.retrofit", false);
			String urlConexao = getParam.getString("sim3gm.webservice.base.url", null);
			if (sslAtivo && !StringUtil.isEmpty(urlConexao) && urlConexao.contains("https://")) {
				// Obtém o gerenciador de certificados padrão da plataforma
				X509TrustManager trustManager = defaultTrustManager();
				SSLContext sslContext = SSLContext.getInstance("SSL");
				sslContext.init(null, new TrustManager[] { trustManager }, new SecureRandom());
				SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

				builder.sslSocketFactory(sslSocketFactory, trustManager);
			}
		} catch (Exception e) {
			Log.getLogger(RetrofitUtil.class).error(e.getMessage(), e);
		}
	}

	/**
	 * Passing a null KeyStore makes the factory use the JVM's default trust store. The first
	 * X509TrustManager found is returned.
	 */
	private static X509TrustManager defaultTrustManager() throws Exception {
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		factory.init((KeyStore) null);
		for (TrustManager tm : factory.getTrustManagers()) {
			if (tm instanceof X509TrustManager) {
				return (X509TrustManager) tm;
			}
		}
		throw new IllegalStateException("X509TrustManager não encontrado");
	}

	/**
	 * Strips the scheme from the parameter and splits the rest on ':'. For example,
	 * "host:8443/api/" yields host "host" and port "8443". A null parameter fails at replace, and
	 * that failure, like all others, is logged and gives false.
	 */
	public static boolean hostAvailabilityCheck() {
		boolean available = true;
		try {
			String base = ServiceManager.get(IGetParam.class).getString("sim3gm.webservice.base.url", null);
			String[] split = base.replace("http://", "").replace("https://", "")
					.split(":");
			String url = split[0].split("/")[0];
			// Without an explicit port, https defaults to 443 and anything else to 80.
			String porta = split.length > 1 ? split[1].split("/")[0] : (base.startsWith("https://") ? "443" : "80");
			// Availability means a TCP connect succeeding within 5000 ms; no request is sent.
			Socket s = new Socket();
			int timeout = 5000;
			s.setSoTimeout(timeout);
			s.connect(new InetSocketAddress(url, Integer.parseInt(porta)), timeout);
			if (s.isConnected()) {
				s.close();
			}
		} catch (UnknownHostException e) {
			Log.getLogger(RetrofitUtil.class).error(e.getMessage(), e);
			available = false;
		} catch (IOException ex) {
			Log.getLogger(RetrofitUtil.class).error(ex.getMessage(), ex);
			available = false;
		} catch (NullPointerException npe) {
			Log.getLogger(RetrofitUtil.class).error(npe.getMessage(), npe);
			available = false;
		} catch (Exception ex) {
			Log.getLogger(RetrofitUtil.class).error(ex.getMessage(), ex);
			available = false;
		}
		return available;
	}

	/**
	 * Checks the host from the parameter, not this instance's urlConexao.
	 */
	public boolean hostAvailable() {
		return hostAvailabilityCheck();
	}

}
