/*
 * Binds DemTipCultura to a PocketDAO subclass with a fresh DemTipCulturaValidacao per call. The
 * one IDemTipCulturaDAO query throws a plain RuntimeException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDemTipCulturaDAO;
import com.dorrotec.sim3g.entity.api.model.DemTipCultura;
import com.dorrotec.sim3g.validation.api.entity.DemTipCulturaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Set;

public class DemTipCulturaDAO extends PocketDAO implements IDemTipCulturaDAO {

    @Override
    public EntityValidator getValidador() {
        return new DemTipCulturaValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return DemTipCultura.class;
    }
    
    @Override
    public Set<Long> getIdsCulturasVinculadas(long idDemandaTipo) {
        throw new RuntimeException("Não implementado");
    }
}
