/*
 * Binds the generic PocketDAO operations to LigacaoLog entities by naming the entity class they
 * act on and supplying the validator applied to that entity.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILigacaoLogDAO;
import com.dorrotec.sim3g.entity.api.model.LigacaoLog;
import com.dorrotec.sim3g.validation.api.entity.LigacaoLogValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class LigacaoLogDAO extends PocketDAO implements ILigacaoLogDAO {

    /**
     * Builds a new LigacaoLogValidacao on every call, so no validator state is carried from one
     * call to the next.
     */
    @Override
    public EntityValidator getValidador() {
        return new LigacaoLogValidacao();
    }

    /**
     * PocketDAO's generic operations read this to know which entity type they handle.
     */
    @Override
    public Class getAcessedClass() {
        return LigacaoLog.class;
    }

    public List getLigacaoEmAndamento(Long idUsuario, Long idParceiro, Long idChamado) {
        return null;
    }

    public Long countLigacaoEmAdamento(Long idUsuario, Long idParceiro, Long idChamado) {
        return 0L;
    }

}
