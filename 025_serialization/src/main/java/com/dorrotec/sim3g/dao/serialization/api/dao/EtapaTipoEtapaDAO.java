/*
 * Ties the EtapaTipoEtapa entity to PocketDAO by reporting its class and supplying an
 * EtapaTipoEtapaValidacao, adding no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IEtapaTipoEtapaDAO;
import com.dorrotec.sim3g.entity.api.model.EtapaTipoEtapa;
import com.dorrotec.sim3g.validation.api.entity.EtapaTipoEtapaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class EtapaTipoEtapaDAO extends PocketDAO implements IEtapaTipoEtapaDAO {

    @Override
    public EntityValidator getValidador() {
        // A new validator instance is created on each call.
        return new EtapaTipoEtapaValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return EtapaTipoEtapa.class;
    }
}
