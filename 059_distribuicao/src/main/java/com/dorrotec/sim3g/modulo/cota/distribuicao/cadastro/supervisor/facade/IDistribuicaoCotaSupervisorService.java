/*
 * Retrofit definition of the two remote supervisor endpoints. Each is a POST with ids sent as
 * query parameters, and each reply is wrapped in ResponseTO.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.facade;

import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.to.DistribuicaoCotaSuperiorDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.to.DistribuicaoCotaSupervisorTO;
import com.dorrotec.util.api.to.ResponseTO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IDistribuicaoCotaSupervisorService {

	/**
	 * Only the quota id is sent. The reply holds the rows plus their totals.
	 */
	@POST("api/distribuicaocota/supervisor.getDadosIniciais.ws")
	Call<ResponseTO<DistribuicaoCotaSuperiorDadosIniciaisTO>> getDadosIniciais(@Query("idCota") long id);

	/**
	 * Retrofit's configured converter serializes the row into the request body. The reply carries
	 * no payload type beyond the ResponseTO wrapper.
	 */
	@POST("api/distribuicaocota/supervisor.atualizarCota.ws")
	Call<ResponseTO<Void>> atualizarCota(@Query("idCota") long idCota , @Body DistribuicaoCotaSupervisorTO cota);

}
