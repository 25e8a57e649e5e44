/*
 * Serves a paged grid of sync server configurations, filtered by term, description, server IP, JMX
 * port and server port. Edits are staged in a SlickGridComponent and persisted by
 * WsSincronizacaoGridDAO when save runs. Results, counts and row errors are pushed through an
 * event-delegator listener rather than returned. Rows must be loaded by getList() or added before
 * remove can look them up.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.conexao.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IWsSincronizacaoDAO;
import com.dorrotec.sim3g.entity.api.model.WsSincronizacao;
import com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade.IWsSincronizacaoFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.listener.IWsSincronizacaoListener;
import com.dorrotec.sim3g.modulo.configuracao.api.to.WsSincronizacaoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.usuario.logic.api.conexao.dao.WsSincronizacaoGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.List;

public class WsSincronizacaoFacade implements IWsSincronizacaoFacade {

	
    private Class clazz = WsSincronizacaoTO.class;
    /**
     * Page size used by the parameterless getList; that load always starts at row 0.
     */
    private int defaultRowsPg = 25;
    private SlickGridComponent<WsSincronizacaoTO> slickGrid;
    private IWsSincronizacaoListener listener;
    
    /** Construtor padrao */
    public WsSincronizacaoFacade() throws Exception {
        this.slickGrid = new SlickGridComponent<WsSincronizacaoTO>(WsSincronizacao.class);
        this.listener = EventDelegatorFactory.createEventDelegator(IWsSincronizacaoListener.class);
    }
    
	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade.IWsSincronizacaoFacade#getList()
	 */
    public void getList() throws Exception {
        // Unfiltered first page, rows 0 to 24. Within this class only this overload caches the
        // rows in slickGrid.
        List<WsSincronizacaoTO> toList = getTOList(null, null, null,null,null, 0, defaultRowsPg, clazz);
        this.slickGrid.addItens(toList);
        // The count uses the same null filters, so it is the full total.
        this.listener.atualizaCount(getDAO().getListCount(null, null, null,null,null));
        this.listener.atualizaItems(toList);
    }
    
    /* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade.IWsSincronizacaoFacade#getList(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, int, int)
	 */
    public void getList(String termo, String descricao, String ipServidor, String portaServidorJmx,String portaServidor, int first, int rowsPg) throws Exception {
    	// Filtered page: items are sent to the listener but not cached in the grid, and the count
    	// follows the items.
    	List<WsSincronizacaoTO> toList = getTOList(termo, descricao, ipServidor, portaServidorJmx,portaServidor, first, rowsPg, clazz);
        this.listener.atualizaItems(toList);
        this.listener.atualizaCount(getDAO().getListCount(termo, descricao, ipServidor, portaServidorJmx,portaServidor));
    }
    
    private List<WsSincronizacaoTO> getTOList(String termo, String descricao, 
    		String ipServidor,String portaServidorJmx,String portaServidor,
    				int first, int rowsPg, Class clazz)
    		throws Exception {
    	List<WsSincronizacaoTO> toList = getDAO().getList(
    			termo, descricao, ipServidor,portaServidorJmx,portaServidor, first, rowsPg, clazz);
    	return toList;
    }

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade.IWsSincronizacaoFacade#save(java.lang.Long[])
	 */
	@Override
    public void save(Long[] ids) throws Exception {
        // The grid is handed to the grid DAO, which persists the given ids and splits the outcome
        // into saved and deleted lists.
        WsSincronizacaoGridDAO dao = new WsSincronizacaoGridDAO(WsSincronizacao.class, this.slickGrid);
        dao.save(ids);
        List<WsSincronizacaoTO> toList = dao.getSavedSuccessList();
        List<WsSincronizacaoTO> removidos = dao.getDeletedSuccessList();
        // Errors are read from the grid only after dao.save has run.
        this.listener.atualizaItemsError(this.slickGrid.getItensComErro());
        this.listener.atualizaItemsRemovidos(removidos);
        this.listener.atualizaItems(toList);
    }

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade.IWsSincronizacaoFacade#remove(long)
	 */
	@Override
    public void remove(long id) throws Exception {
		List<WsSincronizacaoTO> list = new ArrayList<WsSincronizacaoTO>(0);
		// The item is read before remove so it can still be reported to the listener; the id must
		// be in the grid.
		list.add(this.slickGrid.getItem(Long.valueOf(id)));
    	this.slickGrid.remove(id);
    	this.listener.atualizaItems(list);
    }

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade.IWsSincronizacaoFacade#add(com.dorrotec.sim3g.modulo.configuracao.api.to.WsSincronizacaoTO)
	 */
	@Override
	public void add(WsSincronizacaoTO to) throws Exception {
		List<WsSincronizacaoTO> list = new ArrayList<WsSincronizacaoTO>(0);
		list.add(to);
    	// The TO is stored in the grid as a pending change and echoed to the listener.
    	this.slickGrid.addItem(to);
    	this.listener.atualizaItem(to);
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade.IWsSincronizacaoFacade#cancel(java.lang.Long[])
	 */
	@Override
    public void cancel(Long[] ids) throws Exception {
    	// The grid reverts the given ids; the cancel command receives the listener so the reverted
    	// rows can be reported.
    	this.slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
    }
    
    /**
     * A DAO is fetched from the factory on every call.
     */
    private IWsSincronizacaoDAO getDAO() throws Exception {
        return (IWsSincronizacaoDAO)(DAOFactory.getDao(WsSincronizacao.class));
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public EventDelegatorFactory.IEventDelegator<IWsSincronizacaoListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IWsSincronizacaoListener>)listener;
    }
}
