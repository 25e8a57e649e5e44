/*
 * Backs the Motivo grid: it loads pages of MotivoTO rows, saves or cancels edited rows, and adds
 * new ones. Results are not returned but pushed to an IMotivoListener delegator, which callers
 * reach through getEventDelegator to subscribe. The SlickGridComponent field keeps grid state
 * between calls, so add, save and cancelar on one facade instance work on the same rows.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.motivo.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IMotivoDAO;
import com.dorrotec.sim3g.entity.api.model.Motivo;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IMotivoFacade;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IMotivoListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.MotivoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class MotivoFacade implements IMotivoFacade {
	/**
	 * Page size for the no-argument getList, which always starts at row 0.
	 */
	private int defaultRowsPg = 25;
	private SlickGridComponent<MotivoTO> slickGrid = 
			new SlickGridComponent<MotivoTO>(Motivo.class, MotivoTO.class);
	private IMotivoListener listener = 
			EventDelegatorFactory.createEventDelegator(IMotivoListener.class);
	
	public void getList() throws Exception {
		getList(null, null, null, 0, defaultRowsPg);
	}
	
	public void getList(String descricao, Byte[] idnAtivo, String attrOrdena, int inicio, int rowsPg) throws Exception {
		IMotivoDAO dao = (IMotivoDAO) DAOFactory.getDao(Motivo.class);
		SearchReturn sr = dao.getList(descricao, idnAtivo, attrOrdena, inicio, rowsPg, MotivoTO.class);
		// The total count is sent before the page items; intValue cuts off counts above
		// Integer.MAX_VALUE.
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(sr.getList());
	}
	
	public EventDelegatorFactory.IEventDelegator<IMotivoListener> getEventDelegator() {
		// The cast holds only because the delegator built by EventDelegatorFactory also implements
		// IEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<IMotivoListener>)listener;
	}

	@Override
	public void save(Long[] itens) throws Exception {
		// A new SlickGridDAO per save shares the facade's grid component, which collects the rows
		// that failed.
		SlickGridDAO<Motivo, MotivoTO> dao = new SlickGridDAO<Motivo, MotivoTO>(Motivo.class, slickGrid);
		dao.save(itens);
		List<MotivoTO> listTO = dao.getSavedSuccessList();
		List<MotivoTO> removidos = dao.getDeletedSuccessList();
		// Listeners get the failed rows first, then the removed rows, then the saved rows.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void cancelar(Long[] itens) throws Exception {
		// The cancel command reports restored rows through the same listener.
		slickGrid.cancelar(itens, new SlickGridCancelCommand<MotivoTO>(listener));
	}

	@Override
	public void add(MotivoTO item) throws Exception {
		slickGrid.addItem(item);
		listener.atualizaItem(item);
	}
}
