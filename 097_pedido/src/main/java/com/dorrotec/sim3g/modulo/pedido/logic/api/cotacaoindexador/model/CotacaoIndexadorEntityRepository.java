/*
 * Read side of CotacaoIndexadorEntity storage: each query goes through the CotacaoIndexador DAO,
 * and rows become entities through CotacaoIndexadorEntityFactory or CotacaoIndexadorTO objects for
 * listings. Writing is not supported, since add and remove always throw. Each DAOException is
 * rethrown wrapped in a RepositoryException, so callers deal with one exception type.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacaoindexador.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.CotacaoIndexador;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.CotacaoIndexadorTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacaoindexador.query.CotacaoIndexadorQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;
import com.dorrotec.util.api.logging.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CotacaoIndexadorEntityRepository implements IRepository<CotacaoIndexadorEntity> {

	@Override
	public void add(CotacaoIndexadorEntity entity) throws RepositoryException, LogicException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(CotacaoIndexadorEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public CotacaoIndexadorEntity getByPk(long pk) throws RepositoryException {
		try {
			// A pk with no matching row gives null, because the factory maps a null row to null.
			CotacaoIndexador cotacaoIndexador = DAOFactory.getDao(CotacaoIndexador.class).findByPk(pk);
			return new CotacaoIndexadorEntityFactory().createFrom(cotacaoIndexador);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public CotacaoIndexadorEntity get(Identity<CotacaoIndexadorEntity> idEntity) throws RepositoryException {
		// A null identity short-circuits to null without touching the DAO.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}

	public List<CotacaoIndexadorTO> getCotacaoIndexadorTOList(CotacaoIndexadorQueryBuilder query) throws RepositoryException {
		try {
			List<CotacaoIndexador> lista = DAOFactory.getDao(CotacaoIndexador.class).execute(query.getQueryObject());
			// Starts empty, so a null result from the DAO yields an empty list rather than null.
			List<CotacaoIndexadorTO> retorno = new ArrayList<CotacaoIndexadorTO>(0);
			if (lista != null) {
				for (CotacaoIndexador cotacaoIndexador : lista) {
					Indexador indexador = cotacaoIndexador.getIndexador();
					String descricaoIndexador = null;
					
					// A description stays null when the row has no indexador or no filial; the
					// TO's id is the pk converted to text.
					if(indexador != null) {
						descricaoIndexador = String.valueOf(indexador.getDescricao());
					}
					
					Local filial = cotacaoIndexador.getFilial();
					String descricaoFilial = null;
					if(filial != null) {
						descricaoFilial = String.valueOf(filial.getDescricao());
					}
					
					CotacaoIndexadorTO to = new CotacaoIndexadorTO(String.valueOf(cotacaoIndexador.getPK()), cotacaoIndexador.getValor(), 
							cotacaoIndexador.getData(), cotacaoIndexador.getHora(), descricaoIndexador, descricaoFilial);
					retorno.add(to);
				}
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}

	}

	public int getCount(CotacaoIndexadorQueryBuilder query) throws RepositoryException {
		try {
			// Counts rows matching the same query object that getCotacaoIndexadorTOList uses for
			// its listing.
			return DAOFactory.getDao(CotacaoIndexador.class).getCount(query.getQueryObject());
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public CotacaoIndexadorEntity getEntity(CotacaoIndexadorQueryBuilder query) throws RepositoryException {
		try {
			CotacaoIndexadorEntity cotacaoIndexadorEntity = null;
			List<CotacaoIndexador> lista = DAOFactory.getDao(CotacaoIndexador.class).execute(query.getQueryObject());
			// Only a single match becomes an entity; zero matches and more than one both return
			// null.
			if (lista.size() == 1) {
				cotacaoIndexadorEntity = new CotacaoIndexadorEntityFactory().createFrom(lista.get(0));
			} else if (lista.size() > 1) {
				Log.getLogger("A busca CotacaoIndexador retornou mais de um registro.");	
			}
			return cotacaoIndexadorEntity;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	/**
	 * Returns the quotation with the latest data for the given indexador, or null when that
	 * indexador has none.
	 */
	public CotacaoIndexadorEntity buscarPorIntexadorMaisRecente(Identity<IndexadorEntity> indexador) throws RepositoryException {
		CotacaoIndexadorEntity cotacaoIndexadorEntity = null;
		try {
			CotacaoIndexadorQueryBuilder qb = new CotacaoIndexadorQueryBuilder();
			
			qb.indexador(indexador);
			
			List<CotacaoIndexador> lista = DAOFactory.getDao(CotacaoIndexador.class).execute(qb.getQueryObject());
			if(lista.size() > 0) {				
				// Sorts by data descending by comparing ci2 against ci1, so a later date comes
				// first and lista.get(0) is the most recent. hora is not compared, and since
				// Collections.sort is stable, rows on the same date keep the order the query
				// returned.
				Collections.sort(lista, new Comparator<CotacaoIndexador>(){
					public int compare(CotacaoIndexador ci1, CotacaoIndexador ci2) {
						return ci2.getData().compareTo(ci1.getData());
				   }
		 		});	
				
				cotacaoIndexadorEntity = new CotacaoIndexadorEntityFactory().createFrom(lista.get(0));
			}
			return cotacaoIndexadorEntity;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Same selection as the one-argument overload, narrowed to a single filial by its id before
	 * the query runs.
	 */
	public CotacaoIndexadorEntity buscarPorIntexadorMaisRecente(Identity<IndexadorEntity> indexador, long idFilial) throws RepositoryException {
		CotacaoIndexadorEntity cotacaoIndexadorEntity = null;
		try {
			CotacaoIndexadorQueryBuilder qb = new CotacaoIndexadorQueryBuilder();
			
			qb.indexador(indexador);
			
			qb.filial(idFilial);
			
			List<CotacaoIndexador> lista = DAOFactory.getDao(CotacaoIndexador.class).execute(qb.getQueryObject());
			if(lista.size() > 0) {				
				Collections.sort(lista, new Comparator<CotacaoIndexador>(){
					public int compare(CotacaoIndexador ci1, CotacaoIndexador ci2) {
						return ci2.getData().compareTo(ci1.getData());
				   }
		 		});	
				
				cotacaoIndexadorEntity = new CotacaoIndexadorEntityFactory().createFrom(lista.get(0));
			}
			return cotacaoIndexadorEntity;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}
