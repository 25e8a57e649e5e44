/*
 * Reads and writes a user's branch and segment links through the DAO layer and returns them as
 * transfer objects. The listing methods query every link of one user and map each record. The save
 * methods load or create the record by its key, attach the user, branch and segment looked up by
 * id, then persist. The default methods clear the user's current default and flag the chosen link.
 * DAO and validation failures are rethrown as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.usuariofilial.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.ISegmentoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioFilialDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.modulo.parceiro.api.usuariosegmento.to.UsuarioFilialTO;
import com.dorrotec.sim3g.modulo.parceiro.api.usuariosegmento.to.UsuarioSegmentoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.UsuarioFilialQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class UsuarioFilialEntityRepository extends EntityRepository<UsuarioFilialEntity>
		implements IRepository<UsuarioFilialEntity> {

	/**
	 * Registers UsuarioFilial as the persisted type, with the factory that maps it to
	 * UsuarioFilialEntity, for the inherited repository operations.
	 */
	public UsuarioFilialEntityRepository() throws RepositoryException {
		super(UsuarioFilial.class, new UsuarioFilialEntityFactory());
	}

	/**
	 * Returns every link of the given user as UsuarioFilialTO, or an empty list when the query
	 * returns null or nothing. idUsuario must be non-null because its value feeds the query.
	 */
	public List<UsuarioFilialTO> buscarFiliaisVinculadas(Identity<UsuarioEntity> idUsuario)
			throws RepositoryException {

		try {

			List<UsuarioFilialTO> filiais = new ArrayList<>(0);
			UsuarioFilialQueryBuilder query = UsuarioFilialQueryBuilder.and();
			query.usuario(idUsuario.longValue());
			IUsuarioFilialDAO dao = DAOFactory.getDao(UsuarioFilial.class);
			List<UsuarioFilial> list = dao.execute(query.getQueryObject());

			if (list != null && list.size() > 0) {
				for (UsuarioFilial uf : list) {

					filiais.add(toUsuarioFilialTO(uf));
				}
			}

			return filiais;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Creates or updates a link from the transfer object. chave and idUsuario must parse as long
	 * numbers, and a chave with no stored record leads to a new UsuarioFilial. Only the user,
	 * branch and segment are written; the default flag is left unchanged.
	 */
	public UsuarioFilialTO gravarUsuarioFilial(UsuarioFilialTO to) throws RepositoryException {

		try {
			IUsuarioFilialDAO dao = DAOFactory.getDao(UsuarioFilial.class);
			IUsuarioDAO uDAO = DAOFactory.getDao(Usuario.class);
			ILocalDAO lDAO = DAOFactory.getDao(Local.class);
			ISegmentoDAO sDAO = DAOFactory.getDao(Segmento.class);

			UsuarioFilial usuarioFilial = dao.findByPk(Long.parseLong(to.getChave()));

			Usuario usuario = uDAO.findByPk(Long.parseLong(to.getIdUsuario()));

			// A branch or segment missing from the TO clears that link on the record, since null
			// is written over any earlier value.
			Local filial = null;
			if (to.getFilial() != null) {
				filial = lDAO.findByPk(Long.parseLong(to.getFilial().getId()));
			}

			Segmento segmento = null;
			if (to.getSegmento() != null) {
				segmento = sDAO.findByPk(Long.parseLong(to.getSegmento().getId()));
			}

			if (usuarioFilial == null) {
				usuarioFilial = new UsuarioFilial();

			}
			usuarioFilial.setUsuario(usuario);
			usuarioFilial.setSegmento(segmento);
			usuarioFilial.setLocalFilial(filial);

			dao.persist(usuarioFilial);

			return toUsuarioFilialTO(usuarioFilial);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}

	}

	/**
	 * Makes link id the user's default and returns it mapped, or returns null when no record has
	 * that id.
	 */
	public UsuarioFilialTO definirPadrao(Long id, Identity<UsuarioEntity> idUsuario) throws RepositoryException {

		try {
			UsuarioFilialQueryBuilder query = UsuarioFilialQueryBuilder.and();
			query.usuario(idUsuario.longValue());
			IUsuarioFilialDAO dao = DAOFactory.getDao(UsuarioFilial.class);

			List<UsuarioFilial> list = dao.execute(query.getQueryObject());

			UsuarioFilial usuarioFilial = dao.findByPk(id);

			UsuarioFilial ufParaoAntiga = null;

			// Takes the first of the user's links flagged 1 as the current default; any later
			// flagged links are left as they are.
			if ((list != null && list.size() > 0)) {
				for (UsuarioFilial uf : list) {
					if (uf.getIdnPadrao() == 1) {
						ufParaoAntiga = uf;
						break;
					}
				}
			}

			// Worked case: a user has links 5 (the default) and 7. Calling with id 7 sets 5 to 0
			// and 7 to 1 and persists both. Calling with id 5, or when the user has no default
			// yet, falls to the next branch, which only sets the target to 1.
			if (ufParaoAntiga != null && usuarioFilial != null && ufParaoAntiga.getPK() != usuarioFilial.getPK()) {
				ufParaoAntiga.setIdnPadrao((byte) 0);
				usuarioFilial.setIdnPadrao((byte) 1);
				dao.persist(ufParaoAntiga);
				dao.persist(usuarioFilial);
				return toUsuarioFilialTO(usuarioFilial);

			} else if (usuarioFilial != null) {
				usuarioFilial.setIdnPadrao((byte) 1);

				dao.persist(usuarioFilial);
				return toUsuarioFilialTO(usuarioFilial);
			} else {

				return null;
			}
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}

	}

	/**
	 * Maps a record to UsuarioFilialTO. The user is always dereferenced and so must be present,
	 * while a missing branch or segment becomes a null combo.
	 */
	private UsuarioFilialTO toUsuarioFilialTO(UsuarioFilial uf) {

		UsuarioFilialTO to = new UsuarioFilialTO();

		to.setChave(String.valueOf(uf.getPK()));
		to.setFilial(uf.getLocalFilial() != null ? new ComboTO(uf.getLocalFilial().getPK(), uf.getLocalFilial().getDescricao()) : null);
		to.setUsuario(new ComboTO(uf.getUsuario().getPK(), uf.getUsuario().getNome()));
		to.setIdUsuario(String.valueOf(uf.getUsuario().getPK()));
		to.setSegmento(uf.getSegmento() != null ? new ComboTO(uf.getSegmento().getPK(), uf.getSegmento().getDescricao()) : null);
		return to;
	}

	/**
	 * Runs the same query as buscarFiliaisVinculadas, but maps each link to UsuarioSegmentoTO.
	 */
	public List<UsuarioSegmentoTO> buscarSegmentosVinculados(Identity<UsuarioEntity> idUsuario)
			throws RepositoryException {

		try {

			List<UsuarioSegmentoTO> segmentos = new ArrayList<>(0);
			UsuarioFilialQueryBuilder query = UsuarioFilialQueryBuilder.and();
			query.usuario(idUsuario.longValue());
			IUsuarioFilialDAO dao = DAOFactory.getDao(UsuarioFilial.class);
			List<UsuarioFilial> list = dao.execute(query.getQueryObject());

			if (list != null && list.size() > 0) {
				for (UsuarioFilial uf : list) {

					segmentos.add(toUsuarioSegmentoTO(uf));
				}
			}

			return segmentos;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Fills UsuarioSegmentoTO with the same fields and the same null rules as toUsuarioFilialTO.
	 */
	private UsuarioSegmentoTO toUsuarioSegmentoTO(UsuarioFilial uf) {

		UsuarioSegmentoTO to = new UsuarioSegmentoTO();

		to.setChave(String.valueOf(uf.getPK()));
		to.setFilial(uf.getLocalFilial() != null ? new ComboTO(uf.getLocalFilial().getPK(), uf.getLocalFilial().getDescricao()) : null);
		to.setUsuario(new ComboTO(uf.getUsuario().getPK(), uf.getUsuario().getNome()));
		to.setIdUsuario(String.valueOf(uf.getUsuario().getPK()));
		to.setSegmento(uf.getSegmento() != null ? new ComboTO(uf.getSegmento().getPK(), uf.getSegmento().getDescricao()) : null);
		return to;
	}

	/**
	 * Follows the same steps as definirPadrao, including the null result for an unknown id, but
	 * returns the segment-oriented TO.
	 */
	public UsuarioSegmentoTO definirPadraoPorSegmento(Long id, Identity<UsuarioEntity> idUsuario) throws RepositoryException {

		try {
			UsuarioFilialQueryBuilder query = UsuarioFilialQueryBuilder.and();
			query.usuario(idUsuario.longValue());
			IUsuarioFilialDAO dao = DAOFactory.getDao(UsuarioFilial.class);

			List<UsuarioFilial> list = dao.execute(query.getQueryObject());

			UsuarioFilial usuarioFilial = dao.findByPk(id);

			UsuarioFilial ufParaoAntiga = null;

			if ((list != null && list.size() > 0)) {
				for (UsuarioFilial uf : list) {
					if (uf.getIdnPadrao() == 1) {
						ufParaoAntiga = uf;
						break;
					}
				}
			}

			if (ufParaoAntiga != null && usuarioFilial != null && ufParaoAntiga.getPK() != usuarioFilial.getPK()) {
				ufParaoAntiga.setIdnPadrao((byte) 0);
				usuarioFilial.setIdnPadrao((byte) 1);
				dao.persist(ufParaoAntiga);
				dao.persist(usuarioFilial);
				return toUsuarioSegmentoTO(usuarioFilial);

			} else if (usuarioFilial != null) {
				usuarioFilial.setIdnPadrao((byte) 1);

				dao.persist(usuarioFilial);
				return toUsuarioSegmentoTO(usuarioFilial);
			} else {

				return null;
			}

		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Counterpart of gravarUsuarioFilial for UsuarioSegmentoTO. It does the same lookups, creates
	 * the record when the key is missing, and overwrites user, segment and branch the same way.
	 */
	public UsuarioSegmentoTO gravarUsuarioFilialPorSegmento(UsuarioSegmentoTO to) throws RepositoryException {
		try {

			IUsuarioFilialDAO dao = DAOFactory.getDao(UsuarioFilial.class);
			IUsuarioDAO uDAO = DAOFactory.getDao(Usuario.class);
			ISegmentoDAO sDAO = DAOFactory.getDao(Segmento.class);
			ILocalDAO lDAO = DAOFactory.getDao(Local.class);

			UsuarioFilial usuarioFilial = dao.findByPk(Long.parseLong(to.getChave()));

			Usuario usuario = uDAO.findByPk(Long.parseLong(to.getIdUsuario()));

			Segmento segmento = null;
			if (to.getSegmento() != null) {
				segmento = sDAO.findByPk(Long.parseLong(to.getSegmento().getId()));
			}

			Local filial = null;
			if (to.getFilial() != null) {
				filial = lDAO.findByPk(Long.parseLong(to.getFilial().getId()));

			}

			if (usuarioFilial == null) {
				usuarioFilial = new UsuarioFilial();

			}

			usuarioFilial.setUsuario(usuario);
			usuarioFilial.setSegmento(segmento);
			usuarioFilial.setLocalFilial(filial);

			dao.persist(usuarioFilial);

			return toUsuarioSegmentoTO(usuarioFilial);

		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}

	}

	/**
	 * Deletes the link with this key; an id with no record is ignored rather than reported.
	 */
	public void removerUsuarioFilial(Long id) throws RepositoryException {

		try {
			IUsuarioFilialDAO dao = DAOFactory.getDao(UsuarioFilial.class);
			UsuarioFilial usuarioFilial = dao.findByPk(id);

			if (usuarioFilial != null) {
				dao.remove(usuarioFilial);
			}

		} catch (DAOException e) {
			throw new RepositoryException(e);
		}

	}

}
