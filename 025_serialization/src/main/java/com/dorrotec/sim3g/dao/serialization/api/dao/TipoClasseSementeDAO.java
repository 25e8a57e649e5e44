/*
 * Data access object for TipoClasseSemente that adds only the entity class and its
 * TipoClasseSementeValidacao validator to what PocketDAO provides.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoClasseSementeDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente;
import com.dorrotec.sim3g.validation.api.entity.TipoClasseSementeValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoClasseSementeDAO extends PocketDAO implements ITipoClasseSementeDAO {


    @Override
    public Class getAcessedClass() {
        return TipoClasseSemente.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Each call creates a separate validator.
        return new TipoClasseSementeValidacao();
    }
}
