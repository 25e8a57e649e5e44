/*
 * Names DemTipConfig as the entity class of this PocketDAO subclass and returns a new
 * DemTipConfigValidacao on every getValidador call; it declares no extra queries.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDemTipConfigDAO;
import com.dorrotec.sim3g.entity.api.model.DemTipConfig;
import com.dorrotec.sim3g.validation.api.entity.DemTipConfigValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class DemTipConfigDAO extends PocketDAO implements IDemTipConfigDAO {

    @Override
    public EntityValidator getValidador() {
        return new DemTipConfigValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return DemTipConfig.class;
    }
}
