/*
 * PocketDAO subclass for WAgrProduto that names the entity class and validator the serialization
 * base works with, while implementing the IWAgrProdutoDAO contract.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWAgrProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrProduto;
import com.dorrotec.sim3g.validation.api.entity.WAgrProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class WAgrProdutoDAO extends PocketDAO implements IWAgrProdutoDAO{

    @Override
    public Class getAcessedClass() {
        return WAgrProduto.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Each call builds a new WAgrProdutoValidacao, so validator objects are not reused between
        // calls.
        return new WAgrProdutoValidacao();
    }

    @Override
    public List getProdutoList(String termo, String descricao, String codigo, int first, int rowsPg, Set<Long> idsNotIn, long idCultura, Class clazz) {
        throw new RuntimeException("Não implementado ainda");
    }
}
