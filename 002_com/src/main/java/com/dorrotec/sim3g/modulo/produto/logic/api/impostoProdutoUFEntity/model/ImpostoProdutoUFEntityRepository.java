/*
 * Loads ImpostoProdutoUF rows through the DAO layer and turns each into an ImpostoProdutoUFEntity
 * with ImpostoProdutoUFEntityFactory; add and remove only throw, so the repository is read-only.
 * Lookups go by primary key, by Identity or by an ImpostoProdutoUFQueryBuilder, returning one
 * identity, one entity or a list. DAO failures surface as RepositoryException, except in
 * getIdentity, which wraps them in WSException.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.impostoProdutoUFEntity.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.ImpostoProdutoUF;
import com.dorrotec.sim3g.modulo.produto.logic.api.impostoProdutoUFEntity.query.ImpostoProdutoUFQueryBuilder;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.List;

/**
 * Repositório para "ImpostoProdutoUFEntity".
 */
public class ImpostoProdutoUFEntityRepository implements IRepository<ImpostoProdutoUFEntity> {

	@Override
	public void add(ImpostoProdutoUFEntity entity) throws RepositoryException, LogicException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(ImpostoProdutoUFEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public ImpostoProdutoUFEntity getByPk(long pk) throws RepositoryException {
		try {
			ImpostoProdutoUF impostoProdutoUF = (ImpostoProdutoUF) DAOFactory.getDao(ImpostoProdutoUF.class)
					.findByPk(pk);
			// If findByPk yields null, the factory returns null, so an unknown key gives null
			// rather than an exception.
			return new ImpostoProdutoUFEntityFactory().createFrom(impostoProdutoUF);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public ImpostoProdutoUFEntity get(Identity<ImpostoProdutoUFEntity> idEntity) throws RepositoryException {
		// A null identity returns null without any DAO call.
		return (idEntity == null ? null : getByPk(idEntity.longValue()));
	}

	/**
	 * Obtém a {@link Identity} de um "ImpostoProdutoUFEntity" conforme a
	 * consulta do "queryBuilder".<br>
	 * 
	 * @param query
	 * 
	 * @return null caso não encontre ou a {@link Identity} encontrada.
	 * 
	 * @throws WSException
	 */
	public Identity<ImpostoProdutoUFEntity> getIdentity(ImpostoProdutoUFQueryBuilder query) throws WSException {
		try {
			List<ImpostoProdutoUF> lista = DAOFactory.getDao(ImpostoProdutoUF.class).execute(query.getQueryObject());
			Identity<ImpostoProdutoUFEntity> id = null;
			// With exactly one row the full entity is built just to read its key; with zero rows
			// id stays null.
			if (lista.size() == 1) {
				ImpostoProdutoUFEntity ipUFEntity = new ImpostoProdutoUFEntityFactory().createFrom(lista.get(0));
				id = ipUFEntity.getId();
			} else if (lista.size() > 1) {
				// Two or more matches are an error here: a query matching 2 rows throws with this
				// message key instead of picking one.
				throw new WSException("standard.pedido.msg.imposto.produto.uf.duplicado");
			}
			return id;
		} catch (DAOException e) {
			throw new WSException(e);
		}
	}

	/**
	 * Obtém a entidade de um "ImpostoProdutoUFEntity" conforme a consulta do
	 * "queryBuilder".<br>
	 * 
	 * @param query
	 * 
	 * @return null caso não encontre ou a {@link ImpostoProdutoUFEntity}
	 *         encontrada.
	 * 
	 * @throws RepositoryException
	 */
	public ImpostoProdutoUFEntity getEntity(ImpostoProdutoUFQueryBuilder query) throws RepositoryException {
		ImpostoProdutoUFEntity retorno = null;
		try {

			ImpostoProdutoUFEntityFactory factory = new ImpostoProdutoUFEntityFactory();
			// A null result from the builder leaves retorno null, so no match returns null.
			ImpostoProdutoUF imposto = (ImpostoProdutoUF) query.getUniqueResult(false, true, false);
			if (imposto != null) {
				retorno = factory.createFrom(imposto);

			}
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		return retorno;
	}

	/**
	 * Retorna uma lista de ImpostoProdutoUFEntity conforme a consulta de
	 * "queryBuilder".
	 * 
	 * @param query
	 * 
	 * @return lista com as entidades encontradas.
	 * 
	 * @throws RepositoryException
	 */
	public List<ImpostoProdutoUFEntity> getEntityList(ImpostoProdutoUFQueryBuilder query) throws RepositoryException {
		try {
			ImpostoProdutoUFEntityFactory factory = new ImpostoProdutoUFEntityFactory();

			List<ImpostoProdutoUFEntity> lista = new ArrayList<ImpostoProdutoUFEntity>();
			// Every matching row is converted in the order the DAO returns them; an empty result
			// gives an empty list.
			List<ImpostoProdutoUF> impostoProdutos = DAOFactory.getDao(ImpostoProdutoUF.class).execute(
					query.getQueryObject());
			for (ImpostoProdutoUF imposto : impostoProdutos) {
				lista.add(factory.createFrom(imposto));
			}
			return lista;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}
