/*
 * Handles ViagemNotaFiscal records on the PocketDAO base: it reports ViagemNotaFiscal as the
 * entity type and supplies a ViagemNotaFiscalValidacao validator for the inherited operations.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IViagemNotaFiscalDAO;
import com.dorrotec.sim3g.entity.api.model.ViagemNotaFiscal;
import com.dorrotec.sim3g.validation.api.entity.ViagemNotaFiscalValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ViagemNotaFiscalDAO extends PocketDAO implements IViagemNotaFiscalDAO {
    public ViagemNotaFiscalDAO() throws DAOException {
    }

    @Override
    public EntityValidator getValidador() {
        // A new validator per call, so no validator instance is reused across operations.
        return new ViagemNotaFiscalValidacao();
    }

    @Override
    public Class getAcessedClass() {
        // Names the entity type this DAO serves.
        return ViagemNotaFiscal.class;
    }

    @Override
    public void removeViagemNotaFiscal(long idViagem) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }

    @Override
    public SearchReturn getList(Long idViagem, int first, int rowsPg, Class clazz) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }
}
