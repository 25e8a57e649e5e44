/*
 * Adapts the PocketDAO base to SaldoProduto: getAcessedClass names the entity class, and
 * getValidador returns a new SaldoProdutoValidacao on each call, so callers never share one
 * validator instance.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISaldoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.SaldoProduto;
import com.dorrotec.sim3g.validation.api.entity.SaldoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class SaldoProdutoDAO extends PocketDAO implements ISaldoProdutoDAO{

    @Override
    public EntityValidator getValidador() {
        return new SaldoProdutoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return SaldoProduto.class;
    }
}
