/*
 * Serves one logged-in user's conversations and notifications by delegating queries and writes to
 * four repositories. The user id fixed at construction is the first argument of each repository
 * call except the access-profile lookup. The methods named Inicial and the combo lookups return
 * their lists directly, while buscarNotificacoes, buscarConversas and the message searches push
 * results to a listener delegator that clients reach through getEventDelegatorConversa. Adding a
 * notification validates title, text and recipients before any write, then creates the
 * conversation and its first message in that order, because the message needs the new conversation
 * id.
 */
package com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.facade;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglOrigemConversa;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglTipoMensagem;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.IConversaFacade;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.IConversaListener;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaListagemTO;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaTO;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.repository.ConversaRepository;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.repository.MensagemRepository;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.repository.NotificacaoConversaRepository;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.repository.NotificacaoRepository;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Classe conversaFacade, implementacao da {@link IConversaFacade}
 */
public class ConversaFacade implements IConversaFacade {

	/**
	 * Each facade instance builds its own repositories, and the user is handed to them on each
	 * call rather than at construction.
	 */
	NotificacaoConversaRepository repository 	= new NotificacaoConversaRepository();
	NotificacaoRepository notificacaoRepository = new NotificacaoRepository();
	ConversaRepository conversaRepository		= new ConversaRepository();
	MensagemRepository mensagemRepository		= new MensagemRepository();
	
	/**
	 * Fixed at construction, so a facade serves only this user; another user needs a new facade
	 * from the factory.
	 */
	private long idUsuarioLogado;
	/**
	 * Calls on this object, such as atualizaConversas, are how search results reach clients;
	 * getEventDelegatorConversa exposes the same object as an IEventDelegator.
	 */
	private IConversaListener listenerConversa;
	
	/**
	 * Construtor ConversaFacade, seta o usuario logado e cria o listener
	 * 
	 * @param idUsuarioLogado
	 */
	public ConversaFacade(long idUsuarioLogado) {
		this.idUsuarioLogado = idUsuarioLogado;
		listenerConversa = EventDelegatorFactory.createEventDelegator(IConversaListener.class);
	}
	
	/**
	 * Busca eventDelegator da conversa
	 */
	@SuppressWarnings("unchecked")
	@Override
	public EventDelegatorFactory.IEventDelegator<IConversaListener> getEventDelegatorConversa() {
		// The cast succeeds only because the object returned by createEventDelegator also
		// implements IEventDelegator; otherwise it would throw ClassCastException here.
		return (EventDelegatorFactory.IEventDelegator<IConversaListener>) listenerConversa;
	}

	@Override
	public Long getIdUsuarioLogado() {
		// The primitive id is autoboxed, so the result is never null.
		return idUsuarioLogado;
	}
	
	@Override
	public void verificarNovasNotificacoes() throws WSException {
		notificacaoRepository.verificarNovasNotificacoes(idUsuarioLogado);
		
	}
	
	/**
	 * Metodo usado para buscar notificacoes na inicializacao
	 * 
	 * @throws WSException
	 */
	public List<ConversaListagemTO> buscarNotificacaoInicialList() throws WSException{
		// Runs the same query as buscarNotificacoes, but returns the list instead of sending it to
		// the listener.
		return notificacaoRepository.buscarNotificacaoList(idUsuarioLogado);
	}
	
	/**
	 * Metodo usado para buscar conversas na inicializacao
	 * 
	 * @throws WSException
	 */
	public List<ConversaListagemTO> buscarConversasInicial() throws WSException{
		 return conversaRepository.buscarConversaList(idUsuarioLogado);
	}
	
	@Override
	public void buscarNotificacoes() throws WSException {
		List<ConversaListagemTO> toList = notificacaoRepository.buscarNotificacaoList(idUsuarioLogado);
		// Notifications and conversations both reach the listener as ConversaListagemTO through
		// this same atualizaConversas call.
		listenerConversa.atualizaConversas(toList);
	}

	@Override
	public void buscarConversas() throws WSException {
		List<ConversaListagemTO> toList = conversaRepository.buscarConversaList(idUsuarioLogado);
		listenerConversa.atualizaConversas(toList);
	}

