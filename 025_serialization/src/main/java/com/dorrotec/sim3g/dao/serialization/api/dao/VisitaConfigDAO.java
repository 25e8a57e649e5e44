/*
 * Pairs VisitaConfig with the PocketDAO base under the IVisitaConfigDAO contract. It reports
 * VisitaConfig.class as the accessed class and creates a VisitaConfigValidacao as the validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IVisitaConfigDAO;
import com.dorrotec.sim3g.entity.api.model.VisitaConfig;
import com.dorrotec.sim3g.validation.api.entity.VisitaConfigValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class VisitaConfigDAO extends PocketDAO implements IVisitaConfigDAO {

    @Override
    public EntityValidator getValidador() {
        // A new validator on every call, so validation state is never shared between callers
        // through this method.
        return new VisitaConfigValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return VisitaConfig.class;
    }

    @Override
    public SearchReturn getListVisitaConfig(long idDemandaConfig, Class tipoVisitaTO) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public SearchReturn getList(String termo, Long[] cultura, Long visitaTipo, int first, int rowsPg, Class clazz) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public SearchReturn getListVisitaDemandaConfig(long idDemandaConfig, Class to, int first, int rowsPg) {
        return null;
    }
}
