/*
 * Reads collections through the DAO layer and returns them as ColecaoEntity objects, ColecaoTO
 * lists or ComboTO entries. Adding and removing are not supported. Each DAOException is wrapped in
 * a RepositoryException, so callers handle one exception type. getByPk and getComboTO look a row
 * up by primary key, buscaColecoes runs a query object from the caller's builder, and
 * buscarComboLista hands the work to the builder itself.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.colecao.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Colecao;
import com.dorrotec.sim3g.modulo.produto.api.produto.to.ColecaoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.colecao.query.ColecaoQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class ColecaoEntityRepository implements IRepository<ColecaoEntity> {

	@Override
	public void add(ColecaoEntity entity) throws ValidationException, WSException {
		// Always throws, so no entity can be stored through this repository.
		throw new RepositoryException("Não implementado.");

	}

	@Override
	public void remove(ColecaoEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public ColecaoEntity getByPk(long pk) throws RepositoryException {
		try {
			Colecao colecao = (Colecao) DAOFactory.getDao(Colecao.class).findByPk(pk);
			// If findByPk yields null, the factory returns null instead of throwing.
			return new ColecaoEntityFactory().createFrom(colecao);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public ColecaoEntity get(Identity<ColecaoEntity> idEntity) throws RepositoryException {
		// A null identity returns null without calling the DAO.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}

	public List<ColecaoTO> buscaColecoes(IQueryBuilder qb) throws RepositoryException {

		try {
			List<Colecao> dados = DAOFactory.getDao(Colecao.class).execute(qb.getQueryObject());
			ArrayList<ColecaoTO> retorno = new ArrayList<ColecaoTO>();

			for (Colecao c : dados) {
				// Each row becomes a ColecaoTO in the order the query returned it, and the active
				// flag is left out.
				retorno.add(new ColecaoTO(c.getIdColecao(), c.getCodigo(), c.getDescricao(), c.getSglColecao()));
			}

			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public List<ComboTO> buscarComboLista(ColecaoQueryBuilder colecaoQuery) throws RepositoryException {
		try {
			return colecaoQuery.getComboList();
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public ComboTO getComboTO(Identity<ColecaoEntity> idColecao) throws RepositoryException {
		ComboTO retorno = null;

		// A null id, or a key with no row, leaves the result null.
		if (idColecao != null) {
			try {

				Colecao colecao = (Colecao) DAOFactory.getDao(Colecao.class).findByPk(idColecao.longValue());
				if (colecao != null) {
					// The combo pairs the row's primary key with its description.
					retorno = new ComboTO(colecao.getPK(), colecao.getDescricao());
				}
			} catch (DAOException e) {
				throw new RepositoryException(e);
			}
		}
		return retorno;
	}

}
