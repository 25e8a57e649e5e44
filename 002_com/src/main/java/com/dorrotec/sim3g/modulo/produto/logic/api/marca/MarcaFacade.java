/*
 * Backs a paged, editable Marca grid. Listing loads a page of MarcaTO rows and a total count
 * through the Marca DAO, puts the rows into the facade's SlickGridComponent, and pushes rows and
 * count to an event-delegating listener. addMarca also feeds that grid component. save and
 * cancelar then act on rows held there, reporting their outcome through the same listener.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.marca;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IMarcaDAO;
import com.dorrotec.sim3g.entity.api.model.Marca;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.api.marca.IMarcaFacade;
import com.dorrotec.sim3g.modulo.produto.api.marca.IMarcaListener;
import com.dorrotec.sim3g.modulo.produto.api.marca.MarcaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class MarcaFacade implements IMarcaFacade {
  private Class clazz = MarcaTO.class;
  /**
   * Page size used by the parameterless getList, which therefore loads rows 0 to 24.
   */
  private int defaultRowsPg = 25;
  /**
   * Each facade has one grid instance, and every list, add, save and cancel call goes through it.
   */
  private SlickGridComponent<MarcaTO> slickGrid = new SlickGridComponent<MarcaTO>(Marca.class);
  /**
   * This is a proxy built for IMarcaListener, and getEventDelegator casts it back to
   * IEventDelegator so callers can reach the delegator.
   */
  private IMarcaListener listener = EventDelegatorFactory.createEventDelegator(IMarcaListener.class);
  
  /**
   * Fetches one page, where first is the starting offset and rowsPg the page size. Null filters go
   * straight to the DAO.
   */
  private List<MarcaTO> getTOList(String termo, String descricao, String observacao, Byte[] idnInterna, Byte[] idnAtivo, int first, int rowsPg) throws Exception{
    IMarcaDAO dao = (IMarcaDAO) DAOFactory.getDao(Marca.class);
    List<MarcaTO> list = dao.getMarcaList(termo, descricao, observacao, idnInterna, idnAtivo, first, rowsPg, MarcaTO.class);
    return list;
  }
  
  @Override
  public void getList()throws Exception{
    List<MarcaTO> toList = getTOList(null, null, null, null, null, 0, defaultRowsPg);
    IMarcaDAO dao = (IMarcaDAO) DAOFactory.getDao(Marca.class);
    // The count uses the same null filters as the page, so it describes the same unfiltered set.
    int size = dao.getCountMarca(null, null, null, null, null);
    slickGrid.addItens(toList);
    listener.atualizaItems(toList);
    listener.atualizaCount(size);
    
  }
  
  @Override
  public void getList(String termo,String descricao, String observacao, Byte[] idnInterna, Byte[] idnAtivo, int first, int rowsPg)throws Exception{
    List<MarcaTO> toList = getTOList(termo, descricao, observacao, idnInterna, idnAtivo, first, rowsPg);
    IMarcaDAO dao = (IMarcaDAO) DAOFactory.getDao(Marca.class);
    // The count takes the same filters but no offset, giving the total for paging. For example,
    // first=50 and rowsPg=25 fetch rows 50 to 74, while size may be far larger.
    int size = dao.getCountMarca(termo, descricao, observacao, idnInterna, idnAtivo);
    slickGrid.addItens(toList);
    listener.atualizaItems(toList);
    listener.atualizaCount(size);
  }
  
  @Override
  public void save(Long[] ids) throws Exception {
    SlickGridCommand command = new SlickGridCommand(slickGrid);
    SlickGridDAO<Marca, MarcaTO> dao = new SlickGridDAO(Marca.class, slickGrid);
    dao.save(ids);
    List<MarcaTO> listTO = dao.getSavedSuccessList();
    List<MarcaTO> removidos = dao.getDeletedSuccessList();
    // Error rows are read from the grid after dao.save and are reported before removed and saved
    // rows.
    listener.atualizaItemsError(slickGrid.getItensComErro());
    listener.atualizaItemsRemovidos(removidos);
    listener.atualizaItems(listTO);
  }
  
  
  @Override
  public void addMarca(MarcaTO to) throws Exception {
    // The new row goes into the grid component, where a later save can persist it, and is echoed
    // to the listener.
    slickGrid.addItem(to);
    listener.atualizaItem(to);
  }

  @Override
  public void cancelar(Long[] ids) throws Exception {
    // The ids go to the grid with a cancel command built on the same listener, so the outcome
    // reaches the same observers.
    slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
  }

  @Override
  public EventDelegatorFactory.IEventDelegator<IMarcaListener> getEventDelegator() {
    return (EventDelegatorFactory.IEventDelegator<IMarcaListener>) listener;
  }

  
}
