/*
 * Backs the opportunity type screen and its stage dialog. Type rows are listed through the
 * TipoOportunidade DAO, kept in one SlickGridComponent and sent to the client through a listener
 * delegator, while save and cancel go through SlickGridDAO and the slick grid commands. The stage
 * dialog uses a second grid and listener that exist only after dialogEtapas runs, so
 * setIdTipoOportunidade and then dialogEtapas must come before the stage searches, add, remove,
 * reorder and save. Stage links are edited in that grid, their order numbers are rewritten in
 * memory, and they are written by TipoOportunidadeEtapaSlickGridDAO when saveEtapa is called.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipooportunidade.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IEtapaDAO;
import com.dorrotec.sim3g.dao.api.ITipoOportunidadeDAO;
import com.dorrotec.sim3g.dao.api.ITipoOportunidadeEtapaDAO;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidade;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.facade.ITipoOportunidadeFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.listener.IEtapaListener;
import com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.listener.ITipoOportunidadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.to.TipoOportunidadeEtapaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.to.TipoOportunidadeTO;
import com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.validacao.TipoOportunidadeEtapaValidacaoLogica;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipooportunidade.dao.TipoOportunidadeEtapaSlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipooportunidadeetapa.query.TipoOportunidadeEtapaQueryBuilder;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TipoOportunidadeFacade implements ITipoOportunidadeFacade
{
   
   private int defaultRowsPg = 25;
   private int first = 0;
   /**
    * Type whose stages the dialog edits; 0 means none is set, and the unlinked-stage search then
    * skips the database lookup of linked stages.
    */
   private long idTipoOportunidade = 0;
   private SlickGridComponent<TipoOportunidadeTO> slickGrid = new SlickGridComponent<TipoOportunidadeTO>(TipoOportunidade.class, TipoOportunidadeTO.class);
   
   // Campos de etapa
   private SlickGridComponent<TipoOportunidadeEtapaTO> slickGridEtapa;
   private IEtapaListener listenerEtapa;
   private long ordem;
   
   private ITipoOportunidadeListener listener = EventDelegatorFactory.createEventDelegator(ITipoOportunidadeListener.class);
  
   public TipoOportunidadeFacade()
   {
   }
   
   @SuppressWarnings("unchecked")
   public EventDelegatorFactory.IEventDelegator<ITipoOportunidadeListener> getEventDelegator()
   {
      // The cast holds only because the object built by createEventDelegator also implements
      // IEventDelegator.
      return (EventDelegatorFactory.IEventDelegator<ITipoOportunidadeListener>) listener;
   }

   @SuppressWarnings({ "rawtypes", "unchecked" })
   public void getList(String termo, String descricao, Byte[] idnAtivo, Byte[] idnPadrao, int first, int rowsPg) throws Exception
   {
      // Rows go into the grid as well as to the client, and the count comes from the same
      // SearchReturn rather than from the page size.
      SearchReturn sr = this.getTOList(termo , descricao , idnAtivo, idnPadrao, first , rowsPg);
      slickGrid.addItens(sr.getList());
      listener.atualizaItems(sr.getList());
      listener.atualizaCount(sr.getCount().intValue());
   }

   @SuppressWarnings({ "unchecked", "rawtypes" })
   public void getList() throws Exception
   {
      // Unfiltered first page using the stored offset first (0) and defaultRowsPg (25).
      SearchReturn sr = this.getTOList(null , null , null, null , this.first , this.defaultRowsPg);
      slickGrid.addItens(sr.getList());
      listener.atualizaItems(sr.getList());
      listener.atualizaCount(sr.getCount().intValue());
   }
   
   @SuppressWarnings("unchecked")
   private SearchReturn getTOList(String termo, String descricao, Byte[] idnAtivo, Byte[] idnPadrao, int first, int rowsPg) throws Exception
   {
      ITipoOportunidadeDAO dao = (ITipoOportunidadeDAO) DAOFactory.getDao(TipoOportunidade.class);
      SearchReturn sr = dao.getList(termo , descricao , idnAtivo, idnPadrao, first, rowsPg, TipoOportunidadeTO.class);
      return sr;
   } 
   
   public void save(Long[] ids) throws Exception
   {
      SlickGridDAO<TipoOportunidade, TipoOportunidadeTO> dao = new SlickGridDAO<TipoOportunidade, TipoOportunidadeTO>(TipoOportunidade.class, slickGrid);
      dao.save(ids, new SlickGridSaveCommand(listener));
   }

   public void add(TipoOportunidadeTO to) throws Exception
   {
      // A new row that is both active and default clears the default flag on the active default
      // rows already in the grid, so among grid rows only the new one stays active and default.
      if (to.getIdnPadrao() == 1 && to.getIdnAtivo() == 1)
      {
         setPadraoFalse();
      }
      slickGrid.addItem(to);
      listener.atualizaItem(to);
   }
   
   private void setPadraoFalse() throws Exception
   {
      List<TipoOportunidadeTO> list = slickGrid.getItens();
      for (TipoOportunidadeTO tipoOpTO : list)
      {
         // This runs before the new row is added, so only rows already in the grid are reset.
         if (tipoOpTO.getIdnPadrao() != 0 && tipoOpTO.getIdnAtivo() != 0)
         {
            tipoOpTO.setIdnPadrao((byte) 0);
            slickGrid.addItem(tipoOpTO);
         }
      }
   }
   
   public void cancelar(Long[] ids) throws Exception
   {
      slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
   }
   
   /**
    * Campos e métodos de etapa
    */
   public void dialogEtapas() throws Exception
   {
      // Each call starts a fresh stage grid and listener, dropping stage edits from any earlier
      // dialog.
      slickGridEtapa = new SlickGridComponent<TipoOportunidadeEtapaTO>(Etapa.class, TipoOportunidadeEtapaTO.class);
      listenerEtapa = EventDelegatorFactory.createEventDelegator(IEtapaListener.class);
      // Reads the current idTipoOportunidade, so setIdTipoOportunidade has to run first.
      ordem = ((ITipoOportunidadeEtapaDAO)DAOFactory.getDao(TipoOportunidadeEtapa.class)).getMaxOrderByTipoOportunidade(idTipoOportunidade);
   }

   public void setIdTipoOportunidade(Long idTipoOportunidade)
   {
      // Null maps to 0, the value meaning no type.
      this.idTipoOportunidade = idTipoOportunidade != null ? idTipoOportunidade.intValue() : 0;
   }
   
   @SuppressWarnings("unchecked")
   public EventDelegatorFactory.IEventDelegator<IEtapaListener> getEventDelegatorEtapa()
   {
      return (EventDelegatorFactory.IEventDelegator<IEtapaListener>) listenerEtapa;
   }
   
   /**
    * Busca as etapas que não estão vinculadas a este tipo de oportunidade
    */
   @SuppressWarnings("unchecked")
   public void searchEtapaDesvinculadaList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception
   {
      // Stages already changed or removed in the grid, plus the stages linked in the database for
      // a set type, go into the exclusion set, so the result offers only stages not yet attached.
      Long[] idsModificados = slickGridEtapa.getIdModificados();
      Long[] idsRemovidos = slickGridEtapa.getIdRemovidos();
      Set<Long> idsNotIn = new HashSet<Long>();
      idsNotIn.addAll(Arrays.asList(idsModificados));
      idsNotIn.addAll(Arrays.asList(idsRemovidos));
      if (this.idTipoOportunidade != 0)
      {
         TipoOportunidadeEtapaQueryBuilder query = new TipoOportunidadeEtapaQueryBuilder();
         query.tipoOportunidade(idTipoOportunidade);
         Set<Long> vinculados = query.getIdsEtapas();
         idsNotIn.addAll(vinculados);
      }
       
      IEtapaDAO dao = (IEtapaDAO) DAOFactory.getDao(Etapa.class);
      // The active filter passed here is fixed to the single value 1.
      List<TipoOportunidadeEtapaTO> list = dao.getEtapaList(termo, descricao, new Byte[]{new Byte((byte)1)}, first, rowsPg, idsNotIn, TipoOportunidadeEtapaTO.class);
      slickGridEtapa.addItens(list);
      listenerEtapa.atualizaItems(list);
   }
   
   /**
    * Busca as etapas que estão vinculadas a este tipo de oportunidade
    */
   @SuppressWarnings("unchecked")
   public void searchEtapaVinculadaList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception
   {
      ITipoOportunidadeEtapaDAO dao = (ITipoOportunidadeEtapaDAO) DAOFactory.getDao(TipoOportunidadeEtapa.class);
      SearchReturn sr = dao.getList(termo, descricao, idnAtivo, idTipoOportunidade, first, rowsPg, TipoOportunidadeEtapaTO.class);
      List<TipoOportunidadeEtapaTO> lista = sr.getList();
      slickGridEtapa.addItens(lista);
      listenerEtapa.atualizaItems(lista);
   }
   
   /**
    * Adiciona etapas a um TipoOportunidade e reordena as etapas já vinculadas após as novas, enviando para o client as etapas adicionadas
    */
   public void addEtapa(Long[] ids) throws Exception
   {
      List<TipoOportunidadeEtapaTO> list = new ArrayList<TipoOportunidadeEtapaTO>();
      // Copy of the current rows sorted by their old order, so linked rows keep their relative
      // order when renumbered below.
      List<TipoOportunidadeEtapaTO> itensAtuais = new LinkedList(slickGridEtapa.getItens());
      Collections.sort(itensAtuais, new Comparator<TipoOportunidadeEtapaTO>(){
         public int compare(TipoOportunidadeEtapaTO o1, TipoOportunidadeEtapaTO o2)
         {
            return new Long(o1.getOrdem()).compareTo(new Long(o2.getOrdem()));
         }
      });
      // The selected ids take orders 0, 1, 2 and so on in the order given; the counter then
      // continues over the sorted copy for rows whose type id is not 0, while rows with type id 0
      // keep their order.
      int i = 0;
      for (Long id : ids)
      {
         TipoOportunidadeEtapaTO item = slickGridEtapa.getItem(id);
         item.setIdTipoOportunidade(this.idTipoOportunidade);
         item.setOrdem(i++);
         list.add(item);
         slickGridEtapa.addItem(item);
      }
      for (TipoOportunidadeEtapaTO toeTO : itensAtuais)
      {
         if (toeTO.getIdTipoOportunidade() != 0)
         {
            toeTO.setOrdem(i++);
            slickGridEtapa.remove(toeTO.getId());
            slickGridEtapa.addItem(toeTO);
         }
      }
      this.listenerEtapa.atualizaItems(list);
   }
   
   public void alterarEtapa(TipoOportunidadeEtapaTO to) throws Exception
   {
      TipoOportunidadeEtapaTO item = slickGridEtapa.getItem(to.getId());
      // For a row the grid already holds, only the color is taken from the client; an unknown id
      // adds the incoming row as it is.
      if (item != null)
      {
         item.setCor(to.getCor());
      }
      else
      {
         item = to;
      }
      slickGridEtapa.addItem(item);
      listenerEtapa.atualizaItem(item);
   }
   
   /**
    * Remove as etapas vinculadas a TipoOportunidade
    */
   public void removerEtapa(Long[] ids) throws Exception
   {
      Map<Long, SlickGridItemError> itemsError = new HashMap<Long, SlickGridItemError>();
      List<TipoOportunidadeEtapaTO> toList = new ArrayList<TipoOportunidadeEtapaTO>(0);
      for (Long id : ids)
      {
         TipoOportunidadeEtapaTO item = slickGridEtapa.getItem(id);
         try
         {
            // Each row is validated first; a failing row stays in the grid and is reported with
            // its message and errors, while a passing row is unlinked by setting its type id to 0
            // and removed from the grid.
            new TipoOportunidadeEtapaValidacaoLogica().isValid(item);
            toList.add(item);
         }
         catch (ValidationException e)
         {
            itemsError.put(id, new SlickGridItemError(e.getMessage(), e.getErrors()));
         }
      }
      if (itemsError.size() > 0)
      {
         listenerEtapa.atualizaItemsError(itemsError);
      }
      for (TipoOportunidadeEtapaTO item : toList)
      {
         if (!itemsError.containsKey(item.getId()))
         {
            item.setIdTipoOportunidade(0l);
            slickGridEtapa.remove(item.getId());
         }
      }
      // The client receives only the rows that passed validation.
      listenerEtapa.atualizaItems(toList);
   }
   
   /**
    * Salva todas as etapas vinculadas ao TipoOportunidade
    */
   public void saveEtapa(Long[] ids) throws Exception
   {
      // Uses TipoOportunidadeEtapaSlickGridDAO so each stage link is persisted, or rolled back,
      // one at a time, with the results reported through the stage listener.
      TipoOportunidadeEtapaSlickGridDAO dao = new TipoOportunidadeEtapaSlickGridDAO(slickGridEtapa);
      dao.save(ids, new SlickGridSaveCommand(listenerEtapa));
   }
   
   /**
    * Recalcula a ordem das etapas vinculadas, para que fiquem de acordo com a ordem da lista no client
    */
   public void changeOrderEtapas(Long[] ids) throws Exception
   {
      List<TipoOportunidadeEtapaTO> toList = new ArrayList<TipoOportunidadeEtapaTO>();
      // Order follows position in ids: ids {7, 3, 9} give orders 0, 1 and 2 to stages 7, 3 and 9.
      int i = 0;
      for (Long id : ids)
      {
         TipoOportunidadeEtapaTO item = slickGridEtapa.getItem(id);
         item.setOrdem(i++);
         slickGridEtapa.remove(id);
         slickGridEtapa.addItem(item);
         toList.add(item);
      }
      listenerEtapa.atualizaItems(toList);
   }
   
}
