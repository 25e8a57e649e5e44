/*
 * Serves the Flex registration grid by loading pages of FlexTO rows and their total count through
 * the Flex DAO. It keeps rows in one SlickGridComponent and pushes each result to the client
 * through an IFlexListener event delegator instead of returning it. Only the no-argument getList
 * and addFlex put rows into the grid, and save and cancelar then act on that same grid instance.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.facade.cadastro;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFlexDAO;
import com.dorrotec.sim3g.entity.api.model.Flex;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IFlexFacade;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IFlexListener;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.FlexTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;
import java.util.List;

/**
 * Implementa a Facade de Flex.
 */
public class FlexFacade implements IFlexFacade {

	/**
	 * Row type that the DAO maps each query result into, passed to getListNew.
	 */
	private Class clazz = FlexTO.class;	
	/**
	 * Page size for the unfiltered first load in getList().
	 */
	private int defaultRowsPg = 25;
	private SlickGridComponent<FlexTO> slickGrid;
	private IFlexListener listener;
	
    public FlexFacade() throws Exception {  
    	slickGrid = new SlickGridComponent<FlexTO>(Flex.class);
		// The listener is an object built by EventDelegatorFactory, and getEventDelegator casts
		// the same object to IEventDelegator, so it must implement both types.
		listener = EventDelegatorFactory.createEventDelegator(IFlexListener.class);
    }

    public void getList() throws Exception {
    	// Loads rows 0 to 24 with every filter null, and unlike the filtered getList it also
    	// places them in the grid.
    	List<FlexTO> toList = this.getTOList(null,null,null,null,0,defaultRowsPg);
		slickGrid.addItens(toList);

		IFlexDAO dao = (IFlexDAO) DAOFactory.getDao(Flex.class);
		// The count uses the same four null filters as the rows and is sent before the items, in
		// the same order as the filtered getList.
		listener.atualizaCount(dao.getCountFlex(null,null,null,null));
		listener.atualizaItems(toList);
    }
    
    public EventDelegatorFactory.IEventDelegator<IFlexListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IFlexListener>) listener;
	} 
    
	/**
	 * Filtered page: rows go only to the listener and are not added to slickGrid.
	 */
	public void getList(String termo, String descricao, Date dataInicioVigencia, Date dataFimVigencia, int first, int rowsPg) throws Exception {
		List<FlexTO> list = this.getTOList(termo,descricao,dataInicioVigencia,dataFimVigencia,first,rowsPg);
		IFlexDAO dao = (IFlexDAO) DAOFactory.getDao(Flex.class);
		int count = dao.getCountFlex(termo,descricao,dataInicioVigencia,dataFimVigencia);
		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}

	private List<FlexTO> getTOList(String termo, String descricao, Date dataInicioVigencia, Date dataFimVigencia, int first, int rowsPg) throws Exception {
		IFlexDAO dao = (IFlexDAO) DAOFactory.getDao(Flex.class);
		return dao.getListNew(termo, descricao, dataInicioVigencia, dataFimVigencia, first, rowsPg, clazz);
	}

	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	public void save(Long[] ids) throws Exception {
		
		// The DAO saves the given ids using the grid's state, and then error rows, removed rows
		// and saved rows are pushed to the listener in that order.
		SlickGridCommand<FlexTO> command = new SlickGridCommand<FlexTO>(slickGrid);
		SlickGridDAO<Flex,FlexTO> dao = new SlickGridDAO<Flex,FlexTO>(Flex.class,command,slickGrid);
		dao.save(ids);
			
		List<FlexTO> listTO = dao.getSavedSuccessList();	
		List<FlexTO> removidos = dao.getDeletedSuccessList();
		
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	public void addFlex(FlexTO to) throws Exception {
		// Puts the row in the grid so a later save can include it, then echoes it to the client.
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

}
