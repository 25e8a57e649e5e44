/*
 * Manages conversations between users. It lists a user's active direct conversations with their
 * last message and other participant, creates or reuses conversations, removes a conversation for
 * one user, and lists a conversation's participants. Each participant is a ConversaSituacao row
 * that links the conversation, the generating user and the recipient user. The creation paths
 * first persist a Conversa through criarConversa and then add one situation per participant
 * through NotificacaoConversaRepository. Failures in the public write methods are rethrown as
 * WSException.
 */
package com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.repository;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IConversaDAO;
import com.dorrotec.sim3g.dao.api.IConversaSituacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Conversa;
import com.dorrotec.sim3g.entity.api.model.ConversaMensagem;
import com.dorrotec.sim3g.entity.api.model.ConversaSituacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglOrigemConversa;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglTipoMensagem;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaListagemTO;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaTO;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.query.ConversaQueryBuilder;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.query.ConversaSituacaoQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Repository responsável pelo gerenciamento de conversas.
 */
public class ConversaRepository {

	final int LIMIT = 15;

	/**
	 * Collaborating repositories. The constructor creates a fresh instance of each, so every
	 * ConversaRepository has its own.
	 */
	NotificacaoConversaRepository repository;
	MensagemRepository mensagemRepository;
	NotificacaoRepository notificacaoRepository;

	public ConversaRepository() {
		this.repository = new NotificacaoConversaRepository();
		this.mensagemRepository = new MensagemRepository();
		this.notificacaoRepository = new NotificacaoRepository();
	}

	public List<ConversaListagemTO> buscarConversaList(long idUsuarioLogado) throws DAOException {
		// Selects direct conversations (origin CONVERSA) in which the logged user still has an
		// active situation as recipient.
		List<Conversa> lista = ConversaQueryBuilder.and()
				.conversaSituacao(ConversaSituacaoQueryBuilder.and()
						.usuarioDestinatario(idUsuarioLogado)
						.sglOrigem(ESglOrigemConversa.CONVERSA.getSgl())
						.somenteAtivos())
				.getLista();
		
		// The conversation ids are gathered so the other participants of all conversations can be
		// fetched in a single query instead of one query per conversation.
		Set<Long> idConversas = ModelUtil.getIdSet(lista);
		
		// Situations of every recipient other than the logged user, which identifies the other
		// side of each conversation.
		List<ConversaSituacao> destinatarios = ConversaSituacaoQueryBuilder.and()
				.conversa(idConversas)
				.usuarioDestinatarioNE(idUsuarioLogado)
				.distinct(true)
				.getLista();
		
		// Outro participante de cada conversa, indexado pelo id da conversa
		Map<Long, Usuario> map = new HashMap<Long, Usuario>();
		// If a conversation has more than one other recipient, the last one iterated overwrites
		// the earlier ones in the map.
		for (ConversaSituacao conversaSituacao : destinatarios) {
			map.put(conversaSituacao.getConversa().getIdConversa(), conversaSituacao.getUsuarioDestinatario());
		}
		
		List<ConversaListagemTO> retorno = new ArrayList<ConversaListagemTO>();
		for (Conversa conversa : lista) {
			long idConversa = conversa.getIdConversa();
			// This is null when the conversation has no other recipient. The title then stays null
			// and the image id stays 0.
			Usuario usuarioDestinatario = map.get(idConversa);
			ConversaMensagem mensagem = mensagemRepository.buscarUltimaMensagem(idConversa);
			// Conversations without any message are left out of the returned list entirely.
			if (mensagem != null) {
				// This is the logged user's own situation for the last message. It supplies the
				// viewed flag, and its id is used both in the message TO and in the listing TO.
				ConversaSituacao situacao = repository.buscarUltimaSituacao(idConversa, mensagem.getIdConversaMensagem(), idUsuarioLogado);
				long idConversaSituacao = situacao.getIdConversaSituacao();
				ConversaTO ultimaMensagem = new ConversaTO.Builder()
						.conversaMensagem(mensagem)
						.idConversaSituacao(situacao.getIdConversaSituacao())
						.idnVizualizado(situacao.getIdnVizualizado())
						.build();
				
				String tituloConversa = null;
				if (usuarioDestinatario != null) {
					tituloConversa = usuarioDestinatario.getNome();
				}

				long idImagemUsuario = usuarioDestinatario != null ? repository.buscarImagemUsuario(usuarioDestinatario.getIdUsuario()) : 0;
				
				// The approve/reject permission is computed from the conversation's approval key
				// for the logged user.
				boolean isPermiteAprovarReprovar = notificacaoRepository.isPermiteAprovarReprovar(conversa.getChaveAprovacao(), idUsuarioLogado);
				ConversaListagemTO conversaListagemTO = new ConversaListagemTO.Builder()
						.idConversa(idConversa)
						.idConversaSituacao(idConversaSituacao)
						.titulo(tituloConversa)
						.sglOrigem(conversa.getSglOrigem())
						.dataCadastro(conversa.getDataCadastro())
						.ultimaMensagem(ultimaMensagem)
						.idImagemUsuario(idImagemUsuario)
						.permiteAprovarReprovar(isPermiteAprovarReprovar)
						.build();
				retorno.add(conversaListagemTO);
			}
		}
		
		return retorno;
	}

