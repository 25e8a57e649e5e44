/*
 * Looks up freight types and returns them as an entity, combo items, identities or the default
 * type's identity. getByPk and getIdentityList use the static DAOFactory. The other lookups use an
 * IDAOFactoryService taken from ServiceManager when the repository is created. In every lookup,
 * DAOException surfaces as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ITipoFreteDAO;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.query.TipoFreteQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class TipoFreteEntityRepository implements IRepository<TipoFreteEntity>{
	
	/**
	 * Resolved once per repository instance, at field initialisation.
	 */
	private IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);

	@Override
	public void add(TipoFreteEntity entity) throws RepositoryException, LogicException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(TipoFreteEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public TipoFreteEntity getByPk(long pk) throws RepositoryException {
		try {
			
			// Double cast through Object because findByPk's declared type cannot be cast directly
			// to TipoFrete.
			TipoFrete tipoFrete = (TipoFrete) (Object) DAOFactory.getDao(TipoFrete.class).findByPk(pk);
			return new TipoFreteEntityFactory().create(tipoFrete);
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public TipoFreteEntity get(Identity<TipoFreteEntity> idEntity) throws RepositoryException {
		// A null identity returns null without a DAO call.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}
	
	/**
	 * Turns every matching row into a ComboTO through ModelUtil. A null DAO result gives an empty
	 * list, so callers never receive null.
	 */
	public List<ComboTO> getComboTOList(TipoFreteQueryBuilder query) throws RepositoryException {
		try {
			
			IDAO dao = daoFactory.getDaoByEntity(TipoFrete.class);
			List<TipoFrete> tipoFreteList = dao.execute(query.getQueryObject());
			List<ComboTO> retorno = new ArrayList<ComboTO>(0);
						
			if (tipoFreteList != null){
				retorno = ModelUtil.iDescricaoToComboTO(tipoFreteList);
			}
			
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * The default type is the first row with idnPadrao 1. If none exists the result is null, and
	 * if several do, the DAO's row order picks one.
	 */
	public Identity<TipoFreteEntity> getIdentityPadrao() throws RepositoryException {
		
		Identity<TipoFreteEntity> tipoFretePadrao = null;
		
		try {
			TipoFreteQueryBuilder query = new TipoFreteQueryBuilder();
			query.idnPadrao((byte) 1);
			
			IDAO dao = daoFactory.getDaoByEntity(TipoFrete.class);
			List<TipoFrete> tipoFreteList = dao.execute(query.getQueryObject());			
			
			if (tipoFreteList != null && tipoFreteList.size()>0){
				// The row is cast to IPrimaryKey because that is what Identity.createFrom accepts.
				tipoFretePadrao = Identity.createFrom((IPrimaryKey) tipoFreteList.get(0));
			}				
			return tipoFretePadrao;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Yields Identity<TipoFrete> keyed by each row's pk, unlike the other methods, which use
	 * TipoFreteEntity. It fetches the DAO as ITipoFreteDAO through DAOFactory.
	 */
	public List<Identity<TipoFrete>> getIdentityList(TipoFreteQueryBuilder query) throws RepositoryException{
		try{
			List<Identity<TipoFrete>> retorno = new ArrayList<Identity<TipoFrete>>(0);
			
			ITipoFreteDAO dao = (ITipoFreteDAO) DAOFactory.getDao(TipoFrete.class);
			List<TipoFrete> tipoFreteLista = dao.execute(query.getQueryObject());
			
			for(TipoFrete tipoFrete : tipoFreteLista){
				retorno.add(new Identity<TipoFrete>(tipoFrete.getPK()));
			}
			
			return retorno;
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public ComboTO getComboTO(Identity<TipoFreteEntity> idTipoFrete) throws RepositoryException{
		try{
			// A null identity, or one for which isNew is true, skips the lookup and returns null.
			// A pk with no stored row also returns null.
			if(idTipoFrete != null && !idTipoFrete.isNew()){
				IDAO dao = daoFactory.getDaoByEntity(TipoFrete.class);
				TipoFrete tipoFrete = (TipoFrete) (Object) dao.findByPk(idTipoFrete.longValue());
				if(tipoFrete != null){
					return new ComboTO(tipoFrete.getPK(), tipoFrete.getDescricao());
				}
			}
			
			return null;
		}
		catch(DAOException e){
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Takes the first row of the query as a pk and description combo. A null or empty result gives
	 * null.
	 */
	public ComboTO getComboTO(TipoFreteQueryBuilder query) throws RepositoryException {
		try {
			
			IDAO dao = daoFactory.getDaoByEntity(TipoFrete.class);
			List<TipoFrete> tipoFreteList = dao.execute(query.getQueryObject());
			ComboTO to;
			
			if (tipoFreteList != null && tipoFreteList.size() > 0){
				TipoFrete tipoFrete = tipoFreteList.get(0);
				to = new ComboTO(tipoFrete.getPK(), tipoFrete.getDescricao());				
			} else {
				to = null;
			}
			
			return to;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

}
