/*
 * Connects the TipoTotal entity to the PocketDAO base. It reports the entity class and builds a
 * TipoTotalValidacao whenever a validator is requested.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoTotalDAO;
import com.dorrotec.sim3g.entity.api.model.TipoTotal;
import com.dorrotec.sim3g.validation.api.entity.TipoTotalValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoTotalDAO extends PocketDAO implements ITipoTotalDAO {

    public TipoTotalDAO() throws DAOException {
        // Delegates straight to the PocketDAO no-argument constructor. There is no other setup.
        super();
    }

    @Override
    public Class getAcessedClass() {
        return TipoTotal.class;
    }

    @Override
    public EntityValidator getValidador() {
        // A new validator object is produced on every call.
        return new TipoTotalValidacao();
    }

}