	/**
	 * Wraps the single recipient in a mutable HashSet, because the set-based overload may remove
	 * elements from it.
	 */
	public ConversaListagemTO adicionarConversa(long idUsuarioLogado, long idDestinatario, ESglOrigemConversa sglOrigemConversa, Long idOrigem, String chaveAprovacao, String titulo) throws WSException {
		Set<Long> destinatarios = new HashSet<Long>();
		destinatarios.add(idDestinatario);
		return adicionarConversa(idUsuarioLogado, destinatarios, sglOrigemConversa, idOrigem, chaveAprovacao, titulo);
	}

	/**
	 * Direct conversations are reused when one already exists between the two users. Conversations
	 * of any other origin are always newly created for the whole recipient set.
	 */
	public ConversaListagemTO adicionarConversa(long idUsuarioLogado, Set<Long> destinatarios, ESglOrigemConversa sglOrigemConversa, Long idOrigem, String chaveAprovacao, String titulo) throws WSException {
		try {
			
			ConversaListagemTO to;
			if (ESglOrigemConversa.CONVERSA.equals(sglOrigemConversa)) {
				
				Long idUsuarioDestinatario = null;
				// The recipient id is only filled when exactly one recipient is given. With zero
				// or several recipients it stays null, and the query, findByPk and image lookup
				// below receive null.
				if (destinatarios.size() == 1) {
					idUsuarioDestinatario = new ArrayList<Long>(destinatarios).get(0);
				}
				
				// Conversa direta: reaproveita a conversa já existente entre os dois usuários
				List<Conversa> lista = ConversaQueryBuilder.and()
						.sglOrigem(ESglOrigemConversa.CONVERSA.getSgl())
						.conversaSituacao(ConversaSituacaoQueryBuilder.or()
								.conversaSituacao(ConversaSituacaoQueryBuilder.and()
										.usuarioDestinatario(idUsuarioLogado)
										.usuarioGerador(idUsuarioDestinatario))
								.conversaSituacao(ConversaSituacaoQueryBuilder.and()
										.usuarioGerador(idUsuarioLogado)
										.usuarioDestinatario(idUsuarioDestinatario)))
						.getLista();

				// The recipient user is loaded in both the reuse path and the create path, because
				// its name is the listing title and the new conversation's title.
				Usuario usuario = DAOFactory.getDao(Usuario.class).findByPk(idUsuarioDestinatario);
				
				ConversaTO ultimaMensagem = null;
				
				Conversa conversa;
				// When a matching conversation exists, the first one found is reused and no new
				// situations are added.
				if (ModelUtil.listNotEmpty(lista, 1, true)) {
					conversa = lista.get(0);
					long idConversa = conversa.getIdConversa();
					ConversaMensagem mensagem = mensagemRepository.buscarUltimaMensagem(idConversa);
					if (mensagem != null) {
						// The situation is looked up for the recipient rather than the logged
						// user, so the viewed flag shows whether the other user has seen the last
						// message.
						ConversaSituacao situacao = repository.buscarUltimaSituacao(idConversa, mensagem.getIdConversaMensagem(), idUsuarioDestinatario);
						if (mensagem != null) {
							ultimaMensagem = new ConversaTO.Builder()
									.conversaMensagem(mensagem)
									.idConversaSituacao(situacao.getIdConversaSituacao())
									.idnVizualizado(situacao.getIdnVizualizado())
									.build();
						}
					}
				
				} else {
					// The sender gets a situation as its own recipient, and the other user gets a
					// second one. Both are created with flags 1, so each side sees the
					// conversation.
					conversa = criarConversa(idUsuarioLogado, sglOrigemConversa, idOrigem, chaveAprovacao, usuario.getNome());
					repository.adicionarSituacao(conversa, null, idUsuarioLogado, idUsuarioLogado, (byte) 1, (byte) 1);
					repository.adicionarSituacao(conversa, null, idUsuarioLogado, idUsuarioDestinatario, (byte) 1, (byte) 1);
				}

				long idImagemUsuario = repository.buscarImagemUsuario(idUsuarioDestinatario);
				
				// Unlike buscarConversaList, this TO carries no situation id, origin or approval
				// permission.
				to = new ConversaListagemTO.Builder()
						.idConversa(conversa.getIdConversa())
						.titulo(usuario.getNome())
						.dataCadastro(conversa.getDataCadastro())
						.ultimaMensagem(ultimaMensagem)
						.idImagemUsuario(idImagemUsuario)
						.build();
			} else {
				Conversa conversa = criarConversa(idUsuarioLogado, sglOrigemConversa, idOrigem, chaveAprovacao, titulo);
				repository.adicionarSituacao(conversa, null, idUsuarioLogado, idUsuarioLogado, (byte) 1, (byte) 1);
				// Removing the sender prevents a duplicate situation for it. Note that this
				// mutates the caller's set.
				destinatarios.remove(idUsuarioLogado);
				for (Long idUsuarioDestinatario : destinatarios) {
					repository.adicionarSituacao(conversa, null, idUsuarioLogado, idUsuarioDestinatario, (byte) 1, (byte) 1);
				}
				ConversaTO ultimaMensagem = null;
				// A freshly created conversation has no messages yet, so the last message is null
				// and no image id is set.
				to = new ConversaListagemTO.Builder()
						.idConversa(conversa.getIdConversa())
						.titulo(conversa.getTitulo())
						.dataCadastro(conversa.getDataCadastro())
						.ultimaMensagem(ultimaMensagem)
						.build();
			}
			
			return to;
		} catch (Exception e) {
			// Every exception, including DAO and validation errors, reaches the caller as a
			// WSException.
			throw new WSException(e);
		}
		
	}

