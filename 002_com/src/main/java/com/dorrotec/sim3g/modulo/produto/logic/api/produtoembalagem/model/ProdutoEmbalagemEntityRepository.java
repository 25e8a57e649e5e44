/*
 * Loads product packaging records through the DAO layer and returns them as entities, identities,
 * raw persistence objects or combo items. getByPk reads by key, while the search methods run the
 * query object built by a ProdutoEmbalagemQueryBuilder; every DAOException is wrapped in a
 * RepositoryException. Entity conversion goes through ProdutoEmbalagemEntityFactory, which reloads
 * saved rows. Writing is not supported: add and remove always throw.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtoembalagem.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoembalagem.query.ProdutoEmbalagemQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class ProdutoEmbalagemEntityRepository implements IRepository<ProdutoEmbalagemEntity> {

	@Override
	public void add(ProdutoEmbalagemEntity iEntity) throws RepositoryException, LogicException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(ProdutoEmbalagemEntity iEntity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public ProdutoEmbalagemEntity getByPk(long pk) throws RepositoryException {
		try {
			ProdutoEmbalagem produtoEmbalagem = (ProdutoEmbalagem) DAOFactory.getDao(ProdutoEmbalagem.class).findByPk(pk);

			// The factory receives the row just loaded and, for a saved row, loads it once more by
			// the same key; a null row gives a null entity.
			return new ProdutoEmbalagemEntityFactory().createFrom(produtoEmbalagem);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public ProdutoEmbalagemEntity get(Identity<ProdutoEmbalagemEntity> idEntity) throws RepositoryException {
		// A null identity returns null without touching the database.
		return (idEntity == null ? null : getByPk(idEntity.longValue()));
	}

	public ProdutoEmbalagemEntity busca(ProdutoEmbalagemQueryBuilder query) throws RepositoryException {
		try {
			List<ProdutoEmbalagem> peList = DAOFactory.getDao(ProdutoEmbalagem.class).execute(query.getQueryObject());

			ProdutoEmbalagemEntity entity;
			// Exactly one row gives an entity, none gives null, and two or more throw; that
			// exception is not a DAOException, so it leaves the method unwrapped.
			if (peList.size() == 1) {
				entity = new ProdutoEmbalagemEntityFactory().createFrom(peList.get(0));
			} else if (peList.size() > 1) {
				throw new RepositoryException("A busca retornou mais de um registro.");
			} else {
				entity = null;
			}

			return entity;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public List<Identity<ProdutoEmbalagemEntity>> getIdentityList(ProdutoEmbalagemQueryBuilder query) throws RepositoryException {

		try {
			List<ProdutoEmbalagem> lista = DAOFactory.getDao(ProdutoEmbalagem.class).execute(query.getQueryObject());

			List<Identity<ProdutoEmbalagemEntity>> retorno = new ArrayList<>();

			for (ProdutoEmbalagem produtoEmbalagem : lista) {
				// Only identities are built here, so no per-row factory reload takes place.
				Identity<ProdutoEmbalagemEntity> idProdutoEmbalagem = Identity.createFrom(produtoEmbalagem);
				retorno.add(idProdutoEmbalagem);
			}

			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public List<ProdutoEmbalagem> getProdutoEmbalagemList(ProdutoEmbalagemQueryBuilder query) throws RepositoryException {
		try {
			List<ProdutoEmbalagem> retorno = new ArrayList<>(0);

			List<ProdutoEmbalagem> embalagemList = DAOFactory.getDao(ProdutoEmbalagem.class).execute(query.getQueryObject());

			// A null DAO result yields an empty list instead of null.
			if (embalagemList != null && embalagemList.size() > 0) {
				for (ProdutoEmbalagem produtoEmbalagem : embalagemList) {
					retorno.add(produtoEmbalagem);
				}
			}

			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public List<ComboTO> buscaComboTOList(ProdutoEmbalagemQueryBuilder query) throws RepositoryException {
		try {
			List<ComboTO> retorno = new ArrayList<>();

			List<ProdutoEmbalagem> peList = DAOFactory.getDao(ProdutoEmbalagem.class).execute(query.getQueryObject());

			if (peList != null && peList.size() != 0) {
				for (ProdutoEmbalagem pe : peList) {
					// The packaging factor serves as both key and label: a factor of 12.50 gives
					// id 12, since longValue drops the fraction, and label "12.50".
					ComboTO to = new ComboTO(pe.getFatorEmbalagem().longValue(), String.valueOf(pe.getFatorEmbalagem().toString()));

					retorno.add(to);
				}
			}

			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

}
