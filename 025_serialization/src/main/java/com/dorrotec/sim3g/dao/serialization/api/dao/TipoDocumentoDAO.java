/*
 * Data access object for TipoDocumento records on the PocketDAO base: getAcessedClass names the
 * handled entity class, and getValidador creates a new TipoDocumentoValidacao per call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoDocumentoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoDocumento;
import com.dorrotec.sim3g.validation.api.entity.TipoDocumentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoDocumentoDAO extends PocketDAO implements ITipoDocumentoDAO {

    @Override
    public Class getAcessedClass() {
        return TipoDocumento.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new TipoDocumentoValidacao();
    }

}
