/*
 * Retrofit client for the quotation list endpoints. Every method sends a POST to a path relative
 * to the configured base URL and yields a Call whose body is wrapped in ResponseTO. Scalar
 * arguments go as query parameters, and the filter object goes as the request body.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.facade;

import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to.CotacaoListagemDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to.CotacaoListagemFiltrosTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to.CotacaoListagemTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ResponseTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ICotacaoListagemOnlineService {

	@POST("api/cotacao/listagem.getDadosIniciaisTO.ws")
	Call<ResponseTO<CotacaoListagemDadosIniciaisTO>> getDadosIniciaisTO(@Query("buscarCotacoes") boolean buscarCotacoes);

	@POST("api/cotacao/listagem.pesquisarCotacoes.ws")
	Call<ResponseTO<List<CotacaoListagemTO>>> pesquisarCotacoes(@Body CotacaoListagemFiltrosTO filtros);

	@POST("api/cotacao/listagem.buscarLocalList.ws")
	Call<ResponseTO<List<ComboTO>>> buscarLocalList(@Query("idCliente") Long idCliente);

	@POST("api/cotacao/listagem.buscarSubGrupoProdutoList.ws")
	Call<ResponseTO<List<ComboTO>>> buscarSubGrupoProdutoList(@Query("idGrupoProduto") Long idGrupoProduto);

	/**
	 * Retrofit leaves out a query parameter whose value is null, so any of these four ids can be
	 * absent from the request rather than sent empty.
	 */
	@POST("api/cotacao/listagem.buscarProdutoList.ws")
	Call<ResponseTO<List<ComboTO>>> buscarProdutoList(@Query("idLocalFilial") Long idLocalFilial,
														@Query("idSegmento") Long idSegmento,
														@Query("idGrupoProduto") Long idGrupoProduto,
														@Query("idSubGrupoProduto") Long idSubGrupoProduto);
}
