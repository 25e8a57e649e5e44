/*
 * Backs a pick list that links access profiles to a dashboard's start screen. Grid edits are
 * gathered by salvarItensTemporarios into three pending sets that outlive searches: items to link,
 * items to unlink, and profile ids whose stored link must be deleted. Both searches merge those
 * sets into each page, so the user sees unsaved state. save replays the sets onto a cleared grid,
 * deletes the links for idsARemover in one transaction, and then persists the grid through
 * DashboardPickListGridDAO. populateDashboard sets the dashboard id that searches and saves use.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.facade.telainicial;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IDashboardTelaInicialDAO;
import com.dorrotec.sim3g.dao.api.IPerfilAcessoDAO;
import com.dorrotec.sim3g.entity.api.model.DashboardTelaInicial;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.telainicial.ITelaInicialPickListFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.listener.telainicial.ITelaInicialPickListListener;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.TelaInicialTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class TelaInicialPickListFacade implements ITelaInicialPickListFacade {
	private long idDashboard;
	private SlickGridComponent<TelaInicialTO> slickGrid = new SlickGridComponent(DashboardTelaInicial.class);
	private ITelaInicialPickListListener listener = EventDelegatorFactory.createEventDelegator(ITelaInicialPickListListener.class);
	/**
	 * Insertion-ordered. An item is never kept here and in itemsRemovidos at once, because adding
	 * it to one set cancels it from the other.
	 */
	private Set<TelaInicialTO> itemsModificados = new LinkedHashSet<TelaInicialTO>();
	private Set<TelaInicialTO> itemsRemovidos = new LinkedHashSet<TelaInicialTO>();
	/**
	 * Entity ids whose existing DashboardTelaInicial row is deleted directly at save.
	 */
	private Set<Long> idsARemover = new LinkedHashSet<Long>();

	private long idUsuarioLogado;

	public TelaInicialPickListFacade() {
	}

	public TelaInicialPickListFacade(long idUsuarioLogado) {
		this();
		this.idUsuarioLogado = idUsuarioLogado;
	}

	@SuppressWarnings("unchecked")
	public void populateDashboard(long idDashboard) throws Exception {
		this.idDashboard = idDashboard;
		// Only the grid is reset; the pending sets keep their contents until save.
		slickGrid.clear();
	}

	public void salvarItensTemporarios(List<Long> ids, boolean override) throws Exception {
		List<TelaInicialTO> modificados = slickGrid.getModificados();
		List<TelaInicialTO> removidos = slickGrid.getItensRemovidos();

		if (override) {
			// With override, ids must not be null, because addAll is called on it.
			idsARemover.addAll(ids);
		}

		for (TelaInicialTO to : modificados) {
			// Without override, modified items whose entity id is in ids are left out of the
			// pending additions.
			if (!override && ids != null && ids.contains(to.getIdEntidade()))
				continue;
			// Membership depends on TelaInicialTO equality. For example, an item removed in one
			// call and added in the next ends up in neither set.
			if (!itemsRemovidos.contains(to))
				itemsModificados.add(to);
			else
				itemsRemovidos.remove(to);
		}

		for (TelaInicialTO to : removidos) {
			// A removed entity is taken out of idsARemover so that it is unlinked only through
			// itemsRemovidos.
			idsARemover.remove(to.getIdEntidade());
			if (!itemsModificados.contains(to))
				itemsRemovidos.add(to);
			else
				itemsModificados.remove(to);
		}
	}

	public void validarItensTemporarios() throws Exception {
		List<Object[]> itens = new LinkedList<Object[]>();
		IDashboardTelaInicialDAO dao = DAOFactory.getDao(DashboardTelaInicial.class);
		for (TelaInicialTO to : slickGrid.getModificados()) {
			PerfilAcesso pa = new PerfilAcesso();
			pa.setPK(to.getIdEntidade());
			// The profile key is the item's entity id. A result whose first element is a non-null
			// Long means the profile already has a dashboard, and the item is reported as [id,
			// descricao].
			Object[] dash = dao.getDashboardPorPerfilAcesso(pa);
			if (dash != null) {
				Long id = (Long) dash[0];
				if (id != null)
					itens.add(new Object[] { to.getId(), to.getDescricao() });
			}
		}

		// Called even when the list is empty, so the caller always gets an answer.
		listener.retornaItensNaoValidadosJSON(itens);
	}

	public void searchVinculado(String termo, int first, int rowsPg) throws Exception {
		IDashboardTelaInicialDAO dao = DAOFactory.getDao(DashboardTelaInicial.class);
		// A zero page size becomes 25; searchNaoVinculado passes rowsPg through as it is.
		int pageSize = rowsPg == 0 ? 25 : rowsPg;
		List<TelaInicialTO> toList = dao.getList(termo, idDashboard, first, pageSize, TelaInicialTO.class);

		// The pending additions are appended to every page whatever the term or offset, and the
		// pending and grid removals are then dropped from it.
		toList.addAll(itemsModificados);
		toList.removeAll(itemsRemovidos);
		toList.removeAll(slickGrid.getItensRemovidos());

		slickGrid.addItens(toList);
		listener.atualizaItems(toList);
	}

	public void searchNaoVinculado(String termo, int first, int rowsPg) throws Exception {
		Set<Long> idsModificados = getItensModificados();
		Set<Long> idsRemovidos = getItensRemovidos();

		// Excludes items already touched in the grid or pending, plus, for a dashboard with a
		// nonzero id, the profiles already linked to it.
		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(idsModificados);
		idsNotIn.addAll(idsRemovidos);
		
		if (idDashboard != 0) {
			IDashboardTelaInicialDAO dao = DAOFactory.getDao(DashboardTelaInicial.class);
			idsNotIn.addAll(dao.getIdsPerfilAcesso(idDashboard));
		}
		
		IPerfilAcessoDAO paDao = DAOFactory.getDao(PerfilAcesso.class);
		List<TelaInicialTO> toList = paDao.getList(termo, null, first, rowsPg, idsNotIn, TelaInicialTO.class);

		// The opposite merge from searchVinculado: pending removals show up as available again,
		// and pending additions are hidden.
		toList.addAll(itemsRemovidos);
		toList.removeAll(itemsModificados);

		slickGrid.addItens(toList);
		listener.atualizaItems(toList);
	}

	@SuppressWarnings("unchecked")
	private Set<Long> getItensRemovidosDefault(SlickGridComponent slickGrid) throws Exception {
		List<TelaInicialTO> mod = slickGrid.getItensRemovidos();
		Set<Long> l = new HashSet<Long>(0);
		for (TelaInicialTO to : mod) {
			l.add(to.getId());
		}
		return l;
	}

	private Set<Long> getItensRemovidos() throws Exception {
		return getItensRemovidosDefault(slickGrid);
	}

	/**
	 * Union of the ids the grid marks as modified and the ids of the pending additions.
	 */
	private Set<Long> getItensModificadosDefault(SlickGridComponent slickGrid) throws Exception {
		List<TelaInicialTO> del = slickGrid.getModificados();
		Set<Long> l = new HashSet<Long>(0);
		for (TelaInicialTO to : del) {
			l.add(to.getId());
		}

		for (TelaInicialTO to : itemsModificados) {
			l.add(to.getId());
		}

		return l;
	}

	private Set<Long> getItensModificados() throws Exception {
		return getItensModificadosDefault(slickGrid);
	}

	@SuppressWarnings("unchecked")
	private List addDefault(Long[] ids, SlickGridComponent slickGrid) throws Exception {
		List<TelaInicialTO> toList = new ArrayList<TelaInicialTO>();
		for (Long id : ids) {
			// The item must already be in the grid, for example from an earlier search; an unknown
			// id gives null, and setIdDashboard then throws.
			TelaInicialTO item = (TelaInicialTO) slickGrid.getItem(id);
			item.setIdDashboard(idDashboard);

			toList.add(item);

			slickGrid.addItem(item);
		}
		return toList;
	}

	@SuppressWarnings("unchecked")
	public void add(Long[] ids) throws Exception {
		List<TelaInicialTO> toList = addDefault(ids, slickGrid);

		listener.atualizaItems(toList);
	}

	@SuppressWarnings("unchecked")
	private List removerDefault(Long[] ids, SlickGridComponent slickGrid) throws Exception {
		List<TelaInicialTO> toList = new LinkedList<TelaInicialTO>();
		for (Long id : ids) {
			// The item is read before it is removed, so the listener gets the removed objects.
			toList.add((TelaInicialTO) slickGrid.getItem(id));
			slickGrid.remove(id);
		}
		return toList;
	}

	/**
	 * Recebe uma lista de ids para ser removida
	 */
	@SuppressWarnings("unchecked")
	public void remover(Long[] ids) throws Exception {
		List<TelaInicialTO> toList = removerDefault(ids, slickGrid);
		listener.atualizaItems(toList);
	}

	private void updateDashboardID(List<TelaInicialTO> list) {
		for (TelaInicialTO p : list) {
			p.setIdDashboard(idDashboard);
		}
	}

	@SuppressWarnings("unchecked")
	private List saveDefault(Long[] ids, SlickGridComponent slickGrid, Class clazz) throws Exception {
		// Stamps the current dashboard id on every grid item before the grid DAO turns them into
		// entities.
		updateDashboardID(slickGrid.getItens());

		SlickGridCommand<TelaInicialTO> command = new SlickGridCommand(slickGrid);
		DashboardPickListGridDAO dao = new DashboardPickListGridDAO(clazz, command, slickGrid);
		dao.save(ids);
		return dao.getSavedSuccessList();
	}

	@SuppressWarnings("unchecked")
	public void save() throws Exception {
		// The grid is rebuilt only from the pending sets, so edits not yet passed through
		// salvarItensTemporarios are dropped.
		slickGrid.clear();

		IDashboardTelaInicialDAO dao = DAOFactory.getDao(DashboardTelaInicial.class);

		for (TelaInicialTO to : itemsModificados)
			slickGrid.addItem(to);

		for (TelaInicialTO to : itemsRemovidos)
			slickGrid.remove(to.getId());

		try {
			DAOFactory.getFactory().beginTransaction();

			// Each id is deleted through the link found for its access profile, in a transaction
			// separate from the grid save.
			for (Long id : idsARemover) {
				PerfilAcesso pa = new PerfilAcesso();
				new DashboardTelaInicial();
				pa.setPK(id);
				dao.remove(dao.getByPerfilAcesso(pa));
			}

			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
		}

		List<TelaInicialTO> list = saveDefault(slickGrid.getIdModificados(), slickGrid, DashboardTelaInicial.class);
		// Reached only if saveDefault returns normally; if it throws, the pending sets stay for a
		// retry.
		itemsModificados.clear();
		itemsRemovidos.clear();
		idsARemover.clear();
		// The listener gets the items with errors, an empty removal list, and the items saved.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(new ArrayList<TelaInicialTO>());
		listener.atualizaItems(list);
	}

	/**
	 * @return delegador de eventos do listener
	 */
	public EventDelegatorFactory.IEventDelegator<ITelaInicialPickListListener> getEventDelegator() {
		// The listener built by EventDelegatorFactory also acts as its delegator, hence the cast.
		return (EventDelegatorFactory.IEventDelegator) listener;
	}
}
