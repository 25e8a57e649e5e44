package com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade;

import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaListagemTO;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;
import java.util.Set;

/**
 * No method here takes a user id: the facade acts for the user whose id was given to
 * IConversaFacadeFactory.createNew, and getIdUsuarioLogado returns it.
 */
public interface IConversaFacade {

	// DADOS
	/**
	 * Método responsável por pegar o ID do usuário logado
	 * @return ID do usuário logado
	 */
	public Long getIdUsuarioLogado();
	
	// EVENTOS
	/**
	 * Método responsável por fornecer o auxiliar de eventos da conversa
	 * @return auxiliar de eventos
	 */
	public EventDelegatorFactory.IEventDelegator<IConversaListener> getEventDelegatorConversa();
	
	// CARGA INICIAL
	/**
	 * Método responsável por buscar a lista de conversas do usuário
	 * @return lista de conversas
	 * @throws WSException 
	 */
	public List<ConversaListagemTO> buscarConversasInicial() throws WSException;
	
	/**
	 * Método responsável por buscar a lista de mensagens iniciais entre o usuário logado e a conversa selecionada
	 * @param idConversa ID da conversa
	 * @throws WSException 
	 */
	public List<ConversaTO> buscarMensagensInicial(Long idConversa) throws WSException;
	
	/**
	 * Método responsável por buscar a lista de notificações iniciais do usuário logado
	 * @return lista de notificações
	 * @throws WSException 
	 */
	public List<ConversaListagemTO> buscarNotificacaoInicialList() throws WSException;
	
	// CARGA
	/**
	 * Método responsável por buscar as mensagens antigas enviadas entre o usuário logado e a conversa selecionada
	 * @param idConversa ID da conversa
	 * @param dataCadastro data de cadastro da primeira mensagem
	 * @throws WSException 
	 */
	public void buscarMensagensAntigasList(long idConversa, Long dataCadastro) throws WSException;
	
	/**
	 * Método para auxiliar a carga inicial da conversa
	 * @param idConversa ID da conversa
	 * @param dataCadastro data de cadastro da primeira mensagem
	 * @throws WSException 
	 */
	public void buscarMensagensList(Long idConversa, Long dataCadastro) throws WSException;
	
	/**
	 * Método responsável por buscar as novas mensagens enviadas pelo usuário
	 * @param idConversa ID da conversa
	 * @param dataCadastro data de cadastro da última mensagem
	 * @throws WSException 
	 */
	public void buscarMensagensNovasList(Long idConversa, Long dataCadastro) throws WSException;
	
	/**
	 * Método para auxiliar a carga das conversas
	 * @throws WSException 
	 */
	public void buscarConversas() throws WSException;
	
	/**
	 * Método para auxiliar a carga das notificações
	 * @throws WSException 
	 */
	public void buscarNotificacoes() throws WSException;
	
	/**
	 * Método responsável por buscar o perfil de acesso da lista de usuários
	 * @return lista de perfil de acesso
	 * @throws WSException 
	 */
	public List<ComboTO> buscarPerfilAcessoList() throws WSException;
	
	/**
	 * Método responsável por buscar a lista de usuários que o usuário pode inserir a notificação
	 * @param idPerfilAcessoList filtros - perfil de acessos 
	 * @param idUsuarioSuperiorList filtros - usuarios superior
	 * @return lista de usuários que podem ser selecionados na notificação 
	 * @throws WSException 
	 */
	public List<ComboTO> buscarUsuarioList(Set<Long> idPerfilAcessoList, Set<Long> idUsuarioSuperiorList) throws WSException;
	
	/**
	 * Método responsável por buscar a lista de usuários que possuem um filtro de perfil de acesso
	 * @param idPerfilAcessoList filtro - perfil de acesso
	 * @return lista de usuarios
	 * @throws WSException 
	 */
	public List<ComboTO> buscarUsuarioSuperiorList(Set<Long> idPerfilAcessoList) throws WSException;
	
	/**
	 * Método responsável por buscar os usuários disponíveis para o usuário logado
	 * @return lista de usuários que podem ser selecionados na criação de uma conversa
	 * @throws WSException 
	 */
	public List<ComboTO> buscarUsuarios() throws WSException;
	
	/**
	 * Método para auxiliar a carga de usuários da conversa
	 * @param idConversa ID da conversa
	 * @throws WSException 
	 */
	public void buscarUsuarios(long idConversa) throws WSException;
	
	/**
	 * Método responsável por pegar a lista de origens da conversa
	 * @return lista de origens da conversa
	 */
	public List<ComboTO> getSglList();
	
	// VERIFICACAO
	/**
	 * Método responsável por verificar se existem novas mensagens entre o usuário logado e a conversa selecionada
	 * @param idConversa ID da conversa
	 * @param dataCadastro última data de cadastro da lista
	 */
	public void verificarNovasMensagens(long idConversa, long dataCadastro) throws WSException;
	
	/**
	 * Método responsável por verificar se existem novas notificações para o usuário logado
	 * @throws WSException 
	 */
	public void verificarNovasNotificacoes() throws WSException;
	
	// AÇÕES
	/**
	 * Método responsável por remover uma conversa da lista do usuário logado
	 * @param idConversaSituacao ID da conversa selecionada
	 * @throws WSException 
	 */
	public void removerConversa(long idConversaSituacao) throws WSException;
	
	/**
	 * Método responsável por remover uma mensagem inserida pelo usuário
	 * @param idConversaMensagem ID da mensagem inserida
	 * @throws WSException 
	 */
	public void removerMensagem(long idConversaMensagem) throws WSException;
	
	/**
	 * Método responsável por marcar uma mensagem ou conversa como notificado
	 * @param idConversaSituacao ID da conversa selecionada
	 * @throws WSException 
	 */
	public void marcarMensagemNotificado(long idConversaSituacao) throws WSException;
	
	// MENSAGENS
	/**
	 * Método responsável adicionar uma conversa entre o usuário logado e o(s) usuário(s) selecionado(s)
	 * @param idUsuarioConversa usuário(s) selecionado(s)
	 * @param origem origem da mensagem
	 * @param idOrigem id do item da origem
	 * @param titulo título da mensagem
	 * @throws WSException 
	 */
	public void adicionarConversa(Long idUsuarioConversa, ESglOrigemConversa origem, Long idOrigem, String chaveAprovacao, String titulo) throws WSException;
	
	/**
	 * Método responsável por adicionar uma mensagem a uma conversa
	 * @param idConversa ID da conversa selecionada
	 * @param idMensagemEncaminhada ID da mensagem encaminhada
	 * @param texto texto da mensagem
	 * @param sglTipoMensagem tipo da mensagem
	 * @throws WSException 
	 */
	public void adicionarMensagem(long idConversa, Long idMensagemEncaminhada, String texto, ESglTipoMensagem sglTipoMensagem) throws WSException;
	
	/**
	 * Método responsável por adicionar uma notificação
	 * @param idUsuarioList lista de usuários da notificação
	 * @param origem origem da notificação
	 * @param idOrigem id do item da origem
	 * @param titulo título da notificação
	 * @param mensagem mensagem da notificação
	 */
	public void adicionarNotificacao(Set<Long> idUsuarioList, Set<Long> idPerfilAcessoList, ESglOrigemConversa origem, Long idOrigem, String chaveAprovacao, String titulo, String mensagem) throws WSException, ValidationException;
	
}
