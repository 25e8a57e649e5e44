/*
 * Binds WAgrProdutoCultura to the PocketDAO base and supplies its validator. Storage operations
 * come entirely from the base class.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWAgrProdutoCulturaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrProdutoCultura;
import com.dorrotec.sim3g.validation.api.entity.WAgrProdutoCulturaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class WAgrProdutoCulturaDAO extends PocketDAO implements IWAgrProdutoCulturaDAO{

    @Override
    public EntityValidator getValidador() {
        // A new WAgrProdutoCulturaValidacao is created on each call.
        return new WAgrProdutoCulturaValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return WAgrProdutoCultura.class;
    }
}
