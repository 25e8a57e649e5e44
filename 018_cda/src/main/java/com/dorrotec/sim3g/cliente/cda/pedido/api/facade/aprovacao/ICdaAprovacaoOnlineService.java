/*
 * Retrofit declarations of the remote approval and report calls; each method returns a Call that
 * does nothing until it is executed or enqueued. The approval calls are POSTs that send their ids
 * as query parameters and get their results wrapped in ResponseTO. The two report calls are
 * streamed GETs that return the raw body. Paths have no leading slash, so they resolve against the
 * Retrofit base URL. The report paths lack the api/ prefix that the approval paths carry.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.facade.aprovacao;

import com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.to.CdaObservacaoAprovacaoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineDadosIniciaisFiltroTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineDadosTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineFiltroTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineTO;
import com.dorrotec.util.api.to.ResponseTO;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface ICdaAprovacaoOnlineService {
    @POST("api/aprovacao.getAprovacaoOnlineFiltroTO.ws")
    Call<ResponseTO<CdaAprovacaoOnlineDadosIniciaisFiltroTO>> getAprovacaoOnlineFiltroTO(@Query("idUsuario") Long idUsuario);

    /**
     * The Java parameter idPessoa is sent under the query name idCliente. Retrofit leaves out any
     * query parameter whose value is null.
     */
    @POST("api/aprovacao.buscarPedidoAprovacaoList.ws")
    Call<ResponseTO<List<CdaAprovacaoOnlineTO>>> buscarPedidoAprovacaoList(
            @Query("idUsuario") Long idUsuario,
            @Query("idCliente") Long idPessoa,
            @Body CdaAprovacaoOnlineFiltroTO cdaAprovacaoOnlineFiltroTO);

    @POST("api/aprovacao.buscarPedidoAprovacao.ws")
    Call<ResponseTO<CdaAprovacaoOnlineTO>> buscarPedidoAprovacao(@Query("idUsuario") Long idUsuario,
                                                                 @Query("idPedidoAprovacao") Long idPedidoAprovacao);
    @POST("api/aprovacao.buscarAprovacaoHistoricoList.ws")
    Call<ResponseTO<List<CdaObservacaoAprovacaoTO>>> buscarAprovacaoHistoricoList(@Query("idUsuario") Long idUsuario,
                                                                                  @Query("idPedidoAprovacao") Long idPedidoAprovacao);
    @POST("api/aprovacao.alterarSituacaoAprovacaoPorChave.ws")
    Call<ResponseTO<CdaAprovacaoOnlineTO>> alterarSituacaoAprovacaoPorChave(@Query("idUsuario") Long idUsuario,
                                                                            @Body CdaAprovacaoOnlineDadosTO cdaAprovacaoOnlineDadosTO);

    @Streaming
    @GET("relatorio.generateReport.ws")
    Call<ResponseBody> generateReportPedido(@Query("IDRELATORIOBI") Long idRelatorioBi, @Query("NUMEROPEDIDO") String numeroPedido);

    /**
     * Uses the same endpoint as the order report and differs only by sending NUMEROCOTA instead of
     * NUMEROPEDIDO.
     */
    @Streaming
    @GET("relatorio.generateReport.ws")
    Call<ResponseBody> generateReportCota(@Query("IDRELATORIOBI") Long idRelatorioBi, @Query("NUMEROCOTA") String numeroCota);
}
