/*
 * Reads and writes ConversaSituacao records, each linking a conversation and message to a
 * generating user and a receiving user, with viewed, notified and active flags. It also looks up a
 * user's image key and builds combo lists of access profiles and users. Queries are built with the
 * QueryBuilder fluent API and run at once. Writes go through the DAO from DAOFactory, and any
 * failure there is rethrown as WSException. The class has no fields, so its methods can be called
 * in any order.
 */
package com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.repository;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.sim3g.dao.api.IConversaSituacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Conversa;
import com.dorrotec.sim3g.entity.api.model.ConversaMensagem;
import com.dorrotec.sim3g.entity.api.model.ConversaSituacao;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioPermissao;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.UsuarioImagem;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglOrigemConversa;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.query.ConversaMensagemQueryBuilder;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.query.ConversaSituacaoQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Calendar;
import java.util.List;
import java.util.Set;

public class NotificacaoConversaRepository {


	/**
	 * Buscar Ultima Situacao
	 * @param idConversa
	 * @param idConversamensagem
	 * @param idUsuarioDestinatario
	 * @return
	 * @throws DAOException
	 */
	public ConversaSituacao buscarUltimaSituacao(long idConversa, long idConversamensagem, long idUsuarioDestinatario) throws DAOException {
		
		// The descending dataCadastro order and the message id filter sit on the nested message
		// query, which restricts which situations of this conversation and recipient match.
		// maxResults(1) then keeps at most one row for the single-result fetch.
		ConversaSituacao ultimaSituacao = ConversaSituacaoQueryBuilder.and()
			.conversa(idConversa)
			.usuarioDestinatario(idUsuarioDestinatario)
			.conversaMensagem(ConversaMensagemQueryBuilder.and()
					.conversa(idConversa)
					.conversaMensagem(idConversamensagem)
					.order(new QueryOrder("dataCadastro", false))
			)
		.maxResults(1).getUniqueResult(false, true, false);
		
		return ultimaSituacao;
	}
	
	/**
	 * Returns 0 when the id is null or no UsuarioImagem row exists for that user, so callers must
	 * read 0 as "no image" rather than as a key.
	 */
	public long buscarImagemUsuario(Long idUusuario) throws DAOException {
		
		long idImagemUsuario = 0;
		
		if (idUusuario != null) {
			final UsuarioImagem usuarioImagem = new QueryBuilder<IQueryBuilder>(UsuarioImagem.class).field("usuario.idUsuario", idUusuario).getUniqueResult(false, true, false);
			
			if (usuarioImagem != null) {
				idImagemUsuario = usuarioImagem.getPK();
			}
		}
		
		return idImagemUsuario;
	}

	/**
	 * The two Usuario objects carry only their ids and are not loaded, so the persisted situation
	 * refers to existing users by key alone. Any exception, including from the DAO lookup, reaches
	 * the caller as WSException.
	 */
	public ConversaSituacao adicionarSituacao(Conversa conversa, ConversaMensagem mensagem, Long idUsuarioGerador, Long idUsuarioDestinatario, byte visualzado, byte notificado) throws WSException {
		
		IConversaSituacaoDAO situacaoDAO;
		try {
			situacaoDAO = DAOFactory.getDao(ConversaSituacao.class);
			
			ConversaSituacao situacao = new ConversaSituacao();
			situacao.setConversa(conversa);
			situacao.setConversaMensagem(mensagem);
			
			Usuario usuarioGerador = new Usuario();
			usuarioGerador.setIdUsuario(idUsuarioGerador);
			situacao.setUsuarioGerador(usuarioGerador);
			
			Usuario usuarioDestinatario = new Usuario();
			usuarioDestinatario.setIdUsuario(idUsuarioDestinatario);
			situacao.setUsuarioDestinatario(usuarioDestinatario);
			
			// Only the value 1 counts as viewed and stamps the current time. For example,
			// visualzado=0 stores dataVizualizacao 0L with idnVizualizado 0, and visualzado=1
			// stores the current millis with idnVizualizado 1.
			if (visualzado == 1) {
				situacao.setDataVizualizacao(Calendar.getInstance().getTimeInMillis());
			} else {
				situacao.setDataVizualizacao(0L);
			}
			
			situacao.setIdnVizualizado(visualzado);
			situacao.setIdnNotificado(notificado);
			// Every situation created here starts active, which the queries filtering on
			// somenteAtivos depend on.
			situacao.setIdnAtivo((byte)1);
			
			
			situacaoDAO.persist(situacao);
			
			return situacao;
		} catch (Exception e) {
			throw new WSException(e);
		}
	}

