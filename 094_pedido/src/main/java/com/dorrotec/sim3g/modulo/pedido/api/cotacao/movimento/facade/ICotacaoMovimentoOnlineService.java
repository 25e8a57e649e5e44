/*
 * A Retrofit interface for the remote cotação movement endpoints. Each method sends a POST to its
 * path and returns a Call wrapping a ResponseTO, and the request runs only when the caller
 * executes or enqueues that Call. The add method sends the row as the request body, while the
 * other methods pass their id as a query parameter.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.facade;

import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.to.CotacaoMovimentoTO;
import com.dorrotec.util.api.to.ResponseTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ICotacaoMovimentoOnlineService {

	@POST("api/cotacao/movimentos.adicionar.ws")
	public Call<ResponseTO<CotacaoMovimentoTO>> add(@Body CotacaoMovimentoTO linha);
	
	/**
	 * Sends only the movement id as a query parameter, with no body, and gets back the resulting
	 * row.
	 */
	@POST("api/cotacao/movimentos.gravarMovimento.ws")
	public Call<ResponseTO<CotacaoMovimentoTO>> gravarMovimento(@Query("idControleCotaMovimento") Long idControleCotaMovimento); 

	@POST("api/cotacao/movimentos.buscarCotacaoMovimentoTOList.ws") 
	public Call<ResponseTO <List<CotacaoMovimentoTO>>> buscarCotacaoMovimentoTOList(@Query("idControleCota")Long idControleCota) throws Exception;
	
	@POST("api/cotacao/movimentos.getEmptyCotacaoMovimentoTO.ws")
	Call<ResponseTO<CotacaoMovimentoTO>> getEmptyCotacaoMovimentoTO(@Query("idControleCota")Long idControleCota) throws Exception;
}
