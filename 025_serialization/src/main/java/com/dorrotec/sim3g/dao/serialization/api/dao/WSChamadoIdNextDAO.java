/*
 * Binds WSChamadoIdNext and its validator to the PocketDAO base. Storage behaviour is inherited.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWSChamadoIdNextDAO;
import com.dorrotec.sim3g.entity.api.model.WSChamadoIdNext;
import com.dorrotec.sim3g.validation.api.entity.WSChamadoIdNextValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class WSChamadoIdNextDAO extends PocketDAO implements IWSChamadoIdNextDAO{

    @Override
    public Class getAcessedClass() {
        return WSChamadoIdNext.class;
    }

    @Override
    public EntityValidator getValidador() {
        // A new WSChamadoIdNextValidacao is built on each call.
        return new WSChamadoIdNextValidacao();
    }
}
