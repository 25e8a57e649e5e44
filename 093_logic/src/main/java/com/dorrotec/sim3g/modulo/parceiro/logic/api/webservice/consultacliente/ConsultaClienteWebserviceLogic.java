/*
 * Looks up a CNPJ through an external Receita/Sintegra and SUFRAMA consultation web service, and
 * checks a CNPJ through a separate validation endpoint. Callers either run the two consultations
 * one at a time, with consultarReceitaSintegra, then clienteDeveConsultarSuframa, then
 * consultarReceitaSuframa, or run both at once through consultarReceita, which hands the results
 * to ConsultaClienteProcessaResposta. Every consultation first checks that the service is
 * reachable and then builds a fresh OkHttp client and Retrofit instance. Results travel in a map
 * keyed "receita_sintegra" and "receita_suframa", and a key is present only when that call
 * succeeded and parsed to a non-null object.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.webservice.consultacliente;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.modulo.parametro.logic.api.query.ParametroQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.ICallConsultaClienteService;
import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.request.ClienteSintegraServiceRequestTO;
import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response.ConsultaClienteReceitaCNPJResponseTO;
import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response.ConsultaClienteRespostaProcessadaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response.ConsultaClienteSintegraResponseTO;
import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response.ConsultaClienteWebServiceResponseTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.webservice.consultacliente.util.ConsultaClienteConexaoWebservice;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.webservice.consultacliente.util.ConsultaClienteHttpLoggingInterceptor;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.webservice.consultacliente.util.ConsultaClienteWebserviceUtil;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.webservice.consultacliente.util.EUnidadesFederativasSuframa;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.KeyValueTO;
import com.dorrotec.util.api.to.ResponseTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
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

public class ConsultaClienteWebserviceLogic {

    static final Gson gson = new GsonBuilder().setLenient().setDateFormat("yyyyMMdd").setPrettyPrinting().enableComplexMapKeySerialization().excludeFieldsWithoutExposeAnnotation().create();

    private final Logger logger = Log.getLogger(ConsultaClienteWebserviceLogic.class);


    /**
     * Fills responseList under "receita_sintegra" when the call succeeds; callers read the result
     * from the map, which clienteDeveConsultarSuframa then inspects.
     */
    public void consultarReceitaSintegra(String cnpj, Map<String, ConsultaClienteWebServiceResponseTO> responseList) throws WSException {
        try {
            validaWebserviceDisponivel();

            final ICallConsultaClienteService service = getRetrofit().create(ICallConsultaClienteService.class);
            consultarSintegra(cnpj, service, responseList);
        } catch (Exception e) {
            logger.error("Ocorreu um erro ao consultar o webservice: ");
            logger.error(e.getMessage());
            throw new WSRuntimeException(e);
        }
    }


    /**
     * Same flow as consultarReceitaSintegra, but calls the SUFRAMA endpoint and stores under
     * "receita_suframa".
     */
    public void consultarReceitaSuframa(String cnpj, Map<String, ConsultaClienteWebServiceResponseTO> responseList) throws WSException {
        try {
            validaWebserviceDisponivel();

            final ICallConsultaClienteService service = getRetrofit().create(ICallConsultaClienteService.class);
            consultarSuframa(cnpj, responseList, service);
        } catch (Exception e) {
            logger.error("Ocorreu um erro ao consultar o webservice: ");
            logger.error(e.getMessage());
            throw new WSRuntimeException(e);
        }
    }

    /**
     * Probes reachability before any request is built, so an offline service fails fast with a
     * WSException instead of waiting on the long HTTP timeouts.
     */
    private void validaWebserviceDisponivel() throws WSException {
        boolean available = new ConsultaClienteConexaoWebservice().isAvaliable();
        if (!available) {
            logger.info("Webservice offline");
            throw new WSException("Ocorreu um erro ao consultar o webservice: ");
        }
    }

    /**
     * Runs the call synchronously on the calling thread; the result reaches the caller only
     * through responseList, and the returned value is always null.
     */
    private ConsultaClienteWebServiceResponseTO consultarSintegra(String cnpj,ICallConsultaClienteService service, Map<String, ConsultaClienteWebServiceResponseTO> responseList) throws WSException, IOException {
        final String requestReceitaSintegraJson = getJsonRequest(cnpj,true);
        final RequestBody bodyReceitaSintegra = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestReceitaSintegraJson);
        final Call<ResponseBody> consultaReceitaSintegra = service.getClienteReceitaSintegra(bodyReceitaSintegra);
        final Response<ResponseBody> responseReceitaSintegra = consultaReceitaSintegra.execute();

        if (responseReceitaSintegra.isSuccessful()){
            // Reading the body as a string consumes and closes it, so it can be parsed only once.
            String json = responseReceitaSintegra.body().string();
            final ConsultaClienteWebServiceResponseTO responseJson = gson.fromJson(json, ConsultaClienteWebServiceResponseTO.class);
            // Gson returns null for an empty body, so an empty 2xx reply leaves the key out of the
            // map rather than storing null.
            if (responseJson != null)
                responseList.put("receita_sintegra", responseJson);
        }
        return null;
    }

    /**
     * Mirrors consultarSintegra against getClienteSuframa; an unsuccessful HTTP status leaves
     * responseList unchanged without an error.
     */
    private ConsultaClienteWebServiceResponseTO consultarSuframa(String cnpj, Map<String, ConsultaClienteWebServiceResponseTO> responseList, ICallConsultaClienteService service) throws WSException, IOException {
        final String requestSuframaJson = getJsonRequest(cnpj,false);
        final RequestBody bodySuframa = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestSuframaJson);
        final Call<ResponseBody> consultaSuframa = service.getClienteSuframa(bodySuframa);
        final Response<ResponseBody> responseReceitaSuframa = consultaSuframa.execute();


        if (responseReceitaSuframa.isSuccessful()){
            String json = responseReceitaSuframa.body().string();
            final ConsultaClienteWebServiceResponseTO responseJson = gson.fromJson(json, ConsultaClienteWebServiceResponseTO.class);
            if (responseJson != null)
                responseList.put("receita_suframa", responseJson);
        }
        return null;
    }

    /**
     * The base URL is read on every call, so a changed connection setting takes effect on the next
     * request; the converter factory uses a default Gson, while responses here are parsed by hand
     * with the shared gson.
     */
    private Retrofit getRetrofit() throws WSException {
        String paramUrlConexao = ConsultaClienteConexaoWebservice.getUrl();
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(paramUrlConexao)
                .addConverterFactory(GsonConverterFactory.create());
        return builder.build();
    }

    private OkHttpClient getOkHttpClient() throws WSException {
        // The unit is seconds, so connect, read and write each allow up to 2000 seconds, about 33
        // minutes.
        int timeout = 2000;
        final ConsultaClienteHttpLoggingInterceptor loggingInterceptor = new ConsultaClienteHttpLoggingInterceptor().setLevel(ConsultaClienteHttpLoggingInterceptor.Level.BODY);
        // A new client and connection pool are built per request, HTTP/1.1 only, keeping at most 4
        // idle connections for 60 seconds each.
        return new OkHttpClient().newBuilder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .protocols(Arrays.asList(Protocol.HTTP_1_1))
                .connectionPool(new ConnectionPool(4, 60, TimeUnit.SECONDS))
                .build();
    }

    /**
     * Builds the request with the CNPJ, both inscription lookups switched off and the access
     * token; the flag argument does not change the output, so Sintegra and SUFRAMA receive the
     * same JSON.
     */
    public static String getJsonRequest(final String cnpj,boolean isSintegra) throws WSException {
        final ClienteSintegraServiceRequestTO requestTO = new ClienteSintegraServiceRequestTO();
        requestTO.setCnpj(cnpj);
        requestTO.setConsultarTodasInscricoesSintegra(false);
        requestTO.setConsultaInscricoes(false);
        // Queries the parameter table on every request build, so callWebservice performs two
        // lookups per consultation.
        requestTO.setToken(buscarToken());
        return gson.toJson(requestTO);
    }

    /**
     * Takes the token from the observation field of the active parameter with this key; with no
     * such parameter the token stays the empty string and the request is still sent.
     */
    private static String buscarToken() throws WSException{
        String token = "";
        final ParametroQueryBuilder query = new ParametroQueryBuilder();
        query.chave("sim3g.cliente.novo.validarCNPJ");
        query.somenteAtivos();
        final Parametro parametro = query.getUniqueResult(false, true, false);
        if (parametro != null) {
            token = parametro.getObservacaoES();
        }
        return token;
    }

    /**
     * True when no Sintegra result is in the map, whether the call failed or was never made, or
     * when the result is valid and the client's state is in the SUFRAMA area.
     */
    public boolean clienteDeveConsultarSuframa(Map<String, ConsultaClienteWebServiceResponseTO> responseList) {
        final ConsultaClienteWebServiceResponseTO consultaClienteWebServiceResponseTO = responseList.get("receita_sintegra");
        return consultaClienteWebServiceResponseTO == null || clienteValidoConsultaSuframa(consultaClienteWebServiceResponseTO);
    }

    /**
     * Returns false when the utility judges the Sintegra reply not OK; otherwise compares the
     * client's state against the SUFRAMA set.
     */
    public boolean clienteValidoConsultaSuframa(ConsultaClienteWebServiceResponseTO consultaClienteWebServiceResponseTO) {
        final ConsultaClienteWebserviceUtil consultaClienteWebserviceUtil = new ConsultaClienteWebserviceUtil();

        boolean contains;
        if (consultaClienteWebserviceUtil.validarRetornoOkSintegra(consultaClienteWebServiceResponseTO)) {
            final Set<String> unidadesSuframa = buscarUnidadesFederativasSuframa();
            final ConsultaClienteReceitaCNPJResponseTO receitaCNPJResponse = consultaClienteWebServiceResponseTO.getConsultaResult().getReceitaCNPJResponse();
            final ConsultaClienteSintegraResponseTO sintegraResponse = consultaClienteWebServiceResponseTO.getConsultaResult().getSintegraResponse();
            String unidadeFederativa;
            // The Receita CNPJ state takes precedence; the Sintegra state is used only when the
            // Receita part is absent.
            if(receitaCNPJResponse != null) {
                unidadeFederativa = receitaCNPJResponse.getUf();
            }else{
                unidadeFederativa = sintegraResponse.getUf();
            }
            // For example, a state of "AM" gives true, while "SP" gives false.
            contains = unidadesSuframa.contains(unidadeFederativa);
        } else {
            contains = false;
        }
        return contains;
    }

    /**
     * Uses the enum constant names, so the set holds exactly "AM", "RR", "AP", "AC" and "RO".
     */
    private Set<String> buscarUnidadesFederativasSuframa() {
        final Set<String> retorno = new HashSet<>();
        retorno.add(EUnidadesFederativasSuframa.AM.name());
        retorno.add(EUnidadesFederativasSuframa.RR.name());
        retorno.add(EUnidadesFederativasSuframa.AP.name());
        retorno.add(EUnidadesFederativasSuframa.AC.name());
        retorno.add(EUnidadesFederativasSuframa.RO.name());
        return retorno;
    }

    /**
     * Sends the CNPJ, the new-client flag and the extra fields as a JSON array of key/value pairs
     * to the mobile validation endpoint and returns the boolean in the response data.
     */
    public boolean validarCNPJ(String cnpj, boolean isClienteNovo, Map<String, String> dadosCamposAdicionaisParaPersistir) throws WSException {
        try {
            RetrofitUtil retrofitUtil = new RetrofitUtil("","");
            ICallConsultaClienteService service = retrofitUtil.getService(ICallConsultaClienteService.class);


            List<KeyValueTO> itens = new ArrayList<>();

            // The screen passes no map when it sends no custom fields.
            Set<Map.Entry<String, String>> entrySet = dadosCamposAdicionaisParaPersistir == null ? new HashSet<Map.Entry<String, String>>() : dadosCamposAdicionaisParaPersistir.entrySet();
            for (Map.Entry<String, String> entry : entrySet){
                itens.add(new KeyValueTO(entry.getKey(), entry.getValue()));
            }
            // A separate Gson is needed because the shared one drops fields without @Expose;
            // serializeNulls keeps entries whose value is null in the array.
            Gson gs = new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create();

            String dados = gs.toJson(itens);
            Call<ResponseTO<Boolean>> call = service.validarCNPJMobile(cnpj, isClienteNovo, dados);

            Response<ResponseTO<Boolean>> response = call.execute();
            if (response.isSuccessful()) {
                ResponseTO<Boolean> body = response.body();
                // A 2xx reply can still carry an application code other than 200; that throws only
                // when some message text is found, otherwise the data is returned as is.
                if (body.code() != 200) {
                    String message = body.getMessage();
                    if (StringUtil.isEmpty(message) && response.errorBody() != null) {
                        message = response.errorBody().string();
                    }
                    if (StringUtil.isNotEmpty(message)) {
                        throw new WSException(message);
                    }
                }
                return body.getData();
            } else {
                // For HTTP errors the status reason phrase is preferred, and the error body text
                // is used when the phrase is empty.
                String message = response.message();
                if (StringUtil.isEmpty(message)) {
                    message = response.errorBody().string();
                }
                throw new WSException(message);
            }
        } catch (WSException e) {
            throw e;
        } catch (IOException e) {
            throw new WSException(e);
        }
    }

    /**
     * Runs both consultations at once and lets ConsultaClienteProcessaResposta turn the keyed map
     * into the processed result.
     */
    public ConsultaClienteRespostaProcessadaTO consultarReceita(String cnpj) throws WSException {
        try {
            return ConsultaClienteProcessaResposta.processarRetornoWebService(this.callWebservice(cnpj));
        } catch (Exception e) {
            logger.error("Ocorreu um erro ao consultar o webservice: ");
            logger.error(e.getMessage());
			// Only the message of the original exception is carried into the WSRuntimeException.
			throw new WSRuntimeException(e.getMessage());
        }
    }

    /**
     * Unlike the one-at-a-time methods, this always sends the SUFRAMA request too, without
     * checking the Sintegra result first.
     */
    private Map<String, ConsultaClienteWebServiceResponseTO> callWebservice(String cnpj) throws Exception {
        Map<String, ConsultaClienteWebServiceResponseTO> responseList = new HashMap<>();
        boolean available = new ConsultaClienteConexaoWebservice().isAvaliable();
        if (!available) {
            logger.info("Webservice offline");
            throw new WSException("Ocorreu um erro ao consultar o webservice: ");
        }


        final String requestReceitaSintegraJson = getJsonRequest(cnpj,true);
        final RequestBody bodyReceitaSintegra = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestReceitaSintegraJson);

        final String requestSuframaJson = getJsonRequest(cnpj,false);
        final RequestBody bodySuframa = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestSuframaJson);

        final ICallConsultaClienteService service = getRetrofit().create(ICallConsultaClienteService.class);
        final Call<ResponseBody> consultaReceitaSintegra = service.getClienteReceitaSintegra(bodyReceitaSintegra);
        final Call<ResponseBody> consultaSuframa = service.getClienteSuframa(bodySuframa);

        // The two calls run one after another, so the total wait can reach the sum of both
        // timeouts; an I/O failure in the first call means the second is never sent.
        final Response<ResponseBody> responseReceitaSintegra = consultaReceitaSintegra.execute();
        final Response<ResponseBody> responseReceitaSuframa = consultaSuframa.execute();

        if (responseReceitaSintegra.isSuccessful()){
           String json = responseReceitaSintegra.body().string();
           final ConsultaClienteWebServiceResponseTO responseJson = gson.fromJson(json, ConsultaClienteWebServiceResponseTO.class);
           if (responseJson != null)
               responseList.put("receita_sintegra", responseJson);
        }
        // Each reply is handled on its own, so a failed SUFRAMA call still leaves a successful
        // Sintegra result in the map.
        if (responseReceitaSuframa.isSuccessful()){
           String json = responseReceitaSuframa.body().string();
           final ConsultaClienteWebServiceResponseTO responseJson = gson.fromJson(json, ConsultaClienteWebServiceResponseTO.class);
           if (responseJson != null)
               responseList.put("receita_suframa", responseJson);
        }
        return responseList;
    }

}
