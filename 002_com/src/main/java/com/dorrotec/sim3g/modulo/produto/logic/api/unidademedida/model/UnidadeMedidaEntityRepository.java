/*
 * Stores, loads and searches UnidadeMedidaEntity through the UnidadeMedida DAO, fetched from
 * DAOFactory on each call. Single reads go through UnidadeMedidaEntityFactory.createFrom, and
 * writes go through toUnidadeMedida followed by persist. Several query methods return ComboTO
 * key/description pairs instead of entities. Query methods pass a UnidadeMedidaQueryBuilder's
 * query object to the DAO's execute. Checked DAO and validation failures become
 * RepositoryException, with three exceptions: getList and getByQueryBuilder throw
 * RuntimeException, and buscaUnidadeMedidaPorProduto lets DAOException through.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.IUnidadeMedidaDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.query.UnidadeMedidaQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class UnidadeMedidaEntityRepository implements
		IRepository<UnidadeMedidaEntity> {

	@Override
	public void add(UnidadeMedidaEntity entity) throws RepositoryException,
			LogicException {
		try{
    		IUnidadeMedidaDAO dao = (IUnidadeMedidaDAO)DAOFactory.getDao(UnidadeMedida.class);
    	    
    		// A null entity is skipped silently.
    		if(entity != null){
    			// Finding by key first makes add an update when the row exists and an insert when
    			// it does not.
    			UnidadeMedida traderUnidadeMedida = (UnidadeMedida)dao.findByPk(entity.pk);
    	    	if(traderUnidadeMedida == null){
    	    		traderUnidadeMedida = new UnidadeMedida();
    	    	}
    	    	entity.toUnidadeMedida(traderUnidadeMedida);
    	    	dao.persist(traderUnidadeMedida);
    	    	
    	    	// The persisted record's key is written back so the same entity can later be
    	    	// fetched or removed by key.
    	    	entity.pk = traderUnidadeMedida.getPK();
    		}
	    	
    	 }catch(DAOException e){
    		 throw new RepositoryException(e);
    	 }catch(ValidationException e){
    		 throw new RepositoryException(e);
    	 }
	}

	@Override
	public void remove(UnidadeMedidaEntity entity)throws RepositoryException {
  	  try{
			 IUnidadeMedidaDAO dao = (IUnidadeMedidaDAO)DAOFactory.getDao(UnidadeMedida.class);
	    	 dao.remove(dao.findByPk(entity.pk));
	     }catch(DAOException e){
	    	 throw new RepositoryException(e);
	     }
	}

	@Override
	public UnidadeMedidaEntity getByPk(long idEntity) throws RepositoryException {
		 try{
			 UnidadeMedida traderUnidadeMedida = (UnidadeMedida)DAOFactory.getDao(UnidadeMedida.class).findByPk(idEntity);
		 	 return new UnidadeMedidaEntityFactory().createFrom(traderUnidadeMedida);
		 }catch(DAOException e){
			 throw new RepositoryException(e);
		 }
	}

	@Override
	public UnidadeMedidaEntity get(Identity<UnidadeMedidaEntity> idEntity)
			throws RepositoryException {
		// A null identity short-circuits to null with no DAO call.
		return (idEntity==null ? null : getByPk(idEntity.longValue()));
	}
	
	public List<ComboTO> busca(UnidadeMedidaQueryBuilder qb)throws RepositoryException{
	    try{
	       List<UnidadeMedida> dados = (List<UnidadeMedida>)DAOFactory.getDao(UnidadeMedida.class).execute(qb.getQueryObject());	       
	       // The DAO result goes straight to iDescricaoToComboTO; getComboTOList differs only in
	       // returning an empty list itself when there are no rows.
	       return ModelUtil.iDescricaoToComboTO(dados);
	    } catch (DAOException e) {
			 throw new RepositoryException(e);
		}
 }	
	
	
	public UnidadeMedidaEntity getBySigla(String sigla) throws RepositoryException {
		try{
			IUnidadeMedidaDAO dao =  (IUnidadeMedidaDAO)DAOFactory.getDao(UnidadeMedida.class);
			// If buscaPorSigla returns null, createFrom turns it into a null entity.
			return new UnidadeMedidaEntityFactory().createFrom(dao.buscaPorSigla(sigla));
		}catch(DAOException e){
			throw new RepositoryException(e);
		}
	}
	
	
	 public List<ComboTO> getComboTOList(UnidadeMedidaQueryBuilder query) throws RepositoryException {
	    try{
	      List<ComboTO> retorno = new ArrayList<ComboTO>(0);
	      List<UnidadeMedida> unidadeMedidaList = (List<UnidadeMedida>)DAOFactory.getDao(UnidadeMedida.class).execute(query.getQueryObject());
	      
	      // For a null or empty result, the pre-built empty list is returned without calling
	      // ModelUtil.
	      if(unidadeMedidaList!=null && unidadeMedidaList.size()>0)
	    	  retorno = ModelUtil.iDescricaoToComboTO(unidadeMedidaList);
	    	  	      
	      return retorno;
	    }catch(DAOException ex){
	     	throw new RepositoryException(ex);
	    }
	  }




	/**
	  * Busca UnidadeMedida de um produto
	 * @throws DAOException 
	  */
	  public ComboTO buscaUnidadeMedidaPorProduto(Long idProduto) throws DAOException{
	      // Takes its DAO from the IDAOFactoryService registered with ServiceManager rather than
	      // from DAOFactory.
	      IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);
	      IProdutoDAO produtoDAO = (IProdutoDAO)daoFactory.getDaoByEntity(Produto.class);
	      Produto produto = (Produto)produtoDAO.findByPk(idProduto);
	      UnidadeMedida unidadeMedida = null;
	      // Null is returned when no product has that key or when the product's
	      // getUnidadeMedidaPadrao is null.
	      if (produto!=null){
	    	  unidadeMedida = produto.getUnidadeMedidaPadrao();
	      }
	      ComboTO to = null;
	      if(unidadeMedida!=null){
	    	  to = new ComboTO(unidadeMedida.getPK(), unidadeMedida.getDescricao()); 
	      }     
	      return to;
	  }   

	public List<UnidadeMedidaEntity> getList(){
		List<UnidadeMedidaEntity> entityList = new ArrayList<UnidadeMedidaEntity>();
		try{
			// DAO errors are rethrown wrapped in an unchecked exception.
			List<UnidadeMedida> list = DAOFactory.getDao(UnidadeMedida.class).getList();
			UnidadeMedidaEntity entity;
			// Each record in the DAO's full list becomes one entity, in DAO order.
			for(UnidadeMedida obj : list){
				entity = new UnidadeMedidaEntityFactory().createFrom(obj);
				entityList.add(entity);
			}
		}catch(DAOException ex){
			throw new RuntimeException(ex);
		}
		return entityList;
	}	

	public List<UnidadeMedidaEntity> getByQueryBuilder(UnidadeMedidaQueryBuilder query){
		List<UnidadeMedidaEntity> entityList = new ArrayList<UnidadeMedidaEntity>();
		try{			
			List<UnidadeMedida> list = DAOFactory.getDao(UnidadeMedida.class).execute(query.getQueryObject());
			UnidadeMedidaEntity entity;
			// Same conversion as getList, but over the rows matched by the builder's query; no
			// rows gives an empty list.
			for(UnidadeMedida obj : list){
				entity = new UnidadeMedidaEntityFactory().createFrom(obj);
				entityList.add(entity);
			}
		}catch(DAOException ex){
			throw new RuntimeException(ex);
		}
		return entityList;
	}
	
	
	/**
	 * Busca Identity 
	 * @param query	UnidadeMedidaQueryBuilder 	
	 * @throws RepositoryException
	 */
    public Identity<UnidadeMedidaEntity> getIdentity(UnidadeMedidaQueryBuilder query) throws RepositoryException{
    	Identity<UnidadeMedidaEntity> identity = null;
    	
    	try{
    		List<UnidadeMedida> lista = (List<UnidadeMedida>) DAOFactory.getDao(UnidadeMedida.class).execute(query.getQueryObject());
    		
    		if(lista!=null && lista.size()>0){
    			// Only the first row is used, and the Identity is created from the record object
    			// itself; a null or empty result leaves null.
    			identity =  Identity.createFrom(lista.get(0));  			
    		}
    		
    		return identity;
    	 }catch(DAOException e){
    		 throw new RepositoryException(e);
    	 }

    }
	
    
	/**
	 * Busca ComboTO 
	 * @param idUnidadeMedida Identity de UnidadeMedidaEntity	
	 * @throws RepositoryException
	 */
    public ComboTO getComboTO(Identity<UnidadeMedidaEntity> idUnidadeMedida) throws RepositoryException{
    	ComboTO to = null;
    	// A null identity returns null without a DAO call; a key with no record also returns null.
    	if(idUnidadeMedida!=null){
			try{
				UnidadeMedida traderUnidadeMedida = (UnidadeMedida)DAOFactory.getDao(UnidadeMedida.class).findByPk(idUnidadeMedida.longValue());
				
				if(traderUnidadeMedida!=null){
					// Pairs the record's key with its description.
					to =  new ComboTO(traderUnidadeMedida.getPK(),traderUnidadeMedida.getDescricao());
				}
				
			}catch(DAOException e){
				 throw new RepositoryException(e);
			}
		}

		return to;
    }
    
	/**
	 * Busca Entity 
	 * @param query	UnidadeMedidaQueryBuilder 	
	 * @throws RepositoryException
	 */
    @SuppressWarnings("unchecked")
	public UnidadeMedidaEntity getEntity(UnidadeMedidaQueryBuilder query) throws RepositoryException{
    	UnidadeMedidaEntity entity = null;
    	
    	try{
    		List<UnidadeMedida> lista = (List<UnidadeMedida>) DAOFactory.getDao(UnidadeMedida.class).execute(query.getQueryObject());
    		
    		if(lista!=null && lista.size()>0){
    			// As in getIdentity, rows after the first are ignored, so which unit is returned
    			// depends on the order of the builder's query.
    			entity =  new UnidadeMedidaEntityFactory().createFrom(lista.get(0));  			
    		}
    		
    		return entity;
    	 }catch(DAOException e){
    		 throw new RepositoryException(e);
    	 }

    }	
	
}
