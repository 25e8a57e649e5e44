/*
 * Binds AjudaConfig to the PocketDAO base and supplies AjudaConfigValidacao as its validator, with
 * no extra queries.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IAjudaConfigDAO;
import com.dorrotec.sim3g.entity.api.model.AjudaConfig;
import com.dorrotec.sim3g.validation.api.entity.AjudaConfigValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class AjudaConfigDAO extends PocketDAO implements IAjudaConfigDAO {

    public EntityValidator getValidador() {
        // A new validator is created on each call.
        return new AjudaConfigValidacao();
    }
    
    public Class getAcessedClass() {
        return AjudaConfig.class;
    }
}
