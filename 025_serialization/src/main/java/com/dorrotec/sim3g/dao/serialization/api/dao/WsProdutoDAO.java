/*
 * Data access object for WsProduto records. PocketDAO supplies the storage operations, and this
 * subclass names the stored entity class and its validator, with no constructor of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWsProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.WsProduto;
import com.dorrotec.sim3g.validation.api.entity.WsProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

@SuppressWarnings("squid:S00101")
public class WsProdutoDAO extends PocketDAO implements IWsProdutoDAO {


    @Override
    public EntityValidator getValidador() {
        return new WsProdutoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return WsProduto.class;
    }
}
