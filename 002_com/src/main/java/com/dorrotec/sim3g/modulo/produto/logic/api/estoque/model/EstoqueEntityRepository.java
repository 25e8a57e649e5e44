/*
 * Loads and saves stock positions as EstoqueEntity objects on top of the Estoque DAO. Each loaded
 * record is converted through EstoqueEntityFactory, and DAO failures are wrapped in
 * RepositoryException. The constructor fetches the DAO once for add, while the read methods ask
 * DAOFactory for it again on each call. Queries are described with EstoqueQueryBuilder, and the
 * two product lookups filter by product, available only and active only. Removal always throws.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.estoque.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IEstoqueDAO;
import com.dorrotec.sim3g.dao.api.ITipoEstoqueDAO;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.query.EstoqueQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class EstoqueEntityRepository implements IRepository<EstoqueEntity>{
    
    private IEstoqueDAO dao;

    /**
     * Construction fails with RepositoryException when no DAO for Estoque can be obtained.
     */
    public EstoqueEntityRepository() throws RepositoryException {
        try {
        	dao = (IEstoqueDAO) DAOFactory.getDao(Estoque.class);
		} catch (DAOException e) {
		    throw new RepositoryException(e);
		}
    }
    
    
    @Override
    public void add(EstoqueEntity entity) throws RepositoryException, LogicException {
        try {
        	// Loads the existing record by the entity's key so that toEstoque, which sets only the
        	// quantity, updates that record in place. When no record has that key, a new empty
        	// Estoque receives the quantity and is then persisted.
        	Estoque estoque = dao.findByPk(entity.getId().longValue());
        	if (estoque == null) estoque = new Estoque();
        	
        	entity.toEstoque(estoque);
        	
			dao.persist(estoque);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
    }

    @Override
    public void remove(EstoqueEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");    
    }

    @Override
    public EstoqueEntity getByPk(long pk) throws RepositoryException {
        try {
            Estoque estoque = DAOFactory.getDao(Estoque.class).findByPk(pk);
            
            EstoqueEntityFactory factory = new EstoqueEntityFactory();
            return factory.createFrom(estoque);
            
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }    
    
    @Override
    public EstoqueEntity get(Identity<EstoqueEntity> idEntity) throws RepositoryException { 
        // A null identity returns null without touching the database.
        return idEntity==null ? null : getByPk(idEntity.longValue());
    }

    public List<EstoqueEntity> getList(EstoqueQueryBuilder query) throws RepositoryException {
        try {
            List<EstoqueEntity> retorno = new ArrayList<EstoqueEntity>(0);
            
            EstoqueEntityFactory factory = new EstoqueEntityFactory();
            
            List<Estoque> estoques = DAOFactory.getDao(Estoque.class).execute(query.getQueryObject());
            
            // An empty or null result gives an empty list, never null.
            if(estoques != null && estoques.size() > 0){
                for (Estoque estoque : estoques) {
                    retorno.add(factory.createFrom(estoque));
                }
            }
            
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
    
    /**
     * Lists only the stock types returned by getListAtivos, in the DAO's order. Unlike the other
     * read methods, this one throws DAOException unwrapped.
     */
    public List<TipoEstoqueVO> getTipoEstoqueVOList() throws DAOException{
        ITipoEstoqueDAO daoTipoEstoque = (ITipoEstoqueDAO) DAOFactory.getDao(TipoEstoque.class);
        List tipoEstoqueList = daoTipoEstoque.getListAtivos();
        List<TipoEstoqueVO> retorno = new ArrayList<TipoEstoqueVO>(0);
        if (tipoEstoqueList != null){
            TipoEstoqueVO tipoEstoqueVO = null;
            for (Object te : tipoEstoqueList) {
                tipoEstoqueVO = new TipoEstoqueVO();
                tipoEstoqueVO.codigo            = String.valueOf(((TipoEstoque) te).getIdTipoEstoque());
                tipoEstoqueVO.descricao         = ((TipoEstoque) te).getDescricao();
                tipoEstoqueVO.sglTipoEstoque    = ((TipoEstoque) te).getSglTipoEstoque();
                tipoEstoqueVO.ordem             = ((TipoEstoque) te).getOrdem();
                retorno.add(tipoEstoqueVO);
            }
        }
        return retorno;
    }


    // Returns the quantity of the first available stock record of the product, or zero if there is none.
    public BigDecimal buscaQtdeEstoqueDisponivelPorProduto(Identity<ProdutoAggregate> idProduto)  throws RepositoryException {
        
    	try {
            EstoqueQueryBuilder query = new EstoqueQueryBuilder();
            query.
            	produto(idProduto).
            	somenteDisponivel().
            	somenteAtivos();
    		
            EstoqueEntityFactory factory = new EstoqueEntityFactory();
    		List dados = DAOFactory.getDao(Estoque.class)
    							   .execute(query.getQueryObject());
    		
    		// Returns on the first record, so when several available positions exist, the query's
    		// ordering decides which quantity is returned. When there are no records, the loop
    		// falls through to zero.
    		for (Object object : dados) {
    			EstoqueEntity entity = factory.createFrom((Estoque)object);
    			return entity.getQuantidade();
            }
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		return DecimalUtils.zero();
	}

	/**
	 * Applies the same filters as buscaQtdeEstoqueDisponivelPorProduto, but converts and returns
	 * every matching position in query order.
	 */
	public List<EstoqueEntity> buscaEstoqueDisponivelPorProduto(Identity<ProdutoAggregate> idProduto) throws RepositoryException {
	    
	    try {
            EstoqueQueryBuilder query = new EstoqueQueryBuilder();
            query.
                produto(idProduto).
                somenteDisponivel().
                somenteAtivos();
            
            EstoqueEntityFactory factory = new EstoqueEntityFactory();
            List<EstoqueEntity> retorno = new ArrayList<EstoqueEntity>();
            
            List dados = DAOFactory.getDao(Estoque.class)
                                   .execute(query.getQueryObject());
            
            for (Object object : dados) {
                retorno.add(factory.createFrom((Estoque)object));
            }
            
            return retorno;
            
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
}
