/*
 * Serves the MixPremiacao entity through the inherited PocketDAO behaviour. It names MixPremiacao
 * as the accessed class and hands out a fresh MixPremiacaoValidacao on every getValidador call,
 * with no extra query methods.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMixPremiacaoDAO;
import com.dorrotec.sim3g.entity.api.model.MixPremiacao;
import com.dorrotec.sim3g.validation.api.entity.MixPremiacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class MixPremiacaoDAO extends PocketDAO implements IMixPremiacaoDAO {

    @Override
    public Class getAcessedClass() {
        return MixPremiacao.class;

    }

    @Override

    public EntityValidator getValidador() {
        return new MixPremiacaoValidacao();
    }


}
