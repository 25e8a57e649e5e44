/*
 * Connects IndicadorSerie to PocketDAO by naming its class and validator, and adds no queries.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorSerieDAO;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerie;
import com.dorrotec.sim3g.validation.api.entity.IndicadorSerieValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class IndicadorSerieDAO extends PocketDAO implements IIndicadorSerieDAO {

    @Override
    public EntityValidator getValidador() {
        // A new IndicadorSerieValidacao is built on each call.
        return new IndicadorSerieValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return IndicadorSerie.class;
    }

}
