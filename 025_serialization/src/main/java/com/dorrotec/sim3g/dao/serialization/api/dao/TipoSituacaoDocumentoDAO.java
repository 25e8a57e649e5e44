/*
 * Connects the TipoSituacaoDocumento entity to the PocketDAO base. It reports that entity class
 * and supplies a validator for it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoDocumentoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoDocumento;
import com.dorrotec.sim3g.validation.api.entity.TipoSituacaoDocumentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoSituacaoDocumentoDAO extends PocketDAO implements ITipoSituacaoDocumentoDAO{

    @Override
    public Class getAcessedClass() {
        return TipoSituacaoDocumento.class;
    }

    @Override
    public List getListOrdenadoPorPrioridade() {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public EntityValidator getValidador() {
        // Each call builds a separate TipoSituacaoDocumentoValidacao; no instance is kept in a
        // field of this DAO.
        return new TipoSituacaoDocumentoValidacao();
    }
    
}
