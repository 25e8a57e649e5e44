/*
 * PocketDAO subclass for WAliTabelaPrecoProduto that reports the entity class and a validator to
 * the serialization base. It implements the IWAliTabelaPrecoProdutoDAO contract.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWAliTabelaPrecoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto;
import com.dorrotec.sim3g.validation.api.entity.WAliTabelaPrecoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class WAliTabelaPrecoProdutoDAO extends PocketDAO implements IWAliTabelaPrecoProdutoDAO {
    public WAliTabelaPrecoProdutoDAO() throws DAOException {
        super();
    }

    public Class getAcessedClass() {
        return WAliTabelaPrecoProduto.class;
    }

    public EntityValidator getValidador() {
        // Each call creates a new WAliTabelaPrecoProdutoValidacao, so no validator state survives
        // between calls.
        return new WAliTabelaPrecoProdutoValidacao();
    }

    public List busca(List tabelaPrecoProdutoList) throws DAOException {
        throw new UnsupportedOperationException("Não implementado...");

    }
    
}
