/*
 * Persists the estimate grid's edits as ProjetoAgrAreaProducao entities through the generic
 * SlickGridDAO, adjusting each entity before it is stored. save writes modified rows first, then
 * deletes removed ones, and finally passes the grid's error rows and the success lists to the save
 * command.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.estimativa.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.modulo.agricolav2.api.estimativa.to.ProjetoAgricolaEstimativaTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.slickgrid.component.ISlickGridSaveCommand;
import com.dorrotec.util.api.to.ISearchParams;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class ProjetoAgricolaEstimativaGridDAO
  extends SlickGridDAO<ProjetoAgrAreaProducao, ProjetoAgricolaEstimativaTO>
{
  public ProjetoAgricolaEstimativaGridDAO(SlickGridComponent<ProjetoAgricolaEstimativaTO> slickGrid)
    throws WSException
  {
    super(ProjetoAgrAreaProducao.class, slickGrid);
  }
  
  /**
   * An estimate already stored keeps its stored user and hour, so edits do not change who recorded
   * it or when; a new one gets the current time with seconds.
   */
  @Override
  protected void persist(ProjetoAgrAreaProducao t)
    throws DAOException, ValidationException
  {
    ProjetoAgrAreaProducao entityDB = (ProjetoAgrAreaProducao)this.dao.findByPk(t.getPK());
    if (entityDB != null)
    {
      t.setUsuario(entityDB.getUsuario());
      t.setHora(entityDB.getHora());
    }
    else
    {
      t.setHora(TimeUtils.newTimeComSegundos());
    }
    super.persist(t);
  }
  
  public void save(Long[] ids, ISlickGridSaveCommand saveCommand, ISearchParams params)
    throws Exception
  {
    List<ProjetoAgricolaEstimativaTO> modificados = this.slickGrid.getModificados(ids);
    
    save(modificados);
    
    remove(this.slickGrid.getItensRemovidos(ids));
    // With a null command the outcome is not reported.
    if (saveCommand != null) {
      saveCommand.execute(this.slickGrid.getItensComErro(), 
        getDeletedSuccessList(), getSavedSuccessList());
    }
  }
}
