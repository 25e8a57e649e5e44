/*
 * Binds WIndNotaFiscalProduto and its validator to the PocketDAO base. Callers reach it through
 * the IWIndPedidoProdutoDAO interface.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWIndPedidoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.WIndNotaFiscalProduto;
import com.dorrotec.sim3g.validation.api.entity.WIndNotaFiscalProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class WIndNotaFiscalProdutoDAO extends PocketDAO implements IWIndPedidoProdutoDAO{

    @Override
    public Class getAcessedClass() {
        return WIndNotaFiscalProduto.class;
    }

    @Override
    public EntityValidator getValidador() {
        // A new WIndNotaFiscalProdutoValidacao is created on every call.
        return new WIndNotaFiscalProdutoValidacao();
    }
}
