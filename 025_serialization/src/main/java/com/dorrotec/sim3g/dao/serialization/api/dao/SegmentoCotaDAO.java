/*
 * Implements ISegmentoCotaDAO on the PocketDAO base. getAcessedClass reports SegmentoCota.class,
 * and getValidador creates a fresh validator each time it is called instead of holding one in a
 * field.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISegmentoCotaDAO;
import com.dorrotec.sim3g.entity.api.model.SegmentoCota;
import com.dorrotec.sim3g.validation.api.entity.SegmentoCotaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

/**
 * PocketDAO subclass for SegmentoCota records. Validation goes through SegmentoCotaValidacao.
 */
public class SegmentoCotaDAO extends PocketDAO implements ISegmentoCotaDAO {

    @Override
    public Class getAcessedClass() {
        return SegmentoCota.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new SegmentoCotaValidacao();
    }

    @Override
    public List getList(String descricao, String bandeira, long idSegmento, int first, int rowsPg, Class classTO) throws DAOException {
        return null;
    }

    @Override
    public Set<Long> getIdsSegmentoCotaPorSegmento(long idSegmento) {
        return null;
    }

}
