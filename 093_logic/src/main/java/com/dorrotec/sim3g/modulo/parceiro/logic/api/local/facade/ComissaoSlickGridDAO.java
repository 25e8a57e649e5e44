/*
 * Grid DAO for Comissao entities whose persist step merges edits into the stored row instead of
 * saving the incoming object as is. When a row with the same key exists, four edited fields are
 * copied onto it and it is saved through the inherited persist. Otherwise the new entity is
 * written directly within an explicit begin/commit pair.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ComissaoLocalTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class ComissaoSlickGridDAO extends SlickGridDAO<Comissao, ComissaoLocalTO> {

    public ComissaoSlickGridDAO(Class<Comissao> clazz, SlickGridComponent<ComissaoLocalTO> slickGrid) throws WSException {
        super(clazz, slickGrid);
    }

    /**
     * Atualiza a comissao existente ou, se nao existir, persiste a nova em uma transacao propria.
     *
     * @param comissao
     * @throws DAOException
     * @throws ValidationException
     */
    @Override
    protected void persist(Comissao comissao) throws DAOException, ValidationException {
        // The lookup uses the incoming entity's key, so a key with no stored row sends the call to
        // the insert branch.
        Comissao beforeEdit = dao.findByPk(comissao.getPK());

        if (beforeEdit != null) {
            // Only descricao, percentualComissao, usuario and localFilial are carried over; any
            // other field keeps its stored value.
            beforeEdit.setDescricao(comissao.getDescricao());
            beforeEdit.setPercentualComissao(comissao.getPercentualComissao());
            beforeEdit.setUsuario(comissao.getUsuario());
            beforeEdit.setLocalFilial(comissao.getLocalFilial());
            super.persist(beforeEdit);
        } else {
            // If dao.persist throws, commitTransaction is not reached and the exception propagates
            // to the caller.
            DAOFactory.getFactory().beginTransaction();
            dao.persist(comissao);
            DAOFactory.getFactory().commitTransaction();
        }
    }

}
