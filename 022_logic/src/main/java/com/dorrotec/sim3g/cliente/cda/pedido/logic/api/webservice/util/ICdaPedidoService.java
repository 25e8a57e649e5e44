/*
 * Declares a Retrofit service that posts a prebuilt request body to the relative "getimposto"
 * endpoint.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.util;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ICdaPedidoService {

    /**
     * Returns an unsent Call, so the caller must execute or enqueue it.
     */
    @POST("getimposto")
    Call<ResponseBody> getImposto(@Body RequestBody cdaPedidoBeanJson);

}
