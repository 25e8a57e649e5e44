/*
 * Retrofit definition of the seller endpoints. Both are POSTs keyed by query parameters, and each
 * also carries the supervisor id. Replies come wrapped in ResponseTO.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.facade;

import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.to.DistribuicaoCotaVendedorDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.to.DistribuicaoCotaVendedorTO;
import com.dorrotec.util.api.to.ResponseTO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IDistribuicaoCotaVendedorService {

	/**
	 * Sends the logged-in user id, the quota id and the supervisor id. All three are primitive
	 * longs, so a null Long from a caller fails on unboxing before the request is built.
	 */
	@POST("api/distribuicaocota/vendedor.getDadosIniciais.ws")
	Call<ResponseTO<DistribuicaoCotaVendedorDadosIniciaisTO>> getDadosIniciais(@Query("idUsuarioLogado") long idUsuarioLogado, @Query("idCota") long id, @Query("idSupervisor") long idSupervisor);

	/**
	 * The seller row goes in the request body, while the quota and supervisor ids go as query
	 * parameters.
	 */
	@POST("api/distribuicaocota/vendedor.atualizarCota.ws")
	Call<ResponseTO<Void>> atualizarCota(@Query("idCota") long idCota , @Query("idSupervisor") long idSupervisor,@Body DistribuicaoCotaVendedorTO cota);
}
