/*
 * Backs a paged, editable Mix grid. It loads pages of MixTO rows, filtered by term, description
 * and validity dates, plus a matching total count through the Mix DAO, and publishes both to an
 * event-delegating listener. Only the parameterless getList also fills the facade's
 * SlickGridComponent. addMix, save and cancelar work on that grid component, and save reports
 * error, removed and saved rows.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IMixDAO;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.IMixFacade;
import com.dorrotec.sim3g.modulo.produto.api.mix.listener.IMixListener;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;
import java.util.List;

public class MixFacade implements IMixFacade{

  /**
   * Row type passed to the DAO so it returns MixTO objects, which is why getTOList suppresses
   * unchecked warnings.
   */
  private Class clazz = MixTO.class;
  private int defaultRowsPg = 25;
  private SlickGridComponent<MixTO> slickGrid = new SlickGridComponent<MixTO>(Mix.class);
  private IMixListener listener;

  /**
   * The listener proxy is created here, so a failure creating it surfaces as this constructor's
   * Exception.
   */
  public MixFacade() throws Exception{
    listener = EventDelegatorFactory.createEventDelegator(IMixListener.class);
  }

  @Override
  public void getList()throws Exception{
    List<MixTO> toList = getTOList(null, null, null, null, 0, defaultRowsPg);
    slickGrid.addItens(toList);
    IMixDAO dao = (IMixDAO) DAOFactory.getDao(Mix.class);
    // Here the count is sent before the rows, the same order the filtered getList uses.
    listener.atualizaCount(dao.getCountMix(null, null, null, null));
    listener.atualizaItems(toList);
  }

  @Override
  public EventDelegatorFactory.IEventDelegator<IMixListener> getEventDelegator() {
    return (EventDelegatorFactory.IEventDelegator<IMixListener>) listener;
  }

  @Override
  public void getList(String termo, String descricao,
      Date dataInicioVigencia, Date dataFimVigencia, int first, int rowsPg) throws Exception {
    List<MixTO> list = getTOList(termo, descricao, dataInicioVigencia, dataFimVigencia, first, rowsPg);
    IMixDAO dao = (IMixDAO) DAOFactory.getDao(Mix.class);

    // Same filters as the page, but without first and rowsPg, giving the total the pager needs.
    int count = dao.getCountMix(termo, descricao, dataInicioVigencia, dataFimVigencia);

    listener.atualizaCount(count);
    listener.atualizaItems(list);
  }

  @SuppressWarnings("unchecked")
  private List<MixTO> getTOList(String termo, String descricao,
      Date dataInicioVigencia, Date dataFimVigencia, int first, int rowsPg
      ) throws Exception {
    IMixDAO dao = (IMixDAO) DAOFactory.getDao(Mix.class);
    return dao.getList(termo, descricao, dataInicioVigencia, dataFimVigencia, first, rowsPg, clazz);
  }

  @Override
  public void cancelar(Long[] ids) throws Exception {
    slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
  }

  @Override
  public void save(Long[] ids) throws Exception {
    // The command wraps the same grid and is handed to SlickGridDAO together with it.
    SlickGridCommand<MixTO> command = new SlickGridCommand<>(slickGrid);
    SlickGridDAO<Mix, MixTO> dao = new SlickGridDAO<>(Mix.class, command, slickGrid);
    dao.save(ids);

    List<MixTO> listTO = dao.getSavedSuccessList();
    List<MixTO> removidos = dao.getDeletedSuccessList();
    // Error rows come from the grid after dao.save has run.
    listener.atualizaItemsError(slickGrid.getItensComErro());
    listener.atualizaItemsRemovidos(removidos);
    listener.atualizaItems(listTO);
  }

  @Override
  public void addMix(MixTO to) throws Exception {
    // The row is held in the grid component for later save or cancel, and is echoed to the
    // listener.
    slickGrid.addItem(to);
    listener.atualizaItem(to);
  }

}
