/*
 * Retrofit declaration of the HTTP endpoints for cota distribution listing. Every method is a POST
 * to a relative path starting with api/distribuicaocota/listagem, resolved against the client's
 * base URL. Each returns a Call wrapping a ResponseTO. Requests send either a
 * DistribuicaoCotaListagemTO as the JSON body or ids and dates as query parameters.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.facade;

import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaFiltrosDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaListagemTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ResponseTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IDistribuicaoCotaListagemService {

    /**
     * No request is sent until execute or enqueue is called on the returned Call.
     */
    @POST("api/distribuicaocota/listagem.validarGerarCota.ws")
    Call<ResponseTO<String>> validarGerarCota(@Body DistribuicaoCotaListagemTO distribuicaoCotaListagemTO);

    /**
     * gerarCotas and sobrescreverCotaAntiga reply with ResponseTO of Void, so only the wrapper
     * itself carries information back.
     */
    @POST("api/distribuicaocota/listagem.gerarCotas.ws")
    Call<ResponseTO<Void>> gerarCotas(@Body DistribuicaoCotaListagemTO distribuicaoCotaListagemTO);

    @POST("api/distribuicaocota/listagem.sobrescreverCotaAntiga.ws")
    Call<ResponseTO<Void>> sobrescreverCotaAntiga(@Body DistribuicaoCotaListagemTO distribuicaoCotaListagemTO);

    /**
     * Retrofit leaves any null Long parameter out of the query string; dataInicio and dataFim
     * travel as Strings, so the caller chooses their format.
     */
    @POST("api/distribuicaocota/listagem.getDistribuicaoCotaListagemTOList.ws")
    Call<ResponseTO<List<DistribuicaoCotaListagemTO>>> getDistribuicaoCotaListagemTOList(@Query("idSegmento") Long idSegmento, @Query("idGrupoProduto") Long idGrupoProduto, @Query("idSubGrupoProduto") Long idSubGrupoProduto, @Query("idProduto") Long idProduto, @Query("dataInicio") String dataInicio, @Query("dataFim") String dataFim);

    @POST("api/distribuicaocota/listagem.getDadosIniciaisTO.ws")
    Call<ResponseTO<DistribuicaoCotaFiltrosDadosIniciaisTO>> getDadosIniciaisTO();

    @POST("api/distribuicaocota/listagem.getDadosIniciaisDialogProdutos.ws")
    Call<ResponseTO<DistribuicaoCotaFiltrosDadosIniciaisTO>> getDadosIniciaisDialogProdutos();

    /**
     * id is a primitive long, so it is always sent, unlike the boxed ids elsewhere.
     */
    @POST("api/distribuicaocota/listagem.removerCota.ws")
    Call<ResponseTO<Boolean>> removerCota(@Query("id") long id);

    /**
     * The three combo lookups return ComboTO lists, each narrowed by its parent id or ids.
     */
    @POST("api/distribuicaocota/listagem.buscarSubGrupoProdutoList.ws")
    Call<ResponseTO<List<ComboTO>>> buscarSubGrupoProdutoList(@Query("idGrupoProduto") Long idGrupoProduto);

    @POST("api/distribuicaocota/listagem.buscarProdutoList.ws")
    Call<ResponseTO<List<ComboTO>>> buscarProdutoList(@Query("idSegmento") Long idSegmento, @Query("idGrupoProduto") Long idGrupoProduto);

    @POST("api/distribuicaocota/listagem.buscarGrupoProdutoList.ws")
    Call<ResponseTO<List<ComboTO>>> buscarGrupoProdutoList(@Query("idSegmento") Long idSegmento);

    /**
     * Sends no descricao query parameter, although the facade's getListProdutos accepts one.
     */
    @POST("api/distribuicaocota/listagem.searchDialogProdutos.ws")
    Call<ResponseTO<List<DistribuicaoCotaListagemTO>>> searchDialogProdutos(@Query("idSegmento") Long idSegmento, @Query("idFilial") Long idFilial, @Query("idGrupoProduto") Long idGrupoProduto, @Query("idSubGrupoProduto") Long idSubGrupoProduto, @Query("idProduto") Long idProduto);

}