	private Conversa criarConversa(long idUsuarioLogado, ESglOrigemConversa sglOrigemConversa, Long idOrigem, String chaveAprovacao, String titulo) throws DAOException, ValidationException {
		IConversaDAO conversaDAO = DAOFactory.getDao(Conversa.class);
		Conversa conversa = new Conversa();
		// Titles longer than 30 characters are cut to their first 30. For example, a 45-character
		// title keeps characters 0 to 29. Null titles stay null.
		conversa.setTitulo(titulo != null && titulo.length() > 30? titulo.substring(0, 30) : titulo);
		conversa.setSglOrigem(sglOrigemConversa.getSgl());
		// When idOrigem is null, the origin id is simply left unset on the entity.
		if (idOrigem != null) {
			conversa.setIdOrigem(idOrigem);
		}
		conversa.setChaveAprovacao(chaveAprovacao);
		// The creation time is stored as epoch milliseconds.
		conversa.setDataCadastro(Calendar.getInstance().getTimeInMillis());
		// Only the id is set on this Usuario, so it serves purely as a reference for the
		// generating user.
		Usuario usuarioGerador = new Usuario();
		usuarioGerador.setIdUsuario(idUsuarioLogado);
		conversa.setUsuarioGerador(usuarioGerador);
		conversaDAO.persist(conversa);
		return conversa;
	}

