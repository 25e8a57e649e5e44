/*
 * Serialization DAO for WAgrPedidoProduto. The PocketDAO base does the storage work, and this
 * class only reports the entity class and a matching validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWAgrPedidoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoProduto;
import com.dorrotec.sim3g.validation.api.entity.WAgrPedidoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class WAgrPedidoProdutoDAO extends PocketDAO implements IWAgrPedidoProdutoDAO{

    public WAgrPedidoProdutoDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return WAgrPedidoProduto.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Each invocation constructs its own WAgrPedidoProdutoValidacao, so no validator instance
        // is shared.
        return new WAgrPedidoProdutoValidacao();
    }

}
