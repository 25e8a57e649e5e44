/*
 * Runs the size group screen. One grid component holds size groups and another holds sizes,
 * keeping edits in memory; DAOs load and save the rows, and listener event delegators push results
 * to the screen. The size methods work on the group id set by setIdGrupoTamanho, so call it before
 * adding, removing or listing linked sizes. Size edits stay in the size grid until gravarTamanho
 * writes them.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.grupotamanho.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IGrupoTamanhoDAO;
import com.dorrotec.sim3g.dao.api.ITamanhoDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoTamanho;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.api.grupotamanho.facade.IGrupoTamanhoFacade;
import com.dorrotec.sim3g.modulo.produto.api.grupotamanho.listener.IGrupoTamanhoListener;
import com.dorrotec.sim3g.modulo.produto.api.grupotamanho.to.GrupoTamanhoTO;
import com.dorrotec.sim3g.modulo.produto.api.tamanho.listener.ITamanhoListener;
import com.dorrotec.sim3g.modulo.produto.api.tamanho.to.TamanhoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GrupoTamanhoFacade implements IGrupoTamanhoFacade {

	/**
	 * 0 means no group is selected; getTamanhoList then skips excluding the group's own sizes.
	 */
	private long idGrupoTamanho;

	/**
	 * Transfer class the DAO maps size group results into.
	 */
	private Class clazz = GrupoTamanhoTO.class;

	private Class clazzTamanho = TamanhoTO.class;

	/**
	 * Page size for the unfiltered getList.
	 */
	private int defaultRowsPg = 25;

	private IGrupoTamanhoListener listener;

	private ITamanhoListener listenerTamanho;

	private SlickGridComponent<GrupoTamanhoTO> slickGrid;
	private SlickGridComponent<TamanhoTO> slickGridTamanho;

	public GrupoTamanhoFacade() throws Exception {
		super();
		// The delegators created here are what getEventDelegator and getEventDelegatorTamanho
		// return, cast to IEventDelegator.
		listener = EventDelegatorFactory.createEventDelegator(IGrupoTamanhoListener.class);
		listenerTamanho = EventDelegatorFactory.createEventDelegator(ITamanhoListener.class);

		slickGrid = new SlickGridComponent<GrupoTamanhoTO>(GrupoTamanho.class);
		slickGridTamanho = new SlickGridComponent<TamanhoTO>(Tamanho.class);
	}

	public void setIdGrupoTamanho(long idGrupoTamanho) {
		this.idGrupoTamanho = idGrupoTamanho;
	}

	@Override
	public void getList() throws Exception {
		// Loads the first page with no filters. Unlike the filtered overload, it also adds those
		// rows to the grid.
		List<GrupoTamanhoTO> toList = getTOList(null, null, null, 0, defaultRowsPg);
		slickGrid.addItens(toList);

		IGrupoTamanhoDAO dao = (IGrupoTamanhoDAO) DAOFactory.getDao(GrupoTamanho.class);
		listener.atualizaCount(dao.getCountGrupoTamanho(null, null, null));
		listener.atualizaItems(toList);
	}

	public EventDelegatorFactory.IEventDelegator<IGrupoTamanhoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) listener;
	}

	public EventDelegatorFactory.IEventDelegator<ITamanhoListener> getEventDelegatorTamanho() {
		return (EventDelegatorFactory.IEventDelegator) listenerTamanho;
	}

	@Override
	public void getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		List<GrupoTamanhoTO> list = getTOList(termo, descricao, idnAtivo, first, rowsPg);

		IGrupoTamanhoDAO dao = (IGrupoTamanhoDAO) DAOFactory.getDao(GrupoTamanho.class);
		// The count uses the same filters as the page, so the screen can show the total number of
		// matches beyond this page.
		int count = dao.getCountGrupoTamanho(termo, descricao, idnAtivo);

		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}

	private List<GrupoTamanhoTO> getTOList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		IGrupoTamanhoDAO dao = (IGrupoTamanhoDAO) DAOFactory.getDao(GrupoTamanho.class);
		return dao.getList(termo, descricao, idnAtivo, first, rowsPg, clazz);
	}

	public void cancelar(Long[] ids) throws Exception {
		// The same ids are cancelled on both grids, sizes first, and each cancel command notifies
		// its own listener.
		slickGridTamanho.cancelar(ids, new SlickGridCancelCommand<TamanhoTO>(listenerTamanho));
		slickGrid.cancelar(ids, new SlickGridCancelCommand<GrupoTamanhoTO>(listener));
	}

	public void save(Long[] ids) throws Exception {
		SlickGridCommand<GrupoTamanhoTO> command = new SlickGridCommand<GrupoTamanhoTO>(slickGrid);
		SlickGridDAO<GrupoTamanho, GrupoTamanhoTO> dao = new SlickGridDAO<GrupoTamanho, GrupoTamanhoTO>(GrupoTamanho.class, command, slickGrid);
		dao.save(ids);

		List<GrupoTamanhoTO> listTO = dao.getSavedSuccessList();
		List<GrupoTamanhoTO> removidos = dao.getDeletedSuccessList();

		// Errors are reported first, then removed rows, then saved rows.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	public void addGrupoTamanho(GrupoTamanhoTO to) throws Exception {
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	private Set<Long> getItensModificados(SlickGridComponent slickGrid) throws Exception {
		// Collects the ids of the items the grid marks as removed.
		List<TamanhoTO> del = slickGrid.getItensRemovidos();
		Set<Long> l = new HashSet<Long>(0);
		for (TamanhoTO to : del)
			l.add(to.getId());
		return l;
	}

	private Set<Long> getItensRemovidos(SlickGridComponent slickGrid) throws Exception {
		// Collects the ids of the items the grid marks as modified.
		List<TamanhoTO> mod = slickGrid.getModificados();
		Set<Long> l = new HashSet<Long>(0);
		for (TamanhoTO to : mod)
			l.add(to.getId());
		return l;
	}

	public void getTamanhoList(String termo, String descricao, Byte[] idnAtivo) throws Exception {

		// The excluded ids combine removed and modified grid items. If a group is set, the group's
		// stored sizes are also excluded. For example, removed {3}, modified {5} and group sizes
		// {1,2} exclude {1,2,3,5}, so the list offers only sizes that can still be added.
		Set<Long> idsModificados = getItensModificados(slickGridTamanho);
		Set<Long> idsRemovidos = getItensRemovidos(slickGridTamanho);
		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(idsModificados);
		idsNotIn.addAll(idsRemovidos);

		if (idGrupoTamanho != 0L) {
			ITamanhoDAO dao = (ITamanhoDAO) DAOFactory.getDao(Tamanho.class);
			Set<Long> ids = dao.getIdsTamanhoPorGrupoTamanho(idGrupoTamanho);
			idsNotIn.addAll(ids);
		}

		ITamanhoDAO dao = (ITamanhoDAO) DAOFactory.getDao(Tamanho.class);
		List<TamanhoTO> toList = dao.getList(termo, descricao, idnAtivo, null, null, null, idsNotIn, clazzTamanho);
		slickGridTamanho.addItens(toList);
		listenerTamanho.atualizaItems(toList);
	}

	public void getTamanhoListVinculados(String termo, String descricao, Byte[] idnAtivo, Long first, Long rowsPg) throws Exception {
		ITamanhoDAO dao = (ITamanhoDAO) DAOFactory.getDao(Tamanho.class);
		// Sizes are filtered by the current idGrupoTamanho.
		List<TamanhoTO> toList = dao.getList(termo, descricao, idnAtivo, null, null, idGrupoTamanho, null, TamanhoTO.class);
		slickGridTamanho.addItens(toList);
		listenerTamanho.atualizaItems(toList);
	}

	public void addTamanho(Long[] ids) throws Exception {

		List<TamanhoTO> list = new ArrayList<TamanhoTO>();
		// Each id must already be in the size grid, because the returned item is used without a
		// null check.
		for (Long id : ids) {

			TamanhoTO item = slickGridTamanho.getItem(id);
			item.setIdGrupoTamanho(idGrupoTamanho);
			list.add(item);

			// The item is added back with its new group link so that gravarTamanho saves it as
			// modified.
			slickGridTamanho.addItem(item);
		}

		listenerTamanho.atualizaItems(list);
	}

	public void removerTamanho(Long[] ids) throws Exception {

		List<TamanhoTO> toList = new ArrayList<TamanhoTO>(0);
		for (Long id : ids) {
			TamanhoTO item = slickGridTamanho.getItem(id);
			// The link is cleared before the item leaves the grid. The removed size is then
			// persisted without a group instead of being deleted.
			item.setIdGrupoTamanho(null);
			toList.add(item);
			slickGridTamanho.remove(id);
		}

		listenerTamanho.atualizaItems(toList);
	}

	public void gravarTamanho(Long[] ids) throws Exception {

		Class cl = Tamanho.class;

		SlickGridCommand<TamanhoTO> command = new SlickGridCommand<TamanhoTO>(slickGridTamanho);

		// TamanhoSlickGridDAO is used instead of the generic SlickGridDAO because it persists
		// removed sizes.
		TamanhoSlickGridDAO dao = new TamanhoSlickGridDAO(cl, command, slickGridTamanho);
		dao.save(ids);

		List<TamanhoTO> listTO = dao.getSavedSuccessList();
		List<TamanhoTO> removidos = dao.getDeletedSuccessList();
		listenerTamanho.atualizaItemsError(slickGridTamanho.getItensComErro());
		listenerTamanho.atualizaItemsRemovidos(removidos);
		listenerTamanho.atualizaItems(listTO);

	}

	public void alterarOrdem(Long[] ids) throws Exception {
		ITamanhoDAO dao = (ITamanhoDAO) DAOFactory.getDao(Tamanho.class);
		// All order updates share one transaction, so on any exception none of them are kept.
		try {
			DAOFactory.getFactory().beginTransaction();
			Tamanho t;
			for (int i = 0; i < ids.length; i++) {
				t = (Tamanho) dao.findByPk(ids[i]);
				// The array position becomes the order: ids [7,3,9] give 7 order 0, 3 order 1 and
				// 9 order 2.
				t.setOrdem(i);
				dao.persist(t);
			}
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}

	}

}
