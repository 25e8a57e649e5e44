/*
 * Retrofit description of the conversation web service. Every endpoint is an HTTP POST whose
 * arguments all travel as query parameters, and each returns an unexecuted Call wrapping a
 * ResponseTO. A call runs only when execute or enqueue is invoked on it. All endpoints except
 * buscarPerfilAcessoList identify the caller through idUsuarioLogado; that one sends no parameters
 * at all.
 */
package com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade;

import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaListagemTO;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ResponseTO;

import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IConversaService {

	/**
	 * Retrofit repeats a Set-valued query once per element, so destinatarios {3, 7} becomes
	 * destinatarios=3&destinatarios=7; null optional values such as idOrigem are left out of the
	 * URL.
	 */
	@POST("api/conversa.adicionarConversa.ws")
	Call<ResponseTO<ConversaListagemTO>> adicionarConversa(@Query("idUsuarioLogado") long idUsuarioLogado, @Query("destinatarios") Set<Long> destinatarios, @Query("sglOrigem") String sglOrigem, @Query("idOrigem") Long idOrigem, @Query("chaveAprovacao") String chaveAprovacao, @Query("titulo") String titulo);
	
	/**
	 * The Java parameter texto is sent under the query name mensagem, and the message type travels
	 * as its short code string.
	 */
	@POST("api/conversa.adicionarMensagem.ws")
	Call<ResponseTO<ConversaTO>> adicionarMensagem(@Query("idUsuarioLogado") long idUsuarioLogado, @Query("idConversa") long idConversa, @Query("idMensagemEncaminhada") Long idMensagemEncaminhada, @Query("mensagem") String texto, @Query("sglTipoMensagem") String sglTipoMensagem);
	
	/**
	 * Targets the approval endpoint rather than the conversation one and takes a boxed user id, so
	 * a null id is simply omitted from the query.
	 */
	@POST("api/aprovacao.alterarAprovacaoPorChave.ws")
	Call<ResponseTO<Boolean>> alterarAprovacaoPorChave(@Query("idUsuarioLogado") Long idUsuarioLogado, @Query("sglTipo") String sglAprovacao, @Query("sglOrigemAprovacao") String sglOrigemAprovacao, @Query("sglTipoSituacaoAprovacao") String sglTipoSituacaoAprovacao, @Query("chaveAprovacao") String chaveAprovacao, @Query("observacao") String observacao);
	
	@POST("api/conversa.buscarConversasList.ws")
	Call<ResponseTO<List<ConversaListagemTO>>> buscarConversasList(@Query("idUsuarioLogado") long idUsuarioLogado, @Query("isConversa") boolean isConversa);
	
	/**
	 * dataCadastro is boxed here and in buscarMensagensNovasList, so null omits the bound;
	 * verificarNovasMensagens instead requires a primitive timestamp.
	 */
	@POST("api/conversa.buscarMensagensAntigasList.ws")
	Call<ResponseTO<List<ConversaTO>>> buscarMensagensAntigasList(@Query("idUsuarioLogado") long idUsuarioLogado, @Query("idConversa") long idConversa, @Query("dataCadastro") Long dataCadastro);
	
	@POST("api/conversa.buscarMensagensNovasList.ws")
	Call<ResponseTO<List<ConversaTO>>> buscarMensagensNovasList(@Query("idUsuarioLogado") long idUsuarioLogado, @Query("idConversa") long idConversa, @Query("dataCadastro") Long dataCadastro);
	
	@POST("api/conversa.buscarNotificacaoList.ws")
	Call<ResponseTO<List<ConversaListagemTO>>> buscarNotificacaoList(@Query("idUsuarioLogado") long idUsuarioLogado);
	
	@POST("api/conversa.buscarPerfilAcessoList.ws")
	Call<ResponseTO<List<ComboTO>>> buscarPerfilAcessoList();
	
	@POST("api/conversa.buscarUsuarioConversaList.ws")
	Call<ResponseTO<List<ComboTO>>> buscarUsuarioConversaList(@Query("idUsuarioLogado") long idUsuarioLogado);
	
	/**
	 * Both filter sets expand to repeated query parameters; an empty set sends no values for that
	 * name.
	 */
	@POST("api/conversa.buscarUsuarioList.ws")
	Call<ResponseTO<List<ComboTO>>> buscarUsuarioList(@Query("idUsuarioLogado") long idUsuarioLogado, @Query("idPerfilAcessoList") Set<Long> idPerfilAcessoList, @Query("idUsuarioSuperiorList") Set<Long> idUsuarioSuperiorList);
	
	@POST("api/conversa.buscarUsuarioSuperiorList.ws")
	Call<ResponseTO<List<ComboTO>>> buscarUsuarioSuperiorList(@Query("idUsuarioLogado") long idUsuarioLogado, @Query("idPerfilAcessoList") Set<Long> idPerfilAcessoList);
	
	@POST("api/conversa.buscarUsuarios.ws")
	Call<ResponseTO<List<ComboTO>>> buscarUsuarios(@Query("idUsuarioLogado") long idUsuarioLogado, @Query("idConversa") long idConversa);
	
	@POST("api/conversa.marcarNotificado.ws")
	Call<ResponseTO<Void>> marcarNotificado(@Query("idUsuarioLogado") long idUsuarioLogado, @Query("idConversaSituacao") long idConversaSituacao);
	
	/**
	 * The conversation to remove is sent under the query name idConversa.
	 */
	@POST("api/conversa.removerConversa.ws")
	Call<ResponseTO<Boolean>> removerConversa(@Query("idUsuarioLogado") long idUsuarioLogado, @Query("idConversa") long idConversa);
	
	@POST("api/conversa.removerMensagem.ws")
	Call<ResponseTO<Boolean>> removerMensagem(@Query("idUsuarioLogado") long idUsuarioLogado, @Query("idConversaMensagem") long idConversaMensagem);
	
	/**
	 * This and verificarNovasNotificacoes return only a Boolean flag; fetching the actual lists is
	 * a separate call.
	 */
	@POST("api/conversa.verificarNovasConversas.ws")
	Call<ResponseTO<Boolean>> verificarNovasConversas(@Query("idUsuarioLogado") long idUsuarioLogado);
	
	@POST("api/conversa.verificarNovasMensagens.ws")
	Call<ResponseTO<Boolean>> verificarNovasMensagens(@Query("idUsuarioLogado") long idUsuarioLogado, @Query("idConversa") long idConversa, @Query("dataCadastro") long dataCadastro);
	
	@POST("api/conversa.verificarNovasNotificacoes.ws")
	Call<ResponseTO<Boolean>> verificarNovasNotificacoes(@Query("idUsuarioLogado") long idUsuarioLogado);
	
}
