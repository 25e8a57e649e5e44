/*
 * Handles ViagemVinculo records on the PocketDAO base: it reports ViagemVinculo as the entity type
 * and supplies a ViagemVinculoValidacao validator, which together drive the operations inherited
 * from the base.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IViagemVinculoDAO;
import com.dorrotec.sim3g.entity.api.model.ViagemVinculo;
import com.dorrotec.sim3g.validation.api.entity.ViagemVinculoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Set;

public class ViagemVinculoDAO extends PocketDAO implements IViagemVinculoDAO {
    public ViagemVinculoDAO() throws DAOException {}

    @Override
    public EntityValidator getValidador() {
        // A new ViagemVinculoValidacao per call, so no validator instance is reused across
        // operations.
        return new ViagemVinculoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        // Names the entity type this DAO serves.
        return ViagemVinculo.class;
    }

    @Override
    public Object getViagemVinculo(Long idViagem, Long idParceiro, Long idContato, Long idLocal, Class clazz) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public Set<Long> getParceiros(Long idViagem) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public void removeViagemVinculo(long idViagem) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public SearchReturn getList(Long idViagem, int first, int rowsPg, Class clazz) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }
}
