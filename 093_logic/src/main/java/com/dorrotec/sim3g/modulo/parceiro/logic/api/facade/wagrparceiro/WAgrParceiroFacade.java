/*
 * Builds the rows of a partner grid and reports each change to a listener proxy. getList merges
 * the stored WAgrParceiro records with every partner returned for the user that has no record yet,
 * then fills the grid and notifies the listener. save runs a grid DAO over the given ids and
 * reports errors, removed rows, saved rows and the new count. The grid component and the listener
 * are created once in the constructor and shared by every later call, so the grid keeps its items
 * between calls.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.facade.wagrparceiro;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WAgrParceiro;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.wagrparceiro.IWAgrParceiroFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.listener.wagrparceiro.IWAgrParceiroListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.WAgrParceiroTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.model.wagrparceiro.WAgrParceiroEntityRepository;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class WAgrParceiroFacade implements IWAgrParceiroFacade {

	private Class clazz = WAgrParceiroTO.class;
	private SlickGridComponent<WAgrParceiroTO> slickGrid;
	private IWAgrParceiroListener listener;
	private int defaultRowsPg = 250;

	/**
	 * The grid is keyed on the WAgrParceiro entity class; the listener is a delegator proxy built
	 * from the interface, which is why getEventDelegator can cast it back.
	 */
	public WAgrParceiroFacade() throws Exception {
		slickGrid = new SlickGridComponent<WAgrParceiroTO>(WAgrParceiro.class);
		listener = EventDelegatorFactory.createEventDelegator(IWAgrParceiroListener.class);
	}

	/**
	 * The grid is filled before the listener hears of the items, and the count sent is the size of
	 * the merged list, not of the grid.
	 */
	@Override
	public void getList(Usuario usuario) throws Exception {
		List<Parceiro> toList = getTOList(usuario);
		List<WAgrParceiroTO> agrParceiroTOs = getTOListWAgrParceiro(toList);
			
		slickGrid.addItens(agrParceiroTOs);
		listener.atualizaItems(agrParceiroTOs);
		listener.atualizaCount(agrParceiroTOs.size());
	}
	
	/**
	 * Stored records come first, then a placeholder for each partner that has none. Example:
	 * stored records for partners 1 and 3 and partners 1, 2, 3 give TOs for stored 1, stored 3 and
	 * a new one for 2, three rows in all.
	 */
	private List<WAgrParceiroTO> getTOListWAgrParceiro(List<Parceiro> toList) throws DAOException {
		List<WAgrParceiro> listWAgrParceiro = new WAgrParceiroEntityRepository().getList();
		List<WAgrParceiroTO> listWAgrParceiroTO = new ArrayList<>(); 
		
		// Each stored record must have a partner, since its id is read without a null check; the
		// set makes each membership test constant time.
		HashSet<Long> setIdsParceirosWAgrParceiro = new HashSet<>();
		for (WAgrParceiro agrParceiro : listWAgrParceiro) {
			setIdsParceirosWAgrParceiro.add(agrParceiro.getParceiro().getIdParceiro());
			listWAgrParceiroTO.add(new WAgrParceiroTO(agrParceiro));
		}
		
		for (Parceiro parceiro : toList) {
			if(setIdsParceirosWAgrParceiro.contains(parceiro.getIdParceiro()) == false){
				listWAgrParceiroTO.add(parceiroTOWAgrParceiro(parceiro));
			}
		}
		return listWAgrParceiroTO;
	}

	/**
	 * Wraps the partner in a new, unsaved record whose only set field is the partner.
	 */
	private WAgrParceiroTO parceiroTOWAgrParceiro(Parceiro parceiro) {
		WAgrParceiro wp = new WAgrParceiro();
		wp.setParceiro(parceiro);
		return new WAgrParceiroTO(wp);
	}

	private List<Parceiro> getTOList(Usuario usuario) throws Exception {
		return new WAgrParceiroEntityRepository().getList(usuario);
	}
	

	/**
	 * Only the grid gets the new items; the listener is not notified, so the caller works with the
	 * returned TOs.
	 */
	@Override
	public List<WAgrParceiroTO> addList(List<WAgrParceiro> parceiros) throws Exception {
		List<WAgrParceiroTO> listTO = new ArrayList<WAgrParceiroTO>();
		
		for (WAgrParceiro parceiro : parceiros) {
			listTO.add(new WAgrParceiroTO(parceiro));
		}
		
		slickGrid.addItens(listTO);
		
		return listTO;
	}

	/**
	 * A new command and DAO are built per call over the shared grid. Listener order is errors,
	 * removed, saved, then the count read from the grid after the save.
	 */
	@Override
	public void save(Long[] ids) throws Exception {		
		SlickGridCommand<WAgrParceiroTO> command = new SlickGridCommand<WAgrParceiroTO>(slickGrid);
		SlickGridDAO<WAgrParceiro, WAgrParceiroTO> dao = new SlickGridDAO<WAgrParceiro, WAgrParceiroTO>(WAgrParceiro.class, command, slickGrid);
		dao.save(ids);
		List<WAgrParceiroTO> listTO = dao.getSavedSuccessList();
		List<WAgrParceiroTO> removidos = dao.getDeletedSuccessList();
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
		listener.atualizaCount(slickGrid.getItens().size());
	}

	/**
	 * Removes the row from the grid only; no listener call is made.
	 */
	public void remove(Long id) throws Exception{
		slickGrid.remove(id);
	}
	
	@Override
	public void cancelar(Long[] ids) throws Exception{
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}
	
	
	@Override
	public EventDelegatorFactory.IEventDelegator<IWAgrParceiroListener> getEventDelegator() {					
		// This cast holds because the constructor built the listener with EventDelegatorFactory.
		return (EventDelegatorFactory.IEventDelegator<IWAgrParceiroListener>) listener;
	}


	@Override
	public void addWAgrParceiro(WAgrParceiroTO agrParceiroTO) throws Exception {
		// The single item goes into the grid before the listener is told of it.
		slickGrid.addItem(agrParceiroTO);
		listener.atualizaItem(agrParceiroTO);
	}

	/**
	 * Filtered by partner name: the merged list goes to the listener only and is not added to the
	 * grid.
	 */
	@Override
	public void getList(Usuario usuarioLogado, String parceiro) throws Exception {
		List<Parceiro> toList = getTOList(usuarioLogado, parceiro);
		List<WAgrParceiroTO> agrParceiroTOs = getTOListWAgrParceiro(toList, parceiro);
			
		listener.atualizaItems(agrParceiroTOs);
		listener.atualizaCount(agrParceiroTOs.size());

	}

	/**
	 * Same merge as the unfiltered version, but the stored records are fetched by partner name.
	 */
	private List<WAgrParceiroTO> getTOListWAgrParceiro(List<Parceiro> toList, String nomeParceiro) throws DAOException {
		List<WAgrParceiro> listWAgrParceiro = new WAgrParceiroEntityRepository().getList(nomeParceiro);
		List<WAgrParceiroTO> listWAgrParceiroTO = new ArrayList<>(); 
		
		HashSet<Long> setIdsParceirosWAgrParceiro = new HashSet<>();
		for (WAgrParceiro agrParceiro : listWAgrParceiro) {
			setIdsParceirosWAgrParceiro.add(agrParceiro.getParceiro().getIdParceiro());
			listWAgrParceiroTO.add(new WAgrParceiroTO(agrParceiro));
		}
		
		for (Parceiro parceiro : toList) {
			if(setIdsParceirosWAgrParceiro.contains(parceiro.getIdParceiro()) == false){
				listWAgrParceiroTO.add(parceiroTOWAgrParceiro(parceiro));
			}
		}
		return listWAgrParceiroTO;
	}

	private List<Parceiro> getTOList(Usuario usuario, String parceiro) throws DAOException {
		return new WAgrParceiroEntityRepository().getList(usuario, parceiro);
	}
}
