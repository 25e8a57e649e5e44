/*
 * Manages the vinculo grid for one WsConfigPedidoNivel, given at construction and used for every
 * query and new row. getList loads a page of vinculos from the DAO, normalises their combo values,
 * loads them into the grid component and pushes count and items to the listener. addVinculo,
 * remove, alteraOrdem and cancelar change the grid's pending state. save hands that same grid
 * component to WsConfigPedidoVinculoSlickGridDAO and sends the saved, removed and failed items to
 * the listener. The combo lookups filter fixed option lists by a search term.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidovinculo.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoVinculoDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoNivel;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoVinculo;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidovinculo.facade.IWsConfigPedidoVinculoFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidovinculo.listener.IWsConfigPedidoVinculoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidovinculo.to.PedidoConfigVinculoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.ERestrictionType;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidovinculo.dao.WsConfigPedidoVinculoSlickGridDAO;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WsConfigPedidoVinculoFacade
		implements
			IWsConfigPedidoVinculoFacade {

	/**
	 * The empty list is replaced in the constructor by the link tables allowed for the nivel's
	 * entity name.
	 */
	private List<ComboTO> entidadesVinculadas = new ArrayList<ComboTO>(0);

	/**
	 * Every listener call is sent through this event delegator, which is also returned by
	 * getEventDelegator.
	 */
	private IWsConfigPedidoVinculoListener listener = EventDelegatorFactory
			.createEventDelegator(IWsConfigPedidoVinculoListener.class);

	/**
	 * Holds the rows being edited between calls, so save, cancelar and remove all act on the rows
	 * collected here.
	 */
	private SlickGridComponent<PedidoConfigVinculoTO> slickGridConfigPedidoVinculo = new SlickGridComponent<PedidoConfigVinculoTO>(
			WsConfigPedidoVinculo.class, PedidoConfigVinculoTO.class);

	private WsConfigPedidoNivel wsConfigPedidoNivel;

	public WsConfigPedidoVinculoFacade(WsConfigPedidoNivel wsConfigPedidoNivel) {
		this.wsConfigPedidoNivel = wsConfigPedidoNivel;
		entidadesVinculadas = EPedidoConfigPedidoEntidade
				.getTabelaVinculoPorEntidade(wsConfigPedidoNivel
						.getNomeEntidade());
	}

	@Override
	public void getList() throws Exception {
		// Default load: no search term or flags, first page of 25 rows.
		getList(null, null, null, 0, 25);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EventDelegatorFactory.IEventDelegator<IWsConfigPedidoVinculoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IWsConfigPedidoVinculoListener>) listener;
	}

	@Override
	public void alteraOrdem(Long[] idsGrid) throws Exception {
		List<PedidoConfigVinculoTO> itemAtualizados = new ArrayList<PedidoConfigVinculoTO>();
		PedidoConfigVinculoTO e;
		if (idsGrid == null || idsGrid.length == 0) {
			return;
		}
		IWsConfigPedidoVinculoDAO dao = (IWsConfigPedidoVinculoDAO) DAOFactory
				.getDao(WsConfigPedidoVinculo.class);
		// The rows are reassigned the order values they already hold. The n-th matched id in grid
		// order gets the ordem of the n-th entity in the order the DAO returned them. Example: DAO
		// returns A (1), B (2) and idsGrid is [B, A], so B becomes 1 and A becomes 2.
		List<WsConfigPedidoVinculo> vinculos = dao.getCamposById(idsGrid);
		for (int i = 0; i < idsGrid.length; i++) {
			for (WsConfigPedidoVinculo cp : vinculos) {
				if (cp.getPK() == idsGrid[i]) {
					e = new PedidoConfigVinculoTO(cp);
					e.setOrdem(vinculos.get(itemAtualizados.size()).getOrdem());
					itemAtualizados.add(e);
				}
			}
		}
		for (PedidoConfigVinculoTO pcrTO : itemAtualizados) {
			// Each reordered row is stored right away, then the grid is updated with the new
			// order.
			dao.persist(pcrTO.toEntity());
		}
		slickGridConfigPedidoVinculo.addItens(itemAtualizados);
	}

	@Override
	public void getList(String termo, Byte[] idnAtivo, Byte[] idnNotIN,
			int first, int rowsPg) throws Exception {
		IWsConfigPedidoVinculoDAO dao = (IWsConfigPedidoVinculoDAO) DAOFactory
				.getDao(WsConfigPedidoVinculo.class);
		// The query is always limited to this nivel's PK.
		SearchReturn sr = dao.getList(termo, wsConfigPedidoNivel.getPK(),
				idnAtivo, idnNotIN, first, rowsPg,
				PedidoConfigVinculoTO.class);

		// This must run before the rows reach the grid and the listener, so they carry the
		// canonical combo values and the persisted flag.
		setComboTO(sr.getList());

		slickGridConfigPedidoVinculo.addItens(sr.getList());
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(sr.getList());
	}

	@Override
	public void save(Long[] ids) throws Exception {
		// The DAO works on the shared grid component, so it sees every pending add, edit and
		// removal.
		WsConfigPedidoVinculoSlickGridDAO dao = new WsConfigPedidoVinculoSlickGridDAO(
				slickGridConfigPedidoVinculo);
		dao.save(ids);

		List<PedidoConfigVinculoTO> listTO = dao.getSavedSuccessList();
		List<PedidoConfigVinculoTO> removidos = dao.getDeletedSuccessList();

		listener.atualizaItemsError(slickGridConfigPedidoVinculo
				.getItensComErro());

		listener.atualizaItemsRemovidos(removidos);

		listener.atualizaItems(listTO);

	}

	@Override
	public void cancelar(Long[] ids) throws WSException {
		slickGridConfigPedidoVinculo
				.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public void addVinculo(PedidoConfigVinculoTO to) throws WSException {
		// New rows are tied to this nivel and get an order before they enter the grid.
		to.setIdWsConfigPedidoNivel(wsConfigPedidoNivel.getPK());
		setOrdemValida(to);

		setNomeEntidade(to);

		slickGridConfigPedidoVinculo.addItem(to);

		listener.atualizaItem(to);
	}

	private void setNomeEntidade(PedidoConfigVinculoTO to) {
		to.setNomeEntidade(getWsConfigPedidoCampo().getNomeEntidade());
	}

	private void setOrdemValida(PedidoConfigVinculoTO to) throws DAOException {
		IWsConfigPedidoVinculoDAO dao = (IWsConfigPedidoVinculoDAO) DAOFactory
				.getDao(WsConfigPedidoVinculo.class);
		List<PedidoConfigVinculoTO> items = slickGridConfigPedidoVinculo
				.getItens();
		// A nonzero ordem is kept as given. Otherwise the DAO's next order is raised past every
		// order in the grid, unless a grid row with the same id already has one. Example: next is
		// 5 and the grid holds 5 and 7, so the result is 8.
		if (to.getOrdem() == 0) {
			long ultimaOrdemValida = dao
					.getProximaOrdem(wsConfigPedidoNivel.getPK());
			if (ModelUtil.listNotEmpty(items)) {
				for (PedidoConfigVinculoTO item : items) {
					// A row already in the grid keeps its earlier order instead of getting a new
					// one.
					if (item.getId() == to.getId() && item.getOrdem() != 0) {
						to.setOrdem(item.getOrdem());
						return;
					}
					if (item.getOrdem() >= ultimaOrdemValida) {
						ultimaOrdemValida = item.getOrdem() + 1;
					}
				}
				to.setOrdem(ultimaOrdemValida);
			} else {
				to.setOrdem(ultimaOrdemValida);
			}
		}
	}

	@Override
	public void getEntidadeVinculoList(String term) {
		ComboTO to;
		List<ComboTO> entidadeVinculoFilter = new ArrayList<ComboTO>();
		// The match is a case-insensitive substring test on the description, and an empty term
		// returns the full list.
		if (!StringUtil.isEmpty(term)) {
			for (Iterator<ComboTO> iterator = entidadesVinculadas.iterator(); iterator
					.hasNext();) {
				to = iterator.next();
				if (to.getDescricao().toUpperCase()
						.contains(term.toUpperCase())) {
					entidadeVinculoFilter.add(to);
				}
			}
			listener.atualizaComboTO(entidadeVinculoFilter);
		} else {
			listener.atualizaComboTO(entidadesVinculadas);
		}
	}

	public WsConfigPedidoNivel getWsConfigPedidoNivel() {
		return wsConfigPedidoNivel;
	}

	public WsConfigPedidoCampo getWsConfigPedidoCampo() {
		return wsConfigPedidoNivel.getWsConfigPedidoCampo();
	}

	@Override
	public void remove(long id) throws WSException {
		slickGridConfigPedidoVinculo.remove(id);

	}

	@Override
	public void getRestrictionTypeList(String term) {
		ComboTO to;
		List<ComboTO> restrictionFilter = new ArrayList<ComboTO>();
		// Same filtering as getEntidadeVinculoList, applied to the fixed restriction-type list.
		List<ComboTO> restrictions = ERestrictionType.getList();
		if (!StringUtil.isEmpty(term)) {
			for (Iterator<ComboTO> iterator = restrictions.iterator(); iterator
					.hasNext();) {
				to = iterator.next();
				if (to.getDescricao().toUpperCase()
						.contains(term.toUpperCase())) {
					restrictionFilter.add(to);
				}
			}
			listener.atualizaComboTO(restrictionFilter);
		} else {
			listener.atualizaComboTO(restrictions);
		}
	}

	private void setComboTO(List<PedidoConfigVinculoTO> list) {
		for (PedidoConfigVinculoTO to : list) {
			// Both combos are swapped for the canonical entries looked up by their description.
			// The entity link is resolved within this nivel's entity.
			to.setRestrictionType(ERestrictionType.get(to.getRestrictionType()
					.getDescricao()));
			to.setNomeEntidadeVinculo(EPedidoConfigPedidoEntidade
					.getVinculoPorEntidade(wsConfigPedidoNivel
							.getNomeEntidade(), to.getNomeEntidadeVinculo()
							.getDescricao()));
			// Rows loaded from the database are marked as persisted. The delete path in
			// WsConfigPedidoVinculoSlickGridDAO clears this flag.
			to.setIdnPersistido(true);
		}
	}

	@Override
	public String getNomeEntidade() {
		return wsConfigPedidoNivel.getNomeEntidade();
	}

}
