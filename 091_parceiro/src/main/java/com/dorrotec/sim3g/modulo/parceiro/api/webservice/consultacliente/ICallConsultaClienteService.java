/*
 * Retrofit interface for three POST calls used to look up a client. One validates a CNPJ through
 * query parameters and returns a typed ResponseTO. The other two send a raw request body and
 * return the raw response body.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente;

import com.dorrotec.util.api.to.ResponseTO;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ICallConsultaClienteService {

    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's path, while the
     * two paths starting with a slash resolve from the host root.
     */
    @POST("cliente/cadastro.validarCNPJMobile.ws")
    Call<ResponseTO<Boolean>> validarCNPJMobile(@Query("cnpj") String cnpj, @Query("isClienteNovo") Boolean isClienteNovo, @Query("dados") String hash);

    /*
     * Sintegra
     */
    @POST("/receita-federal-sintegra/cnpj-sintegra")
    Call<ResponseBody> getClienteReceitaSintegra(@Body RequestBody body);

    /*
     * Suframa
     */
    @POST("/suframa/situacao-cadastral")
    Call<ResponseBody> getClienteSuframa(@Body RequestBody body);
}
