/*
 * Data access object for TipoEtapa records on the PocketDAO base: getAcessedClass names the
 * handled entity class, and getValidador creates a new TipoEtapaValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoEtapaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoEtapa;
import com.dorrotec.sim3g.validation.api.entity.TipoEtapaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoEtapaDAO extends PocketDAO implements ITipoEtapaDAO {

    @Override
    public EntityValidator getValidador() {
        return new TipoEtapaValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return TipoEtapa.class;
    }

}
