/*
 * Serves the lead-stage grid screen. It pages LeadEtapaTO rows from ILeadEtapaDAO into a
 * SlickGridComponent, which holds the rows being edited, and reports rows and total counts through
 * a listener event delegator. Saving and cancelling pass grid rows to SlickGridDAO and to the
 * grid, together with commands that notify the same listener. The last filtered search is kept in
 * fields so that ordenarLeadEtapa can page with the same filter and offset. The grid and these
 * fields belong to each instance, so related calls must go through one facade.
 */
package com.dorrotec.sim3g.modulo.lead.logic.api.leadetapa;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ILeadEtapaDAO;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;
import com.dorrotec.sim3g.modulo.lead.api.leadetapa.ILeadEtapaFacade;
import com.dorrotec.sim3g.modulo.lead.api.leadetapa.ILeadEtapaListener;
import com.dorrotec.sim3g.modulo.lead.api.leadetapa.LeadEtapaTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.List;

public class LeadEtapaFacade implements ILeadEtapaFacade
{
  private Class<LeadEtapaTO>     clazz          = LeadEtapaTO.class;

  /**
   * termo, descricao, idnAtivo, first and rowsPg remember the last filtered getList call; the
   * no-argument getList leaves them unchanged.
   */
  private String termo;
  private String descricao;
  private Byte[] idnAtivo;

  /**
   * This is the page size used by getList() and the starting value of rowsPg.
   */
  private int                    defaultRowsPg  = 25;
  private int                    first          = 0;
  private int                    rowsPg         = defaultRowsPg;

  private SlickGridComponent<LeadEtapaTO> slickGrid = new SlickGridComponent<LeadEtapaTO>( LeadEtapa.class, LeadEtapaTO.class );
  private ILeadEtapaListener     listener       = EventDelegatorFactory.createEventDelegator( ILeadEtapaListener.class );

  /**
   * Método de procura genérica.
   * Esse método é usado tanto para lista os itens inicias na tela, tanto para efetuar a consulta
   * 
   **/
  @SuppressWarnings( "unchecked" )
  private List<LeadEtapaTO> getTOList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception{    
    ILeadEtapaDAO dao = DAOFactory.getDao( LeadEtapa.class );
    List<LeadEtapaTO> list = (List<LeadEtapaTO>)dao.getLeadEtapaList(termo, descricao, idnAtivo, first, rowsPg, LeadEtapaTO.class); 
    return list;
  }
  
  @Override
  public void getList() throws Exception
  {    
    List<LeadEtapaTO> toList = getTOList(null, null, null, 0, defaultRowsPg);
    ILeadEtapaDAO dao = DAOFactory.getDao(LeadEtapa.class);
    // The count is queried separately, with no filter and no paging, so the listener gets the
    // total of all rows while the items hold only the first page.
    int size = dao.getCountEtapa(null, null, null);
    
    this.slickGrid.addItens(toList);
    
    this.listener.atualizaItems( toList );
    this.listener.atualizaCount( (size) );

  }

