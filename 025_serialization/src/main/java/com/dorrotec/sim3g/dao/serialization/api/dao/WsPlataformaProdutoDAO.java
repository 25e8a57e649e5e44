/*
 * Data access object for WsPlataformaProduto records. PocketDAO supplies the storage operations,
 * and this subclass names the stored entity class and its validator, with no constructor of its
 * own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWsPlataformaProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.WsPlataformaProduto;
import com.dorrotec.sim3g.validation.api.entity.WsPlataformaProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

@SuppressWarnings("squid:S00101")
public class WsPlataformaProdutoDAO extends PocketDAO implements IWsPlataformaProdutoDAO {


    @Override
    public EntityValidator getValidador() {
        return new WsPlataformaProdutoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return WsPlataformaProduto.class;
    }
}
