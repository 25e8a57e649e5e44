/*
 * Serves EstadoCivil data to a grid screen: it loads pages of EstadoCivilTO through
 * IEstadoCivilDAO, keeps loaded and added rows in a SlickGridComponent, and reports results
 * through an IEstadoCivilListener event delegator. Saving and cancelling act on the rows held by
 * that grid component, so rows reach it first through getList() or addEstadoCivil. Every read
 * fetches a fresh DAO from DAOFactory.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.estadocivil.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEstadoCivilDAO;
import com.dorrotec.sim3g.entity.api.model.EstadoCivil;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.IEstadoCivilFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.listener.IEstadoCivilListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.EstadoCivilTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class EstadoCivilFacade implements IEstadoCivilFacade {

	/**
	 * Transfer class handed to the DAO so rows come back as EstadoCivilTO.
	 */
	private Class clazz = EstadoCivilTO.class;
	private int defaultRowsPg = 25;
	/**
	 * Holds the rows that save and cancelar later work on; only the no-argument getList and
	 * addEstadoCivil put rows into it.
	 */
	private SlickGridComponent<EstadoCivilTO> slickGrid = new SlickGridComponent<EstadoCivilTO>(EstadoCivil.class);
	/**
	 * Created from the listener interface; getEventDelegator casts it, so the factory's object has
	 * to implement IEventDelegator too.
	 */
	private IEstadoCivilListener listener = EventDelegatorFactory.createEventDelegator(IEstadoCivilListener.class);

	public EstadoCivilFacade() throws Exception {
		
	}

	// Load de Estado Civis passando a quantidade de linhas e páginas
	public void getList() throws Exception {
		// First page: offset 0 and 25 rows, with no filters.
		List<EstadoCivilTO> toList = getTOList(null, null, null, null, 0, defaultRowsPg);
		slickGrid.addItens(toList);

		IEstadoCivilDAO dao = (IEstadoCivilDAO) DAOFactory.getDao(EstadoCivil.class);
		listener.atualizaCount(dao.getCountEstadoCivil(null, null, null, null));
		listener.atualizaItems(toList);
		
	}
	
	@Override
	public EventDelegatorFactory.IEventDelegator<IEstadoCivilListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IEstadoCivilListener>) this.listener;
	}
	

	//Carrega Lista do Paginator
	public void getList(String termo, String descricao, Byte[] idnAtivo, Byte[] idnPossuiConjuge, int first, int rowsPg) throws Exception {
		// Unlike the no-argument load, this page is only sent to the listener and is not added to
		// the grid component.
		List<EstadoCivilTO> list = getTOList(termo, descricao, idnAtivo, idnPossuiConjuge, first, rowsPg);	
		IEstadoCivilDAO dao = (IEstadoCivilDAO) DAOFactory.getDao(EstadoCivil.class);
		int count = dao.getCountEstadoCivil(termo, descricao, idnAtivo, idnPossuiConjuge);
		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}
	private List<EstadoCivilTO> getTOList(String termo, String descricao, Byte[] idnAtivo, Byte[] idnPossuiConjuge, int first, int rowsPg) throws Exception {
		IEstadoCivilDAO dao = (IEstadoCivilDAO) DAOFactory.getDao(EstadoCivil.class);

		// Faz requisição passando a clasess de transferência
		return dao.getList(termo, descricao, idnAtivo, idnPossuiConjuge, first, rowsPg, clazz);
	}


	 // Cancela os Estados Civis escolhidos no grid
	public void cancelar(Long[] ids) throws Exception  {
		// The grid component receives the ids together with a SlickGridCancelCommand wrapping the
		// listener.
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public void save(Long[] ids) throws Exception  {
		SlickGridCommand<EstadoCivilTO> command = new SlickGridCommand<EstadoCivilTO>(slickGrid);
		SlickGridDAO<EstadoCivil, EstadoCivilTO> dao = new SlickGridDAO<EstadoCivil, EstadoCivilTO>(EstadoCivil.class, command, slickGrid);
		dao.save(ids);

		// The listener is told errors, then removed rows, then saved rows, in that order.
		List<EstadoCivilTO> listTO = dao.getSavedSuccessList();
		List<EstadoCivilTO> removidos = dao.getDeletedSuccessList();

		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void addEstadoCivil(EstadoCivilTO to) throws Exception {
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}
}
