/*
 * Handles ViagemUsuario records on the PocketDAO base: it reports ViagemUsuario as the entity type
 * and supplies a ViagemUsuarioValidacao validator for the inherited operations.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IViagemUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ViagemUsuario;
import com.dorrotec.sim3g.validation.api.entity.ViagemUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Set;

public class ViagemUsuarioDAO extends PocketDAO implements IViagemUsuarioDAO {
    public ViagemUsuarioDAO() throws DAOException {
    }

    @Override
    public EntityValidator getValidador() {
        // A new validator per call, so no validator instance is reused across operations.
        return new ViagemUsuarioValidacao();
    }

    @Override
    public Class getAcessedClass() {
        // Names the entity type this DAO serves.
        return ViagemUsuario.class;
    }

    @Override
    public void deleteViagemUsuario(Long idViagem) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public Set<Long> getUsuarios(Long idViagem) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public void removeViagemUsuario(long idViagem) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }
}
