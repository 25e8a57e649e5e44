/*
 * Binds PocketDAO to the ViagemAnexo entity, supplying the entity class and a validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IViagemAnexoDAO;
import com.dorrotec.sim3g.entity.api.model.ViagemAnexo;
import com.dorrotec.sim3g.validation.api.entity.ViagemAnexoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ViagemAnexoDAO extends PocketDAO implements IViagemAnexoDAO {

    /**
     * The empty constructor runs only the implicit superclass constructor, though it declares
     * DAOException.
     */
    public ViagemAnexoDAO() throws DAOException {
    }

    /**
     * Returns a new ViagemAnexoValidacao on every call.
     */
    @Override
    public EntityValidator getValidador() {
        return new ViagemAnexoValidacao();
    }

    /**
     * Reports ViagemAnexo as the entity type.
     */
    @Override
    public Class getAcessedClass() {
        return ViagemAnexo.class;
    }

    @Override
    public void removeViagemAnexo(long idViagem){
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

}
