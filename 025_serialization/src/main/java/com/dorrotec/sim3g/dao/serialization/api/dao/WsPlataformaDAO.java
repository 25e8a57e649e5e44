/*
 * Data access object for WsPlataforma records. PocketDAO supplies the storage operations, and this
 * subclass names the stored entity class and its validator, with no constructor of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWsPlataformaDAO;
import com.dorrotec.sim3g.entity.api.model.WsPlataforma;
import com.dorrotec.sim3g.validation.api.entity.WsPlataformaValidacao;
import com.dorrotec.validation.api.EntityValidator;

@SuppressWarnings("squid:S00101")
public class WsPlataformaDAO extends PocketDAO implements IWsPlataformaDAO {


    @Override
    public EntityValidator getValidador() {
        return new WsPlataformaValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return WsPlataforma.class;
    }
}
