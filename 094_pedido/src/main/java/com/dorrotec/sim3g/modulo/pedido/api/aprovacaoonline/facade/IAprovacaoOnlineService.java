/*
 * Declares the Retrofit endpoints for remote online approval, where each method returns a Call
 * that makes the HTTP request only when it is executed or enqueued. The data calls wrap their
 * payload in ResponseTO, while the two report calls return the raw body so a PDF can be streamed.
 */
package com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.facade;

import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineDadosIniciaisFiltroTO;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineDadosTO;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineFiltroTO;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.util.api.to.ResponseTO;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Serviço REST do acesso remoto à aprovação online.
 */
public interface IAprovacaoOnlineService {

	/**
	 * With Streaming the body is not buffered in memory, so the caller must read and close the
	 * ResponseBody.
	 */
	@Streaming
	@GET("relatorio.generateReport.ws")
	Call<ResponseBody> generateReportPedido(@Query("IDRELATORIOBI") Long idRelatorioBi, @Query("NUMEROPEDIDO") String numeroPedido);

	/**
	 * Uses the same report endpoint as the order variant; only the query name changes, to
	 * NUMEROCOTA instead of NUMEROPEDIDO.
	 */
	@Streaming
	@GET("relatorio.generateReport.ws")
	Call<ResponseBody> generateReportCota(@Query("IDRELATORIOBI") Long idRelatorioBi, @Query("NUMEROCOTA") String numeroCotacao);

	/**
	 * Retrofit leaves out a query whose value is null, so a null idCliente sends no client
	 * parameter, and the filter goes as the request body.
	 */
	@POST("api/aprovacao.buscarPedidoAprovacaoList.ws")
	Call<ResponseTO<List<AprovacaoOnlineTO>>> buscarPedidoAprovacaoList(@Query("idUsuario") Long idUsuario, @Query("idCliente") Long idCliente, @Body AprovacaoOnlineFiltroTO aprovacaoOnlineFiltroTO);

	@POST("api/aprovacao.buscarPedidoAprovacao.ws")
	Call<ResponseTO<AprovacaoOnlineTO>> buscarPedidoAprovacao(@Query("idUsuario") Long idUsuario, @Query("idPedidoAprovacao") Long idPedidoAprovacao);

	@POST("api/aprovacao.alterarSituacaoAprovacaoPorChave.ws")
	Call<ResponseTO<AprovacaoOnlineTO>> alterarSituacaoAprovacaoPorChave(@Query("idUsuario") Long idUsuario, @Body AprovacaoOnlineDadosTO aprovacaoOnlineDadosTO);

	@POST("api/aprovacao.getAprovacaoOnlineFiltroTO.ws")
	Call<ResponseTO<AprovacaoOnlineDadosIniciaisFiltroTO>> getAprovacaoOnlineFiltroTO(@Query("idUsuario") Long idUsuario);

	@POST("api/aprovacao.buscarAprovacaoHistoricoList.ws")
	Call<ResponseTO<List<ObservacaoAprovacaoTO>>> buscarAprovacaoHistoricoList(@Query("idUsuario") Long idUsuario, @Query("idPedidoAprovacao") Long idPedidoAprovacao);

}
