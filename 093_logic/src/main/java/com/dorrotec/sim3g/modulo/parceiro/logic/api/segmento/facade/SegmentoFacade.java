/*
 * Backs three editable grids: segments, the cotas linked to a segment, and the payment conditions
 * linked to a segment. Each grid pairs a SlickGridComponent, which holds the rows and tracks which
 * are modified or removed, with an event-delegator listener that receives the results. Load
 * methods fetch transfer objects, store them in the component, then push them to the listener;
 * save methods wrap the component in a DAO that persists the chosen rows. The cota and
 * payment-condition methods all read the shared idSegmento, so setIdSegmento should run before
 * them; while it is 0, already-linked rows are not excluded and no linked conditions are loaded.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICondicaoPagamentoDAO;
import com.dorrotec.sim3g.dao.api.ICotaDAO;
import com.dorrotec.sim3g.dao.api.ISegmentoCondPagamentoDAO;
import com.dorrotec.sim3g.dao.api.ISegmentoCotaDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.SegmentoCondPagamento;
import com.dorrotec.sim3g.entity.api.model.SegmentoCota;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.cota.to.CotaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.facade.ISegmentoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.listener.ISegmentoCondPagamentoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.listener.ISegmentoCotaListener;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.listener.ISegmentoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.to.SegmentoCondPagamentoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.to.SegmentoCotaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.to.SegmentoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.picklist.SegmentoCondPagamentoSlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("rawtypes")
public class SegmentoFacade implements ISegmentoFacade {
  
  /**
   * Stays 0 until setIdSegmento runs; passing null there throws NullPointerException when the Long
   * is unboxed.
   */
  private long idSegmento;
  private Class clazz = SegmentoTO.class;
  private Class clazzCota = CotaTO.class;
  /**
   * Page size for the unfiltered getList(), which always reads the first page starting at row 0.
   */
  private int defaultRowsPg = 25;
  
  /**
   * Holds the rows shown in the segment grid; save, remove and cancelar all act on this same
   * instance.
   */
  private SlickGridComponent<SegmentoTO> slickGridSegmento =
      new SlickGridComponent<SegmentoTO>(Segmento.class, SegmentoTO.class);
  
  private SlickGridComponent<SegmentoCotaTO> slickGridSegmentoCota =
      new SlickGridComponent<SegmentoCotaTO>(SegmentoCota.class, SegmentoCotaTO.class);
  
  private SlickGridComponent<SegmentoCondPagamentoTO> slickGridSegmentoCondPagamento =
      new SlickGridComponent<SegmentoCondPagamentoTO>(SegmentoCondPagamento.class, SegmentoCondPagamentoTO.class);
  
  /**
   * Delegator objects; callers reach them through the getEventDelegator methods to register the
   * real listeners that receive the results.
   */
  private ISegmentoListener listenerSegmento =
      EventDelegatorFactory.createEventDelegator(ISegmentoListener.class);
  
  private ISegmentoCotaListener listenerSegmentoCota =
      EventDelegatorFactory.createEventDelegator(ISegmentoCotaListener.class);
  
  private ISegmentoCondPagamentoListener listenerSegmentoCondPagamento =
      EventDelegatorFactory.createEventDelegator(ISegmentoCondPagamentoListener.class);
  
  public SegmentoFacade() throws Exception {
  }

  public void setIdSegmento(Long id){
    idSegmento = id;
  }
  
  /**
   * Loads the first unfiltered page and reports the total count with the same all-null filters, so
   * the count covers every page.
   */
  public void getList() throws Exception {

    List<SegmentoTO> toList =
        getTOList(null,null,null,null,null,null,0,defaultRowsPg,clazz);

    slickGridSegmento.addItens(toList);
    listenerSegmento.atualizaCount(new SegmentoEntityRepository().getListCount(null,null,null,null,null,null));
    listenerSegmento.atualizaItems(toList);
  }
  
  private List<SegmentoTO> getTOList(String termo, String descricao, String codigo, String sigla, Byte[] idnAtivo,
      Byte[] idnConsomeCotaSupervisor, int first, int rowsPg, Class clazz) throws Exception {
    return new SegmentoEntityRepository().getList(termo, descricao, codigo, sigla,
                                                  idnAtivo, idnConsomeCotaSupervisor, first, rowsPg, clazz);
  }

  /**
   * The count uses the same filters without first/rowsPg, so it is the total across all pages, not
   * the page size.
   */
  public void getList(String termo, String descricao, String codigo, String sigla, Byte[] idnAtivo,
      Byte[] idnConsomeCotaSupervisor, int first, int rowsPg) throws Exception {

    List<SegmentoTO> toList =
        getTOList(termo, descricao, codigo, sigla, idnAtivo, idnConsomeCotaSupervisor,  first, rowsPg, clazz);
    slickGridSegmento.addItens(toList);
    listenerSegmento.atualizaItems(toList);
    listenerSegmento.atualizaCount(new SegmentoEntityRepository().getListCount(termo, descricao, codigo, sigla,
        idnAtivo, idnConsomeCotaSupervisor));
  }

  /**
   * Persists the grid rows whose ids are given, then reports error rows, removed rows and saved
   * rows to the listener, in that order.
   */
  public void save(Long[] ids) throws Exception {
    
    SlickGridCommand<SegmentoTO> command = new SlickGridCommand<SegmentoTO>(slickGridSegmento);
    SlickGridDAO<Segmento, SegmentoTO> dao = new SlickGridDAO<Segmento, SegmentoTO>(Segmento.class, command, slickGridSegmento);
    dao.save(ids);
    
    List<SegmentoTO> listTO = dao.getSavedSuccessList();
    List<SegmentoTO> removidos = dao.getDeletedSuccessList();
    
    listenerSegmento.atualizaItemsError(slickGridSegmento.getItensComErro());
    listenerSegmento.atualizaItemsRemovidos(removidos);
    listenerSegmento.atualizaItems(listTO);
  }

  /**
   * Only marks the row in the component; nothing reaches the database until save includes it.
   */
  public void remove(Long id) throws Exception {
    slickGridSegmento.remove(id);
  }
  
  public void addSegmento(SegmentoTO segmentoTO) throws Exception {
    slickGridSegmento.addItem(segmentoTO);
    listenerSegmento.atualizaItem(segmentoTO);
  }

  public void cancelar(Long[] ids) throws Exception {
    slickGridSegmento.cancelar(ids, new SlickGridCancelCommand(listenerSegmento));
  }

  /**
   * The cast works only because createEventDelegator returns an object that also implements
   * IEventDelegator.
   */
  public EventDelegatorFactory.IEventDelegator<ISegmentoListener> getEventDelegatorSegmento() {
    return (EventDelegatorFactory.IEventDelegator<ISegmentoListener>) listenerSegmento;
  }  
  
  public EventDelegatorFactory.IEventDelegator<ISegmentoCotaListener> getEventDelegatorSegmentoCota() {
    return (EventDelegatorFactory.IEventDelegator<ISegmentoCotaListener>) listenerSegmentoCota;
  }

  public EventDelegatorFactory.IEventDelegator<ISegmentoCondPagamentoListener> getEventDelegatorSegmentoCondPagamento() {
    return (EventDelegatorFactory.IEventDelegator<ISegmentoCondPagamentoListener>) listenerSegmentoCondPagamento;
  } 

  /**
   * Ids of cota rows removed in the grid.
   */
  private Set<Long> getItensRemovidos(SlickGridComponent slickGrid) throws Exception {
    // The raw component's rows are cast to SegmentoCotaTO by the loop; duplicate ids collapse into
    // one set entry.
    List<SegmentoCotaTO> del = slickGrid.getItensRemovidos();
    Set<Long> l = new HashSet<Long>(0);
    for (SegmentoCotaTO to : del){
      l.add(to.getId());
    }
    return l;
  }

  /**
   * Ids of cota rows modified in the grid.
   */
  private Set<Long> getItensModificados(SlickGridComponent slickGrid) throws Exception {
    List<SegmentoCotaTO> mod = slickGrid.getModificados();
    Set<Long> l = new HashSet<Long>(0);
    for (SegmentoCotaTO to : mod){
      l.add(to.getId());
    }
    return l;
  }
  
  /**
   * Lists the cotas available to add: it builds an exclusion set from rows modified or removed in
   * the grid plus, when a segment is set, the cotas already linked to it. Example: modified {5},
   * removed {7}, linked {5, 9} gives idsNotIn {5, 7, 9}, so none of those three is offered again.
   */
  public void getCotaList(String termo, String descricao, String codigo) throws Exception {

    Set<Long> idsModificados = this.getItensModificados(slickGridSegmentoCota);
    Set<Long> idsRemovidos = this.getItensRemovidos(slickGridSegmentoCota);

    Set<Long> idsNotIn = new HashSet<Long>();
    idsNotIn.addAll(idsModificados);
    idsNotIn.addAll(idsRemovidos); 

    if (idSegmento != 0){
      ISegmentoCotaDAO dao = (ISegmentoCotaDAO) DAOFactory.getDao(SegmentoCota.class);
      // Skipped when idSegmento is 0, since no saved links can exist yet.
      Set<Long> ids = dao.getIdsSegmentoCotaPorSegmento(idSegmento);
      idsNotIn.addAll(ids);
    }    
    
    ICotaDAO dao = (ICotaDAO) DAOFactory.getDao(Cota.class);
    List toList = dao.getCotaList(termo, descricao, idsNotIn,0, 0, clazzCota);

    // toTO runs once for the component and again for the listener, so the listener receives
    // separate TO objects from those stored in the grid.
    slickGridSegmentoCota.addItens(toTO(toList));
    listenerSegmentoCota.atualizaItems(toTO(toList));
  }

  /**
   * Reads the cotas linked to the current idSegmento.
   */
  public void getCotaListVinculadas(String termo, String descricao, Long first, Long rowsPg) throws Exception {
    ISegmentoCotaDAO dao = (ISegmentoCotaDAO) DAOFactory.getDao(SegmentoCota.class);
    List<SegmentoCotaTO> toList = dao.getList(termo, descricao, idSegmento, 0,0,SegmentoCotaTO.class);

    slickGridSegmentoCota.addItens(toList);
    listenerSegmentoCota.atualizaItems(toList);
  }

  /**
   * Each row is stamped with the current segment before being removed from the component, so the
   * removal is attributed to this segment when saved; the listener gets the removed rows.
   */
  public void removerCota(Long[] ids) throws Exception {

    List<SegmentoCotaTO> toList = new ArrayList<>(0);

    for (Long id : ids){
      SegmentoCotaTO item = slickGridSegmentoCota.getItem(id);
      item.setIdSegmento(idSegmento);
      toList.add(item);
      slickGridSegmentoCota.remove(id);
    }
    listenerSegmentoCota.atualizaItems(toList);
  }

  /**
   * Takes rows already held in the component, stamps them with the current segment and adds them
   * back, so a later gravarCota saves them under this segment.
   */
  public void addCota(Long[] ids) throws Exception {

    List<SegmentoCotaTO> list = new ArrayList<SegmentoCotaTO>();
    for (Long id : ids){
      SegmentoCotaTO item = slickGridSegmentoCota.getItem(id);
      item.setIdSegmento(idSegmento);
      list.add(item);
      slickGridSegmentoCota.addItem(item);
    }
    listenerSegmentoCota.atualizaItems(list);

  }

  /**
   * The save command reports the outcome to the cota listener.
   */
  public void gravarCota(Long[] ids) throws Exception {
    SlickGridDAO<SegmentoCota,SegmentoCotaTO> dao =
        new SlickGridDAO<SegmentoCota,SegmentoCotaTO>(SegmentoCota.class,slickGridSegmentoCota);
    dao.save(ids,new SlickGridSaveCommand(listenerSegmentoCota));
  }

  /**
   * Converts cota objects from the cota module into SegmentoCotaTO by reading getIdCota and
   * getDescricao through reflection on a class loaded by name. Both id and idCota receive the cota
   * id, so grid rows are keyed by cota id: a cota with idCota 42 becomes a row with id 42 and
   * idCota 42. A null id or description makes toString throw NullPointerException.
   */
  public List<SegmentoCotaTO> toTO(List list) throws Exception {

    List<SegmentoCotaTO> lista = new ArrayList<>(0);

    for (Object cota : list){
      SegmentoCotaTO to = new SegmentoCotaTO();

      // Cota TO from the cota module, read via reflection
      Class<?> c = Class.forName("com.dorrotec.sim3g.modulo.cota.novo.api.to.cota.CotaTO");
      // getDeclaredMethod finds only methods declared on that class itself, not inherited ones;
      // the null argument array is accepted because the getters take no parameters.
      Method methodIdCota = c.getDeclaredMethod("getIdCota");
      Object idCota = methodIdCota.invoke(cota, null);

      to.setId(Long.valueOf(idCota.toString()));
      to.setIdCota(Long.valueOf(idCota.toString()));

      Method methodDescricao = c.getDeclaredMethod("getDescricao");
      Object descricao = methodDescricao.invoke(cota, null);

      to.setDescricao(descricao.toString());
      to.setIdSegmento(idSegmento);

      lista.add(to);
    }
    return lista;
  }

  
  /**
   * Same as getItensModificados, but the rows are cast to SegmentoCondPagamentoTO.
   */
  private Set<Long> getItensModificadosCondPagamento(SlickGridComponent slickGrid) throws Exception {
    List<SegmentoCondPagamentoTO> mod = slickGrid.getModificados();
    Set<Long> l = new HashSet<Long>(0);
    for (SegmentoCondPagamentoTO to : mod){
      l.add(to.getId());
    }
    return l;
  }

  private Set<Long> getItensRemovidosCondPagamento(SlickGridComponent slickGrid) throws Exception {
    List<SegmentoCondPagamentoTO> del = slickGrid.getItensRemovidos();
    Set<Long> l = new HashSet<Long>(0);
    for (SegmentoCondPagamentoTO to : del){
      l.add(to.getId());
    }
    return l;
  }
  
  /**
   * Same exclusion pattern as getCotaList: conditions modified or removed in the grid, plus those
   * already linked to the segment, are left out of the available list. The DAO returns a
   * SearchReturn, from which only the list is used.
   */
  public void getCondPagamentoList(String termo, String descricao, String codigo) throws Exception {

    Set<Long> idsModificados = this.getItensModificadosCondPagamento(slickGridSegmentoCondPagamento);
    Set<Long> idsRemovidos = this.getItensRemovidosCondPagamento(slickGridSegmentoCondPagamento);

    Set<Long> idsNotIn = new HashSet<Long>();
    idsNotIn.addAll(idsModificados);
    idsNotIn.addAll(idsRemovidos); 

    if (idSegmento != 0){
      ISegmentoCondPagamentoDAO dao = (ISegmentoCondPagamentoDAO) DAOFactory.getDao(SegmentoCondPagamento.class);
      Set<Long> ids = dao.getIdsSegmentoCondPagamentoPorSegmento(idSegmento);
      idsNotIn.addAll(ids);
    }
    
    ICondicaoPagamentoDAO dao = (ICondicaoPagamentoDAO) DAOFactory.getDao(CondicaoPagamento.class);
    SearchReturn search = dao.getList(termo, descricao, codigo,null,0,0,idsNotIn,SegmentoCondPagamentoTO.class);
    List<SegmentoCondPagamentoTO> toList = search.getList();

    slickGridSegmentoCondPagamento.addItens(toList);
    listenerSegmentoCondPagamento.atualizaItems(toList);
  }

  /**
   * Starts from an empty SearchReturn, so with idSegmento 0 the grid and listener still receive an
   * empty list. Conditions removed in the grid but not yet saved are excluded, so they stay
   * hidden.
   */
  public void getCondPagamentoListVinculadas(String termo, String descricao, Long first, Long rowsPg) throws Exception {
    
    SearchReturn search = new SearchReturn(new ArrayList<SegmentoCondPagamentoTO>(0),0L);
    ISegmentoCondPagamentoDAO dao = (ISegmentoCondPagamentoDAO) DAOFactory.getDao(SegmentoCondPagamento.class);

    if (idSegmento!=0){
      search =
          dao.getCondPagamentoList(termo, descricao, idSegmento, 0, 0,getItensRemovidosCondPagamento(slickGridSegmentoCondPagamento),
              SegmentoCondPagamentoTO.class);
    }

    List<SegmentoCondPagamentoTO> toList = search.getList();

    slickGridSegmentoCondPagamento.addItens(toList);
    listenerSegmentoCondPagamento.atualizaItems(toList);
  }

  /**
   * Mirrors removerCota for payment conditions.
   */
  public void removerCondPagamento(Long[] ids) throws Exception {

    List<SegmentoCondPagamentoTO> toList = new ArrayList<SegmentoCondPagamentoTO>(0);

    for (Long id : ids){
      SegmentoCondPagamentoTO item = slickGridSegmentoCondPagamento.getItem(id);
      item.setIdSegmento(idSegmento);
      toList.add(item); 
      slickGridSegmentoCondPagamento.remove(id);
    }
    listenerSegmentoCondPagamento.atualizaItems(toList);
  }

  /**
   * Mirrors addCota for payment conditions.
   */
  public void addCondPagamento(Long[] ids) throws Exception {

    List<SegmentoCondPagamentoTO> list = new ArrayList<>();
    for (Long id : ids){
      SegmentoCondPagamentoTO item = slickGridSegmentoCondPagamento.getItem(id);
      item.setIdSegmento(idSegmento);
      list.add(item);
      slickGridSegmentoCondPagamento.addItem(item);
    }
    listenerSegmentoCondPagamento.atualizaItems(list);

  }

  /**
   * Uses the condition-specific SegmentoCondPagamentoSlickGridDAO instead of the generic
   * SlickGridDAO used for cotas.
   */
  public void gravarCondPagamento(Long[] ids) throws Exception {
    SegmentoCondPagamentoSlickGridDAO dao =
        new SegmentoCondPagamentoSlickGridDAO(slickGridSegmentoCondPagamento);
    dao.save(ids,new SlickGridSaveCommand(listenerSegmentoCondPagamento));
  }
}
