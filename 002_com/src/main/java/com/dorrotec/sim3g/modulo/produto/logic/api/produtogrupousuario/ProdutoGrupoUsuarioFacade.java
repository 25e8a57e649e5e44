/*
 * Drives two SlickGrid components: one over ProdutoConcorrente rows and one over
 * ProdutoConcorrenteProd rows tied to the product in idProduto. Search methods load DAO results
 * into the matching grid, then push items and counts to that grid's event-delegator listener. Add,
 * remove and cancel change the grids' in-memory state, and the save methods persist the chosen ids
 * through SlickGrid DAOs. setIdProduto should come before the linked-product methods, which read
 * idProduto. produtoConcorrenteProd() replaces the second grid and its listener.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtogrupousuario;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IProdutoConcorrenteDAO;
import com.dorrotec.sim3g.dao.api.IProdutoConcorrenteProdDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrenteProd;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.facade.IProdutoConcorrenteFacade;
import com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.listener.IProdutoConcorrenteListener;
import com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.listener.IProdutoConcorrenteProdListener;
import com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.to.ProdutoConcorrenteProdTO;
import com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.to.ProdutoConcorrenteTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoconcorrente.dao.ProdutoConcorrenteProdSlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoconcorrente.query.ProdutoConcorrenteProdQueryBuilder;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ProdutoGrupoUsuarioFacade implements IProdutoConcorrenteFacade {

	/**
	 * 0 means no product is set. searchDesvinculadaList then skips the extra exclusion, and
	 * addProdutoConcorrenteProd stamps this value on each added item.
	 */
	private long idProduto;
	/**
	 * TO class handed to the DAO in getList, so the returned rows are ProdutoConcorrenteTO.
	 */
	private Class clazz = ProdutoConcorrenteTO.class;
	/**
	 * Page size used only by the no-argument getList.
	 */
	private int defaultRowsPg = 25;
	private IProdutoConcorrenteListener listener = EventDelegatorFactory.createEventDelegator(IProdutoConcorrenteListener.class);
	private SlickGridComponent<ProdutoConcorrenteTO> slickGrid = new SlickGridComponent<>(ProdutoConcorrente.class, ProdutoConcorrenteTO.class);
	private SlickGridComponent<ProdutoConcorrenteProdTO> slickGridProd = new SlickGridComponent<>(
			ProdutoConcorrenteProd.class, ProdutoConcorrenteProdTO.class);
	private IProdutoConcorrenteProdListener listenerProd = EventDelegatorFactory.createEventDelegator(IProdutoConcorrenteProdListener.class);

	/**
	 * Instances come from ProdutoGrupoUsuarioFacadeFactory in the same package.
	 */
	protected ProdutoGrupoUsuarioFacade() {

	}

	@Override
	public void getList() throws Exception {
		// Loads the first page with no term, description or active filter.
		getList(null, null, null, 0, this.defaultRowsPg);
	}

	@SuppressWarnings("serial")
	@Override
	public void getList(String termo, String descricao, Byte[] idnAtivo, final int first, final int rowsPg) throws Exception {
		final IProdutoConcorrenteDAO dao = (IProdutoConcorrenteDAO) DAOFactory.getDao(ProdutoConcorrente.class);
		SearchReturn sr = dao.getList(termo, descricao, idnAtivo, first, rowsPg, this.clazz);
		// Rows enter the grid before listeners are told, so later save or cancel calls can find
		// them by id.
		slickGrid.addItens(sr.getList());
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(sr.getList());
	}

	@Override
	public void save(Long[] ids) throws Exception {

		@SuppressWarnings("rawtypes")
		SlickGridCommand<ProdutoConcorrenteTO> command = new SlickGridCommand(this.slickGrid);
		@SuppressWarnings("rawtypes")
		SlickGridDAO<ProdutoConcorrente, ProdutoConcorrenteTO> dao = new SlickGridDAO(ProdutoConcorrente.class, command, this.slickGrid);
		dao.save(ids);

		List<ProdutoConcorrenteTO> listTO = dao.getSavedSuccessList();
		List<ProdutoConcorrenteTO> removidos = dao.getDeletedSuccessList();

		// Errors are reported first, then removed rows, then successfully saved rows.
		this.listener.atualizaItemsError(this.slickGrid.getItensComErro());
		this.listener.atualizaItemsRemovidos(removidos);
		this.listener.atualizaItems(listTO);
	}

	@Override
	public void addProduto(ProdutoConcorrenteTO to) throws Exception {
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		// The grid performs the cancellation, with a command built around the same listener.
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IProdutoConcorrenteListener> getEventDelegator() {
		// Raw cast of the delegator proxy to its IEventDelegator view.
		return (EventDelegatorFactory.IEventDelegator) this.listener;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IProdutoConcorrenteProdListener> getEventDelegatorProd() {
		return (EventDelegatorFactory.IEventDelegator) this.listenerProd;
	}

	@SuppressWarnings("serial")
	@Override
	public void saveProdutoConcorrenteProd(Long[] ids) throws Exception {
		ProdutoConcorrenteProdSlickGridDAO dao = new ProdutoConcorrenteProdSlickGridDAO(this.slickGridProd);
		// Results are reported through a SlickGridSaveCommand built around listenerProd.
		dao.save(ids, new SlickGridSaveCommand(listenerProd));
	}

	@Override
	public void removerProdutoConcorrenteProd(Long[] ids) throws Exception {
		// Every lookup runs before any removal, and the removed TOs are then sent to the listener.
		List<ProdutoConcorrenteProdTO> toList = new ArrayList<ProdutoConcorrenteProdTO>(0);
		for (Long id : ids) {
			@SuppressWarnings("unchecked")
			ProdutoConcorrenteProdTO item = slickGridProd.getItem(id);
			toList.add(item);
		}

		for (ProdutoConcorrenteProdTO item : toList) {
			slickGridProd.remove(item.getId());
		}
		this.listenerProd.atualizaItems(toList);
	}

	@Override
	public void addProdutoConcorrenteProd(Long[] ids) throws Exception {
		List<ProdutoConcorrenteProdTO> list = new ArrayList<ProdutoConcorrenteProdTO>();
		// Snapshot of the grid's items taken before the loop, so the reorder pass below walks a
		// fixed list while the grid changes.
		List<ProdutoConcorrenteProdTO> itensAtuais = new LinkedList<ProdutoConcorrenteProdTO>(slickGridProd.getItens());
		for (Long id : ids) {
			@SuppressWarnings("unchecked")
			ProdutoConcorrenteProdTO item = slickGridProd.getItem(id);
			// Each chosen item is stamped with the current idProduto and added to the grid again.
			item.setIdProduto(idProduto);
			list.add(item);
			slickGridProd.addItem(item);
		}

		/**
		 * especificamente para reordenar os itens que ja possuiam produto.
		 */
		for (ProdutoConcorrenteProdTO to : itensAtuais) {
			// Each snapshot item with a nonzero idProduto is removed and re-added. This includes
			// an item stamped in the loop above if it was already in the grid.
			if (to.getIdProduto() != 0) {
				slickGridProd.remove(to.getId());
				slickGridProd.addItem(to);
			}
		}

		this.listenerProd.atualizaItems(list);
	}

	@Override
	public void searchVinculadaList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {

		// Rows removed in the grid but not yet saved are passed as idsNotIn, so the search does
		// not return them again.
		Long[] idsRemovidos = slickGridProd.getIdRemovidos();
		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(Arrays.asList(idsRemovidos));

		IProdutoConcorrenteProdDAO dao = (IProdutoConcorrenteProdDAO) DAOFactory.getDao(ProdutoConcorrenteProd.class);
		SearchReturn sr = dao.getList(termo, descricao, idnAtivo, idProduto, first, rowsPg, idsNotIn, ProdutoConcorrenteProdTO.class);

		this.slickGridProd.addItens(sr.getList());
		this.listenerProd.atualizaItems(sr.getList());
		this.listenerProd.atualizaCount(sr.getCount().intValue());
	}

	@Override
	public void searchDesvinculadaList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {

		Long[] idsModificados = slickGridProd.getIdModificados();
		Long[] idsRemovidos = slickGridProd.getIdRemovidos();

		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(Arrays.asList(idsModificados));
		idsNotIn.addAll(Arrays.asList(idsRemovidos));

		// When a product is set, the ids from getIdsProduto on a query for that product are
		// excluded as well.
		if (idProduto != 0) {
			ProdutoConcorrenteProdQueryBuilder query = new ProdutoConcorrenteProdQueryBuilder();
			query.produto(idProduto);
			Set<Long> vinculados = query.getIdsProduto();
			idsNotIn.addAll(vinculados);
		}

		IProdutoConcorrenteDAO dao = (IProdutoConcorrenteDAO) DAOFactory.getDao(ProdutoConcorrente.class);
		// The active filter is fixed to {1}, so the idnAtivo argument is not used here.
		SearchReturn sr = dao.getList(termo, descricao, new Byte[] { 1 }, first, rowsPg, idsNotIn, ProdutoConcorrenteProdTO.class);

		this.slickGridProd.addItens(sr.getList());
		this.listenerProd.atualizaItems(sr.getList());
		this.listenerProd.atualizaCount(sr.getCount().intValue());
	}

	@Override
	public void produtoConcorrenteProd() {
		// Drops pending state for linked rows. Listeners attached to the old delegator no longer
		// receive events.
		this.slickGridProd = new SlickGridComponent<>(ProdutoConcorrenteProd.class, ProdutoConcorrenteProdTO.class);
		this.listenerProd = EventDelegatorFactory.createEventDelegator(IProdutoConcorrenteProdListener.class);
	}

	@Override
	public void setIdProduto(Long idProduto) {
		// A null id becomes 0, the no-product value tested elsewhere.
		this.idProduto = idProduto != null ? idProduto.intValue() : 0;
	}
}
