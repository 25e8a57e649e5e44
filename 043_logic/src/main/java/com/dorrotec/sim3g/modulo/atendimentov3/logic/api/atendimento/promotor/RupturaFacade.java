/*
 * Manages the editable grid of rupture product types. It pages rows from the TipoProdutoRuptura
 * DAO, keeps pending edits in a SlickGridComponent and reports results through an IRupturaListener
 * delegator. The no-argument getList loads the first page into the grid and pushes the total count
 * and the rows to the listener, while the filtered getList only pushes them. addRuptura, remove
 * and cancelar change the items the grid holds, and save writes them through SlickGridDAO, then
 * reports failed, removed and saved rows. The grid belongs to the instance, so edits must go
 * through the same facade that save is called on.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoProdutoRupturaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoProdutoRuptura;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IRupturaFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IRupturaListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.TipoProdutoRupturaTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class RupturaFacade implements IRupturaFacade {

	/**
	 * Row type passed to the DAO's getList, so that it returns TipoProdutoRupturaTO objects.
	 */
	private Class clazz = TipoProdutoRupturaTO.class;
	/**
	 * Page size for the unfiltered first load; with first at 0 that covers rows 0 to 24.
	 */
	private int defaultRowsPg = 25;

	private SlickGridComponent<TipoProdutoRupturaTO> slickGrid = new SlickGridComponent<TipoProdutoRupturaTO>(TipoProdutoRuptura.class, TipoProdutoRupturaTO.class);

	private IRupturaListener listener = null;
	
	@SuppressWarnings("unchecked")
	public RupturaFacade() throws Exception {
		listener = EventDelegatorFactory.createEventDelegator(IRupturaListener.class);
	}

	public void getList() throws Exception {
		List<TipoProdutoRupturaTO> toList = getTOList(null, null, null, 0, defaultRowsPg, clazz);

		slickGrid.addItens(toList);

		ITipoProdutoRupturaDAO dao = getRupturaDAO();

		listener.atualizaCount(dao.getCount(null, null, null));
		listener.atualizaItems(toList);
	}

	/**
	 * Unlike the no-argument version, this does not add the page to the grid, so it only feeds the
	 * listener. The count uses the same filters as the page.
	 */
	public void getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		List<TipoProdutoRupturaTO> toList = getTOList(termo, descricao, idnAtivo, first, rowsPg, clazz);

		ITipoProdutoRupturaDAO dao = getRupturaDAO();

		listener.atualizaCount(dao.getCount(termo, descricao, idnAtivo));
		listener.atualizaItems(toList);
	}

	private List<TipoProdutoRupturaTO> getTOList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) throws Exception {
		ITipoProdutoRupturaDAO dao = getRupturaDAO();

		List<TipoProdutoRupturaTO> rupturas = dao.getList(termo, descricao, idnAtivo, first, rowsPg, clazz);

		return rupturas;
	}

	private ITipoProdutoRupturaDAO getRupturaDAO() throws DAOException {
		ITipoProdutoRupturaDAO dao = (ITipoProdutoRupturaDAO) DAOFactory.getDao(TipoProdutoRuptura.class);

		return dao;
	}
	
	/**
	 * Listener calls come after dao.save returns. The error list comes from the grid itself, while
	 * the removed and saved lists come from the DAO.
	 */
	public void save(Long[] ids) throws Exception {
		SlickGridCommand<TipoProdutoRupturaTO> command = new SlickGridCommand<TipoProdutoRupturaTO>(slickGrid);
		
		SlickGridDAO<TipoProdutoRuptura, TipoProdutoRupturaTO> dao = new SlickGridDAO<TipoProdutoRuptura, TipoProdutoRupturaTO>(TipoProdutoRuptura.class, command, slickGrid);

		dao.save(ids);

		List<TipoProdutoRupturaTO> listTO = dao.getSavedSuccessList();
		List<TipoProdutoRupturaTO> removidos = dao.getDeletedSuccessList();

		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	public void remove(Long id) throws Exception {
		slickGrid.remove(id);
	}

	public void addRuptura(TipoProdutoRupturaTO rupturaTO) throws Exception {
		slickGrid.addItem(rupturaTO);
		listener.atualizaItem(rupturaTO);
	}

	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	public EventDelegatorFactory.IEventDelegator<IRupturaListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) listener;		
	}
}
