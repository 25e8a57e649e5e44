/*
 * Serves the Tipologia grid screen: list requests read a page of TipologiaTO rows and a matching
 * total through the Tipologia DAO and push both to the listener delegator, while add, cancel and
 * save act on the SlickGridComponent that holds the rows edited on the client. The grid and the
 * delegator are built once in the constructor and shared by every method, so one facade instance
 * carries the editing state of one screen between calls. Save hands that state to a SlickGridDAO
 * and reports the failed, deleted and saved rows back through the same listener.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipologiaDAO;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.ITipologiaFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.listener.ITipologiaListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.TipologiaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class TipologiaFacade implements ITipologiaFacade
{

   /**
    * Event delegator from EventDelegatorFactory; every result leaves the facade through it, and
    * getEventDelegator hands it out so callers can attach handlers.
    */
   private ITipologiaListener listener;
   private SlickGridComponent<TipologiaTO> slickGrid;

   public TipologiaFacade() throws Exception
   {
      slickGrid = new SlickGridComponent<TipologiaTO>(Tipologia.class, TipologiaTO.class);
      listener = EventDelegatorFactory.createEventDelegator(ITipologiaListener.class);
   }

   public void getList() throws Exception
   {
      // Unfiltered first page: offset 0 and defaultRowsPg rows, so rows 0 to 24 with the default
      // of 25; the total comes from a separate count query, so it can be larger than the list and
      // lets the client page further.
      List<TipologiaTO> toList = getTOList(null, null, null, null , 0 , defaultRowsPg);
      slickGrid.addItens(toList);
      ITipologiaDAO dao = (ITipologiaDAO) DAOFactory.getDao(Tipologia.class);
      listener.atualizaCount(dao.getCountTipologia(null, null, null, null));
      listener.atualizaItems(toList);

   }

   @SuppressWarnings("unchecked")
   public EventDelegatorFactory.IEventDelegator<ITipologiaListener> getEventDelegator()
   {
      // The cast holds only because the object built by createEventDelegator also implements
      // IEventDelegator.
      return (EventDelegatorFactory.IEventDelegator<ITipologiaListener>) listener;
   }

   private Class clazz = TipologiaTO.class;
   private int defaultRowsPg = 25;

   /**
    * Unlike the no-argument version, the rows fetched here are only sent to the listener and are
    * not added to slickGrid.
    */
   public void getList(String termo, String codigo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception
   {
      List<TipologiaTO> list = getTOList(termo , codigo , descricao , idnAtivo , first , rowsPg);
      ITipologiaDAO dao = (ITipologiaDAO) DAOFactory.getDao(Tipologia.class);
      int count = dao.getCountTipologia(termo, codigo, descricao, idnAtivo);
      listener.atualizaCount(count);
      listener.atualizaItems(list);
   }

   @SuppressWarnings("unchecked")
   private List<TipologiaTO> getTOList(String termo, String codigo, String descricao, Byte[] idnAtivo , int first , int rowsPg) throws Exception
   {
      ITipologiaDAO dao = (ITipologiaDAO) DAOFactory.getDao(Tipologia.class);
      return dao.getList(termo, codigo, descricao, idnAtivo , first , rowsPg , clazz);
   }

   public void cancelar(Long[] ids) throws Exception
   {
      slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
   }

   public void save(Long[] ids) throws Exception
   {
      SlickGridCommand<TipologiaTO> command = new SlickGridCommand<TipologiaTO>(slickGrid);
      SlickGridDAO<Tipologia, TipologiaTO> dao = new SlickGridDAO<Tipologia, TipologiaTO>(Tipologia.class, command, slickGrid);
      dao.save(ids);
      List<TipologiaTO> listTO = dao.getSavedSuccessList();
      List<TipologiaTO> removidos = dao.getDeletedSuccessList();
      // Failed rows are taken from the grid, while deleted and saved rows come from the DAO's
      // success lists filled during dao.save.
      listener.atualizaItemsError(slickGrid.getItensComErro());
      listener.atualizaItemsRemovidos(removidos);
      listener.atualizaItems(listTO);
   }

   public void addTipologia(TipologiaTO to) throws Exception
   {
      // Only the grid is changed here; no DAO is called until save runs.
      slickGrid.addItem(to);
      listener.atualizaItem(to);
   }
}
