/*
 * Data access object for TipoDesconto records on the PocketDAO base: getAcessedClass names the
 * handled entity class, and getValidador creates a new TipoDescontoValidacao per call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoDescontoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoDesconto;
import com.dorrotec.sim3g.validation.api.entity.TipoDescontoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoDescontoDAO extends PocketDAO implements ITipoDescontoDAO {

    @Override
    public EntityValidator getValidador() {
        return new TipoDescontoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return TipoDesconto.class;
    }

}