	@Override
	public void adicionarConversa(Long idUsuario, ESglOrigemConversa sglOrigem, Long idOrigem, String chaveAprovacao, String titulo) throws WSException {
		ConversaListagemTO conversaTO = conversaRepository.adicionarConversa(idUsuarioLogado, idUsuario, sglOrigem, idOrigem, chaveAprovacao, titulo);
		// The new conversation is pushed to the listener before it is selected, so the listener
		// already holds it when asked to select it.
		listenerConversa.atualizaConversa(conversaTO);
		listenerConversa.selecionarConversa(conversaTO);
	}

	/**
	 * Valida os dados, cria a conversa com os destinatarios informados e adiciona a mensagem como importante.
	 * 
	 * @throws WSException 
	 * @throws ValidationException 
	 */
	@Override
	public void adicionarNotificacao(Set<Long> profissionalSuperior, Set<Long> profissional, ESglOrigemConversa sglOrigem, Long idOrigem,
			String chaveAprovacao, String titulo, String mensagem) throws WSException, ValidationException {
		// Merging into one HashSet removes duplicates: superiors {1, 2} and professionals {2, 3}
		// give recipients {1, 2, 3}, so user 2 is addressed once. Either set may be null.
		Set<Long> destinatarios = new HashSet<Long>();
		if(profissionalSuperior != null){
			destinatarios.addAll(profissionalSuperior);
		}
		
		if(profissional != null){
			destinatarios.addAll(profissional);
		}
		
		//valida quando nao informa usuario
		EntityValidatorTemplate val = new EmptyEntityValidator();
		val.get("titulo")
		  .add( new NotNullValidator() )
		  .add( new NotEmptyStringValidator() )
		  .value(titulo);
		
		val.get("mensagem")
		  .add( new NotNullValidator() )
		  .add( new NotEmptyStringValidator() )
		  .value(mensagem);
		
		// With no recipients at all, both recipient fields get a NotNullValidator checked against
		// null, so each field reports the selection message key when isValid runs before any
		// repository write.
		if(destinatarios.isEmpty()){
			val.get("profissionalSuperior")
		  	  .add( new NotNullValidator("standard.notificacao.msg.selecionar.profissional") )
		  	  .value(null);
			
			val.get("profissional")
		  	  .add( new NotNullValidator("standard.notificacao.msg.selecionar.profissional") )
		  	  .value(null);
		}
		
		//realiza a validacao para lancar as exceptions se houver erros
		val.isValid(null);
		
		//adiciona conversa
		ConversaListagemTO conversaTO = conversaRepository.adicionarConversa(idUsuarioLogado, destinatarios, sglOrigem, idOrigem, chaveAprovacao, titulo);
		//adiciona mensagem
		mensagemRepository.adicionarMensagem(idUsuarioLogado, destinatarios, conversaTO.getIdConversa(), null, mensagem, false, ESglTipoMensagem.IMPORTANTE);
		
		// Reached only after validation and both writes succeed; as in adicionarConversa, the
		// conversation is pushed before it is selected.
		listenerConversa.atualizaConversa(conversaTO);
		listenerConversa.selecionarConversa(conversaTO);
	}
	
	@Override
	public void removerConversa(long idConversa) throws WSException{
		// The listener is not notified, so callers see the removal only after a later search such
		// as buscarConversas.
		conversaRepository.removerConversa(idUsuarioLogado, idConversa);
	}

	@Override
	public void verificarNovasMensagens(long idConversa, long dataCadastro) throws WSException {
		mensagemRepository.verificarNovasMensagens(idUsuarioLogado, idConversa, dataCadastro);
		
	}

	@Override
	public void buscarMensagensAntigasList(long idConversa, Long dataCadastro) throws WSException {
		// dataCadastro is passed through unchanged and may be null.
		List<ConversaTO> mensagensList = mensagemRepository.buscarMensagensAntigasList(idUsuarioLogado, idConversa, dataCadastro);
		listenerConversa.atualizarMensagensAntigas(mensagensList);
		
	}

	@Override
	public void buscarMensagensList(Long idConversa, Long dataCadastro) throws WSException {
		// A null conversation id makes this a no-op: no query runs and the listener is not called.
		if(idConversa != null){
			List<ConversaTO> mensagensList = mensagemRepository.buscarMensagensNovasList(idUsuarioLogado, idConversa, dataCadastro);
			// Uses the same repository query as buscarMensagensNovasList; the two differ only in
			// the listener method, atualizarMensagens here and atualizarMensagensNovas there.
			listenerConversa.atualizarMensagens(mensagensList);
		}
	}

