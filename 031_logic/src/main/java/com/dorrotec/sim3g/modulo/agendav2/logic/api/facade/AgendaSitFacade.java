/*
 * Serves the agenda situation grid with AgendaSitTO rows. Searches go through the situation DAO,
 * rows live in a SlickGridComponent tied to the AgendaSituacao entity, and results are pushed to
 * an ISituacaoListener proxy. Rows enter the grid from the unfiltered getList() or from
 * addAgendaSituacao, and save and cancelar act on what the grid holds. Adding an active default
 * row first clears the default flag on the other flagged rows already in the grid.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IAgendaSituacaoDAO;
import com.dorrotec.sim3g.entity.api.model.AgendaSituacao;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaSitFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.listener.ISituacaoListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaSitTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class AgendaSitFacade implements IAgendaSitFacade{
    
    /**
     * Passed to the DAO on each search as the row type to return.
     */
    private Class clazz = AgendaSitTO.class;
    private int defaultRowsPg = 25;
    
    private ISituacaoListener listener;
    
    private SlickGridComponent<AgendaSitTO> slickGrid;
    
    public AgendaSitFacade() {
        listener = EventDelegatorFactory.createEventDelegator(ISituacaoListener.class);
        // Only the entity class is given here. The TO type comes from the generic parameter alone.
        slickGrid = new SlickGridComponent<AgendaSitTO>(AgendaSituacao.class);
        
    }

    public void getList() throws Exception {
        // Four null filters and offset 0 give the first 25 unfiltered rows, and these also enter
        // the grid.
        SearchReturn sr = getTOList(null, null, null, null, 0, defaultRowsPg);
        slickGrid.addItens(sr.getList());
        listener.atualizaCount(sr.getCount().intValue());
        listener.atualizaItems(sr.getList());
    }
    
    /**
     * Relies on the object from createEventDelegator also implementing IEventDelegator. Otherwise
     * the cast throws ClassCastException.
     */
    public EventDelegatorFactory.IEventDelegator<ISituacaoListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<ISituacaoListener>) listener;
    }
    
    public void getList(String termo, String descricao, Byte[] idnPadrao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
        // Filter results reach the listener but are not placed in the grid.
        SearchReturn sr = getTOList(termo, descricao, idnPadrao, idnAtivo, first, rowsPg);
        listener.atualizaCount(sr.getCount().intValue());
        listener.atualizaItems(sr.getList());
    }

    private SearchReturn getTOList(String termo, String descricao, Byte[] idnPadrao,
            Byte[] idnAtivo, int first, int rowsPg) throws Exception {
        IAgendaSituacaoDAO dao = (IAgendaSituacaoDAO) DAOFactory.getDao( AgendaSituacao.class );
        // The DAO takes padrao before ativo, in the same order this method receives them.
        SearchReturn sr = dao.getList(termo, descricao, idnPadrao, idnAtivo, first, rowsPg, clazz);
        return sr;
    }

    @Override
    public void cancelar(Long[] ids) throws Exception {
        // The cancel command is built around this facade's listener proxy.
        slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
    }

    public void save(Long[] ids) throws Exception {
        // A fresh command and DAO per save, both working on the shared grid.
        SlickGridCommand<AgendaSitTO> command = new SlickGridCommand<AgendaSitTO>(slickGrid);
        SlickGridDAO<AgendaSituacao, AgendaSitTO> dao = new SlickGridDAO<AgendaSituacao, AgendaSitTO>(AgendaSituacao.class, command, slickGrid);
        dao.save(ids);
        
        List<AgendaSitTO> listTO = dao.getSavedSuccessList();
        List<AgendaSitTO> removidos = dao.getDeletedSuccessList();
        // The listener hears errors first, then removed rows, then saved rows.
        listener.atualizaItemsError(slickGrid.getItensComErro());
        listener.atualizaItemsRemovidos(removidos);
        listener.atualizaItems(listTO);
    }

    public void addAgendaSituacao( AgendaSitTO to ) throws Exception{
    
        // Both flags must equal 1. For example, padrao=1 with ativo=0 skips the clearing step, and
        // the row is added as is.
        if( to.getIdnPadrao() == 1 && to.getIdnAtivo() == 1 ){
            // Runs before the new row is added, so the new row itself keeps its default flag.
            setPadraoFalse();
        }
        
        slickGrid.addItem(to);
        listener.atualizaItem(to);
    }
    
    private void setPadraoFalse() throws Exception{
    
        List<AgendaSitTO> list = slickGrid.getItens();
        
        for (AgendaSitTO agendaTO : list) {
            // Any nonzero value counts as set here, unlike the == 1 test in addAgendaSituacao. A
            // row with padrao=2 and ativo=1 is also cleared.
            if( agendaTO.getIdnPadrao() != 0 && agendaTO.getIdnAtivo() != 0 ){
                agendaTO.setIdnPadrao((byte) 0);
                // The changed row is passed back to the grid through addItem, and the listener is
                // not told of this change.
                slickGrid.addItem(agendaTO);
            }
        }
        
    }
}
