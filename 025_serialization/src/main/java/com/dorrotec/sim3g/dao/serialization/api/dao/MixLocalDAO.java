/*
 * Serves the MixLocal entity through the inherited PocketDAO behaviour. It names MixLocal as the
 * accessed class and returns a new MixLocalValidacao on each getValidador call, adding no queries
 * of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMixLocalDAO;
import com.dorrotec.sim3g.entity.api.model.MixLocal;
import com.dorrotec.sim3g.validation.api.entity.MixLocalValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class MixLocalDAO extends PocketDAO implements IMixLocalDAO {

    @Override
    public Class getAcessedClass() {
        return MixLocal.class;

    }

    @Override

    public EntityValidator getValidador() {
        return new MixLocalValidacao();
    }

}
