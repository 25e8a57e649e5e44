/*
 * Stores and reads the messages of a conversation, together with the per-user status records
 * (ConversaSituacao) that decide who can see each message and whether that user has viewed it.
 * Reads only return messages that have an active status addressed to the logged user. They come in
 * pages of up to 15, newest first, and loading newer messages also marks each one as viewed.
 * Adding a message can encrypt the text with the conversation id as key and may downgrade an
 * APROVADO type. It then persists the message, a viewed status for the sender and an unviewed
 * status for each other recipient. Removal never deletes the message; it deactivates statuses, for
 * everyone or only for the caller.
 */
package com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.repository;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IConversaDAO;
import com.dorrotec.sim3g.dao.api.IConversaMensagemDAO;
import com.dorrotec.sim3g.dao.api.IConversaSituacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Conversa;
import com.dorrotec.sim3g.entity.api.model.ConversaMensagem;
import com.dorrotec.sim3g.entity.api.model.ConversaSituacao;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglOrigemConversa;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglTipoMensagem;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaTO;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.query.ConversaMensagemQueryBuilder;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.query.ConversaSituacaoQueryBuilder;
import com.dorrotec.util.api.WsMessageEncrypt;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MensagemRepository {

	/**
	 * Negative minute offset added to the current time to get the cutoff, so a sender can remove a
	 * message for everyone only within the last 60 minutes.
	 */
	private static final int TEMPO_MAX_REMOVER_MENSAGEM = -60;
	/**
	 * Page size cap passed to maxResults in the message queries.
	 */
	final int LIMIT = 15;
	/**
	 * Creates the status records in adicionarMensagem; it is built once per MensagemRepository.
	 */
	NotificacaoConversaRepository repository;	
	public MensagemRepository() {
		repository = new NotificacaoConversaRepository();
	}
	
	/**
	 * True when the conversation has at least one message registered after dataCadastro (epoch
	 * millis) with an active status addressed to the user; unlike buscarMensagensNovasList it
	 * marks nothing as viewed.
	 */
	public boolean verificarNovasMensagens(long idUsuarioLogado, long idConversa, long dataCadastro) throws WSException{
		
		int count = ConversaMensagemQueryBuilder.and().conversa(idConversa).
						    dataCadastroGT(dataCadastro).
						    conversaSituacao( ConversaSituacaoQueryBuilder.and().usuarioDestinatario(idUsuarioLogado).somenteAtivos() ).
						    maxResults(LIMIT).
					order(new QueryOrder("dataCadastro",false)).
					getCount().intValue();				
			return count > 0;
	}
	
	
	
	
	/**
	 * Returns up to 15 messages older than dataCadastro, newest first. A viewed status is attached
	 * only in a one-to-one conversation, and it is the other participant's status. Example: users
	 * 5 and 9, user 5 logged in, gives idDestinatarios {9}, so each TO shows whether 9 saw it;
	 * with three participants the set has two ids, and TOs carry no status.
	 */
	public List<ConversaTO> buscarMensagensAntigasList(long idUsuarioLogado, long idConversa, Long dataCadastro) throws WSException{
		
		List<ConversaMensagem> lista = ConversaMensagemQueryBuilder.and().conversa(idConversa).
						    dataCadastroLT(dataCadastro).
						    conversaSituacao( ConversaSituacaoQueryBuilder.and().usuarioDestinatario(idUsuarioLogado).somenteAtivos() ).
						    maxResults(LIMIT).			
					order(new QueryOrder("dataCadastro",false)).
					getLista();		

		Set<Long> ids = ModelUtil.getIdSet(lista);
		Set<Long> idDestinatarios = buscarDestinatarios(idConversa);
		// The logged user has status records too (the sender gets one on every message it adds),
		// so it is removed to leave only the other participants.
		idDestinatarios.remove(idUsuarioLogado);
		Map<Long, ConversaSituacao> mapSituacao = null;
		
		if( idDestinatarios.size() == 1 ){
			mapSituacao = buscarSituacoesMensagens(ids, idDestinatarios);
		}
				
		List<ConversaTO> retorno = new ArrayList<ConversaTO>();
		for (ConversaMensagem mensagem : lista) {
			ConversaTO.Builder builder = new ConversaTO.Builder().conversaMensagem(mensagem);
			
			if( mapSituacao != null ){
				ConversaSituacao situacao = mapSituacao.get(mensagem.getIdConversaMensagem());
				if( situacao != null ){
					builder.idConversaSituacao(situacao.getIdConversaSituacao()).idnVizualizado(situacao.getIdnVizualizado());
				}
			}
			
			retorno.add(builder.build());
		}
		
		return retorno;
	}


	/**
	 * Returns up to 15 messages newer than dataCadastro, newest first, and marks each as viewed
	 * for the user while building its TO.
	 */
	public List<ConversaTO> buscarMensagensNovasList(long idUsuarioLogado, long idConversa, Long dataCadastro) throws WSException{
		List<ConversaMensagem> lista = ConversaMensagemQueryBuilder.and().conversa(idConversa).
										    dataCadastroGT(dataCadastro).
										    conversaSituacao( ConversaSituacaoQueryBuilder.and().usuarioDestinatario(idUsuarioLogado).somenteAtivos() ).
										    maxResults(LIMIT).			
									order(new QueryOrder("dataCadastro",false)).
									getLista();
		Set<Long> idsMensagem = ModelUtil.getIdSet(lista);
		
		
		/*Recupera ConversaSituacao para marcar mensagem como visualizada e montar de TO.
		 * consultando todas as mensagens de uma unica vez. 
		 */
		Map<Long, ConversaSituacao> mapSituacao = buscarSituacoesMensagens(idsMensagem, idUsuarioLogado);
		
		List<ConversaTO> retorno = new ArrayList<ConversaTO>();
		for (ConversaMensagem conversaMensagem : lista) {
			long idConversaMensagem = conversaMensagem.getIdConversaMensagem();
			ConversaSituacao situacao = mapSituacao.get(idConversaMensagem);
			// The TO returned by the marking is discarded; the TO added to the result is built
			// from the map entry.
			marcarMensagemVizualizado(idUsuarioLogado, idConversaMensagem);
			ConversaTO.Builder builder = new ConversaTO.Builder().conversaMensagem(conversaMensagem);
			
			if( situacao != null ){
				builder.idConversaSituacao(situacao.getIdConversaSituacao()).idnVizualizado(situacao.getIdnVizualizado());
			}else{
				// A message without a status for this user is only logged; it is still added to
				// the result without status fields.
				System.out.println( MessageFormat.format("ConversaMensagem {0} sem vinculo com ConversaSituacao para o usuario {1}", idConversaMensagem, idUsuarioLogado) );
			}
			
			
			retorno.add(builder.build());
		}
		
		return retorno;
	}

	/**
	 * Multi-recipient variant. Unlike the single-recipient overload it does not filter by
	 * somenteAtivos. If several statuses refer to one message, the later one in the list replaces
	 * the earlier in the map.
	 */
	private Map<Long, ConversaSituacao> buscarSituacoesMensagens(Set<Long> idsMensagem, Set<Long> idDestinatarios) throws WSException {

		List<ConversaSituacao> situacaoList = ConversaSituacaoQueryBuilder.and().
				conversaMensagem(idsMensagem).
				usuarioDestinatario(idDestinatarios).
				getLista();
		
		/* Separa as situações por ConversaMensagem */
		Map<Long, ConversaSituacao> mapSituacao = new HashMap<Long, ConversaSituacao>();
		for (ConversaSituacao situacao : situacaoList) {
			ConversaMensagem mensagem = situacao.getConversaMensagem();

			if (mensagem != null) {
				long id = mensagem.getIdConversaMensagem();
				mapSituacao.put(id, situacao);
			}
		}
		return mapSituacao;
	}

	/**
	 * Single-recipient variant restricted to active statuses, keyed by message id; statuses
	 * without a message are skipped.
	 */
	private Map<Long, ConversaSituacao> buscarSituacoesMensagens(Set<Long> idsMensagem, Long idDestinatario) throws WSException {
		
		List<ConversaSituacao> situacaoList = ConversaSituacaoQueryBuilder.and().
				conversaMensagem(idsMensagem).
				usuarioDestinatario(idDestinatario).somenteAtivos().
				getLista();
		
		/* Separa as situações por ConversaMensagem */
		Map<Long, ConversaSituacao> mapSituacao = new HashMap<Long, ConversaSituacao>();
		for (ConversaSituacao situacao : situacaoList) {
			ConversaMensagem mensagem = situacao.getConversaMensagem();

			if (mensagem != null) {
				long id = mensagem.getIdConversaMensagem();
				mapSituacao.put(id, situacao);
			}
		}
		return mapSituacao;
	}
	
	
	/**
	 * Passes null recipients, so the private overload falls back to every participant found by
	 * buscarDestinatarios.
	 */
	public ConversaTO adicionarMensagem(long idUsuarioLogado, Long idConversa, Long idMensagemEncaminhada, String mensagem, boolean encrypted, ESglTipoMensagem eSglTipoMensagem) throws WSException{
		return adicionarMensagem(idUsuarioLogado, null, idConversa, idMensagemEncaminhada, mensagem, encrypted, eSglTipoMensagem);
	}


	/**
	 * Sets both the viewed and notified flags to 0.
	 */
	public ConversaTO adicionarMensagem(long idUsuarioLogado, Set<Long> destinatarios, Long idConversa, Long idMensagemEncaminhada, String mensagem, boolean encrypted, ESglTipoMensagem eSglTipoMensagem) throws WSException{
		return adicionarMensagem(idUsuarioLogado, destinatarios, idConversa, idMensagemEncaminhada, mensagem, encrypted, eSglTipoMensagem, (byte) 0, (byte) 0);
	}
	
	/**
	 * Plain text is cut to its first 500 characters and encrypted with the conversation id as
	 * password; text flagged as already encrypted is stored unchanged and uncut. Example: a
	 * 620-character plain message stores the encryption of characters 0 to 499; null text is
	 * passed to the encryptor as null.
	 */
	public ConversaTO adicionarMensagem(long idUsuarioLogado, Set<Long> destinatarios, Long idConversa, Long idMensagemEncaminhada, String mensagem, boolean encrypted, ESglTipoMensagem eSglTipoMensagem, byte visualzado, byte notificado) throws WSException{
		ConversaTO to = null;
		if( !encrypted ){
			
			// A null idConversa fails here with a NullPointerException, and in the other branch
			// when it is unboxed for the private overload.
			String password = idConversa.toString();
			String msgCifrada = WsMessageEncrypt.encryptString( password, mensagem != null && mensagem.length() > 500 ? mensagem.substring(0,500) : mensagem );			
			to = adicionarMensagem(idUsuarioLogado, destinatarios, idConversa, idMensagemEncaminhada, msgCifrada, eSglTipoMensagem, visualzado, notificado);
		}else{					
			to = adicionarMensagem(idUsuarioLogado, destinatarios, idConversa, idMensagemEncaminhada, mensagem, eSglTipoMensagem, visualzado, notificado);			
		}
		return to;
	}	
	
	/**
	 * Any failure in the body, including the missing-conversation WSException, is rethrown wrapped
	 * in a new WSException.
	 */
	private ConversaTO adicionarMensagem(long idUsuarioLogado, Set<Long> destinatarios, long idConversa, Long idMensagemEncaminhada, String msg, ESglTipoMensagem eSglTipoMensagem, byte visualzado, byte notificado) throws WSException {
		
		try {
			IConversaDAO conversaDAO = (IConversaDAO) DAOFactory.getDao(Conversa.class);
			Conversa conversa = conversaDAO.findByPk(idConversa);			
			if( conversa == null ){
				throw new WSException("Conversa não existe!");
			}
		
			
			
			// APROVADO stays only when the conversation has an origin and no approval request is
			// found for it, and then the conversation's approval key is cleared. Example: origin 0
			// or a found request gives MENSAGEM. An origin type other than the two approval types
			// finds nothing, so APROVADO is kept and the key cleared.
			if(ESglTipoMensagem.APROVADO.equals(eSglTipoMensagem)){
				String sglOrigem = conversa.getSglOrigem();
				long idOrigem = conversa.getIdOrigem();				
				//Se idOrigem é diferente de zero	
				if(idOrigem != 0){					
					PedidoAprovacao pedidoAprovacao = null;									
					//Busca pedido de aprovação de acordo o Sigla de origem
					if(ESglOrigemConversa.get(sglOrigem) == ESglOrigemConversa.APROVACAO_PEDIDO){
						// For order approvals the origin id is a pedido id; for quote approvals it
						// is matched against idCota.
						pedidoAprovacao = (PedidoAprovacao) new QueryBuilder(PedidoAprovacao.class).fieldByObject("pedido.idPedido", idOrigem).getUniqueResult(false, true, false);
						
					}else if(ESglOrigemConversa.get(sglOrigem) == ESglOrigemConversa.APROVACAO_COTACAO){
						pedidoAprovacao = (PedidoAprovacao) new QueryBuilder(PedidoAprovacao.class).fieldByObject("idCota", idOrigem).getUniqueResult(false, true, false);
					}
					//Se não há pedido de aprovação, altera a chave da aprovação para nula.					
					if(pedidoAprovacao == null){						
						conversa.setChaveAprovacao(null);
						conversaDAO.persist(conversa);
					}else{
						eSglTipoMensagem = ESglTipoMensagem.MENSAGEM;
					}
				}else{
					eSglTipoMensagem = ESglTipoMensagem.MENSAGEM;
				}
			}
			
			
			
						
			ConversaMensagem mensagem = adicionarMensagem(idUsuarioLogado, msg, eSglTipoMensagem, conversa, idMensagemEncaminhada);
			// The sender's own status is created already viewed and notified, which is what the
			// returned TO reports.
			ConversaSituacao situacao = repository.adicionarSituacao(conversa, mensagem, idUsuarioLogado, idUsuarioLogado, (byte) 1, (byte) 1);
			
			// Without explicit recipients, only users who already have a status record in the
			// conversation receive the message.
			if( destinatarios == null || destinatarios.isEmpty() ){
				destinatarios = buscarDestinatarios(idConversa);
			}			
			// A caller-supplied set is changed in place and loses the sender's id.
			destinatarios.remove(idUsuarioLogado);
			
			for (Long idUsuarioDestinatario : destinatarios) {
				repository.adicionarSituacao(conversa, mensagem, idUsuarioLogado, idUsuarioDestinatario, (byte) 0, (byte) 0);
			}
			
			return new ConversaTO.Builder().conversaMensagem(mensagem).idConversaSituacao(situacao.getIdConversaSituacao()).idnVizualizado(situacao.getIdnVizualizado()).build();
			
		} catch (Exception e) {
			throw new WSException(e);
		} 
	}
	
	/**
	 * Returns the ids of active users who are recipients of any status in the conversation. The
	 * subquery does not filter for active statuses, so removed messages still count. It is empty
	 * when the conversation has no statuses.
	 */
	public Set<Long> buscarDestinatarios(long idConversa) throws DAOException{
		Set<Long> idDestinatarios = new QueryBuilder(Usuario.class).
				in("idUsuario", ConversaSituacaoQueryBuilder.and().addProjection("usuarioDestinatario").conversa(idConversa)).
				somenteAtivos().
				getIds();
		return idDestinatarios;
	}
	
	private ConversaMensagem adicionarMensagem(long idUsuarioLogado, String msg, ESglTipoMensagem sglTipoMensagem, Conversa conversa, Long idMensagemEncaminhada) throws DAOException, ValidationException{
		IConversaMensagemDAO mensagemDAO = (IConversaMensagemDAO) DAOFactory.getDao(ConversaMensagem.class);
		ConversaMensagem mensagem = new ConversaMensagem();
		mensagem.setConversa(conversa);
		// Creation time in epoch millis; the reads compare this field with dataCadastroGT and
		// dataCadastroLT.
		mensagem.setDataCadastro(Calendar.getInstance().getTimeInMillis());
		Usuario usuarioGerador = new Usuario();
		usuarioGerador.setIdUsuario(idUsuarioLogado);
		mensagem.setUsuarioGerador(usuarioGerador);		
		
		mensagem.setMensagem(msg);
		mensagem.setSglTipoMensagem(sglTipoMensagem.getSgl());
		
		// An id of 0 is treated like null, meaning the message is not forwarded.
		if( (idMensagemEncaminhada != null) && (idMensagemEncaminhada != 0) ){
			ConversaMensagem mensagemEncaminhada = mensagemDAO.findByPk(idMensagemEncaminhada);
			// An unknown forwarded id is ignored and the message is saved without a parent.
			if(mensagemEncaminhada != null){
				mensagem.setConversaMensagemSuperior(mensagemEncaminhada);
			}
		}
		ConversaMensagem mensagemPersistida = (ConversaMensagem) mensagemDAO.persist(mensagem);
		return mensagemPersistida;
	}
	
	/**
	 * Newest message of the conversation that still has at least one active status; null when
	 * there is none.
	 */
	public ConversaMensagem buscarUltimaMensagem(long idConversa) throws DAOException{
		ConversaMensagem ultimaMensagem = (ConversaMensagem) ConversaMensagemQueryBuilder.and().
				conversa(idConversa).
				conversaSituacao( ConversaSituacaoQueryBuilder.and().conversa(idConversa).somenteAtivos() ).
				order( new QueryOrder("dataCadastro", false) ).
				getUniqueResult(false, true, false);
						
		
		return ultimaMensagem;
	}
	
	/**
	 * All messages of the conversation with no status filter and no explicit order.
	 */
	public List<ConversaMensagem> buscarMensagemList(long idConversa) throws DAOException{
		return ConversaMensagemQueryBuilder.and().conversa(idConversa).getLista();
	}
	
	/**
	 * Sets the user's active status for the message to viewed and notified, stamps the viewing
	 * time and returns its TO. It returns null when the user has no active status for that
	 * message.
	 */
	private ConversaTO marcarMensagemVizualizado(long idUsuarioLogado, long idConversaMensagem) throws WSException{
		try {
			ConversaTO to;
			IConversaSituacaoDAO situacaoDAO = (IConversaSituacaoDAO) DAOFactory.getDao(ConversaSituacao.class);
			ConversaSituacao situacao = (ConversaSituacao) ConversaSituacaoQueryBuilder.and().
					usuarioDestinatario(idUsuarioLogado).conversaMensagem(idConversaMensagem).somenteAtivos().				
					getUniqueResult(false, true, false);		
			if( situacao != null ){
				situacao.setDataVizualizacao(Calendar.getInstance().getTimeInMillis());
				situacao.setIdnVizualizado((byte)1);
				situacao.setIdnNotificado( (byte) 1 );
				situacaoDAO.persist(situacao);
				to = new ConversaTO.Builder().conversaMensagem(situacao.getConversaMensagem()).idConversaSituacao(situacao.getIdConversaSituacao()).idnVizualizado(situacao.getIdnVizualizado()).build();
			}else{
				to = null;
			}
			
			return to;		
		} catch (Exception e) {
			throw new WSException(e);
		}
	}	
	
	
	/**
	 * Returns false when the message does not exist, its type forbids removal, or there was no
	 * active status to deactivate. Any exception is rethrown wrapped in WSException.
	 */
	public boolean removerMensagem(long idUsuarioLogado, long idConversaMensagem) throws WSException{
		try {
			IConversaMensagemDAO mensagemDAO = (IConversaMensagemDAO) DAOFactory.getDao(ConversaMensagem.class);
			IConversaSituacaoDAO situacaoDAO = (IConversaSituacaoDAO) DAOFactory.getDao(ConversaSituacao.class);
			ConversaMensagem conversaMensagem = mensagemDAO.findByPk(idConversaMensagem);
			
			
			boolean resultado;
			if(conversaMensagem != null){
				String sglTipoMensagem = conversaMensagem.getSglTipoMensagem();
				ESglTipoMensagem eSglTipoMensagem = ESglTipoMensagem.get(sglTipoMensagem);
				if(!eSglTipoMensagem.permiteRemover()){					
					System.out.println("Usuario "+idUsuarioLogado+" tentou remover a mensagem ["+idConversaMensagem+"] do tipo "+eSglTipoMensagem.getSgl());
					resultado = false;
				}else{
					long dtCadastro = conversaMensagem.getDataCadastro();

					// Limite a partir do qual o gerador ainda pode remover a mensagem para todos
					Calendar cal = Calendar.getInstance();
					// Example: at 14:00 the limit is 13:00; a message from 13:30 is after it and
					// can be removed for everyone, while one from 12:50 cannot.
					cal.add(Calendar.MINUTE, TEMPO_MAX_REMOVER_MENSAGEM);
					Date limite = cal.getTime();
					// The calendar is reused; limite was already copied out as a Date, so
					// resetting the calendar does not change it.
					cal.setTimeInMillis(dtCadastro);
					Date dataCadastro = cal.getTime();

					ConversaSituacao situacao;
					// The everyone path needs both conditions; a non-sender, or the sender after
					// 60 minutes, only hides the message for themselves.
					if (idUsuarioLogado == conversaMensagem.getUsuarioGerador().getIdUsuario() && dataCadastro.after(limite)) {
						List<ConversaSituacao> situacoes = ConversaSituacaoQueryBuilder.and().
								conversaMensagem(idConversaMensagem).somenteAtivos().
								getLista();
						
						for (ConversaSituacao s : situacoes) {
							s.setIdnAtivo((byte) 0);
							situacaoDAO.persist(s);
						}
						// True when at least one status was deactivated; if no active status is
						// left, nothing changes and the result is false.
						resultado = !situacoes.isEmpty();
					} else {
						situacao = (ConversaSituacao) ConversaSituacaoQueryBuilder.and().
								conversaMensagem(idConversaMensagem).usuarioDestinatario(idUsuarioLogado).somenteAtivos().
								getUniqueResult(false, true, false);								
						
						// Without an active status of their own, the user has nothing to remove.
						if( situacao != null ){
							situacao.setIdnAtivo((byte) 0);
							situacaoDAO.persist(situacao);
							resultado = true;
						}else{
							resultado = false;
						}						
					}
				}
				
			}else{
				resultado = false;
			}
			return resultado;
		} catch (Exception e) {
			throw new WSException(e);
		}
	}
	

}
