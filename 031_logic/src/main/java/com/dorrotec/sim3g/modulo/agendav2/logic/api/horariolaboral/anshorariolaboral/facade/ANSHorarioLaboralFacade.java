/*
 * Keeps an editable grid of service-level agreements for one work schedule and reports every
 * change to listeners through an event delegator. getANSList fills the grid with agreements that
 * are not linked and not pending, while getANSListVinculados loads the linked ones. add,
 * removerANS, gravarANS and cancelar then work on items already held by that same grid. Each
 * operation ends by passing the items it touched to the listener.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.anshorariolaboral.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IANSHorarioLaboralDAO;
import com.dorrotec.sim3g.dao.api.IAcordoNivelServicoDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.ANSHorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IANSHorarioLaboralFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IANSHorarioLaboralListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.ANSHorarioLaboralTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model.HorarioLaboralEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ANSHorarioLaboralFacade implements IANSHorarioLaboralFacade {
	
	/**
	 * Schedule identity fixed at construction. Its longValue filters the DAO queries and is
	 * stamped on items added through add.
	 */
	private Identity<HorarioLaboralEntity> horarioLaboral;
	/**
	 * Created by EventDelegatorFactory. getEventDelegator returns this same object cast to the
	 * delegator type.
	 */
	private IANSHorarioLaboralListener listener;
	
	/**
	 * Grid shared by every method here. It holds the loaded items together with their pending
	 * modifications and removals.
	 */
	SlickGridComponent<ANSHorarioLaboralTO> slickGrid;


	public ANSHorarioLaboralFacade(Identity<HorarioLaboralEntity> horarioLaboral) {
		this.horarioLaboral = horarioLaboral;
		this.listener = EventDelegatorFactory.createEventDelegator(IANSHorarioLaboralListener.class);
		slickGrid = new SlickGridComponent<ANSHorarioLaboralTO>(ANSHorarioLaboral.class);
	}

	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IANSHorarioLaboralListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IANSHorarioLaboralListener>) listener;
	}

	/**
	 * Builds an exclusion set from pending modified ids, pending removed ids and ids already
	 * linked to the schedule. For example, modified {3}, removed {5} and linked {3, 7} give
	 * idsNotIn {3, 5, 7}. The agreements returned for termo and descricao are then added to the
	 * grid.
	 */
	public void getANSList(String termo, String descricao) throws Exception {
		IANSHorarioLaboralDAO ansLabDAO = DAOFactory.getDao(ANSHorarioLaboral.class);
		
		IAcordoNivelServicoDAO ansDAO = DAOFactory.getDao(AcordoNivelServico.class);

		Set<Long> idsModificados = getItensModificados();
		Set<Long> idsRemovidos = getItensRemovidos();
		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(idsModificados);
		idsNotIn.addAll(idsRemovidos);

		// Agreements already linked to this schedule, taken from the DAO.
		Set<Long> ids = ansLabDAO.getANSVinculados(horarioLaboral.longValue());
		idsNotIn.addAll(ids);

		List<ANSHorarioLaboralTO> toList = ansDAO.getList(termo, descricao, idsNotIn, ANSHorarioLaboralTO.class);
		slickGrid.addItens(toList);

		// Only the newly fetched items are sent, not the whole grid.
		listener.atualizaItems(toList);
	}

	/**
	 * Ids of items removed from the grid but not yet saved. Returns an empty set when nothing was
	 * removed.
	 */
	private Set<Long> getItensRemovidos() throws Exception {
		List<ANSHorarioLaboralTO> del = slickGrid.getItensRemovidos();
		Set<Long> l = new HashSet<Long>(0);
		for (ANSHorarioLaboralTO to : del) {
			l.add(to.getId());
		}
		return l;
	}

	/**
	 * Modified items contribute their agreement id, not their own id, to the exclusion set.
	 */
	private Set<Long> getItensModificados() throws Exception { 
		List<ANSHorarioLaboralTO> mod = slickGrid.getModificados();
		Set<Long> l = new HashSet<Long>(0);
		for (ANSHorarioLaboralTO to : mod) {
			l.add(to.getIdAcordoNivelServico());
		}
		return l;
	}

	/**
	 * Loads the agreements linked to this facade's schedule, filtered by termo and descricao, into
	 * the grid.
	 */
	public void getANSListVinculados(long id, String termo, String descricao) throws Exception {
		IANSHorarioLaboralDAO dao = DAOFactory.getDao(ANSHorarioLaboral.class);
		List<ANSHorarioLaboralTO> toList = dao.getListVinculadosHorarioLaboral(horarioLaboral.longValue(), termo, descricao,
				ANSHorarioLaboralTO.class);
		slickGrid.addItens(toList);

		listener.atualizaItems(toList);
	}

	/**
	 * For each id, takes the grid item, sets this schedule on it and adds it back so the grid
	 * tracks the change. An empty array notifies an empty list.
	 */
	public void add(Long[] ids) throws Exception {
		List<ANSHorarioLaboralTO> list = new ArrayList<ANSHorarioLaboralTO>();
		for (Long id : ids) {
			ANSHorarioLaboralTO item = slickGrid.getItem(id);
			item.setIdHorarioLaboral(horarioLaboral.longValue());
			list.add(item);
			slickGrid.addItem(item);
		}
		listener.atualizaItems(list);

	}

	/**
	 * Saves the grid's pending changes through a SlickGridDAO built on this grid. Listeners are
	 * then told about the failed items, the removed items and the saved items, in that order.
	 */
	public void gravarANS(Long[] ids) throws Exception {
		SlickGridCommand<ANSHorarioLaboralTO> command = new SlickGridCommand<ANSHorarioLaboralTO>(slickGrid);
		SlickGridDAO<ANSHorarioLaboral, ANSHorarioLaboralTO> dao = new SlickGridDAO<ANSHorarioLaboral, ANSHorarioLaboralTO>(
				ANSHorarioLaboral.class, command, slickGrid);

		dao.save(null);
		List<ANSHorarioLaboralTO> listTO = dao.getSavedSuccessList();
		List<ANSHorarioLaboralTO> removidos = dao.getDeletedSuccessList();
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	public void removerANS(Long[] ids) throws Exception {
		List<ANSHorarioLaboralTO> list = new ArrayList<ANSHorarioLaboralTO>(0);
		for (Long id : ids) {
			// The item is read before it is removed, so the listener still receives it.
			list.add(slickGrid.getItem(id));
			slickGrid.remove(id);
		}
		listener.atualizaItems(list);

	}

	/**
	 * The cancel command gets the listener so it can report the items the cancel restores.
	 */
	public void cancelar() throws Exception {
		slickGrid.cancelar(new SlickGridCancelCommand<ANSHorarioLaboralTO>(listener));
	}

}
