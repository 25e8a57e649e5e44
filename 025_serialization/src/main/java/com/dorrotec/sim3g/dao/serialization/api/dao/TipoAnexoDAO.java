/*
 * Data access object for TipoAnexo, built on PocketDAO, that adds only two things: TipoAnexo as
 * the accessed class and TipoAnexoValidacao as the validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoAnexoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoAnexo;
import com.dorrotec.sim3g.validation.api.entity.TipoAnexoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoAnexoDAO extends PocketDAO implements ITipoAnexoDAO {
    public TipoAnexoDAO() throws DAOException {

    }

    /**
     * Reports the entity class this DAO works on.
     */
    public Class getAcessedClass() {
        return TipoAnexo.class;
    }


    @Override
    public EntityValidator getValidador() {
        // Each call creates its own validator instance.
        return new TipoAnexoValidacao();
    }
}
