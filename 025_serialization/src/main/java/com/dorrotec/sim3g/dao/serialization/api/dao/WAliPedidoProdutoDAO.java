/*
 * Serialization DAO for WAliPedidoProduto. It passes the entity class and its validator to the
 * PocketDAO base, which carries out storage.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWAliPedidoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto;
import com.dorrotec.sim3g.validation.api.entity.WAliPedidoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class WAliPedidoProdutoDAO extends PocketDAO implements IWAliPedidoProdutoDAO {

    public WAliPedidoProdutoDAO() throws DAOException {
        super();
    }

    public Class getAcessedClass() {
        return WAliPedidoProduto.class;
    }

    public EntityValidator getValidador() {
        // Each invocation creates its own WAliPedidoProdutoValidacao, so no validator object is
        // shared.
        return new WAliPedidoProdutoValidacao();
    }
}