  /* (non-Javadoc)
   * @see com.dorrotec.sim3g.modulo.lead.api.leadetapa.ILeadEtapaFacade#getList(java.lang.String, java.lang.String, java.lang.Byte[], int, int)
   * Método de procura por filtros
   */
  @SuppressWarnings( "unchecked" )
  @Override
  public void getList(  String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg  ) throws Exception
  {
    List<LeadEtapaTO> toList = getTOList(termo, descricao, idnAtivo, first, rowsPg);
    ILeadEtapaDAO dao = DAOFactory.getDao(LeadEtapa.class);
    int size = dao.getCountEtapa(termo, descricao, idnAtivo);
    
    this.slickGrid.addItens(toList);

    this.listener.atualizaItems( toList );
    this.listener.atualizaCount( (size) );

    // These are stored only after the queries, so a call that throws keeps the previous filter.
    this.termo = termo;
    this.descricao = descricao;
    this.idnAtivo = idnAtivo;
    this.first = first;
    this.rowsPg = rowsPg;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.sim3g.modulo.lead.api.leadetapa.ILeadEtapaFacade#save(java.lang.Long[])
   * Método para persistir modificações feitas 
   */
  @SuppressWarnings( "unchecked" )
  @Override
  public void save( Long[] ids ) throws Exception
  {
    SlickGridDAO<LeadEtapa, LeadEtapaTO> dao = new SlickGridDAO<LeadEtapa, LeadEtapaTO>( LeadEtapa.class, this.slickGrid );
    dao.save( ids, new SlickGridSaveCommand<LeadEtapaTO>( this.listener ));
  }

  /* (non-Javadoc)
   * @see com.dorrotec.sim3g.modulo.lead.api.leadetapa.ILeadEtapaFacade#addLeadEtapa(com.dorrotec.sim3g.modulo.lead.api.leadetapa.LeadEtapaTO)
   * Adiciona um novo item a lista modificada
   */
  @Override
  public void addLeadEtapa( LeadEtapaTO to ) throws Exception
  {
    // The order is settled before the row enters the grid, so the grid and the listener both see
    // it.
    setOrdemValida( to );
    this.slickGrid.addItem( to );
    this.listener.atualizaItem( to );
  }

  /**
   * Quando a ordem não foi informada, reaproveita a ordem já existente do mesmo item na grade
   * ou atribui a próxima ordem livre.
   * @throws DAOException
   */
  private void setOrdemValida( LeadEtapaTO to ) throws DAOException
  {
    ILeadEtapaDAO dao = DAOFactory.getDao( LeadEtapa.class );
    List<LeadEtapaTO> items = this.slickGrid.getItens();
    if ( to.getOrdem() == null )
    {
      // Starts from the DAO's next free order, then scans the grid. A row with the same id and a
      // non-zero order gives its order back at once; otherwise the candidate rises past the
      // highest order seen. For example, a next order of 5 and grid orders 3 and 7 with no id
      // match give 8.
      long ultimaOrdemValida = dao.getProximaOrdem();
      if ( ModelUtil.listNotEmpty( items ) )
      {
        for ( LeadEtapaTO item : items )
        {
          if ( item.getId()==to.getId() && item.getOrdem() != 0 )
          {
            to.setOrdem( item.getOrdem() );
            return;
          }
          if ( item.getOrdem() >= ultimaOrdemValida )
          {
            ultimaOrdemValida = item.getOrdem() + 1;
          }
        }
        to.setOrdem( ultimaOrdemValida );
        return;
      }
      else
      {
        // An empty grid takes the DAO's next order unchanged.
        to.setOrdem( ultimaOrdemValida );
      }
    }
  }

  /* (non-Javadoc)
   * @see com.dorrotec.sim3g.modulo.lead.api.leadetapa.ILeadEtapaFacade#cancelar(java.lang.Long[])
   * cancela a alteração feita em uma celula
   */
  @SuppressWarnings( "unchecked" )
  @Override
  public void cancelar( Long[] ids ) throws Exception
  {
    this.slickGrid.cancelar(ids, new SlickGridCancelCommand<LeadEtapaTO>(this.listener));
  }

  @SuppressWarnings( "unchecked" )
  @Override
  public EventDelegatorFactory.IEventDelegator<ILeadEtapaListener> getEventDelegator()
  {
    // Relies on the delegator from EventDelegatorFactory also implementing IEventDelegator.
    return (EventDelegatorFactory.IEventDelegator<ILeadEtapaListener>)this.listener;
  }

  @Override
  public void ordenarLeadEtapa( Long[] ids ) throws Exception
  {
    List<LeadEtapaTO> toList = getTOList( this.termo, this.descricao, this.idnAtivo, this.first, this.rowsPg );
    ILeadEtapaDAO dao = DAOFactory.getDao( LeadEtapa.class );
    List<LeadEtapaTO> auxList = new ArrayList<LeadEtapaTO>();
    // Positions follow the array order, offset by the current page start: with first 25 and ids
    // {7, 3}, row 7 gets order 25 and row 3 gets 26. Each id must already be in the grid, because
    // its row is read from there and changed before persisting.
    for ( int i = 0; i < ids.length; i++ )
    {
      LeadEtapaTO to = this.slickGrid.getItem(ids[i]);
      to.setOrdem((long)(this.first + i));
      to.setId( ids[i] );
      auxList.add(to);
      this.slickGrid.addItem( to );
      // Each row is persisted at once rather than through save, so the new order is stored even if
      // save is never called.
      dao.persist( to.toEntity() );
    }
    this.listener.atualizaItems( auxList );
  }
}
