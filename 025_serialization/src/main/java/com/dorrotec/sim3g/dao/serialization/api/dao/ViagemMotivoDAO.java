/*
 * Handles ViagemMotivo records on the PocketDAO base: it reports ViagemMotivo as the entity type
 * and supplies a ViagemMotivoValidacao validator for the inherited operations.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IViagemMotivoDAO;
import com.dorrotec.sim3g.entity.api.model.ViagemMotivo;
import com.dorrotec.sim3g.validation.api.entity.ViagemMotivoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Set;

public class ViagemMotivoDAO extends PocketDAO implements IViagemMotivoDAO {
    public ViagemMotivoDAO() throws DAOException
    {}

    @Override
    public EntityValidator getValidador() {
        // A new ViagemMotivoValidacao per call, so no validator instance is reused across
        // operations.
        return new ViagemMotivoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        // Names the entity type this DAO serves.
        return ViagemMotivo.class;
    }

    @Override
    public void deleteViagemMotivo(Long idViagem) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public Set<Long> getMotivos(Long idViagem) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public void removeViagemMotivo(long idViagem) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }
}
