/*
 * Supplies PocketDAO with the LocalEntrega entity class and a LocalEntregaValidacao validator to
 * implement ILocalEntregaDAO. The paged list query in getList takes a filter array per weekday
 * flag, plus partner, user and local id filters.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ILocalEntregaDAO;
import com.dorrotec.sim3g.entity.api.model.LocalEntrega;
import com.dorrotec.sim3g.validation.api.entity.LocalEntregaValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * Silences unchecked warnings across the class, which returns and accepts raw Class types.
 */
@SuppressWarnings("unchecked")
public class LocalEntregaDAO
    extends PocketDAO
    implements ILocalEntregaDAO {

    public Class getAcessedClass() {
        // Names LocalEntrega as the entity class handled by this DAO.
        return LocalEntrega.class;
    }

    @Override
    public EntityValidator getValidador() {
        // A fresh validator is built per call.
        return new LocalEntregaValidacao();
    }

    @Override
    public SearchReturn getList(String termo, Long[] parceiro, Long[] usuario, Long[] local, Byte[] idnRecebeDomingo,
                                Byte[] idnRecebeSegunda, Byte[] idnRecebeTerca, Byte[] idnRecebeQuarta,
                                Byte[] idnRecebeQuinta, Byte[] idnRecebeSexta, Byte[] idnRecebeSabado, int first,
                                int rowsPg, Class clazz) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
}
