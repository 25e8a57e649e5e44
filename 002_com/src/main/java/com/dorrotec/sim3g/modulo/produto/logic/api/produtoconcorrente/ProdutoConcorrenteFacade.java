/*
 * Backs a screen with two grids: one of ProdutoConcorrente rows, and one of ProdutoConcorrenteProd
 * rows tied to the product id set through setIdProduto. Searches load DAO results into a grid
 * component and push the items and total count to that grid's event delegator. Edits, cancels and
 * saves act through the grid components, which keep rows between calls. The link grid's searches
 * leave out ids the grid holds as removed, and for the unlinked search also as modified.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtoconcorrente;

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

public class ProdutoConcorrenteFacade implements IProdutoConcorrenteFacade {
	
	/**
	 * Product the link grid works on; 0 means none is set, and searchDesvinculadaList then skips
	 * excluding already linked ids.
	 */
	private long idProduto;
	
	/**
	 * Result type passed to the competitor DAO search, so rows come back as ProdutoConcorrenteTO.
	 */
	private Class clazz = ProdutoConcorrenteTO.class;
	
	private int defaultRowsPg = 25;
	
	/**
	 * getEventDelegator returns this same object cast to the delegator type.
	 */
	private IProdutoConcorrenteListener listener = EventDelegatorFactory.createEventDelegator(IProdutoConcorrenteListener.class);
	
	/**
	 * Keeps the competitor rows loaded or added on this screen between calls.
	 */
	private SlickGridComponent<ProdutoConcorrenteTO> slickGrid = new SlickGridComponent(ProdutoConcorrente.class, ProdutoConcorrenteTO.class);
	
	/**
	 * Link grid; produtoConcorrenteProd() replaces it with a new one.
	 */
	private SlickGridComponent<ProdutoConcorrenteProdTO> slickGridProd = new SlickGridComponent(ProdutoConcorrenteProd.class, ProdutoConcorrenteProdTO.class);
	
	/**
	 * Replaced along with slickGridProd by produtoConcorrenteProd(), so a delegator fetched
	 * earlier from getEventDelegatorProd no longer gets updates from this facade.
	 */
	private IProdutoConcorrenteProdListener listenerProd = EventDelegatorFactory.createEventDelegator(IProdutoConcorrenteProdListener.class);
	
	/**
	 * Not public; ProdutoConcorrenteFacadeFactory in the same package creates instances.
	 */
	protected ProdutoConcorrenteFacade() {		
	}

	@Override
	public void getList() throws Exception {
		// Loads the first page with no filters: offset 0 and defaultRowsPg rows, 25.
		getList(null, null, null, 0, defaultRowsPg);
	}
	
	
	@Override
	public void getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg)
			throws Exception {
		IProdutoConcorrenteDAO dao = (IProdutoConcorrenteDAO) DAOFactory.getDao(ProdutoConcorrente.class);
		
		SearchReturn sr = dao.getList(termo, descricao, idnAtivo, first,rowsPg, clazz);
		// Loaded rows are kept in the grid component as well as sent to the listener, and the
		// count is sent before the items.
		slickGrid.addItens(sr.getList());
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(sr.getList());
	}

	@Override
	public void save(Long[] ids) throws Exception {
		SlickGridCommand<ProdutoConcorrenteTO> command = new SlickGridCommand<ProdutoConcorrenteTO>(slickGrid);
		// The command and the DAO wrap the same grid, and the DAO saves the rows with the given
		// ids.
		SlickGridDAO<ProdutoConcorrente,ProdutoConcorrenteTO> dao = new SlickGridDAO<ProdutoConcorrente, ProdutoConcorrenteTO>(ProdutoConcorrente.class, command, slickGrid);
		dao.save(ids);
		List<ProdutoConcorrenteTO> listTO = dao.getSavedSuccessList();
		List<ProdutoConcorrenteTO> removidos = dao.getDeletedSuccessList();
		// The listener is told about failed rows first, then rows deleted, then rows saved.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void addProduto(ProdutoConcorrenteTO to) throws Exception {
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}
	
	@Override
	public void cancelar(Long[] ids) throws Exception {
		// The grid performs the cancel; the command gets the listener to report through.
		slickGrid.cancelar(ids, new SlickGridCancelCommand<ProdutoConcorrenteTO>(listener));		
	}
	
	@Override
	public EventDelegatorFactory.IEventDelegator<IProdutoConcorrenteListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IProdutoConcorrenteListener>) listener;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IProdutoConcorrenteProdListener> getEventDelegatorProd() {
		return (EventDelegatorFactory.IEventDelegator<IProdutoConcorrenteProdListener>) listenerProd;
	}
	
	@Override
	public void saveProdutoConcorrenteProd(Long[] ids) throws Exception {
		// Unlike save, results reach the link listener through SlickGridSaveCommand rather than
		// being reported here.
		ProdutoConcorrenteProdSlickGridDAO dao = new ProdutoConcorrenteProdSlickGridDAO(slickGridProd);
		dao.save(ids, new SlickGridSaveCommand<ProdutoConcorrenteProdTO>(listenerProd));
	}
	
	@Override
	public void removerProdutoConcorrenteProd(Long[] ids) throws Exception {
		List<ProdutoConcorrenteProdTO> toList = new ArrayList<ProdutoConcorrenteProdTO>(0);
		
		// Every item is looked up before any removal, so each id is resolved while its row is
		// still in the grid.
		for(Long id : ids) {
			ProdutoConcorrenteProdTO item = slickGridProd.getItem(id);
			toList.add(item);
 		}
		
		for(ProdutoConcorrenteProdTO item : toList) {
			slickGridProd.remove(item.getId());
		}
		
		// The listener receives the removed items, not the remaining ones.
		listenerProd.atualizaItems(toList);
	}
	
	@Override
	public void addProdutoConcorrenteProd(Long[] ids) throws Exception {
		List<ProdutoConcorrenteProdTO> list = new ArrayList<ProdutoConcorrenteProdTO>();
		// Copies the current items before the loop, so the second loop covers only rows present
		// before this call.
		List<ProdutoConcorrenteProdTO> itensAtuais = new LinkedList<ProdutoConcorrenteProdTO>(slickGridProd.getItens());
		
		for (Long id : ids) {
			ProdutoConcorrenteProdTO item = slickGridProd.getItem(id);
			// Each chosen row is tied to the current product; with no product set this is 0.
			item.setIdProduto(idProduto);
			list.add(item);
			slickGridProd.addItem(item);
		}
		
		// Rows already tied to a product before this call are taken out of the grid and added
		// back.
		for(ProdutoConcorrenteProdTO to : itensAtuais) {
			if(to.getIdProduto() != 0) {
				slickGridProd.remove(to.getId());
				slickGridProd.addItem(to);
			}
		}
		
		// Only the rows named by ids are reported.
		listenerProd.atualizaItems(list);
	}
	

	@Override
	public void searchVinculadaList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg)
			throws Exception {
		// Ids the grid holds as removed are excluded, so those rows are not loaded back from the
		// database.
		Long[] idsRemovidos = slickGridProd.getIdRemovidos();
		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(Arrays.asList(idsRemovidos));
		
		IProdutoConcorrenteProdDAO dao = (IProdutoConcorrenteProdDAO) DAOFactory.getDao(ProdutoConcorrenteProd.class);
		// Searches links for the current product; here the items are sent before the count, the
		// reverse of getList.
		SearchReturn sr = dao.getList(termo, descricao, idnAtivo, idProduto, first, rowsPg, idsNotIn, ProdutoConcorrenteProdTO.class);
		slickGridProd.addItens(sr.getList());
		listenerProd.atualizaItems(sr.getList());
		listenerProd.atualizaCount(sr.getCount().intValue());
	}
	
	@Override
	public void searchDesvinculadaList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg)
			throws Exception {
		// Ids modified or removed in the grid are excluded, so rows with pending changes are not
		// listed again.
		Long[] idsModificados = slickGridProd.getIdModificados();
		Long[] idsRemovidos = slickGridProd.getIdRemovidos();
		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(Arrays.asList(idsModificados));
		idsNotIn.addAll(Arrays.asList(idsRemovidos));
		
		// With a product set, competitors already linked to it are excluded too; with idProduto 0
		// this step is skipped.
		if(idProduto != 0) {
			ProdutoConcorrenteProdQueryBuilder query = new ProdutoConcorrenteProdQueryBuilder();
			query.produto(idProduto);
			
			Set<Long> vinculados = query.getIdsProduto();
			idsNotIn.addAll(vinculados);
		}
		
		IProdutoConcorrenteDAO dao = (IProdutoConcorrenteDAO) DAOFactory.getDao(ProdutoConcorrente.class);
		// The idnAtivo filter is fixed to the single value 1 whatever the caller passes, and rows
		// are built as ProdutoConcorrenteProdTO so they fit the link grid.
		SearchReturn sr = dao.getList(termo, descricao, new Byte[] { (byte) 1 }, first, rowsPg, idsNotIn, ProdutoConcorrenteProdTO.class);
		slickGridProd.addItens(sr.getList());
		listenerProd.atualizaItems(sr.getList());
		listenerProd.atualizaCount(sr.getCount().intValue());
	}
	
	@Override
	public void produtoConcorrenteProd() {
		// Discards loaded rows and pending changes of the link grid.
		slickGridProd = new SlickGridComponent<ProdutoConcorrenteProdTO>(ProdutoConcorrenteProd.class, ProdutoConcorrenteProdTO.class);
		listenerProd = EventDelegatorFactory.createEventDelegator(IProdutoConcorrenteProdListener.class);
	}
	
	@Override
	public void setIdProduto(Long idProduto) {
		// Null clears the product, stored as 0.
		this.idProduto = idProduto != null ? idProduto.intValue() : 0;
	}
}
