/*
 * Grid DAO for LocalReferencia rows whose persist merges edits into the stored reference when one
 * exists. Existing rows get six edited fields copied onto the loaded entity and are saved through
 * the inherited persist. New rows are written through the DAO within an explicit begin and commit.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.LocalReferencia;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ReferenciaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class ReferenciaSlickGridDAO extends SlickGridDAO<LocalReferencia, ReferenciaTO> {

    public ReferenciaSlickGridDAO(Class<LocalReferencia> clazz, SlickGridComponent<ReferenciaTO> slickGrid) throws WSException {
        super(clazz, slickGrid);
    }

    /**
     * Atualiza a referencia existente ou, se nao existir, persiste a nova em uma transacao propria.
     *
     * @param referencia
     * @throws DAOException
     * @throws ValidationException
     */
    @Override
    protected void persist(LocalReferencia referencia) throws DAOException, ValidationException {
        // The lookup is keyed on the incoming reference's key; no match means the reference is
        // treated as new.
        LocalReferencia beforeEdit = dao.findByPk(referencia.getPK());

        if (beforeEdit != null) {
            // Copies descricao, telefone, email, observacao, responsavel and tipoReferencia; any
            // other field on the stored entity is left as loaded.
            beforeEdit.setDescricao(referencia.getDescricao());
            beforeEdit.setTelefone(referencia.getTelefone());
            beforeEdit.setEmail(referencia.getEmail());
            beforeEdit.setObservacao(referencia.getObservacao());
            beforeEdit.setResponsavel(referencia.getResponsavel());
            beforeEdit.setTipoReferencia(referencia.getTipoReferencia());
            // Saving the loaded instance keeps the stored entity as the object that is persisted,
            // with the edited values applied to it.
            super.persist(beforeEdit);
        } else {
            // If dao.persist fails, the commit is skipped and the exception leaves this method.
            DAOFactory.getFactory().beginTransaction();
            dao.persist(referencia);
            DAOFactory.getFactory().commitTransaction();
        }
    }
}
