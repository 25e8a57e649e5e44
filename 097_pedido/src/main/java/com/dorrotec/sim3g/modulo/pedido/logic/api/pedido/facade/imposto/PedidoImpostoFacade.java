/*
 * Sends an order's tax request to a remote web service over Retrofit and returns the reply as an
 * ImpostoWebServiceResponseTO. Each public call reads its base URL from a named parameter through
 * IGetParam. It then probes that URL with a plain HTTP connection and throws WSException if the
 * URL cannot be reached. callWebServiceInMobile serializes the request object with the shared Gson
 * and builds its service from the URL plus the stored login and password of the user loaded by id.
 * callWebServiceFromMobile forwards a ready JSON string through an OkHttp client whose token and
 * timeout come from webservice.properties.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.facade.imposto;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.facade.imposto.IPedidoImpostoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.facade.imposto.to.ImpostoWebServiceRequestTO;
import com.dorrotec.sim3g.modulo.pedido.api.facade.imposto.to.ImpostoWebServiceResponseTO;
import com.dorrotec.sim3g.modulo.pedido.api.service.imposto.to.IPedidoImpostoService;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ResponseTO;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Arrays;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.slf4j.Logger;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PedidoImpostoFacade implements IPedidoImpostoFacade {

    static final Gson gson = new GsonBuilder()
        .setLenient()
        .setDateFormat("yyyyMMdd")
        .setPrettyPrinting()
        .enableComplexMapKeySerialization()
        .excludeFieldsWithoutExposeAnnotation()
        .create();

    public static final String WEB_SERVICE_OFFLINE = "Webservice offline";
    public static final String NAO_FOI_POSSIVEL_CONVERTER_JSON_ERRO = "Não foi possivel converter o json de erro";

    /**
     * Passed as the WSException message when the matching URL parameter is null or blank.
     */
    public static final String MESSAGE_WEB_SERVICE_BASE_NAO_CADASTRADA = "standard.pedido.webservice.exception.webservice.base.url.nao.cadastrada";
    public static final String MESSAGE_WEB_SERVICE_NAO_CADASTRADA = "standard.pedido.webservice.exception.url.nao.cadastrada";

    private final Logger logger = Log.getLogger(PedidoImpostoFacade.class);

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedido.api.facade.imposto.IPedidoImpostoFacade#callWebServiceInMobile(com.dorrotec.sim3g.modulo.pedido.api.facade.imposto.to.ImpostoWebServiceRequestTO, long)
     */
    public ImpostoWebServiceResponseTO callWebServiceInMobile(ImpostoWebServiceRequestTO to, long idUsuario) throws WSException, IOException  {
        // Reads the sim3gm.webservice.base.url parameter, which differs from the one the other
        // call uses.
        String paramUrlConexao = getUrlWeb();
        // The probe runs before the user lookup, so an unreachable server fails with
        // WEB_SERVICE_OFFLINE without touching the database.
        boolean available = isURLAvaliable(paramUrlConexao);
        if (!available) {
            logger.info(WEB_SERVICE_OFFLINE);
            throw new WSException(WEB_SERVICE_OFFLINE);
        }
        Usuario usuarioLogado = getUsuario(idUsuario);

        RetrofitUtil retrofitUtil = new RetrofitUtil(paramUrlConexao, usuarioLogado.getLogin(), usuarioLogado.getSenha());
        IPedidoImpostoService service = retrofitUtil.getService(IPedidoImpostoService.class);
        // The request travels as a JSON string built by the shared Gson, so only @Expose fields
        // reach the server.
        Call<ResponseTO<ImpostoWebServiceResponseTO>> enviarPedido = service.getImpostosMobile(gson.toJson(to));

        // Runs synchronously on the calling thread; network failures surface here as IOException.
        Response<ResponseTO<ImpostoWebServiceResponseTO>> response = enviarPedido.execute();
        if (response.isSuccessful()) {
            return response.body().getData();
        } else {
            ResponseBody errorBody = response.errorBody();
            // string() consumes the whole error body, so it can be read only once.
            String msgError = errorBody.string();
            if (!StringUtil.isEmpty(msgError)) {
                try {
                    // A non-empty error message parsed from the body becomes a checked
                    // WSException, which the next catch rethrows unchanged.
                    PedidoImpostoErrorService error = gson.fromJson(msgError, PedidoImpostoErrorService.class);
                    if (error != null && !StringUtil.isEmpty(error.getErrorMessage())) {
                        throw new WSException(error.getErrorMessage());
                    }
                } catch (WSException e) {
                    throw e;
                } catch (Exception e) {
                    // A parse failure is only logged, so control falls through to the unchecked
                    // exception below.
                    logger.error(NAO_FOI_POSSIVEL_CONVERTER_JSON_ERRO);
                }
            }
            // A non-success response without a parseable error message ends here, with the raw error body as the message.
            throw new WSRuntimeException(msgError);
        }

    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedido.api.facade.imposto.IPedidoImpostoFacade#callWebServiceFromMobile(java.lang.String, long)
     */
    public ImpostoWebServiceResponseTO callWebServiceFromMobile(String requestJSON, long idUsuario) throws WSException, IOException  {
        String paramUrlConexao = getUrlWebService();
        boolean available = isURLAvaliable(paramUrlConexao);
        if (!available) {
            logger.info(WEB_SERVICE_OFFLINE);
            throw new WSException(WEB_SERVICE_OFFLINE);
        }

        // requestJSON is sent as given, with a JSON media type, and is not passed through the
        // shared Gson.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), requestJSON);

        // A new OkHttp client and Retrofit instance are built on every call, so
        // webservice.properties is read again each time.
        Retrofit.Builder builder = new Retrofit.Builder()
            .client(getOkHttpClient())
            .baseUrl(paramUrlConexao)
            .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();

        IPedidoImpostoService service = retrofit.create(IPedidoImpostoService.class);
        Call<okhttp3.ResponseBody> enviarPedido = service.getImposto(body);

        // Every exception raised in this block is caught below and rethrown as a
        // WSRuntimeException carrying its message. This includes the WSException built from a
        // parsed error message, so callers of this path get unchecked failures.
        try {
            Response<okhttp3.ResponseBody> response = enviarPedido.execute();

            if (response.isSuccessful()) {
                String json = response.body().string();
                // The body is read as text and parsed with the shared Gson rather than the
                // converter factory, so the @Expose and date rules apply.
                return gson.fromJson(json, ImpostoWebServiceResponseTO.class);
            } else {
                ResponseBody errorBody = response.errorBody();
                String msgError = errorBody.string();
                if (!StringUtil.isEmpty(msgError)) {
                    try {
                        PedidoImpostoErrorService error = gson.fromJson(msgError, PedidoImpostoErrorService.class);
                        if (error != null && !StringUtil.isEmpty(error.getErrorMessage())) {
                            throw new WSException(error.getErrorMessage());
                        }
                    } catch (WSException e) {
                        throw e;
                    } catch (Exception e) {
                        logger.error(NAO_FOI_POSSIVEL_CONVERTER_JSON_ERRO);
                    }
                }
                throw new WSRuntimeException(msgError);
            }
        } catch (Exception e) {
            logger.info("Ocorreu um erro ao consultar o webservice" + e);
            throw new WSRuntimeException(e.getMessage());
        }

    }

    /**
     * Rejects a null or whitespace-only value; a valid value is returned untrimmed.
     */
    private String getUrlWeb() throws WSException {
        String paramUrlConexao = ServiceManager.get(IGetParam.class).getString("sim3gm.webservice.base.url");
        if (paramUrlConexao == null || paramUrlConexao.trim().length() <= 0) {
            logger.error("Verifique se o parametro(sim3gm.webservice.base.url) esta cadastrado.");
            throw new WSException(MESSAGE_WEB_SERVICE_BASE_NAO_CADASTRADA);
        }
        return paramUrlConexao;
    }

    private String getUrlWebService() throws WSException {
        String paramUrlConexao = ServiceManager.get(IGetParam.class).getString("sim3g.webservice.url");
        if (paramUrlConexao == null || paramUrlConexao.trim().length() <= 0) {
            logger.error("Verifique se o parametro(sim3g.webservice.url) esta cadastrado.");
            throw new WSException(MESSAGE_WEB_SERVICE_NAO_CADASTRADA);
        }
        return paramUrlConexao;
    }

    /**
     * Only a TCP/HTTP connect is attempted, with a 5-second connect timeout; no request is sent
     * and no status code is checked. A malformed URL, a timeout or any other IOException yields
     * false.
     */
    private boolean isURLAvaliable(String paramUrlConexao) {
        boolean connected = false;
        try {
            URL url = new URL(paramUrlConexao);
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
            urlConn.setConnectTimeout((int) TimeUnit.SECONDS.toMillis(5));
            urlConn.connect();
            urlConn.disconnect();
            connected = true;
        } catch (SocketTimeoutException e) {
            connected = false;
        } catch (MalformedURLException e) {
            connected = false;
        } catch (IOException e) {
            connected = false;
        }
        return connected;
    }

    private Usuario getUsuario(long idUsuario) throws DAOException {
        return (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuario);
    }

    /**
     * The token is handed to the body-level logging interceptor. timeout is read in seconds and
     * applied to connect, read and write alike, so timeout=30 gives 30 s for each. A missing
     * timeout key makes Integer.parseInt throw NumberFormatException.
     */
    private OkHttpClient getOkHttpClient() throws WSException {
        String token = (String) getProperties().get("token");
        PedidoImpostoHttpLoggingInterceptor loggingInterceptor = new PedidoImpostoHttpLoggingInterceptor().setLevel(PedidoImpostoHttpLoggingInterceptor.Level.BODY).setToken(token);
        int timeout = Integer.parseInt((String) getProperties().get("timeout"));

        OkHttpClient httpClient = new OkHttpClient()
            .newBuilder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .protocols(Arrays.asList(Protocol.HTTP_1_1))
            .connectionPool(new ConnectionPool(4, 60, TimeUnit.SECONDS))
            .build();

        return httpClient;
    }

    /**
     * A webservice.properties file in the working directory wins over the classpath resource of
     * the same name. Any failure is rethrown wrapped in WSException, including a missing resource,
     * where the null stream fails when it is wrapped. synchronized serializes loads, but nothing
     * is cached.
     */
    private synchronized Properties getProperties() throws WSException {
        try {
            InputStream is;
            Properties properties;
            java.io.File file = new java.io.File("webservice.properties");
            logger.info("Existe properties = " + file.exists() + " - " + file.getAbsolutePath());

            if (file.exists()) {
                java.io.FileInputStream propWS = new java.io.FileInputStream(file);
                properties = new Properties();
                // The file is loaded from a byte stream, while the classpath resource is loaded
                // through a reader using the platform default charset.
                properties.load(propWS);
                propWS.close();
            } else {
                is = this.getClass().getClassLoader().getResourceAsStream("webservice.properties");
                logger.info("Properties do ClassLoader");
                properties = new Properties();
                properties.load(new InputStreamReader(is));
                is.close();
            }
            return properties;
        } catch (Exception e) {
            e.printStackTrace();
            throw new WSException(e);
        }
    }

}