	/**
	 * Adiciona o usuário gerador e os destinatários a uma conversa.
	 * 
	 * @param conversa
	 * @param idUsuarioGerador
	 * @param destinatarios
	 * @throws WSException
	 */
	public void adicionarDestinatario(Conversa conversa, long idUsuarioGerador, Set<Long> destinatarios) throws WSException {
		// The generator's situation gets flags 1, while added recipients get flags 0. This differs
		// from adicionarConversa, which uses 1 for every participant.
		repository.adicionarSituacao(conversa, null, idUsuarioGerador, idUsuarioGerador, (byte) 1, (byte) 1);
		// The generator is removed from the caller's set so it does not also receive a recipient
		// situation.
		destinatarios.remove(idUsuarioGerador);
		for (Long idUsuarioDestinatario : destinatarios) {
			repository.adicionarSituacao(conversa, null, idUsuarioGerador, idUsuarioDestinatario, (byte) 0, (byte) 0);
		}
	}

	/**
	 * Remove uma conversa para o usuário autenticado, inativando as situações cujo tipo de mensagem permite remoção.
	 * 
	 * @param idUsuarioLogado
	 * @param idConversa
	 * @return Sempre true.
	 * @throws WSException
	 */
	public boolean removerConversa(long idUsuarioLogado, long idConversa) throws WSException {
		try {
			IConversaSituacaoDAO situacaoDAO = DAOFactory.getDao(ConversaSituacao.class);

			// Only the logged user's active recipient situations are affected, so other
			// participants keep seeing the conversation.
			List<ConversaSituacao> lista = ConversaSituacaoQueryBuilder.and()
				.conversa(idConversa)
				.usuarioDestinatario(idUsuarioLogado)
				.somenteAtivos()
				.getLista();
			
			for (ConversaSituacao situacao : lista) {
				ConversaMensagem mensagem = situacao.getConversaMensagem();
				// Situations without a message, such as the ones added at creation time, remain
				// active.
				if (mensagem != null) {
					ESglTipoMensagem eSglTipoMensagem = ESglTipoMensagem.get(mensagem.getSglTipoMensagem());
					if (eSglTipoMensagem.permiteRemover()) {
						// This is a soft delete: inactive situations drop out of somenteAtivos
						// queries, including the first query in buscarConversaList.
						situacao.setIdnAtivo((byte) 0);
						situacaoDAO.persist(situacao);
					}
				}
			}
			
			// The method returns true even when no situation was changed.
			return true;
		} catch (Exception e) {
			throw new WSException(e);
		}
	}

	/**
	 * Busca todos os usuários que participaram da conversa menos o usuário logado
	 * 
	 * @param idUsuarioLogado
	 * @param idConversa
	 * @return Lista de usuários
	 * @throws WSException
	 */
	public List<ComboTO> buscarUsuarios(long idUsuarioLogado, long idConversa) throws WSException {
		// Selects users, excluding the logged one, whose id appears as usuarioDestinatario in any
		// situation of the conversation. They are returned as combo entries. The generator is
		// included because the creation paths also give it a recipient situation.
		IQueryBuilder qb = new QueryBuilder(Usuario.class).fieldNE("idUsuario", idUsuarioLogado);
		QueryBuilder qbUsuarioDestinatario = ConversaSituacaoQueryBuilder.and().conversa(idConversa);
		return qb.in("idUsuario", "usuarioDestinatario", qbUsuarioDestinatario).getComboList();
	}

}
