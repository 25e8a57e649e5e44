/*
 * Backs a paged editing grid of contact types. Rows come from ITipoContatoDAO as TipoContatoTO,
 * are staged in the SlickGridComponent, and results are reported through the listener delegator
 * that getEventDelegator exposes. The unfiltered getList fetches, stages and publishes the first
 * 25 rows, and the filtered overload fetches and publishes a page with its matching count.
 * addTipoContato stages items directly, cancelar hands ids to the grid's cancel with a
 * listener-bound command, and save persists the staged items and reports the outcome.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoContatoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoContato;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.ITipoContatoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.listener.ITipoContatoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.TipoContatoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;

import java.util.List;

public class TipoContatoFacade implements ITipoContatoFacade {

    private Class clazz = TipoContatoTO.class;
    private int defaultRowsPg = 25;
    /**
     * getEventDelegator returns this same object, cast to IEventDelegator, so subscriptions land
     * on the instance used for reporting.
     */
    private ITipoContatoListener listener = EventDelegatorFactory.createEventDelegator(ITipoContatoListener.class);
    private SlickGridComponent<TipoContatoTO> slickGrid;
    
    public TipoContatoFacade() {
    	slickGrid = new SlickGridComponent<TipoContatoTO>(TipoContato.class);
	}
    
	/**
	 * Publishes the unfiltered total before rows 0 to 24, staging those rows in slickGrid.
	 */
	public void getList() throws Exception{
		List<TipoContatoTO> toList = getTOList(null,null,null,0,defaultRowsPg);
		slickGrid.addItens(toList);
		
		ITipoContatoDAO dao = (ITipoContatoDAO) DAOFactory.getDao(TipoContato.class);
		listener.atualizaCount(dao.getCountTipoContato(null,null,null));
		listener.atualizaItems(toList);
	}
	
	public IEventDelegator<ITipoContatoListener> getEventDelegator() {
        return (IEventDelegator<ITipoContatoListener>) listener;
	}	
	
	/**
	 * Count and page share the same filters, so the reported total matches what is being paged.
	 */
	public void getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception{
		List<TipoContatoTO> list = getTOList(termo,descricao,idnAtivo,first,rowsPg);
		ITipoContatoDAO dao = (ITipoContatoDAO) DAOFactory.getDao(TipoContato.class);
		int count = dao.getCountTipoContato(termo,descricao,idnAtivo);
		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}

	private List<TipoContatoTO> getTOList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception{
		ITipoContatoDAO dao = (ITipoContatoDAO) DAOFactory.getDao(TipoContato.class);
		return dao.getList(termo,descricao,idnAtivo, first, rowsPg,clazz);
	}

	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids,new SlickGridCancelCommand<TipoContatoTO>(listener));
	}
	
	/**
	 * Builds a new command and SlickGridDAO per call over the shared grid. After save, it
	 * publishes error items, removed items and saved items, in that order.
	 */
	public void save(Long[] ids) throws Exception{
		SlickGridCommand<TipoContatoTO> command = new SlickGridCommand<TipoContatoTO>(slickGrid);
		SlickGridDAO<TipoContato,TipoContatoTO> dao = new SlickGridDAO<TipoContato, TipoContatoTO>(TipoContato.class,command,slickGrid);
		dao.save(ids);
		
		List<TipoContatoTO> listTO = dao.getSavedSuccessList();
		List<TipoContatoTO> removidos = dao.getDeletedSuccessList();
		
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	/**
	 * Stages the item without lookup or validation and echoes it to the listener; writing it is
	 * left to save.
	 */
	public void addTipoContato(TipoContatoTO to) throws Exception {
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}
}
