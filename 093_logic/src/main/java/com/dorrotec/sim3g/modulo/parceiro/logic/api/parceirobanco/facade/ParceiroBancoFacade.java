/*
 * Serves a grid of ParceiroBancoTO items. It loads pages from BancoEntityRepository, keeps staged
 * items in a SlickGridComponentEntity, and reports results to a listener built by
 * EventDelegatorFactory. The no-argument getList fills the grid with the first page and pushes the
 * count and items, while the filtered getList only pushes to the listener. add stages an item in
 * the grid. gravar saves the given ids through ParceiroBancoGridDAO, then reports errors, removed
 * items and saved items. cancelar hands the ids to the grid with a cancel command bound to the
 * listener. The grid state belongs to this instance.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirobanco.facade;

import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponentEntity;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirobanco.facade.IParceiroBancoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirobanco.listener.IParceiroBancoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirobanco.to.ParceiroBancoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirobanco.model.ParceiroBancoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirobanco.model.ParceiroBancoParser;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class ParceiroBancoFacade implements IParceiroBancoFacade {
	private Class clazz = ParceiroBancoTO.class;
	/**
	 * Page size for the no-argument getList, which reads rows 0 to 24.
	 */
	private int defaultRowsPg = 25;

	private IParceiroBancoListener listener = EventDelegatorFactory.createEventDelegator(IParceiroBancoListener.class);
	private SlickGridComponentEntity<ParceiroBancoEntity, Parceiro, ParceiroBancoTO> slickGrid = new SlickGridComponentEntity<>(new ParceiroBancoParser());

	public EventDelegatorFactory.IEventDelegator<IParceiroBancoListener> getEventDelegator() {
		// o listener criado pela fabrica tambem implementa o delegador de eventos
		return (EventDelegatorFactory.IEventDelegator<IParceiroBancoListener>) listener;
	}

	public void getList() throws Exception {
		// All filters are null and the read starts at row 0. getListCount with the same null
		// filters gives the total, so the client can page.
		List<ParceiroBancoTO> toList = getTOList(null, null, null, null, 0, defaultRowsPg, clazz);
		slickGrid.addItens(toList);
		listener.atualizaCount(new BancoEntityRepository().getListCount(null, null, null, null));
		listener.atualizaItems(toList);
	}

	/**
	 * These items are not added to slickGrid, so they are outside the grid state that gravar and
	 * cancelar work on.
	 */
	public void getList(String termo, String nomeParceiro, String homePage, Byte[] situacao, int first, int rowsPg) throws Exception {
		List<ParceiroBancoTO> toList = getTOList(termo, nomeParceiro, homePage, situacao, first, rowsPg, clazz);
		listener.atualizaItems(toList);
		listener.atualizaCount(new BancoEntityRepository().getListCount(termo, nomeParceiro, homePage, situacao));
	}

	private List<ParceiroBancoTO> getTOList(String termo, String nomeParceiro, String homePage, Byte[] situacao, int first, int rowsPg, Class clazz) throws Exception {
		return new BancoEntityRepository().getList(termo, nomeParceiro, homePage, situacao, first, rowsPg, clazz);
	}

	public void gravar(Long[] ids) throws Exception {
		ParceiroBancoGridDAO dao = new ParceiroBancoGridDAO(slickGrid);
		// The save runs first, so the error and removed lists read from the grid afterwards
		// reflect its outcome.
		List<ParceiroBancoTO> listTO = dao.save(ids);
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(slickGrid.getItensRemovidos(ids));
		listener.atualizaItems(listTO);
	}

	public void add(ParceiroBancoTO to) throws WSException {
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	public void cancelar(Long[] ids) throws WSException {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

}
