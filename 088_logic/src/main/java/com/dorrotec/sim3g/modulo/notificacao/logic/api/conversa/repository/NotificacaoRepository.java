/*
 * Builds the notification listings for a logged user from conversation situations.
 * buscarNotificacaoLista groups the user's active, not-yet-notified message situations by
 * conversation. buscarNotificacaoList lists non-CONVERSA conversations with their latest message.
 * Each entry is enriched with approval flags from possuiPermissao and isPermiteAprovarReprovar.
 * Latest-message and latest-situation lookups are delegated to the MensagemRepository and
 * NotificacaoConversaRepository held in the fields.
 */
package com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.repository;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Conversa;
import com.dorrotec.sim3g.entity.api.model.ConversaMensagem;
import com.dorrotec.sim3g.entity.api.model.ConversaSituacao;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglOrigemConversa;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaListagemTO;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaTO;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.query.ConversaQueryBuilder;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.query.ConversaSituacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.service.IAprovacaoNotificacaoService;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class NotificacaoRepository {
	
	/**
	 * Helper repositories created per instance. NotificacaoConversaRepository keeps no state of
	 * its own.
	 */
	NotificacaoConversaRepository repository = new NotificacaoConversaRepository();
	MensagemRepository mensagemRepository = new MensagemRepository();

	/**
	 * 
	 * Verificar a existencia de novas notificações para o usuario logado.
	 * 
	 * @param idUsuarioLogado
	 * @return
	 * @throws WSException
	 */
	public boolean verificarNovasNotificacoes(long idUsuarioLogado) throws WSException {
		
		// Counts active situations that carry a message, are addressed to the user and are not yet
		// notified. Any count above zero means there is something new.
		Integer count = ConversaSituacaoQueryBuilder.and()
			.fieldIsNotNul("conversaMensagem") //qdo for do tipo mensagem
			.usuarioDestinatario(idUsuarioLogado)
			.notificado(false)
			.somenteAtivos()
		.getCount();
		
		return count > 0;
	}

	/**
	 * Buscar a notificação para o usuario -> Mostrar a lista de conversas para o usuario.<br/>
	 * 
	 * @param idUsuarioLogado
	 * @return
	 * @throws WSException
	 */
	public List<ConversaListagemTO> buscarNotificacaoLista(long idUsuarioLogado) throws WSException {
		
		List<ConversaSituacao> lista = ConversaSituacaoQueryBuilder.and()
				.fieldIsNotNul("conversaMensagem") //buscar situação que possui mensagem ainda não dispachada para o usuario.
				.usuarioDestinatario(idUsuarioLogado)
				.notificado(false) //buscar so as mensagens (não notificados ainda) que estão com status não notificado para o usuário
				.somenteAtivos()
		.getLista();
		
		final Map<Long, ConversaListagemTO> conversas = new HashMap<Long, ConversaListagemTO>();
		
		// Collects each conversation id once, which feeds the single query for the other
		// participants.
		Set<Long> idsConversa = new HashSet<Long>();
		for (ConversaSituacao conversaSituacao : lista) {
			idsConversa.add(conversaSituacao.getConversa().getIdConversa());
		}
		
		//obter o destinatario que não seja o idUsuarioLogado
		List<ConversaSituacao> destinatarios = ConversaSituacaoQueryBuilder.and()
				.conversa(idsConversa)
				.usuarioDestinatarioNE(idUsuarioLogado)
				.distinct(true)
			.getLista();
		
		// Maps each conversation to a recipient other than the logged user. When a conversation
		// has several such rows, the last one returned overwrites the earlier ones.
		Map<Long, Usuario> map = new HashMap<Long, Usuario>();
		for (ConversaSituacao conversaSituacao : destinatarios) {
			map.put(conversaSituacao.getConversa().getIdConversa(), conversaSituacao.getUsuarioDestinatario());
		}
		
		for (ConversaSituacao situacao : lista) {
			Conversa conversa = situacao.getConversa();
			
			long idConversa = conversa.getIdConversa();
			
			// Only the first situation seen for a conversation builds its entry, so its id becomes
			// the entry's idConversaSituacao. Later situations of the same conversation are
			// handled in the second pass.
			if (!conversas.containsKey(idConversa)) {
				byte possuiPermissao = possuiPermissao(conversa.getChaveAprovacao(), idUsuarioLogado);
				//se mensagem é tipo conversa entao mostrar o nome desse usuario ao inves do titulo.
				ESglOrigemConversa origemConversa = ESglOrigemConversa.get(conversa.getSglOrigem());
				
				String titulo = conversa.getTitulo();
				// For CONVERSA-origin conversations the title is the other participant's name. It
				// is null when no other recipient was found, and the stored title is not used.
				if (ESglOrigemConversa.CONVERSA.equals(origemConversa)) {
					Usuario usuarioDestinatario = map.get(idConversa);
					
					if (usuarioDestinatario != null) {
						titulo = usuarioDestinatario.getNome();
					} else {
						titulo = null;
					}
				}
				
				boolean isPermiteAprovarReprovar = isPermiteAprovarReprovar(conversa.getChaveAprovacao(), idUsuarioLogado);
				
				conversas.put(idConversa, new ConversaListagemTO.Builder()
					.idConversa(idConversa)
					.idConversaSituacao(situacao.getIdConversaSituacao())
					.titulo(titulo)
					.sglOrigem(conversa.getSglOrigem())
					.idOrigem(conversa.getIdOrigem())
					.chaveAprovacao(conversa.getChaveAprovacao())
					.possuiPermissao(possuiPermissao)
					.dataCadastro(conversa.getDataCadastro())
					.permiteAprovarReprovar(isPermiteAprovarReprovar)
				.build());
			}
			
						
		}
		// The second pass attaches the message of every situation to its conversation's entry. For
		// example, three unnotified situations in one conversation give one entry holding three
		// messages. The put stores the same object again.
		for (ConversaSituacao situacao : lista) {
			long idConversa = situacao.getConversa().getIdConversa();
			
			ConversaListagemTO to = conversas.get(idConversa);
			
			if (to != null) {
				ConversaMensagem mensagem = situacao.getConversaMensagem();
				
				if (mensagem != null) {
					ConversaTO mensagemTO = new ConversaTO.Builder()
						.conversaMensagem(mensagem)
						.idConversaSituacao(situacao.getIdConversaSituacao())
						.idnVizualizado(situacao.getIdnVizualizado())
					.build();
					
					to.addMensagem(mensagemTO);
					
					conversas.put(idConversa, to);
				} 
			}
			
		}
		
		// The entries come from a HashMap, so the order of the returned list is not defined.
		return new ArrayList<ConversaListagemTO>(conversas.values());
	}
	
	public List<ConversaListagemTO> buscarNotificacaoList(long idUsuarioLogado) throws WSException {
		
		// Selects conversations that have an active situation addressed to the user, leaving out
		// those whose origin is CONVERSA.
		List<Conversa> lista = ConversaQueryBuilder.and()
				.conversaSituacao(ConversaSituacaoQueryBuilder.and()
						.usuarioDestinatario(idUsuarioLogado)
						.conversa_notIn(ConversaQueryBuilder.and()
								.sglOrigem(ESglOrigemConversa.CONVERSA.getSgl())) //Não busca as conversas do tipo conversa
						.somenteAtivos())
		.getLista();
		
		List<ConversaListagemTO> retorno = new ArrayList<ConversaListagemTO>();
		for (Conversa conversa : lista) {
			long idConversa = conversa.getIdConversa();
			
			byte possuiPermissao = possuiPermissao(conversa.getChaveAprovacao(), idUsuarioLogado);
			
			// Each conversation costs extra queries here. idConversaSituacao stays 0 and
			// ultimaMensagem stays null when there is no last message or no situation for this
			// user.
			ConversaMensagem mensagem = mensagemRepository.buscarUltimaMensagem(idConversa);
			
			ConversaTO ultimaMensagem = null;
			long idConversaSituacao = 0;
			
			if (mensagem != null) {
				ConversaSituacao situacao = repository.buscarUltimaSituacao(idConversa, mensagem.getIdConversaMensagem(), idUsuarioLogado);
				
				if (situacao != null) {
					idConversaSituacao = situacao.getIdConversaSituacao();
					ultimaMensagem = new ConversaTO.Builder()
					.conversaMensagem(mensagem)
					.idConversaSituacao(situacao.getIdConversaSituacao())
					.idnVizualizado(situacao.getIdnVizualizado())
					.build();
				}
			}
			
			boolean isPermiteAprovarReprovar = isPermiteAprovarReprovar(conversa.getChaveAprovacao(), idUsuarioLogado);
			
			retorno.add(new ConversaListagemTO.Builder()
				.idConversa(idConversa)
				.idConversaSituacao(idConversaSituacao)
				.titulo(conversa.getTitulo())
				.sglOrigem(conversa.getSglOrigem())
				.idOrigem(conversa.getIdOrigem())
				.possuiPermissao(possuiPermissao)
				.chaveAprovacao(conversa.getChaveAprovacao())
				.dataCadastro(conversa.getDataCadastro())
				.ultimaMensagem(ultimaMensagem)
				.permiteAprovarReprovar(isPermiteAprovarReprovar)
			.build());
		}
		
		return retorno;
	}
	
	/**
	 * verificar se o pedido de aprovação pode ser aprovado/reprovado.
	 * 
	 * @param chaveAprovacao
	 * @param idUsuarioLogado
	 * @return
	 */
	public boolean isPermiteAprovarReprovar(String chaveAprovacao, long idUsuarioLogado) {
		// When no IAprovacaoNotificacaoService is registered, the result is true whatever the key.
		// With the service present, a null key gives false and a key matching a PedidoAprovacao
		// defers to the service. A key that matches nothing, or a DAOException, which is only
		// printed, gives false.
		boolean permitido = true;
		
		IAprovacaoNotificacaoService serviceAprovacaoNotificacao = ServiceManager.get(IAprovacaoNotificacaoService.class, false);
		if (serviceAprovacaoNotificacao != null) {
			if (chaveAprovacao == null) {
				permitido = false;
			} else {
				try {
					PedidoAprovacao pedidoAprovacao = new QueryBuilder<IQueryBuilder>(PedidoAprovacao.class).fieldEQ("chave", chaveAprovacao).getUniqueResult(false, true, false);
					if (pedidoAprovacao != null) {
						String sglTipoAprovacao = pedidoAprovacao.getTipoAprovacao().getSglTipoAprovacao();
						Long idPedidoAprovacao = pedidoAprovacao.getIdPedidoAprovacao();
						return serviceAprovacaoNotificacao.isHabilitarAprovarReprovar(idPedidoAprovacao, sglTipoAprovacao, idUsuarioLogado);
					}
				} catch (DAOException e) {
					e.printStackTrace();
				}
				permitido = false;
			}
		}
		return permitido;
	}

	/**
	 * obter byte referente a mensagem de aprovação.<br/>
	 * Caso ela possua uma chave de pedido de aprovação, entao verificar se o usuario possui permissao para alterar a tela de aprovação.
	 * 
	 * @param chaveAprovacao
	 * @param idUsuario
	 * @return
	 * @throws WSException
	 */
	public byte possuiPermissao(String chaveAprovacao, long idUsuario) throws WSException {
		// A blank key means no approval request is attached, so no permission is given.
		if (StringUtils.isBlank(chaveAprovacao)) {
			return 0; //sem permissao
		}
		
		IQueryBuilder subQuery = new QueryBuilder<IQueryBuilder>(PedidoAprovacao.class)
				.fieldEQ("chave", chaveAprovacao);
		
    	// Counts TipoAprovacaoUsuario rows for this user whose approval type is the type of the
    	// request with this key. For example, a user linked to that type gives count 1 and returns
    	// 1, and an unlinked user gives 0.
    	Integer count = new QueryBuilder<IQueryBuilder>(TipoAprovacaoUsuario.class)
    			.field("usuario.idUsuario", idUsuario)
    			.in("tipoAprovacao.idTipoAprovacao", "tipoAprovacao", subQuery)
    	.getCount();
    	
    	return count == 0? (byte)0 : (byte)1;
	}
}
