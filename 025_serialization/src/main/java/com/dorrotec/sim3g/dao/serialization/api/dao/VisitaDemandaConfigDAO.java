/*
 * Connects VisitaDemandaConfig to the PocketDAO base under IVisitaDemandaConfigDAO. It supplies
 * the entity class and a VisitaDemandaConfigValidacao through the two overrides.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IVisitaDemandaConfigDAO;
import com.dorrotec.sim3g.entity.api.model.VisitaDemandaConfig;
import com.dorrotec.sim3g.validation.api.entity.VisitaDemandaConfigValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class VisitaDemandaConfigDAO extends PocketDAO implements IVisitaDemandaConfigDAO {

    @Override
    public EntityValidator getValidador() {
        // Built anew per call, so no validator instance is reused across callers.
        return new VisitaDemandaConfigValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return VisitaDemandaConfig.class;
    }

    @Override
    public List getVinculadoSDemandaConfig(long idDemandaConfig, Class to) {
        return null;
    }

    @Override
    public long getProximaOrdem(long idDemandaConfig) {
        return 0;
    }

}
