/*
 * Serves the agenda situation grid with AgendaSituacaoTO rows. It pairs a SlickGridComponent,
 * which holds the rows, with an IAgendaSituacaoListener proxy that receives counts, rows, errors
 * and removals. Rows reach the grid from the unfiltered getList(), from addList converting
 * entities, or from addAgendaSituacao. save, cancelar and remove then act on that grid. Adding an
 * active default row first clears the default flag of other flagged rows already held.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IAgendaSituacaoDAO;
import com.dorrotec.sim3g.entity.api.model.AgendaSituacao;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaSituacaoFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaSituacaoListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaSituacaoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.List;

public class AgendaSituacaoFacade implements IAgendaSituacaoFacade {
    
    private Class clazz = AgendaSituacaoTO.class;
    /**
     * Page size for the initial unfiltered load.
     */
    private int defaultRowsPg = 25;
    private SlickGridComponent<AgendaSituacaoTO> slickGrid;
    private IAgendaSituacaoListener listener;
    
    public AgendaSituacaoFacade() throws Exception{
        // Only the entity class is given to the grid. The TO type comes from the generic
        // parameter.
        slickGrid = new SlickGridComponent<AgendaSituacaoTO>(AgendaSituacao.class);
        listener = EventDelegatorFactory.createEventDelegator(IAgendaSituacaoListener.class);
    }
    
    @Override
    public void getList() throws Exception {
        // Four null filters and offset 0 load the first 25 rows, which are also registered in the
        // grid.
        SearchReturn sr = getTOList(null, null, null, null, 0, defaultRowsPg);
        slickGrid.addItens(sr.getList());
        listener.atualizaCount(sr.getCount().intValue());
        listener.atualizaItems(sr.getList());
    }

    @Override
    public void getList(String descricao, Byte[] idnAtivo, 
            Byte[] padrao, String termo, int first, int rowsPg)
    		throws Exception {
        // Results stay out of the grid and go only to the listener.
        SearchReturn sr = getTOList(descricao, idnAtivo, padrao,
                termo, first, rowsPg);
        // Rows are sent before the count here, the reverse of the order in getList().
        listener.atualizaItems(sr.getList());
        listener.atualizaCount(sr.getCount().intValue());
    }
    
    private SearchReturn getTOList(String descricao, 
            Byte[] idnAtivo, Byte[] padrao, String termo, int first, int rowsPg)
            throws Exception {
        IAgendaSituacaoDAO dao = (IAgendaSituacaoDAO) DAOFactory
                .getDao(AgendaSituacao.class);
        // The caller's order descricao, idnAtivo, padrao, termo becomes termo, descricao, padrao,
        // idnAtivo for the DAO. For example, getList("x", a, p, "t", 0, 25) searches termo "t"
        // with descricao "x".
        SearchReturn sr = dao.getList(termo, descricao, padrao, idnAtivo,
                first, rowsPg, clazz);
        return sr;
    }

    /**
     * Builds one TO per entity, loads them all into the grid and returns that same list. An empty
     * input adds and returns an empty list, and the listener is not notified.
     */
    public List<AgendaSituacaoTO> addList(List<AgendaSituacao> situacoes)
    		throws Exception {
        List<AgendaSituacaoTO> listTO = new ArrayList<AgendaSituacaoTO>();
        for (AgendaSituacao situacao : situacoes) {
            // The first argument is the primary key as text next to the key itself. A PK of 42
            // gives "42" and 42.
            AgendaSituacaoTO situacaoTO = new AgendaSituacaoTO(String.valueOf(situacao.getPK()), situacao.getPK(),
                    situacao.getDescricao(), situacao.getIdnPadrao(), situacao.getIdnAtivo());
            listTO.add(situacaoTO);
        }
        slickGrid.addItens(listTO);
        return listTO;
    }
    
    public void save(Long[] ids)throws Exception{
        SlickGridCommand<AgendaSituacaoTO> command = new SlickGridCommand<AgendaSituacaoTO>(slickGrid);
        // A new command and DAO are built per save, both bound to the shared grid that holds the
        // rows being saved.
        SlickGridDAO<AgendaSituacao, AgendaSituacaoTO> dao = new SlickGridDAO<AgendaSituacao, AgendaSituacaoTO>(AgendaSituacao.class, command, slickGrid);
        dao.save(ids);
        List<AgendaSituacaoTO> listTO = dao.getSavedSuccessList();
        List<AgendaSituacaoTO> removidos = dao.getDeletedSuccessList();
        // Error rows are read from the grid after the save, then removals and saved rows follow,
        // in that order.
        listener.atualizaItemsError(slickGrid.getItensComErro());
        listener.atualizaItemsRemovidos(removidos);
        listener.atualizaItems(listTO);
    }

    @Override
    public void remove(Long id) throws Exception {
        // Acts on the grid only. The listener is not notified of the removal.
        slickGrid.remove(id);
    }

    
    public void addAgendaSituacao( AgendaSituacaoTO agendaSituacaoTO ) throws Exception{
    
        // Both flags must equal 1 to trigger clearing. For example, padrao=1 with ativo=0 does not
        // reset the others.
        if( agendaSituacaoTO.getIdnPadrao() == 1 && agendaSituacaoTO.getIdnAtivo() == 1 ){
            // Called before the new row is added, so the new row keeps its own default flag.
            setPadraoFalse();
        }
        
        slickGrid.addItem(agendaSituacaoTO);
        listener.atualizaItem(agendaSituacaoTO);
    }
    
    private void setPadraoFalse() throws Exception{
    
        List<AgendaSituacaoTO> list = slickGrid.getItens();
        
        for (AgendaSituacaoTO agendaSituacaoTO : list) {
            // Any nonzero flag counts here. A row with padrao=2 and ativo=1 is cleared as well.
            if( agendaSituacaoTO.getIdnPadrao() != 0 && agendaSituacaoTO.getIdnAtivo() != 0 ){
                agendaSituacaoTO.setIdnPadrao((byte) 0);
                // The changed row goes back through addItem, and no listener event is sent for it.
                slickGrid.addItem(agendaSituacaoTO);
            }
        }
        
    }

    public void cancelar(Long[] ids) throws Exception {
        slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
    }
    
    public EventDelegatorFactory.IEventDelegator<IAgendaSituacaoListener> getEventDelegator() {
        // Works only if the proxy from createEventDelegator also implements IEventDelegator.
        // Otherwise the cast throws ClassCastException.
        return (EventDelegatorFactory.IEventDelegator<IAgendaSituacaoListener>) listener;
    }
}
