/*
 * Serves a grid of credit limit types. getList loads a page from the DAO into the
 * SlickGridComponent and pushes the count and rows to the listener. add and cancelar change items
 * held in that component, and save writes the chosen ids through a SlickGridDAO backed by the same
 * component. Results go out only through the event delegator, not as return values, so a caller
 * must register on getEventDelegator to receive them.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipolimitecredito.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ITipoLimiteCreditoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoLimiteCredito;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.tipolimitecredito.facade.ITipoLimiteCreditoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tipolimitecredito.listener.ITipoLimiteCreditoListener;
import com.dorrotec.sim3g.modulo.pedido.api.tipolimitecredito.to.TipoLimiteCreditoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class TipoLimiteCreditoFacade implements ITipoLimiteCreditoFacade {

	/**
	 * Page size used by the no-argument getList, which loads rows 0 to 24.
	 */
	private int defaultRowsPg = 25;
	/**
	 * Holds the grid's items between calls; add, setPadraoFalse, getList, save and cancelar all
	 * work on this same instance, so each facade keeps its own grid state.
	 */
	private SlickGridComponent<TipoLimiteCreditoTO> slickGrid = new SlickGridComponent<>(TipoLimiteCredito.class,
			TipoLimiteCreditoTO.class);
	private ITipoLimiteCreditoListener listener;

	public TipoLimiteCreditoFacade() {
		listener = EventDelegatorFactory.createEventDelegator(ITipoLimiteCreditoListener.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EventDelegatorFactory.IEventDelegator<ITipoLimiteCreditoListener> getEventDelegator() {
		// the delegator created for the listener interface also implements IEventDelegator
		return (EventDelegatorFactory.IEventDelegator<ITipoLimiteCreditoListener>) listener;
	}

	@Override
	public void add(TipoLimiteCreditoTO to) throws Exception {
		// Only an item that is both default and active first clears the default flag on the grid's
		// active items, before it is added itself.
		if (to.getIdnPadrao() == 1 && to.getIdnAtivo() == 1) {
			setPadraoFalse();
		}
		// Normalises the code to upper case; a null code throws here, before anything is added or
		// sent to the listener.
		to.setSglTipoLimiteCredito(to.getSglTipoLimiteCredito().toUpperCase());
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	/**
	 * Sets idnPadrao to 0 on each grid item whose idnPadrao and idnAtivo are both non-zero, and
	 * re-adds it through addItem so the grid records the change. Inactive or non-default items are
	 * left as they are.
	 */
	private void setPadraoFalse() throws WSException {

		List<TipoLimiteCreditoTO> list = slickGrid.getItens();

		for (TipoLimiteCreditoTO to : list) {
			if (to.getIdnPadrao() != 0 && to.getIdnAtivo() != 0) {
				to.setIdnPadrao((byte) 0);
				slickGrid.addItem(to);
			}
		}
	}

	@Override
	public void getList() throws Exception {
		// All filters are null and the window is first=0, rowsPg=25, which is the first page of
		// rows 0 to 24.
		getList(null, null, null, null, null, null, 0, defaultRowsPg);
	}

	@Override
	public void getList(String descricao, String sglTipoLimiteCredito, String sglLogicaExceder, Byte[] idnAtivo,
			Byte[] idnPadrao, String termo, int first, int rowsPg) throws Exception {

		ITipoLimiteCreditoDAO dao = DAOFactory.getDao(TipoLimiteCredito.class);
		SearchReturn sr = dao.getList(descricao, sglTipoLimiteCredito, sglLogicaExceder, idnAtivo, idnPadrao, termo,
				first, rowsPg, TipoLimiteCreditoTO.class);
		// Rows go into the grid component before the listener is told, so later save and cancelar
		// calls can find them; the listener then gets the total count and this page's rows, in
		// that order.
		slickGrid.addItens(sr.getList());
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(sr.getList());
	}
	@Override
	public void save(Long[] ids) throws Exception {
		SlickGridDAO<TipoLimiteCredito, TipoLimiteCreditoTO> dao = new SlickGridDAO<>(TipoLimiteCredito.class,
				slickGrid);
		// A new DAO is built on each call over the shared grid component, so it works on the
		// grid's items for the given ids and reports through SlickGridSaveCommand to the same
		// listener.
		dao.save(ids, new SlickGridSaveCommand(listener));
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		// Hands the ids to the grid component with a command that reports back through the same
		// listener.
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public void getSglLogicaExcederList(String termo, int first, int rowsPg) {
		List<ComboTO> list = new ArrayList<>();
		list.add(new ComboTO("APR", AppMessages.get("gerar.aprovacao")));
		list.add(new ComboTO("BLQ", AppMessages.get("bloquear")));

		listener.atualizaComboTO(list);
		listener.atualizaCount(list.size());
	}
}
