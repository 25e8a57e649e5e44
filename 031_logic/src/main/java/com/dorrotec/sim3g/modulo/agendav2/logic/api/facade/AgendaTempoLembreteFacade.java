/*
 * Serves the reminder-time grid with AgendaTempLembreteTO rows. It searches through the
 * TempoLembrete DAO, keeps loaded or added rows in a SlickGridComponent and pushes counts, rows,
 * errors and removals to an IAgendaTempoLembreteListener proxy. The unfiltered getList() and
 * addAgendaTempoLembrete put rows into the grid, and save and cancelar act on those rows. Adding
 * an active default row first clears the default flag on other flagged rows in the grid.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ITempoLembreteDAO;
import com.dorrotec.sim3g.entity.api.model.TempoLembrete;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaTempoLembreteFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.listener.IAgendaTempoLembreteListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaTempLembreteTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class AgendaTempoLembreteFacade implements IAgendaTempoLembreteFacade{
    
    /**
     * Passed to the DAO as the row type of each search.
     */
    private Class clazz = AgendaTempLembreteTO.class;
    /**
     * Page size used by the unfiltered getList().
     */
    private int defaultRowsPg = 25;
    
    private SlickGridComponent<AgendaTempLembreteTO> slickGrid;
    
    private IAgendaTempoLembreteListener listener;
    
    public AgendaTempoLembreteFacade() throws Exception {
        // The grid is tied to the TempoLembrete entity class only.
        slickGrid = new SlickGridComponent<AgendaTempLembreteTO>(TempoLembrete.class);
        listener = EventDelegatorFactory.createEventDelegator(IAgendaTempoLembreteListener.class);
    }

    public void getList() throws Exception {
        // Five null filters (termo, descricao, tempo, ativo, padrao) and offset 0 load the first
        // 25 rows, which also enter the grid.
        SearchReturn sr = getTOList(null, null, null, null,null, 0, defaultRowsPg);
        slickGrid.addItens(sr.getList());
        listener.atualizaCount(sr.getCount().intValue());
        listener.atualizaItems(sr.getList());
    }
    
    public EventDelegatorFactory.IEventDelegator<IAgendaTempoLembreteListener> getEventDelegator() {
        // Relies on the proxy from createEventDelegator also implementing IEventDelegator.
        // Otherwise the cast throws ClassCastException.
        return (EventDelegatorFactory.IEventDelegator<IAgendaTempoLembreteListener>) listener;
    }
    
    public void getList(String termo, String descricao, Long tempo, 
            Byte[] idnAtivo, Byte[] idnPadrao, int first, int rowsPg)
    		throws Exception {
        // Here ativo comes before padrao, the reverse of the situation facades. Results go only to
        // the listener and not into the grid.
        SearchReturn sr = getTOList(termo, descricao, tempo, idnAtivo,
                idnPadrao, first, rowsPg);
        listener.atualizaCount(sr.getCount().intValue());
        listener.atualizaItems(sr.getList());
    }

    private SearchReturn getTOList(String termo, String descricao,
            Long tempo, Byte[] idnAtivo, Byte[] idnPadrao, int first,
            int rowsPg) throws Exception {
        // The DAO is fetched on each search rather than held.
        ITempoLembreteDAO dao = (ITempoLembreteDAO)DAOFactory.getDao(TempoLembrete.class);
        SearchReturn sr = dao.getList(termo, descricao, tempo, idnAtivo, idnPadrao, first, rowsPg, clazz);
        return sr;
    }
    
    @Override
    public void cancelar(Long[] ids) throws Exception {
        // The cancel command is built around this facade's listener proxy.
        slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
    }

    public void save(Long[] ids) throws Exception {
        // A fresh command and DAO per save, both working on the shared grid.
        SlickGridCommand<AgendaTempLembreteTO> command = new SlickGridCommand<AgendaTempLembreteTO>(slickGrid);
        SlickGridDAO<TempoLembrete, AgendaTempLembreteTO> dao = new SlickGridDAO<TempoLembrete, AgendaTempLembreteTO>(TempoLembrete.class, command, slickGrid);
        dao.save(ids);
        
        List<AgendaTempLembreteTO> listTO = dao.getSavedSuccessList();
        List<AgendaTempLembreteTO> removidos = dao.getDeletedSuccessList();
        // The listener is told of errors, then removed rows, then saved rows.
        listener.atualizaItemsError(slickGrid.getItensComErro());
        listener.atualizaItemsRemovidos(removidos);
        listener.atualizaItems(listTO);
    }

    public void addAgendaTempoLembrete( AgendaTempLembreteTO to ) throws Exception{
    
        // Both flags must equal 1. For example, padrao=1 with ativo=0 adds the row without
        // touching the others.
        if( to.getIdnPadrao() == 1 && to.getIdnAtivo() == 1 ){
            // Runs before the new row enters the grid, so only previously held rows are reset.
            setPadraoFalse();
        }
        
        slickGrid.addItem(to);
        listener.atualizaItem(to);
    }
    
    private void setPadraoFalse() throws Exception{
    
        List<AgendaTempLembreteTO> list = slickGrid.getItens();
        
        for (AgendaTempLembreteTO agendaTO : list) {
            // Any nonzero value counts as set here, so a row with padrao=2 and ativo=1 is cleared
            // too.
            if( agendaTO.getIdnPadrao() != 0 && agendaTO.getIdnAtivo() != 0 ){
                agendaTO.setIdnPadrao((byte) 0);
                // The changed row is handed back to the grid, and the listener gets no event for
                // it.
                slickGrid.addItem(agendaTO);
            }
        }
        
    }
    
    
    
}
