/*
 * Saves and deletes grid rows of profile action priorities, one transfer object at a time, through
 * the dao and command inherited from SlickGridDAO. For a save, each row is turned into an entity
 * and persisted, its key is copied back, the command is told, and the row joins the saved-success
 * list. For a delete, each row is removed by its stored key, marked unsaved, reported, and added
 * to the deleted-success list. A failing row rolls back the factory transaction and is reported to
 * the command, and the loop goes on with the next row.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcaoPerfAcesso;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PrioridadeAcaoPerfilAcessoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class PerfilAcessoSlickGridDAO extends SlickGridDAO<PrioridadeAcaoPerfAcesso, PrioridadeAcaoPerfilAcessoTO>
{

    public PerfilAcessoSlickGridDAO(final SlickGridComponent<PrioridadeAcaoPerfilAcessoTO> slickGrid) throws WSException
    {
        super(PrioridadeAcaoPerfAcesso.class, slickGrid);

    }

    @Override
    protected void save(List<PrioridadeAcaoPerfilAcessoTO> modificados) throws Exception
    {

        boolean isValid = true;
        for (final PrioridadeAcaoPerfilAcessoTO to : modificados)
        {

            try
            {
                // The flag is reset on each pass so that a rejected row does not cause later rows
                // to be skipped.
                isValid = true;
                if (to.isIdnPersistido())
                {
                    // A row flagged as persisted whose id no longer finds a record is skipped with
                    // no callback and is not added to the success list.
                    if (dao.findByPk(to.getId()) == null)
                    {
                        isValid = false;
                    }
                }

                if (isValid)
                {
                    final PrioridadeAcaoPerfAcesso t = (PrioridadeAcaoPerfAcesso) to.toEntity();
                    super.persist(t);
                    // The entity's key is copied back so that later saves or deletes of this row
                    // point at the same record.
                    to.setIdPrioridadeAcaoPerfAcesso(t.getPK());
                    command.onPersist(to);
                    getSavedSuccessList().add(to);
                }

            } catch (final DAOException e)
            {
                DAOFactory.getFactory().rollBackTransaction();
                command.onDAOException(to, e);
            } catch (final ValidationException e)
            {
                DAOFactory.getFactory().rollBackTransaction();
                command.onValidationException(to, e);
            } catch (final Exception e)
            {
                DAOFactory.getFactory().rollBackTransaction();
                command.onException(to, e);
            }

        }

    }

    @Override
    protected void remove(List<PrioridadeAcaoPerfilAcessoTO> removidos) throws DAOException
    {
        for (final PrioridadeAcaoPerfilAcessoTO to : removidos)
        {
            try {
                // The delete uses the entity key held in the transfer object, while the command
                // callbacks get to.getId().
                remove(Long.valueOf(to.getIdPrioridadeAcaoPerfAcesso()));
                // The key is cleared and the persisted flag dropped so that saving this object
                // again inserts it as a new record.
                to.setIdPrioridadeAcaoPerfAcesso(0L);
                to.setIdnPersistido(false);
                command.onDelete(to.getId());
                super.getDeletedSuccessList().add(to);
            } catch (final Exception e) {
                Log.getLogger(this.getClass()).error(e.getMessage());
                DAOFactory.getFactory().rollBackTransaction();
                command.onDeleteError(to.getId(), e.getMessage());
            }
        }

    }
}
