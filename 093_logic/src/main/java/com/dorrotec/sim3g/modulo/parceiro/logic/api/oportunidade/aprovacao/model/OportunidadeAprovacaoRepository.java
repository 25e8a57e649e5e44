/*
 * Persists and deletes the approval records of an opportunity, and looks up the users who may
 * approve. add first lets an OportunidadeAprovacaoComponent rebuild the opportunity's approval
 * list and report the entries it dropped. It deletes those entries, observations before their
 * approval, then sets or clears each current approval's key by its status and persists it with its
 * observations. remove deletes every approval and observation on the opportunity in the same
 * child-first order, and buscarUsuarioAprovacao runs a nested query over approval types and the
 * user hierarchy.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IObservacaoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query.OportunidadeAprovacaoComponent;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query.TipoAprovacaoUsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioHierarquiaQueryBuilder;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class OportunidadeAprovacaoRepository {

	/**
	 * Looked up once per repository instance through the service registry; add uses it for two of
	 * its three DAOs.
	 */
	private IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);

	/**
	 * A null component makes the whole call a no-op.
	 */
	public void add(OportunidadeAprovacaoComponent component, Oportunidade oportunidade) throws DAOException, ValidationException, LogicException {
		if (component != null) {
			IOportunidadeAprovacaoDAO oportunidadeAprovacaoDAO = (IOportunidadeAprovacaoDAO) daoFactory.getDaoByEntity(OportunidadeAprovacao.class);
			ITipoSituacaoAprovacaoDAO tipoSituacaoAprovacaoDAO = (ITipoSituacaoAprovacaoDAO) daoFactory.getDaoByEntity(TipoSituacaoAprovacao.class);
			IObservacaoAprovacaoDAO observacaoAprovacaoDAO = (IObservacaoAprovacaoDAO) DAOFactory.getDao(ObservacaoAprovacao.class);

			// toAprovacao must run first: it throws LogicException for unknown or inactive siglas,
			// replaces the opportunity's approval list with updated and new entities, and returns
			// the old entities no VO matched, so the reads below see the rebuilt list.
			List<OportunidadeAprovacao> removerAprovacao = component.toAprovacao(oportunidade, oportunidade.getOportunidadeAprovacaoList(), tipoSituacaoAprovacaoDAO);

			List<OportunidadeAprovacao> itensAprovacaoAtuais = oportunidade.getOportunidadeAprovacaoList();
			List<OportunidadeAprovacao> atualizadas = new ArrayList<OportunidadeAprovacao>(oportunidade.getOportunidadeAprovacaoList());

			// Each dropped approval's observations are removed before the approval itself, the
			// same child-first order remove uses.
			for (OportunidadeAprovacao oportunidadeAprovacao : removerAprovacao) {

				List<ObservacaoAprovacao> observacoes = oportunidadeAprovacao.getObservacaoAprovacaoList();
				if (observacoes != null) {
					for (ObservacaoAprovacao oa : observacoes) {
						observacaoAprovacaoDAO.remove(oa);
					}
				}
				oportunidadeAprovacaoDAO.remove(oportunidadeAprovacao);
			}

			for (OportunidadeAprovacao oa : itensAprovacaoAtuais) {
				oa.setOportunidade(oportunidade);
				// Every current approval needs a TipoSituacaoAprovacao, or this line throws
				// NullPointerException.
				String sglTipoSituacaoAprovacao = oa.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();

				// A pending (PD) approval without a key gets one built from the opportunity PK and
				// the current time, e.g. PK 42 at 5000 ms gives "42-5000"; an approved (AP) one
				// loses its key; any other combination keeps its key unchanged.
				if (oa.getChave() == null && sglTipoSituacaoAprovacao.equals("PD")) {
					oa.setChave(oportunidade.getPK() + "-" + System.currentTimeMillis());
				} else if (oa.getChave() != null && sglTipoSituacaoAprovacao.equals("AP")) {
					oa.setChave(null);
				}

				// The approval is persisted before its observations are.
				oportunidadeAprovacaoDAO.persist(oa);

				List<ObservacaoAprovacao> observacoes = oa.getObservacaoAprovacaoList();
				if (observacoes != null) {
					for (ObservacaoAprovacao obs : observacoes) {
						observacaoAprovacaoDAO.persist(obs);
					}
				}
			}
			// The list is replaced with the copy taken before the loop, which holds the same
			// entities.
			oportunidade.setOportunidadeAprovacaoList(atualizadas);
		}
	}

	/**
	 * Returns users whose ids appear in the projected usuario of TipoAprovacaoUsuario rows for the
	 * given approval type, with the user matched through a hierarchy subquery projecting
	 * usuarioSuperior for idUsuario, and logins admin and masteradmin excluded.
	 */
	public List<Usuario> buscarUsuarioAprovacao(long idUsuario, long idTipoAprovacao) throws DAOException {
		TipoAprovacaoUsuarioQueryBuilder queryAprovacao = TipoAprovacaoUsuarioQueryBuilder
			.and()
			.tipoAprovacao(idTipoAprovacao)
			.usuario(
				UsuarioHierarquiaQueryBuilder.and()
				.addProjection("usuarioSuperior")
				.usuario(idUsuario)
			)
			.fieldNE("usuario.login", "admin")
			.fieldNE("usuario.login", "masteradmin")
			.addProjection("usuario");
		return new QueryBuilder(Usuario.class).in("idUsuario", queryAprovacao).getLista();
	}

	/**
	 * No component is consulted here; a null approval list deletes nothing, and any DAOException
	 * reaches callers only as a RepositoryException.
	 */
	public void remove(Oportunidade oportunidade) throws RepositoryException {
		try {
			IOportunidadeAprovacaoDAO oportunidadeAprovacaoDAO = (IOportunidadeAprovacaoDAO) DAOFactory.getDao(OportunidadeAprovacao.class);
			IObservacaoAprovacaoDAO observacaoAprovacaoDAO = (IObservacaoAprovacaoDAO) DAOFactory.getDao(ObservacaoAprovacao.class);

			List<OportunidadeAprovacao> aprovacoes = oportunidade.getOportunidadeAprovacaoList();
			if (aprovacoes != null) {
				for (OportunidadeAprovacao oportunidadeAprovacao : aprovacoes) {
					List<ObservacaoAprovacao> observacoes = oportunidadeAprovacao.getObservacaoAprovacaoList();
					if (observacoes != null) {
						for (ObservacaoAprovacao observacao : observacoes) {
							observacaoAprovacaoDAO.remove(observacao);
						}
					}
					oportunidadeAprovacaoDAO.remove(oportunidadeAprovacao);
				}
			}
		} catch (DAOException e) {
			throw new RepositoryException();
		}
	}
}
