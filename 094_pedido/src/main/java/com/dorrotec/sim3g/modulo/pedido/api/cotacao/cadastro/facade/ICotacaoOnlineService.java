/*
 * Declares the remote calls of the quotation screens as a Retrofit interface. Each method is an
 * HTTP POST to a path of the form "api/cotacao.<operation>.ws" and returns a Call whose body is
 * decoded into a ResponseTO wrapping the result type. Nothing is sent when a method is called; the
 * request runs only when the caller executes or enqueues the returned Call. Simple ids travel in
 * the query string through @Query, while whole CotacaoTO and CotacaoFiltrosTO objects are
 * serialized as the request body through @Body.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.facade;

import com.dorrotec.sim3g.modulo.pedido.api.cotacao.aprovacao.to.CotacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.ControleCotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoFiltrosTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.to.CotacaoMovimentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.to.ProdutoImagemTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ResponseTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ICotacaoOnlineService {

    /**
     * Sends the whole quotation as the request body and receives a CotacaoTO back in the
     * ResponseTO, the same shape used by gravarCotacao.
     */
    @POST("api/cotacao.finalizarCotacao.ws")
    Call<ResponseTO<CotacaoTO>> finalizarCotacao(@Body CotacaoTO cota);

    /**
     * Takes no parameters, and the limit time comes back as a String, so any parsing is left to
     * the caller.
     */
    @POST("api/cotacao.getHorarioLimite.ws")
    Call<ResponseTO<String>> getHorarioLimite();

    @POST("api/cotacao.buscarTabelaPrecoList.ws")
    Call<ResponseTO<List<ComboTO>>> buscarTabelaPrecoList(@Query("idProfissional") Long idProfissional, @Query("idFilial")
            Long idFilial, @Query("idCliente") Long idCliente, @Query("idLocal") Long idLocal) throws Exception;

    @POST("api/cotacao.buscarFilialList.ws")
    Call<ResponseTO<List<ComboTO>>> buscarFilialList(@Query("idProfissional") Long idProfissional, @Query("idSegmento") Long
            idSegmento) throws Exception;

    @POST("api/cotacao.buscarProduto.ws")
    Call<ResponseTO<ProdutoTO>> buscarProduto(@Query("idProduto") Long idProduto) throws Exception;

    /**
     * Sends both the product id and the quota id, while buscarLimiteCotaProduto below sends only
     * the product id; both answer with a ControleCotaTO.
     */
    @POST("api/cotacao.buscarLimiteCota.ws")
    Call<ResponseTO<ControleCotaTO>> buscarLimiteCota(@Query("idProduto") Long idProduto, @Query("idCota") Long idCota) throws
            Exception;

    @POST("api/cotacao.buscarLimiteCotaProduto.ws")
    Call<ResponseTO<ControleCotaTO>> buscarLimiteCotaProduto(@Query("idProduto") Long idProduto) throws Exception;

    @POST("api/cotacao.buscarMovimentoList.ws")
    Call<ResponseTO<List<CotacaoMovimentoTO>>> buscarMovimentoList(@Query("idControleCota") Long idControleCota) throws Exception;

    @POST("api/cotacao.buscarAprovacoes.ws")
    Call<ResponseTO<List<CotacaoAprovacaoTO>>> buscarAprovacoes(@Query("idCota") Long idCota) throws Exception;

    @POST("api/cotacao.buscarCota.ws")
    Call<ResponseTO<CotaTO>> buscarCota(@Query("idCota") Long idCota) throws Exception;

    @POST("api/cotacao.buscarControleCota.ws")
    Call<ResponseTO<ControleCotaTO>> buscarControleCota(@Query("idControleCota") Long idControleCota) throws Exception;

    @POST("api/cotacao.buscarImagensProduto.ws")
    Call<ResponseTO<List<ProdutoImagemTO>>> buscarImagensProduto(@Query("idProduto") Long idProduto) throws Exception;

    @POST("api/cotacao.buscarClienteList.ws")
    Call<ResponseTO<List<ComboTO>>> buscarClienteList(@Query("idProfissional") Long idProfissional) throws Exception;

    @POST("api/cotacao.buscarUsuarioList.ws")
    Call<ResponseTO<List<ComboTO>>> buscarUsuarioList(@Query("idUsuarioLogado") Long idUsuarioLogado) throws Exception;

    /**
     * The server receives this value under the name idGrupoSuperior, not under the Java parameter
     * name, so renaming the parameter does not change the request.
     */
    @POST("api/cotacao.buscarSubGrupoProdutoList.ws")
    Call<ResponseTO<List<ComboTO>>> buscarSubGrupoProdutoList(@Query("idGrupoSuperior") Long idGrupoProduto) throws Exception;

    /**
     * For a List, Retrofit repeats the query name once per element; for example, ids 5 and 9
     * become idProdutos=5&idProdutos=9.
     */
    @POST("api/cotacao.buscarTabelaPrecoProdutoList.ws")
    Call<ResponseTO<List<TabelaPrecoProdutoTO>>> buscarTabelaPrecoProdutoList(@Query("idTabelaPreco") Long idTabelaPreco,
                                                                              @Query("idProdutos") List<Long> idProdutos) throws Exception;

    /**
     * Uses the same repeated idProdutos encoding, and the response is a list of Long values.
     */
    @POST("api/cotacao.buscarImagemProdutos.ws")
    Call<ResponseTO<List<Long>>> buscarImagemProdutos(@Query("idProdutos") List<Long> idProdutos) throws Exception;

    /**
     * This and the next five lookups each send their id under the generic name "id" and return a
     * single ComboTO; only the path tells the server which kind of record to load.
     */
    @POST("api/cotacao.buscarFilialTO.ws")
    Call<ResponseTO<ComboTO>> buscarFilialTO(@Query("id") Long aLong);

    @POST("api/cotacao.buscarClienteTO.ws")
    Call<ResponseTO<ComboTO>> buscarClienteTO(@Query("id") Long aLong);

    @POST("api/cotacao.buscarLocalTO.ws")
    Call<ResponseTO<ComboTO>> buscarLocalTO(@Query("id") Long aLong);

    @POST("api/cotacao.buscarSegmentoTO.ws")
    Call<ResponseTO<ComboTO>> buscarSegmentoTO(@Query("id") Long aLong);

    @POST("api/cotacao.buscarTabelaPrecoTO.ws")
    Call<ResponseTO<ComboTO>> buscarTabelaPrecoTO(@Query("id") Long aLong);

    @POST("api/cotacao.buscarUsuarioTO.ws")
    Call<ResponseTO<ComboTO>> buscarUsuarioTO(@Query("id") Long aLong);

    @POST("api/cotacao.buscarGrupoProdutoList.ws")
    Call<ResponseTO<List<ComboTO>>> buscarGrupoProdutoList() throws Exception;

    /**
     * Asks the server for a new Long id and takes no input; gerarIdCota below follows the same
     * pattern.
     */
    @POST("api/cotacao.gerarIdControleCota.ws")
    Call<ResponseTO<Long>> gerarIdControleCota();

    @POST("api/cotacao.gravarCotacao.ws")
    Call<ResponseTO<CotacaoTO>> gravarCotacao(@Body CotacaoTO cota);

    @POST("api/cotacao.buscarSegmentoList.ws")
    Call<ResponseTO<List<ComboTO>>> buscarSegmentoList() throws Exception;

    /**
     * The filters travel as a request body rather than as query parameters, and the matching
     * products come back as a list of ProdutoTO.
     */
    @POST("api/cotacao.pesquisarProdutos.ws")
    Call<ResponseTO<List<ProdutoTO>>> pesquisarProdutos(@Body CotacaoFiltrosTO data) throws Exception;

    @POST("api/cotacao.gerarIdCota.ws")
    Call<ResponseTO<Long>> gerarIdCota();

    @POST("api/cotacao.buscarLocalList.ws")
    Call<ResponseTO<List<ComboTO>>> buscarLocalList(@Query("idCliente") Long idCliente) throws Exception;

    /**
     * Passes the logged-in user id and returns the generated number as a String, not as a Long
     * like the gerarId calls.
     */
    @POST("api/cotacao.gerarNumeroCotacao.ws")
    Call<ResponseTO<String>> gerarNumeroCotacao(@Query("idUsuarioLogado") Long idUsuarioLogado);
}