	@Override
	public void buscarMensagensNovasList(Long idConversa, Long dataCadastro)throws WSException {
		if(idConversa != null){
			List<ConversaTO> mensagensList = mensagemRepository.buscarMensagensNovasList(idUsuarioLogado, idConversa, dataCadastro);
			listenerConversa.atualizarMensagensNovas(mensagensList);
		}
	}
	
	/**
	 * Metodo usado para buscar as mensagens iniciais, nao notifica o listener
	 * 
	 * @param idConversa
	 * @return lista de mensagens, vazia quando idConversa e nulo
	 * @throws WSException
	 */
	@Override
	public List<ConversaTO> buscarMensagensInicial(Long idConversa) throws WSException {
		List<ConversaTO> mensagensList = new ArrayList<ConversaTO>();
		if(idConversa != null){
			// Passes null as the date; when idConversa is null, the preallocated empty list is
			// returned without a query.
			mensagensList = mensagemRepository.buscarMensagensNovasList(idUsuarioLogado, idConversa, null);
		}
		return mensagensList;
	}


	@Override
	public void adicionarMensagem(long idConversa, Long idMensagemEncaminhada, String mensagem, ESglTipoMensagem sglTipoMensagem) throws WSException {
		// The forwarded message id may be null; Long.valueOf boxes the primitive conversation id
		// for the repository call.
		ConversaTO conversaTO = mensagemRepository.adicionarMensagem(idUsuarioLogado, Long.valueOf(idConversa), idMensagemEncaminhada, mensagem, false, sglTipoMensagem);
		List<ConversaTO> mensagensList = new ArrayList<ConversaTO>();
		// The single new message is wrapped in a one-element list so it goes through the same
		// atualizarMensagens path as a search result.
		mensagensList.add(conversaTO);
		listenerConversa.atualizarMensagens(mensagensList);
	}

	@Override
	public void removerMensagem(long idConversaMensagem) throws WSException {
		boolean mensagemRemovida = mensagemRepository.removerMensagem(idUsuarioLogado, idConversaMensagem);
		// The listener is called even when the repository reports false, so it learns of failed
		// removals as well as successful ones.
		listenerConversa.mensagemRemovida(mensagemRemovida, idConversaMensagem);
	}

	@Override
	public void marcarMensagemNotificado(long idConversaSituacao)
			throws WSException {
		repository.marcarMensagemNotificado(idUsuarioLogado, idConversaSituacao);
		
	}
	
	@Override
	public void buscarUsuarios(long idConversa) throws WSException {
		conversaRepository.buscarUsuarios(idUsuarioLogado, idConversa);
		
	}

	@Override
	public List<ComboTO> buscarPerfilAcessoList() throws WSException {
		// This is the only repository call in the facade that takes no user id.
		return repository.buscarPerfilAcessoList();
	}

	@Override
	public List<ComboTO> buscarUsuarioSuperiorList(Set<Long> idPerfilAcessoList) throws WSException {
		return repository.buscarUsuarioSuperiorList(idUsuarioLogado, idPerfilAcessoList);
	}

	@Override
	public List<ComboTO> buscarUsuarioList(Set<Long> idPerfilAcessoList, Set<Long> idUsuarioSuperiorList)
			throws WSException {
		return repository.buscarUsuarioList(idUsuarioLogado, idPerfilAcessoList, idUsuarioSuperiorList);
	}

	@Override
	public List<ComboTO> buscarUsuarios() throws WSException {
		List<ComboTO> usuarioList = ModelUtil.configureComboToList(repository.buscarUsuarioConversaList(idUsuarioLogado), true, false);
		return usuarioList;
	}

	@Override
	public List<ComboTO> getSglList() {
		List<ComboTO> sglList = new ArrayList<ComboTO>();
		// Returns every origin except CONVERSA, in enum declaration order, keyed by its sgl code
		// and labelled with its combo description; no repository is used.
		for (ESglOrigemConversa sgl : ESglOrigemConversa.values()) {
			if(!sgl.equals(ESglOrigemConversa.CONVERSA)){
				sglList.add(new ComboTO(sgl.getSgl(), sgl.getComboTO().getDescricao()));
			}
		}
		return sglList;
	}

}
