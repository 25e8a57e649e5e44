/*
 * Gives read access to product-group entities. A lookup by key loads a GrupoProduto through
 * DAOFactory and converts it with GrupoProdutoEntityFactory, while the list searches return
 * ComboTO entries. The two filter searches delegate to strategy services from ServiceManager and
 * pass them the group DAO. DAO failures are wrapped as RepositoryException, except in
 * buscaPorProduto, which declares DAOException. add and remove always throw.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IGrupoProdutoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.buscas.IBuscaGrupoProdutoListNivelSuperiorStrategy;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.buscas.IBuscaGrupoProdutoListParaFiltrarProdutosStrategy;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class GrupoProdutoEntityRepository
		extends EntityRepository<GrupoProdutoEntity> 
		implements IRepository<GrupoProdutoEntity> { 

	/**
	 * Passes the stored type and the entity factory to EntityRepository.
	 */
	public GrupoProdutoEntityRepository() throws RepositoryException {
		super(GrupoProduto.class, new GrupoProdutoEntityFactory());
	}
	
	/**
	 * Always throws, so any attempt to add through this repository fails with RepositoryException.
	 */
	public void add(GrupoProdutoEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	/**
	 * Always throws, just like add.
	 */
	public void remove(GrupoProdutoEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	/**
	 * A key with no row gives a null GrupoProduto, which the factory turns into a null entity
	 * instead of throwing an exception.
	 */
	public GrupoProdutoEntity getByPk(long pk) throws RepositoryException {
		try {
			GrupoProduto grupoProduto = (GrupoProduto) DAOFactory.getDao(GrupoProduto.class).findByPk(pk);
			
			return new GrupoProdutoEntityFactory().createFrom(grupoProduto);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public GrupoProdutoEntity get(Identity<GrupoProdutoEntity> idEntity) throws RepositoryException {
		// A null identity returns null without calling the DAO.
		return (idEntity == null ? null : this.getByPk(idEntity.longValue()));
	}
	
	public List<ComboTO> buscaPermitidosParaFiltrarProdutos() throws RepositoryException {
		try {
        	// Which groups count as allowed depends on the registered implementation. The
        	// implementation in the buscas package returns active groups at level 1.
        	IBuscaGrupoProdutoListParaFiltrarProdutosStrategy busca = ServiceManager.get(IBuscaGrupoProdutoListParaFiltrarProdutosStrategy.class);
        	return busca.exec((IGrupoProdutoDAO) DAOFactory.getDao(GrupoProduto.class));
        	
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public List<ComboTO> buscaPermitidosNivelSuperiorParaFiltrarProdutos(long nivel, Identity<GrupoProdutoEntity> grupoProdutoSuperior) throws RepositoryException {
		try {
        	// Works the same way as above for one level under a parent. grupoProdutoSuperior is
        	// passed on unchanged, so a null identity reaches the strategy.
        	IBuscaGrupoProdutoListNivelSuperiorStrategy busca = ServiceManager.get(IBuscaGrupoProdutoListNivelSuperiorStrategy.class);
        	return busca.exec(nivel, grupoProdutoSuperior, (IGrupoProdutoDAO) DAOFactory.getDao(GrupoProduto.class));
        	
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public List<ComboTO> busca(GrupoProdutoQueryBuilder qb) throws RepositoryException {
		try {
			// The builder's filters and order become one QueryObject, which the generic group DAO
			// runs. The resulting groups are then converted to ComboTO entries.
			QueryObject qo = qb.getQueryObject();
			
			List<GrupoProduto> grupos = DAOFactory.getDao(GrupoProduto.class).execute(qo);
			return ModelUtil.iDescricaoToComboTO(grupos);
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public ComboTO buscaPorProduto(Long idProduto) throws DAOException {
        // The product DAO is taken from the IDAOFactoryService found through ServiceManager, not
        // from DAOFactory.getDao.
        IDAOFactoryService daoFactory = ServiceManager.<IDAOFactoryService>get(IDAOFactoryService.class);
        IProdutoDAO produtoDAO = (IProdutoDAO)daoFactory.getDaoByEntity(Produto.class);
        
		ComboTO comboTO = null;
        
        Produto produto = (Produto)produtoDAO.findByPk(idProduto);
        // Returns null when the product is missing or has no group. Otherwise the combo holds the
        // group's key and description.
        if(produto != null) {
	        GrupoProduto gp = produto.getGrupoProduto();
	        if(gp!=null) {
		        comboTO = new ComboTO(gp.getPK(), gp.getDescricao());
	        }
        }
        
		return comboTO;
	}

}