	/**
	 * Marcar a situação da mensagem atual como notificado.
	 * 
	 * @param idUsuarioLogado
	 * @param idConversaSituacao
	 * @throws WSException 
	 */
	public void marcarMensagemNotificado(long idUsuarioLogado, long idConversaSituacao) throws WSException {

		try {
			IConversaSituacaoDAO situacaoDAO = DAOFactory.getDao(ConversaSituacao.class);

			// A missing id is not an error: it only prints to the console and the method returns
			// normally, so callers cannot tell that nothing was updated.
			ConversaSituacao conversaSituacao = situacaoDAO.findByPk(idConversaSituacao);
			if (conversaSituacao != null) {
				conversaSituacao.setIdnNotificado((byte) 1);
				situacaoDAO.persist(conversaSituacao);
			} else {
				System.out.println("Tentou atualizar a situação " + idConversaSituacao + " mas o registro não existe no banco");
			}
				
		} catch (Exception e) {
			throw new WSException(e);
		}
	}

	public List<ComboTO> buscarPerfilAcessoList() throws WSException {
		// Lists only active access profiles as combo entries.
		return new QueryBuilder<IQueryBuilder>(PerfilAcesso.class).somenteAtivos().getComboList();
	}

	public List<ComboTO> buscarUsuarioSuperiorList(long idUsuarioLogado, Set<Long> idPerfilAcessoList) throws WSException {

		IQueryBuilder queryHierarquia = new QueryBuilder<IQueryBuilder>(UsuarioHierarquia.class);
		
		IQueryBuilder queryPermissao = new QueryBuilder<IQueryBuilder>(MensagemUsuarioPermissao.class).field("usuario.idUsuario", idUsuarioLogado);
		
		// Keeps active users whose id appears as usuarioSuperior in some UsuarioHierarquia row,
		// meaning users who are someone's superior.
		IQueryBuilder query = new QueryBuilder<IQueryBuilder>(Usuario.class)
			.in("idUsuario", "usuarioSuperior", queryHierarquia)
			.somenteAtivos();
		
		// A null or empty profile set adds no filter, so all superiors are returned.
		if (idPerfilAcessoList != null && idPerfilAcessoList.size() > 0) {
			query.in("perfilAcesso.idPerfilAcesso", idPerfilAcessoList);
		}
				
		return query.getComboList();
	}
	
	public List<ComboTO> buscarUsuarioList(long idUsuarioLogado, Set<Long> idPerfilAcessoList, Set<Long> idUsuarioSuperiorList) throws WSException {

		// Starts from hierarchy rows whose superior is the logged user.
		IQueryBuilder queryHierarquia = new QueryBuilder<IQueryBuilder>(UsuarioHierarquia.class, 2).field("usuarioSuperior.idUsuario", idUsuarioLogado);
		
		IQueryBuilder queryPermissao = new QueryBuilder<IQueryBuilder>(MensagemUsuarioPermissao.class, 2).field("usuario.idUsuario", idUsuarioLogado);
		
		// When superiors are given, the hierarchy subquery is narrowed further to those superior
		// ids.
		if (idUsuarioSuperiorList != null && idUsuarioSuperiorList.size() > 0) {
			queryHierarquia.in("usuarioSuperior.idUsuario", idUsuarioSuperiorList);
			queryPermissao.in("usuario.idUsuario", idUsuarioSuperiorList);
		}
		
		// The result lists the users found in the usuario column of the matching hierarchy rows,
		// limited to active users and optionally to the given profiles.
		IQueryBuilder query = new QueryBuilder<IQueryBuilder>(Usuario.class)
			.in("idUsuario", "usuario", queryHierarquia) //precisa estar na hierarquia do usuario
			.somenteAtivos();
		
		if (idPerfilAcessoList != null && idPerfilAcessoList.size() > 0) {
			query.in("perfilAcesso.idPerfilAcesso", idPerfilAcessoList);
		}
				
		return query.getComboList();
	}
	
	public List<ComboTO> buscarUsuarioConversaList(long idUsuarioLogado) throws WSException {

		// Returns active users other than the logged user who are not the recipient of any active
		// CONVERSA-origin situation in which the logged user is either recipient or generator.
		return new QueryBuilder<IQueryBuilder>(Usuario.class).fieldNE("idUsuario", idUsuarioLogado)
				.notIn("idUsuario", "usuarioDestinatario", ConversaSituacaoQueryBuilder.and()
						.sglOrigem(ESglOrigemConversa.CONVERSA.getSgl())
						.conversaSituacao(ConversaSituacaoQueryBuilder.or().usuarioDestinatario(idUsuarioLogado).usuarioGerador(idUsuarioLogado))
						.somenteAtivos())
				.somenteAtivos().getComboList();

	}
}
