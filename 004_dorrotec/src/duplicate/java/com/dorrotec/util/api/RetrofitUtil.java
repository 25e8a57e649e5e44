/*
 * Builds Retrofit service proxies over an OkHttp client and checks whether the web service host
 * answers. The constructors set the base URL, timeout and interceptor list. getService then builds
 * a client (timeouts, HTTP/1.1 only, a small connection pool, optional SSL, the interceptors) and
 * a Gson converter, and binds the requested interface to the base URL. configureUrl runs before
 * the URL is used: it fills a null URL from the sim3gm.webservice.base.url parameter and adds a
 * trailing slash, so the field changes on first use. The static checks read that parameter
 * directly and ignore the instance URL.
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
import java.security.cert.X509Certificate;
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
     * True when either system property is present, whatever its value; it picks BODY or NONE
     * logging for every instance built by the login/password constructors.
     */
    static boolean sim3gDebug = System.getProperty("sim3g.debug") != null
            || System.getProperty("sim3g.debug.log") != null;

    private static Logger logger = Log.getLogger(RetrofitUtil.class);

    private int timeoutPadrao = 30;//segundos

    /**
     * Added to the OkHttp builder in list order, so the cookie interceptors run before the logging
     * one.
     */
    private List<Interceptor> interceptors = new ArrayList<Interceptor>();

    private String urlConexao;

    public RetrofitUtil(String urlConexao, String login,
                        String senha, int segundos) {
        this.urlConexao = urlConexao;
        this.timeoutPadrao = segundos;

        this.interceptors.add(new AddCookiesInterceptor());
        this.interceptors.add(new ReceivedCookiesInterceptor());
        if (sim3gDebug) {
            this.interceptors.add(new HttpLoggingInterceptor(login, senha, HttpLoggingInterceptor.Level.BODY, logger));
        } else {
            this.interceptors.add(new HttpLoggingInterceptor(login, senha, HttpLoggingInterceptor.Level.NONE, logger));
        }
    }

    /**
     * Uses the given list as is and keeps the default 30-second timeout; a null list means no
     * interceptors are added.
     */
    public RetrofitUtil(String urlConexao, List<Interceptor> interceptors) {
        this.urlConexao = urlConexao;
        this.interceptors = interceptors;
    }

    /**
     * A null URL makes configureUrl load the base URL from the parameter service on first use.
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

    public <T> T getService(Class<T> clazz, Gson gson, OkHttpClient okHttpClient) {
        if (gson == null) {
            // Lenient parsing, and Date fields are read and written as day/month/year text, for
            // example "25/12/2020".
            gson = new GsonBuilder().setLenient().setDateFormat("dd/MM/yyyy").create();
        }

        // A client passed in by the caller is used unchanged, so it gets none of the timeouts, SSL
        // setup or interceptors configured here.
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                    .connectTimeout(timeoutPadrao, TimeUnit.SECONDS)
                    .readTimeout(timeoutPadrao, TimeUnit.SECONDS)
                    .writeTimeout(timeoutPadrao, TimeUnit.SECONDS)
                    .protocols(Arrays.asList(Protocol.HTTP_1_1))
                    .connectionPool(new ConnectionPool(4, timeoutPadrao, TimeUnit.SECONDS));

            configureSSL( builder );

            if (interceptors != null && interceptors.size() > 0) {
                for (Interceptor interceptor : interceptors) {
                    builder.addInterceptor(interceptor);
                }
            }

            okHttpClient = builder.build();
        }

        try {
            // Must come before baseUrl, because Retrofit rejects a base URL that does not end in
            // "/" with IllegalArgumentException, the case reported below with the URL in the
            // message.
            configureUrl();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(urlConexao)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();

            return retrofit.create(clazz);
        } catch (java.lang.IllegalArgumentException e) {
            throw new WSRuntimeException("Não foi possível conectar a url: " + urlConexao);
        } catch (Exception e) {
            throw new WSRuntimeException(e);
        }
    }

    public boolean isAvaliable() {
        HttpURLConnection urlConn = null;
        try {
            configureUrl();
            URL uri = new URL(this.urlConexao);
            urlConn = (HttpURLConnection) uri.openConnection();
            urlConn.setConnectTimeout((int) TimeUnit.SECONDS.toMillis(timeoutPadrao));

            int responseCode = urlConn.getResponseCode();

            // Only 200 counts as available; any other code, such as 204 or a redirect, gives
            // false.
            return (responseCode == 200);

        } catch (Throwable e) {
            Log.getLogger(this.getClass()).error(e.getMessage(), e);
        } finally {
            if (urlConn != null) {
                urlConn.disconnect();
            }
        }

        return false;
    }

    public void configureUrl() throws WSException {
        if (urlConexao == null) {
            // Only a null URL is loaded from the parameter; an empty string passed to a
            // constructor is kept and only gets the trailing slash.
            this.urlConexao = ServiceManager.get(IGetParam.class).getString("sim3gm.webservice.base.url", null);
            if (this.urlConexao == null || this.urlConexao.trim().length() == 0) {
                throw new WSRuntimeException("parametro.url.base");
            }
        }

        if (!this.urlConexao.endsWith("/")) {
            this.urlConexao += "/";
        }

    }

    public String getUrlConexao() {
        return urlConexao;
    }

    /**
     * Reads the SSL flag and the URL from the parameter service, not from the instance, so a URL
     * given to a constructor does not decide whether this runs.
     */
    private static void configureSSL(OkHttpClient.Builder builder) {

        try {
            IGetParam getParam = ServiceManager.get( IGetParam.class );

            boolean sslAtivo = getParam.getBoolean("sim3gm.geral.habilitar.ssl.retrofit", false);
            String urlConexao = getParam.getString("sim3gm.webservice.base.url", null);

            if (sslAtivo && !StringUtil.isEmpty(urlConexao) && urlConexao.contains("https://")) {
                // Use the platform's default trust manager to validate certificate chains
                final TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates.
                trustManagerFactory.init((KeyStore) null);

                X509TrustManager trustManager = null;
                for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) tm;
                        break;
                    }
                }

                if (trustManager != null) {
                    // Install the default trust manager
                    final SSLContext sslContext = SSLContext.getInstance("SSL");
                    sslContext.init(null, new TrustManager[]{trustManager}, new java.security.SecureRandom());
                    // Create an ssl socket factory with the default trust manager
                    final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                    builder.sslSocketFactory(sslSocketFactory, trustManager);
                }

            }
        } catch ( Exception e ) {
            Log.getLogger( RetrofitUtil.class ).error( e.getMessage(), e );
        }

    }

    /**
     * Opens a plain TCP connection to the configured host and port, without HTTP. A null parameter
     * throws inside the try, is caught and gives false.
     */
    public static boolean hostAvailabilityCheck() {

        try (Socket s = new Socket()) {
            String base = ServiceManager.get(IGetParam.class)
                    .getString("sim3gm.webservice.base.url", null);
            String[] split = base
                    .replace( "http://", "" )
                    .replace( "https://", "" )
                    .split(":");
            String url = split[0].split("/")[0];
            String porta = split.length > 1 ? split[1].split("/")[0]
                    : (base.startsWith("https://") ? "443" : "80");
            // 5000 ms is used as both the connect timeout and the socket read timeout.
            int timeout = 5000;
            s.setSoTimeout(timeout);
            s.connect(new InetSocketAddress(url, Integer.parseInt(porta)), timeout);

            if (s.isConnected()) {
                s.close();
            }

            // Reached only when connect did not throw.
            return true;

        } catch (UnknownHostException e) {
            Log.getLogger(RetrofitUtil.class).error(e.getMessage(), e);
        } catch (IOException e) {
            Log.getLogger(RetrofitUtil.class).error(e.getMessage(), e);
        } catch (NullPointerException e) {
            Log.getLogger(RetrofitUtil.class).error(e.getMessage(), e);
        } catch (Exception e) {
            Log.getLogger(RetrofitUtil.class).error(e.getMessage(), e);
        }

        return false;
    }

    public boolean hostAvailable() {
        return hostAvailabilityCheck();
    }

}
