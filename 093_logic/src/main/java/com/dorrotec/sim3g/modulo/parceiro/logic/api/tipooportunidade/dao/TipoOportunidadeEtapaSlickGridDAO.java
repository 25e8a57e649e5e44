/*
 * Saves and removes TipoOportunidadeEtapaTO rows one at a time on top of SlickGridDAO, which
 * supplies the dao, the command and the success lists. A failure on one row rolls back the
 * transaction, is reported to the command for that row, and the loop moves on to the next row.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipooportunidade.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.to.TipoOportunidadeEtapaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class TipoOportunidadeEtapaSlickGridDAO extends SlickGridDAO<TipoOportunidadeEtapa, TipoOportunidadeEtapaTO>
{

   public TipoOportunidadeEtapaSlickGridDAO(SlickGridComponent<TipoOportunidadeEtapaTO> slickGrid) throws WSException
   {
      super(TipoOportunidadeEtapa.class, slickGrid);
   }
   
   @Override
   protected void save(List<TipoOportunidadeEtapaTO> list) throws Exception
   {
      for (TipoOportunidadeEtapaTO to : list)
      {
         try
         {
            // A row is saved when it was never persisted, or when it was persisted and its record
            // is still found by primary key; a persisted row whose record is no longer found is
            // skipped without being reported or added to any list.
            boolean isValid = false;
            if (!to.isIdnPersistido())
            {
               isValid = true;
            }
            else if (this.dao.findByPk(to.getIdTipoOportunidadeEtapa()) != null)
            {
               isValid = true;
            }
            if (isValid)
            {
               TipoOportunidadeEtapa t = (TipoOportunidadeEtapa) to.toEntity();
               super.persist(t);
               // Copies the key of the persisted entity back into the row before the command and
               // the success list see it.
               to.setIdTipoOportunidadeEtapa(t.getPK());
               command.onPersist(to);
               super.getSavedSuccessList().add(to);
            }
         }
         catch (DAOException e)
         {
            DAOFactory.getFactory().rollBackTransaction();
            command.onDAOException(to, e);
         }
         catch (ValidationException e)
         {
            DAOFactory.getFactory().rollBackTransaction();
            command.onValidationException(to, e);
         }
         catch (Exception e)
         {
            DAOFactory.getFactory().rollBackTransaction();
            command.onException(to, e);
         }
      }
   }
   
   @Override
   protected void remove(List<TipoOportunidadeEtapaTO> removidos) throws DAOException
   {
      for (TipoOportunidadeEtapaTO to : removidos)
      {
         try
         {
            this.remove(Long.valueOf(to.getIdTipoOportunidadeEtapa()));
            // Clearing the id and the persisted flag makes a later save treat the row as never
            // persisted.
            to.setIdTipoOportunidadeEtapa(0l);
            to.setIdnPersistido(false);
            command.onDelete(to.getId());
            super.getDeletedSuccessList().add(to);
         }
         catch (Exception e)
         {
            e.printStackTrace();
            DAOFactory.getFactory().rollBackTransaction();
            command.onDeleteError(to.getId(), e.getMessage());
         }
      }
   }
   
}
