/*
 * Gives the order module access to charge types stored as TipoCobranca rows. Each method fetches a
 * DAO from DAOFactory on every call, then runs either a key lookup or a TipoCobrancaQueryBuilder
 * query. The rows come back as entities, Identity keys or ComboTO pairs. Entities are built
 * through TipoCobrancaEntityFactory, so a missing minimum value becomes zero. Every DAOException
 * is wrapped in a RepositoryException, and the class keeps no state between calls.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ITipoCobrancaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.buscas.IBuscaTipoCobrancaListParaPedidoStrategy;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TipoCobrancaEntityRepository implements IRepository<TipoCobrancaEntity>{

	@Override
	public void add(TipoCobrancaEntity entity) throws RepositoryException {
		try {
			ITipoCobrancaDAO dao = (ITipoCobrancaDAO) DAOFactory.getDao(TipoCobranca.class);
			// Reloads the row by the entity's key, and persist then works on that loaded
			// TipoCobranca object.
			TipoCobranca tipoCobranca = dao.findByPk(entity.getId().longValue());
			dao.persist(tipoCobranca);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public void remove(TipoCobrancaEntity entity)
			throws RepositoryException {
		try {
			ITipoCobrancaDAO dao = (ITipoCobrancaDAO) DAOFactory.getDao(TipoCobranca.class);
			// As in add, the row is found again by key before it is removed.
			TipoCobranca tipoCobranca = dao.findByPk(entity.getId().longValue());
			dao.remove(tipoCobranca);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public TipoCobrancaEntity getByPk(long pk) throws RepositoryException{
		try {
			TipoCobranca tipoCobranca = DAOFactory.getDao(TipoCobranca.class).findByPk(pk);
			// If findByPk yields null, createFrom returns null instead of failing.
			return new TipoCobrancaEntityFactory().createFrom(tipoCobranca);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public TipoCobrancaEntity get(Identity<TipoCobrancaEntity> idEntity)
			throws RepositoryException {
		// A null identity returns null without touching the DAO.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}

	public List<ComboTO> buscaPermitidosParaPedido(IPedidoAggregate pedidoAggr) throws RepositoryException{
		try {
			// The strategy is looked up as a service on every call, so the rules for which types
			// an order allows live in the registered implementation. This method only supplies the
			// order and the DAO.
			IBuscaTipoCobrancaListParaPedidoStrategy buscaParaPedido = ServiceManager.get(IBuscaTipoCobrancaListParaPedidoStrategy.class);
			return buscaParaPedido.exec(pedidoAggr, (ITipoCobrancaDAO) DAOFactory.getDao(TipoCobranca.class)); 
		} catch(DAOException e){
			throw new RepositoryException(e);
		}
	}

	public List<TipoCobrancaEntity> getPermitidosParaLocal(LocalAggregate local) throws RepositoryException{
		try{
			List<TipoCobrancaEntity> retorno = new ArrayList<TipoCobrancaEntity>();
			Local lcl = (Local) DAOFactory.getDao(Local.class).findByPk(local.getId().longValue());
			List<LocalTipoCobranca> tipos = lcl.getLocalTipoCobrancaList();
			
			for(LocalTipoCobranca localTipoCobranca : tipos){
				// Each link row of the location becomes one entity, in list order. A link whose
				// TipoCobranca is null adds a null element.
				retorno.add(new TipoCobrancaEntityFactory().createFrom(localTipoCobranca.getTipoCobranca()));
			}
			return retorno;
			
		}catch(DAOException e){
			throw new RepositoryException(e);
		}
		
		
	}

	public Identity<TipoCobrancaEntity> buscaPadraoParaPedido() throws RepositoryException{
		try{
			TipoCobrancaQueryBuilder query = new TipoCobrancaQueryBuilder();
			query.padrao();
			
			List<TipoCobranca> tipoCobrancaList = DAOFactory.getDao(TipoCobranca.class).execute(query.getQueryObject());
			
			// When several rows are flagged as default, only the first is used. An empty or null
			// result gives null.
			return ((tipoCobrancaList != null) && (tipoCobrancaList.size()>0)) ? Identity.createFrom(tipoCobrancaList.get(0)) : null;
		} catch(DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Busca a chave primária de um TipoCobranca.
	 * @param query Query.
	 * @return Primary Key.
	 * @throws RepositoryException Exceção de Repositório.
	 */
	public Identity<TipoCobrancaEntity> get(TipoCobrancaQueryBuilder query) throws RepositoryException{
		try {
			List<TipoCobranca> tipoCobranca = DAOFactory.getDao(TipoCobranca.class).execute(query.getQueryObject());
			// Takes the first row's key. No rows gives null, so callers must handle a null
			// identity.
			return tipoCobranca.size() >0 ? Identity.createFrom(tipoCobranca.get(0).getPK()) : null;
		} catch(DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Busca uma lista de TipoCobranca.
	 * @param query Query
	 * @return Lista de TipoCobranca.
	 * @throws RepositoryException Exceção de Repositório.
	 */
	public List<ComboTO> getList(TipoCobrancaQueryBuilder query) throws RepositoryException {
		try {
			List<ComboTO> retorno = new ArrayList<ComboTO>(0);
			
			List<TipoCobranca> tipoCobrancaList = DAOFactory.getDao(TipoCobranca.class).execute(query.getQueryObject());
			for(TipoCobranca tipoCobranca : tipoCobrancaList){
				// The third argument marks the default type and is true only when idnPadrao equals
				// 1. For example, idnPadrao 0 gives false.
				retorno.add(new ComboTO(tipoCobranca.getPK(), tipoCobranca.getDescricao(), tipoCobranca.getIdnPadrao() == 1));
			}
			
			return retorno;
			
		} catch(DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Busca um TO do TipoCobranca pela primary key.
	 * @param idTipoCobranca Primary Key
	 * @return TO
	 * @throws RepositoryException Exceção de repositório
	 */
	public ComboTO getComboTO(Identity<TipoCobrancaEntity> idTipoCobranca) throws RepositoryException{
		ComboTO retorno = null;
		
		// A null identity and a key with no row both yield null.
		if (idTipoCobranca != null){
			try {
				TipoCobranca tipoCobranca = DAOFactory.getDao(TipoCobranca.class).findByPk(idTipoCobranca.longValue());
				
				if (tipoCobranca != null){
					retorno = new ComboTO(tipoCobranca.getPK(), tipoCobranca.getDescricao());
				}
				
			} catch(DAOException e){
				throw new RepositoryException(e);
			}
		}
		
		return retorno;
	}

	public TipoCobrancaEntity getEntity(TipoCobrancaQueryBuilder query) throws RepositoryException {
		try{
			List<TipoCobranca> tipoCobranca = DAOFactory.getDao(TipoCobranca.class).execute(query.getQueryObject());
			// Only the first row is converted. An empty result gives null.
			return tipoCobranca.size() >0 ? new TipoCobrancaEntityFactory().createFrom(tipoCobranca.get(0)) : null;
		} catch (DAOException e){
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Busca a lista de Identities de tipo de cobrança. 
	 * 
	 * @param query Query
	 * @return Lista de Identity de TipoCobrancaEntity
	 * @throws RepositoryException Exceção de repositório
	 */
	public List<Identity<TipoCobrancaEntity>> getIdentityList(TipoCobrancaQueryBuilder query) throws RepositoryException{
		try {
			List<TipoCobranca> tipoCobrancaList = DAOFactory.getDao(TipoCobranca.class).execute(query.getQueryObject());			
			List<Identity<TipoCobrancaEntity>> retorno = new ArrayList<Identity<TipoCobrancaEntity>>(0);
			// A null or empty result yields an empty list rather than null, so callers can iterate
			// over it directly.
			if (tipoCobrancaList != null && tipoCobrancaList.size() > 0){
				for(Iterator<TipoCobranca> it = tipoCobrancaList.iterator(); it.hasNext();){
					TipoCobranca tipoCobranca = it.next();
					Identity<TipoCobrancaEntity> createFrom = Identity.createFrom(tipoCobranca);
					retorno.add(createFrom);
				}
			}
			
			return retorno;
		} catch(DAOException e){
			throw new RepositoryException(e);
		}
	}
	
}
