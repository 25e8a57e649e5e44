package com.dorrotec.sim3g.modulo.pedido.api.service.imposto.to;

import com.dorrotec.sim3g.modulo.pedido.api.facade.imposto.to.ImpostoWebServiceResponseTO;
import com.dorrotec.util.api.to.ResponseTO;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Imposto Service para WebService REST
 */
public interface IPedidoImpostoService
{

	/**
	 * 
	 * @return lista de impostos
	 */
	@POST("getimposto")
	Call<ResponseBody> getImposto(@Body RequestBody obj);
	
	/**
	 * Obter todos os impostos
	 * @return lista dos impostos persistidos do WS
	 */
	@POST ( "pedido/api/impostos.getImpostosMobile.ws" )
	Call<ResponseTO<ImpostoWebServiceResponseTO>> getImpostosMobile( @Body String codigoEmpresa );

}
