/*
 * Backs a paged editing grid of education levels. Rows come from IEscolaridadeDAO as
 * EscolaridadeTO, are staged in the SlickGridComponent, and results go out through the listener
 * delegator that getEventDelegator exposes. The unfiltered getList fetches, stages and publishes
 * the first 25 rows, and the filtered overload fetches and publishes a page with its count.
 * addEscolaridade stages items directly, cancelar passes ids to the grid's cancel with a command
 * bound to the listener, and save persists the staged items and reports the outcome.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEscolaridadeDAO;
import com.dorrotec.sim3g.entity.api.model.Escolaridade;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.IEscolaridadeFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.listener.IEscolaridadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.EscolaridadeTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;

import java.util.List;

public class EscolaridadeFacade implements IEscolaridadeFacade {

    private Class clazz = EscolaridadeTO.class;
    private int defaultRowsPg = 25;
    /**
     * The same object is returned by getEventDelegator, cast to IEventDelegator, so callers
     * subscribe on the instance this facade reports through.
     */
    private IEscolaridadeListener listener = EventDelegatorFactory.createEventDelegator(IEscolaridadeListener.class);
    private SlickGridComponent<EscolaridadeTO> slickGrid;

    public EscolaridadeFacade() {
    	slickGrid = new SlickGridComponent<EscolaridadeTO>(Escolaridade.class);
	}
    
	/**
	 * Publishes the unfiltered total first and then rows 0 to 24, which are also staged in
	 * slickGrid.
	 */
	public void getList() throws Exception{
		List<EscolaridadeTO> toList = getTOList(null,null,null,0,defaultRowsPg);
		slickGrid.addItens(toList);
		
		IEscolaridadeDAO dao = (IEscolaridadeDAO) DAOFactory.getDao(Escolaridade.class);
		listener.atualizaCount(dao.getCountEscolaridade(null,null,null));
		listener.atualizaItems(toList);
	}
	
	public IEventDelegator<IEscolaridadeListener> getEventDelegator() {
        return (IEventDelegator<IEscolaridadeListener>) listener;
	}	
	
	/**
	 * Count and page use the same filters, so the total matches the rows being paged.
	 */
	public void getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception{
		List<EscolaridadeTO> list = getTOList(termo,descricao,idnAtivo,first,rowsPg);
		IEscolaridadeDAO dao = (IEscolaridadeDAO) DAOFactory.getDao(Escolaridade.class);
		int count = dao.getCountEscolaridade(termo,descricao,idnAtivo);
		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}

	private List<EscolaridadeTO> getTOList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception{
		IEscolaridadeDAO dao = (IEscolaridadeDAO) DAOFactory.getDao(Escolaridade.class);
		return dao.getList(termo,descricao,idnAtivo, first, rowsPg,clazz);
	}

	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids,new SlickGridCancelCommand<EscolaridadeTO>(listener));
	}
	
	/**
	 * A new command and SlickGridDAO are built per call over the shared grid. After save, error
	 * items, removed items and saved items are published, in that order.
	 */
	public void save(Long[] ids) throws Exception{
		SlickGridCommand<EscolaridadeTO> command = new SlickGridCommand<EscolaridadeTO>(slickGrid);
		SlickGridDAO<Escolaridade,EscolaridadeTO> dao = new SlickGridDAO<Escolaridade, EscolaridadeTO>(Escolaridade.class,command,slickGrid);
		dao.save(ids);
		
		List<EscolaridadeTO> listTO = dao.getSavedSuccessList();
		List<EscolaridadeTO> removidos = dao.getDeletedSuccessList();
		
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	/**
	 * Stages the item with no DAO lookup or validation and echoes it to the listener; persisting
	 * it is left to save.
	 */
	public void addEscolaridade(EscolaridadeTO to) throws Exception {
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}
}
