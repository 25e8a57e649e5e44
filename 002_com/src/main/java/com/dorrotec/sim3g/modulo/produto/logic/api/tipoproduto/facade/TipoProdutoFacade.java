/*
 * Serves the product-type grid. It loads pages of TipoProdutoTO rows through the DAO, keeps rows
 * added or edited in a SlickGridComponent, and sends each result to the listener instead of
 * returning it. The no-argument getList also puts the first page into the grid component; the
 * filtered getList only notifies. save passes the grid's pending rows to a SlickGridDAO and then
 * reports errors, removed rows and saved rows, in that order. The listener, grid and page size
 * belong to the instance, so all calls on one facade share the same pending edits.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.sim3g.dao.api.ITipoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.api.tipoproduto.facade.ITipoProdutoFacade;
import com.dorrotec.sim3g.modulo.produto.api.tipoproduto.listener.ITipoProdutoListener;
import com.dorrotec.sim3g.modulo.produto.api.tipoproduto.to.TipoProdutoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.query.TipoProdutoQueryBuilder;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class TipoProdutoFacade implements ITipoProdutoFacade {

	/**
	 * Row class handed to the DAO by getTOList, so the DAO builds TipoProdutoTO rows.
	 */
	private Class clazz = TipoProdutoTO.class;

	/**
	 * Page size for the unfiltered getList, which asks for 25 rows starting at row 0.
	 */
	private int defaultRowsPg = 25;

	/**
	 * Event delegator that receives every result this facade produces; getEventDelegator exposes
	 * it to the caller as an IEventDelegator.
	 */
	private ITipoProdutoListener listener = EventDelegatorFactory
			.createEventDelegator(ITipoProdutoListener.class);

	/**
	 * Holds rows added or changed in the grid until save or cancelar handles them; it is bound to
	 * the TipoProduto entity and TipoProdutoTO.
	 */
	private SlickGridComponent<TipoProdutoTO> slickGrid = new SlickGridComponent<TipoProdutoTO>(
			TipoProduto.class, TipoProdutoTO.class);

	protected TipoProdutoFacade() {

	}

	@Override
	public IEventDelegator<ITipoProdutoListener> getEventDelegator() {
		return (IEventDelegator<ITipoProdutoListener>) listener;
	};

	@Override
	public void getList() throws Exception {
		// Null for every filter and a start of 0 fetches the first defaultRowsPg rows unfiltered;
		// these rows also go into slickGrid.
		List<TipoProdutoTO> toList = getTOList(null, null, null, null, null, 0,
				defaultRowsPg);
		slickGrid.addItens(toList);

		// The count uses the same null filters, so it is the total number of rows the pages come
		// from, not the size of toList.
		listener.atualizaCount(getDAO().getCount(null, null, null, null, null));
		listener.atualizaItems(toList);
	}

	/**
	 * Shared by both getList overloads, so each passes its filters and paging to the DAO with
	 * clazz as the row type.
	 */
	private List<TipoProdutoTO> getTOList(String termo, String sglTipoProduto,
			String descricao, Long[] tipoProdutoSuperior, Byte[] idnAtivo,
			int first, int rowsPg) throws Exception {
		return getDAO().getList(termo, sglTipoProduto, descricao,
				tipoProdutoSuperior, idnAtivo, first, rowsPg, clazz);
	}

	@Override
	public void getList(String termo, String sglTipoProduto, String descricao,
			Long[] tipoProdutoSuperior, Byte[] idnAtivo, int first, int rowsPg)
			throws Exception {
		List<TipoProdutoTO> list = getTOList(termo, sglTipoProduto, descricao,
				tipoProdutoSuperior, idnAtivo, first, rowsPg);

		// The count takes the same filters but no first or rowsPg, so it reports every match and
		// not only the current page.
		int count = getDAO().getCount(termo, sglTipoProduto, descricao,
				tipoProdutoSuperior, idnAtivo);

		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}

	@Override
	public ITipoProdutoDAO getDAO() throws Exception {
		// Looked up from DAOFactory on each call; the DAO is not cached.
		return (ITipoProdutoDAO) DAOFactory.getDao(TipoProduto.class);
	}

	@Override
	public void save(Long[] ids) throws Exception {
		// A new SlickGridDAO is built on each save and reads the pending rows from slickGrid.
		SlickGridDAO<TipoProduto, TipoProdutoTO> dao = new SlickGridDAO<TipoProduto, TipoProdutoTO>(
				TipoProduto.class, slickGrid);
		dao.save(ids);

		List<TipoProdutoTO> listTO = dao.getSavedSuccessList();
		List<TipoProdutoTO> removidos = dao.getDeletedSuccessList();

		// Error rows come from slickGrid itself, not from the DAO's result lists.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void addProduto(TipoProdutoTO to) throws Exception {
		// Staged in slickGrid, and the listener receives the same TO back.
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		// Cancel notifications go through SlickGridCancelCommand, which is given this facade's
		// listener.
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public void buscarTipoProdutoSuperior(Long idTipoProduto) throws Exception {
		TipoProdutoQueryBuilder qb = new TipoProdutoQueryBuilder();
		// Leaves out the row whose idTipoProduto equals the argument and sorts the rest by
		// descricao, so the combo lists every other type.
		qb.fieldNE("idTipoProduto", idTipoProduto);
		qb.order(new QueryOrder("descricao"));

		List<ComboTO> listTO = qb.getComboList();
		listener.atualizaComboTO(listTO);
	}

}
