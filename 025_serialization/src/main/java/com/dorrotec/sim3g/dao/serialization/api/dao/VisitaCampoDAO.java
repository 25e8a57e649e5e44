/*
 * Serves IVisitaCampoDAO on top of PocketDAO. getAcessedClass names VisitaCampo as the entity
 * class, and getValidador produces a VisitaCampoValidacao for it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IVisitaCampoDAO;
import com.dorrotec.sim3g.entity.api.model.VisitaCampo;
import com.dorrotec.sim3g.validation.api.entity.VisitaCampoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class VisitaCampoDAO extends PocketDAO implements IVisitaCampoDAO {

    @Override
    public EntityValidator getValidador() {
        // Each call builds a fresh validator instance, so callers never share one through this
        // method.
        return new VisitaCampoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        // Returns the Class object, not an instance, typed as a raw Class, so callers get no
        // compile-time type argument from it.
        return VisitaCampo.class;
    }

    @Override
    public List<VisitaCampo> getValorCamposDinamicos(long idVisita) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public Long getCountCampo(long idCampo) {
        throw new RuntimeException("Não implementado");
    }

}
