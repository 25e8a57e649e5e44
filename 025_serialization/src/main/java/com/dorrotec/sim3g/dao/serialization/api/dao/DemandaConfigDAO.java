/*
 * Binds DemandaConfig to a PocketDAO subclass and supplies a new DemandaConfigValidacao per call.
 * Both list methods throw a plain RuntimeException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IDemandaConfigDAO;
import com.dorrotec.sim3g.entity.api.model.DemandaConfig;
import com.dorrotec.sim3g.validation.api.entity.DemandaConfigValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class DemandaConfigDAO extends PocketDAO implements IDemandaConfigDAO {

    @Override
    public EntityValidator getValidador() {
        return new DemandaConfigValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return DemandaConfig.class;
    }

    public SearchReturn getListDemandaConfig(long idDemanda, Class demandaConfigTO) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public SearchReturn getList(String condCampoLikeIgnoreCase, Long[] condInfluenciaAdicionalIn, long condIdDemandaTipo, int first, int rowsPg, Class entityTOClass) {
        throw new RuntimeException("Não implementado");
    }
}
