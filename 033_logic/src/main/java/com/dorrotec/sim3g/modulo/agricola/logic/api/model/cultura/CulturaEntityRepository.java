/*
 * Read-only repository for CulturaEntity built over an ICulturaDAO. It looks up by key, lists all
 * or only active cultures, finds the padrao culture, builds combo entries and counts by query. It
 * also gathers the culture ids used by agricultural projects. Every DAOException is rethrown as
 * RepositoryException, and add and remove always throw.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.querybuilder.ProjetoAgricolaQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class CulturaEntityRepository implements IRepository<CulturaEntity> {

	/**
	 * Obtained from DAOFactory in the default constructor, or supplied by the caller.
	 */
	private ICulturaDAO culturaDAO;
	
	public CulturaEntityRepository() throws RepositoryException {
		
		try {
			// The DAO registered for Cultura must implement ICulturaDAO, or this cast fails with
			// ClassCastException instead of RepositoryException.
			this.culturaDAO = (ICulturaDAO) DAOFactory.getDao(Cultura.class);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Skips the DAOFactory lookup, so this constructor cannot throw.
	 */
	public CulturaEntityRepository(ICulturaDAO culturaDAO) {
		this.culturaDAO = culturaDAO;
	}

	@Override
	public void add(CulturaEntity entity) throws RepositoryException, LogicException {
		// Adding always fails: cultures are not created through this repository.
		throw new RepositoryException("Nao implementado");
		
	}

	@Override
	public CulturaEntity get(Identity<CulturaEntity> identity) throws RepositoryException {
		// A null identity returns null without calling the DAO.
		return identity == null ? null : getByPk(identity.longValue());
	}

	@Override
	public CulturaEntity getByPk(long pk) throws RepositoryException {
		
		try {
			// When findByPk yields null, the factory also returns null.
			Cultura culturaJaCriada = (Cultura) this.culturaDAO.findByPk(pk);
			return new CulturaEntityFactory().create(culturaJaCriada);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}

	}

	public ComboTO getComboTO(Identity<CulturaEntity> idCultura) throws RepositoryException {
		
		// Stays null when idCultura is null or no culture has that key.
		ComboTO retorno = null;
		
		if (idCultura != null){
			try {
				
				Cultura cultura = (Cultura) this.culturaDAO.findByPk(idCultura.longValue());
				
				if (cultura != null){
					// The combo pairs the culture's key with its description.
					retorno = new ComboTO(cultura.getPK(), cultura.getDescricao());
				}
				
			} catch (DAOException e) {
				throw new RepositoryException(e);
			}
			
		}
		
		return retorno;
	}
	
	@Override
	public void remove(CulturaEntity entity) throws RepositoryException {
		// Removal always fails with RepositoryException.
		throw new RepositoryException("Nao implementado");
		
	}
	
	public List<CulturaEntity> buscaTodas(boolean somenteAtivos) throws RepositoryException {
		
		try {
		
		// Stays empty when the DAO list is empty.
		List<CulturaEntity> retorno = new ArrayList<CulturaEntity>(0);
		
		List<Cultura> culturaList;
		
		// The flag only chooses which DAO query to run; both results are mapped in the same way.
		if (somenteAtivos) {
			culturaList = this.culturaDAO.getListAtivos();
		} else {
			culturaList = this.culturaDAO.getList();
		}

		for (Cultura cultura : culturaList) {
			retorno.add(new CulturaEntityFactory().create(cultura));
		}
		
		return retorno;
		
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}

	}	
	
	public CulturaEntity pesquisaPadrao() throws RepositoryException {
		
		try {
			// A null from buscaPadrao passes through the factory as null.
			Cultura cultura = this.culturaDAO.buscaPadrao();
			CulturaEntity culturaEntity = new CulturaEntityFactory().create(cultura);
			return culturaEntity;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}

	}	
	
	public List<ComboTO> getComboTOListPorQueryBuilder(CulturaQueryBuilder queryBuilder) throws RepositoryException {
		try {
			List<ComboTO> retorno = new ArrayList<ComboTO>(0);
			
			// A null or empty query result gives an empty list, not null.
			List<Cultura> culturas = culturaDAO.execute(queryBuilder.getQueryObject());
			if(culturas != null && culturas.size() > 0){
				retorno = ModelUtil.iDescricaoToComboTO(culturas);
			}
	
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		
	}

	public int getQtdCulturaPorQueryBuilder(CulturaQueryBuilder query) throws RepositoryException {
		try {
			// Counts with the same query object a list query would use, without loading the
			// records.
			return culturaDAO.getCount(query.getQueryObject());
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public List<Identity<CulturaEntity>> getCulturasUtilizadasProjetoAgricola(ProjetoAgricolaQueryBuilder queryBuilder) throws RepositoryException {
		try {
			// The ProjetoAgricola DAO is looked up on each call.
			IDAO projetoAgricolaDAO = DAOFactory.getDao(ProjetoAgricola.class);
			List<ProjetoAgricola> projetosJaCriados = projetoAgricolaDAO.execute(queryBuilder.getQueryObject());
			List<Identity<CulturaEntity>> culturas = new ArrayList<Identity<CulturaEntity>>(0);
			for (ProjetoAgricola projeto : projetosJaCriados) {
				// Adds one identity per project, so a culture used by several projects appears
				// several times, in query order.
				Identity<CulturaEntity> cultura = Identity.createFrom(projeto.getCultura());
				culturas.add(cultura);
			}
			return culturas;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}
