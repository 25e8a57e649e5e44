/*
 * Finds ProdutoCarencia records for a culture paired with either a product or a compendium
 * product. Both lookups build a Search on the inherited manager with two equality criteria. Each
 * wraps any PersistenceException in a DAOException that keeps the original as its cause.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IProdutoCarenciaDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCarencia;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.validation.api.entity.ProdutoCarenciaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class ProdutoCarenciaDAO extends PocketDAO implements IProdutoCarenciaDAO {
    
    @Override
    public EntityValidator getValidador() {
	return new ProdutoCarenciaValidacao();
    }

    @Override
    public Class getAcessedClass() {
	return ProdutoCarencia.class;
    }

     /**
      * The empty body still runs the implicit super() call.
      */
     public ProdutoCarenciaDAO() throws DAOException {
       
    }

    @Override
    public List busca(Produto produto, Cultura cultura) throws DAOException {
	try {
            Search search = manager.createSearch();
            search.add(CriterionUtil.eq("produto", produto));
            search.add(CriterionUtil.eq("cultura", cultura));
            // The Search result is returned as given; no empty list is substituted for null here.
            return search.list();
	} catch (PersistenceException e) {
            throw new DAOException(e);
	}
    }

    @Override
    public List busca(ProdutoCompendio produtoCompendio, Cultura cultura) throws DAOException {
       try {
            Search search = manager.createSearch();
            search.add(CriterionUtil.eq("produtoCompendio", produtoCompendio));
            search.add(CriterionUtil.eq("cultura", cultura));
            // Same shape as the product lookup, keyed on produtoCompendio instead of produto.
            return search.list();
	} catch (PersistenceException e) {
            throw new DAOException(e);
	}
    }
}
