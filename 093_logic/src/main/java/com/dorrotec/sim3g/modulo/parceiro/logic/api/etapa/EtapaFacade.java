/*
 * Loads pages of Etapa records through the Etapa DAO, keeps the results in a SlickGridComponent
 * and pushes items and row counts to a listener delegator. The filtered getList remembers its
 * filter and page, and ordenarEtapa reuses them to number the new orders. addEtapa and
 * ordenarEtapa change items held in the grid. save and cancelar pass the grid to EtapaSlickGridDAO
 * or to the grid itself, with commands that report through the same listener.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.etapa;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEtapaDAO;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.etapa.EtapaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.etapa.IEtapaFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.etapa.IEtapaListener;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.List;

public class EtapaFacade implements IEtapaFacade {

	/**
	 * The filter and page from the last filtered getList call. ordenarEtapa numbers orders from
	 * first, and the no-argument getList leaves these fields unchanged.
	 */
	private String termo;
	private String descricao;
	private Byte[] idnAtivo;

	private Class clazz = EtapaTO.class;
	private int defaultRowsPg = 25;
	private int first = 0;
	private int rowsPg = defaultRowsPg;

	private SlickGridComponent<EtapaTO> slickGrid;
	private IEtapaListener listener;

	public EtapaFacade() {
		slickGrid = new SlickGridComponent<EtapaTO>(Etapa.class, EtapaTO.class);

		listener = EventDelegatorFactory.createEventDelegator(IEtapaListener.class);
	}

	private List<EtapaTO> getTOList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg)
			throws Exception {
		IEtapaDAO dao = (IEtapaDAO) DAOFactory.getDao(Etapa.class);
		List<EtapaTO> list = dao.getEtapaList(termo, descricao, idnAtivo, first, rowsPg, EtapaTO.class);
		return list;
	}

	@Override
	public void getList() throws Exception {
		// Unfiltered first page at offset 0 with 25 rows; the count covers all rows.
		List<EtapaTO> list = getTOList(null, null, null, 0, defaultRowsPg);
		IEtapaDAO dao = (IEtapaDAO) DAOFactory.getDao(Etapa.class);
		int count = dao.getCountEtapa(null, null, null);
		slickGrid.addItens(list);

		listener.atualizaItems(list);
		listener.atualizaCount(count);
	}

	@Override
	public void getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		List<EtapaTO> list = getTOList(termo, descricao, idnAtivo, first, rowsPg);
		IEtapaDAO dao = (IEtapaDAO) DAOFactory.getDao(Etapa.class);
		int count = dao.getCountEtapa(termo, descricao, idnAtivo);
		// Items go into the grid before listeners hear of them, and ordenarEtapa later looks them
		// up there by id.
		slickGrid.addItens(list);

		listener.atualizaItems(list);
		listener.atualizaCount(count);

		// These are stored only after the load and count succeed, so a failing query keeps the
		// previous filter and page.
		this.termo = termo;
		this.descricao = descricao;
		this.idnAtivo = idnAtivo;
		this.first = first;
		this.rowsPg = rowsPg;
	}

	@Override
	public void save(Long[] ids) throws Exception {
		EtapaSlickGridDAO dao = new EtapaSlickGridDAO(Etapa.class, slickGrid);
		// This two-argument call resolves to the inherited save, not the three-argument save
		// declared in EtapaSlickGridDAO.
		dao.save(ids, new SlickGridSaveCommand(listener));
	}

	@Override
	public void ordenarEtapa(Long[] ids) throws Exception {
		// Every id given is read, whatever the reloaded page's size.
		List<EtapaTO> list = getTOList(termo, descricao, idnAtivo, first, rowsPg);
		IEtapaDAO dao = (IEtapaDAO) DAOFactory.getDao(Etapa.class);

		List<EtapaTO> auxList = new ArrayList<>();

		for (int i = 0; i < ids.length; i++) {
			EtapaTO to = slickGrid.getItem(ids[i]);
			// Order is the page's first row plus the item's position in ids, e.g. on the first
			// page ids {7, 3} gives 7 order 0 and 3 order 1.
			to.setOrdem(first + i);
			to.setId(ids[i]);
			auxList.add(to);

			slickGrid.addItem(to);

			// Items are written one at a time, so a failure partway leaves earlier ids persisted
			// with their new order and sends no listener update.
			dao.persist(to.toEntity());
		}

		// Listeners receive only the reordered items, not the whole page.
		listener.atualizaItems(auxList);
	}

	@Override
	public void addEtapa(EtapaTO to) throws Exception {
		IEtapaDAO dao = (IEtapaDAO) DAOFactory.getDao(Etapa.class);
		List<EtapaTO> toOrdem = dao.getEtapaTO(to.getId(), clazz);

		// If no stored stage has this id, the item takes the DAO's next order; otherwise it keeps
		// its stored order, so an edit does not move it.
		if(toOrdem.size() == 0) {
			to.setOrdem(dao.getProximaOrdem());
		} else {
			to.setOrdem(toOrdem.get(0).getOrdem());
		}

		// Nothing is persisted here; only the grid and the listeners see the item.
		slickGrid.addItem(to);
		listener.atualizaItem(to);
		
	}

	@Override
	public void cancelar(Long[] ids) throws	Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IEtapaListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IEtapaListener>) listener;
	}
}
