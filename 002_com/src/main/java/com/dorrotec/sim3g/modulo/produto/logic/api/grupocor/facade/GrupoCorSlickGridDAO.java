/*
 * Saves colour grid edits in one transaction. Modified rows chosen by id, and every removed row,
 * are turned into entities and persisted, and each is followed by the command's onPersist
 * callback. After commit, the two lists become the saved and deleted success lists that
 * GrupoCorFacade.saveColor reads. Any failure rolls back and rethrows, leaving those lists unset.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.grupocor.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.ISlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.api.grupocor.to.CorTO;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.List;

public class GrupoCorSlickGridDAO extends SlickGridDAO<IPrimaryKey, CorTO> {
    /**
     * Kept here so save can call onPersist and look up the DAO for the entity class.
     */
    private ISlickGridCommand<CorTO> command = null;
    private Class clazz = null;

    public GrupoCorSlickGridDAO(Class<IPrimaryKey> clazz, ISlickGridCommand<CorTO> command, SlickGridComponent<CorTO> slickGrid) throws WSException {
        super(clazz, command, slickGrid);
        this.command = command;
        this.clazz = clazz;
    }

    @Override
    public void save(Long[] ids) throws Exception {
        IDAO dao = DAOFactory.getDao(clazz);
        // Modified rows are limited to the given ids, but removed rows are taken from the whole
        // grid whatever ids holds.
        List<CorTO> modificados = slickGrid.getModificados(ids);
        List itensRemovidos = slickGrid.getItensRemovidos();

        try {
            List<CorTO>  removidos = itensRemovidos;
            DAOFactory.getFactory().beginTransaction();
            for (CorTO to : modificados) {
                IPrimaryKey pKey = to.toEntity();
                dao.persist(pKey);
                command.onPersist(to);
            }
            // Removed rows are persisted rather than deleted, so whatever state the TO carries,
            // such as a cleared group id, is what gets stored.
            for (CorTO to : removidos) {
                IPrimaryKey pKey = to.toEntity();
                dao.persist(pKey);
                command.onPersist(to);
            }
            DAOFactory.getFactory().commitTransaction();
            // Set only after a successful commit, so callers never see rows reported as saved from
            // a rolled-back transaction.
            setSavedSuccessList(new ArrayList<>(modificados));
            setDeletedSuccessList(new ArrayList<>(removidos));
        } catch (Exception e) {
            DAOFactory.getFactory().rollBackTransaction();
            throw e;
        }
    }
}
