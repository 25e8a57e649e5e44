/*
 * Maps ComissaoEntity objects to and from persisted Comissao records through DAOs obtained from
 * DAOFactory, wrapping each DAOException (and, in add, ValidationException) in a
 * RepositoryException. add finds or creates the record for the entity's key, copies the entity
 * onto it with toComissao, persists it and writes the stored key back into the entity; it then
 * registers the commission in the linked Parceiro's and Local's lists and, when a user is linked,
 * records a ComissaoUsuario link row. Removal deletes the ComissaoUsuario rows before the Comissao
 * itself. The read methods rebuild entities through ComissaoEntityFactory or turn records into
 * ComboTO pairs of key and description.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.comissao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IComissaoDAO;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.ComissaoUsuario;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class ComissaoEntityRepository implements
		IRepository<ComissaoEntity> {

	@Override
	public void add(ComissaoEntity entidade) throws RepositoryException {
		Comissao comissao;
		try {
			IComissaoDAO dao = (IComissaoDAO) DAOFactory.getDao(Comissao.class);
			// When no record matches the entity's key a new Comissao is created, so the same
			// method serves both insert and update.
			comissao = (Comissao) dao.findByPk(entidade.getId().longValue());
			if (comissao == null) {
				comissao = new Comissao();
			}
			entidade.toComissao(comissao);
			dao.persist(comissao);

			// Copying the stored key back lets a later add or remove of the same entity reach this
			// record instead of treating the entity as new again.
			entidade.pk = comissao.getPK();

			// The Parceiro and the Local are reloaded by key and the commission is appended to the
			// loaded instance's list, which is first replaced by an empty list when it is null.
			if (comissao.getParceiro() != null) {
				IDAO idao = DAOFactory.getDao(Parceiro.class);
				Parceiro parceiro = (Parceiro) idao.findByPk(comissao.getParceiro().getPK());
				if (parceiro.getComissaoList() == null) {
					parceiro.setComissaoList(new ArrayList<Comissao>(0));
				}
				parceiro.getComissaoList().add(comissao);
				idao.persist(parceiro);
			}
			if (comissao.getLocal() != null) {
				IDAO idao = DAOFactory.getDao(Local.class);
				Local local = (Local) idao.findByPk(comissao.getLocal().getPK());
				if (local.getComissaoLocalList() == null) {
					local.setComissaoLocalList(new ArrayList<Comissao>(0));
				}
				local.getComissaoLocalList().add(comissao);
				idao.persist(local);
			}
			// The single linked user gets a ComissaoUsuario link row only when that user is not
			// already in UsuarioList, so repeating add for the same user adds no second row; the
			// Comissao is persisted again to save the extended list.
			if (comissao.getUsuario() != null) {
				if (comissao.getUsuarioList() == null) {
					comissao.setUsuarioList(new ArrayList<Usuario>(0));
				}
				List<Usuario> usuarios = comissao.getUsuarioList();
				if (!EntityListUtils.contains(comissao.getUsuario(), usuarios)) {
					ComissaoUsuario comissaoUsuario = new ComissaoUsuario();
					comissaoUsuario.setComissao(comissao);
					comissaoUsuario.setUsuario(comissao.getUsuario());
					DAOFactory.getDao(ComissaoUsuario.class).persist(comissaoUsuario);
					comissao.getUsuarioList().add(comissao.getUsuario());
					DAOFactory.getDao(Comissao.class).persist(comissao);
				}
			}
		} catch (DAOException de) {
			throw new RepositoryException(de);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}
	
	@Override
	public void remove(ComissaoEntity entidade) throws RepositoryException {
		// Delegates to remove(Identity) so that both removal paths delete the link rows first.
		remove(entidade.getId());
	}

	@Override
	public ComissaoEntity getByPk(long pk)
			throws RepositoryException {

		ComissaoEntity entity = null;
		try {
			Comissao entidade = (Comissao) (DAOFactory.getDao(Comissao.class).findByPk(pk));
			// createFrom returns null for a null record, so an unknown key gives null rather than
			// an exception.
			entity = (new ComissaoEntityFactory()).createFrom(entidade);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		return entity;
	}

	@Override
	public ComissaoEntity get(
			Identity<ComissaoEntity> idEntity) throws RepositoryException {
		// A null identity returns null without any DAO access.
		return ((idEntity == null) ? null : this.getByPk(idEntity.longValue()));
	}
	
	public void remove(Identity<ComissaoEntity> identity) throws RepositoryException {
		try {
			IComissaoDAO dao = (IComissaoDAO) DAOFactory
					.getDao(Comissao.class);
			Comissao comissao = (Comissao) dao.findByPk(identity.longValue());

			// Link rows pointing at this commission are selected by comissao.idComissao and
			// removed one by one before the Comissao they reference.
			IQueryBuilder query = new QueryBuilder(ComissaoUsuario.class);
			query.field("comissao.idComissao", comissao.getPK());

			List<ComissaoUsuario> lista = query.getLista();
			IDAO itemDAO = DAOFactory.getDao(ComissaoUsuario.class);
			for (ComissaoUsuario item : lista) {
				itemDAO.remove(item);
			}
			dao.remove(comissao);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public ComissaoEntity getEntity(ComissaoQueryBuilder query) throws RepositoryException {
		List<ComissaoEntity> comissoes = this.getEntityList(query);
		// Takes the first entity in the order the query returns them, or null when the result is
		// empty.
		return (comissoes != null && comissoes.size() > 0) ? comissoes.get(0) : null;
	}

	public List<ComissaoEntity> getEntityList(ComissaoQueryBuilder query) throws RepositoryException {
		try {
			List<ComissaoEntity> retorno = new ArrayList<ComissaoEntity>(0);
			// Each record found becomes a new entity through the factory; no match gives an empty
			// list.
			List<Comissao> comissoes = DAOFactory.getDao(Comissao.class).execute(query.getQueryObject());
			for (Comissao comissao : comissoes) {
				retorno.add(new ComissaoEntityFactory().createFrom(comissao));
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public List<ComboTO> getComboTOList(ComissaoQueryBuilder query) throws RepositoryException {
		try {
			List<Comissao> comissoes = DAOFactory.getDao(Comissao.class).execute(query.getQueryObject());
			return ModelUtil.iDescricaoToComboTO(comissoes);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public ComboTO getComboTO(Identity<ComissaoEntity> idComissao) throws RepositoryException {
		// Stays null when the identity is null or no record has that key.
		ComboTO retorno = null;
		if (idComissao != null) {
			try {
				Comissao comissao = (Comissao) DAOFactory.getDao(Comissao.class).findByPk(idComissao.longValue());
				if (comissao != null) {
					retorno = new ComboTO(comissao.getPK(), comissao.getDescricao());
				}
			} catch (DAOException e) {
				throw new RepositoryException(e);
			}
		}
		return retorno;
	}

}
