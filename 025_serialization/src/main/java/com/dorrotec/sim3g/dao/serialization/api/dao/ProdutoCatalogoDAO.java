/*
 * Data access object for ProdutoCatalogo records built on PocketDAO. Besides the inherited
 * behaviour, it names the entity class and supplies a new ProdutoCatalogoValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IProdutoCatalogoDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoCatalogo;
import com.dorrotec.sim3g.validation.api.entity.ProdutoCatalogoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Set;

public class ProdutoCatalogoDAO extends PocketDAO implements IProdutoCatalogoDAO {

    public ProdutoCatalogoDAO() throws DAOException {
        super();
    }
    
    @Override
    public Class getAcessedClass() {
        return ProdutoCatalogo.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new ProdutoCatalogoValidacao();
    }

    @Override
    public Set<Long> getIdsProdutoCatalogo(Long idCatalogo) {
        throw new RuntimeException("não implementado");
    }

    @Override
    public SearchReturn getProdutoCatalogoList(String termo, Long idCatalogo, String descricao, Byte[] idnAtivo, Set<Long> idsNotIn, int first, int rowsPg, Class clazz) {
        throw new RuntimeException("não implementado");
    }
    
}
