/*
 * Connects PocketDAO to the LocalTipoProduto entity by supplying its validator and its class.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILocalTipoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.LocalTipoProduto;
import com.dorrotec.sim3g.validation.api.entity.LocalTipoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class LocalTipoProdutoDAO extends PocketDAO implements ILocalTipoProdutoDAO {

    /**
     * A fresh LocalTipoProdutoValidacao is created per call rather than cached.
     */
    @Override
    public EntityValidator getValidador() {
        return new LocalTipoProdutoValidacao();
    }

    /**
     * This class is the type the inherited PocketDAO operations work with.
     */
    @Override
    public Class getAcessedClass() {
        return LocalTipoProduto.class;
    }

}
