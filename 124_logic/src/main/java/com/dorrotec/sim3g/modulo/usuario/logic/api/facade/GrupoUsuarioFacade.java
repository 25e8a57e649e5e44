/*
 * Serves a user-group grid: list queries go to the GrupoUsuario DAO, and their count and rows are
 * pushed to the listener. Add, save and cancel all work on the SlickGridComponent this instance
 * holds. Because that grid and the listener are per-instance state, edits added through one facade
 * are saved or cancelled only through that same facade. Outcomes are not returned; they reach
 * callers as listener events.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IGrupoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.usuario.api.grupousuario.facade.IGrupoUsuarioFacade;
import com.dorrotec.sim3g.modulo.usuario.api.grupousuario.listener.IGrupoUsuarioListener;
import com.dorrotec.sim3g.modulo.usuario.api.grupousuario.to.GrupoUsuarioTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public class GrupoUsuarioFacade implements IGrupoUsuarioFacade {
	
	private int defaultRowsPg = 25;
	/**
	 * Created by EventDelegatorFactory; getEventDelegator hands out this same object through a
	 * cast, so it must also implement IEventDelegator.
	 */
	private IGrupoUsuarioListener listener = EventDelegatorFactory.createEventDelegator(IGrupoUsuarioListener.class);
	private SlickGridComponent<GrupoUsuarioTO> slickGrid = new SlickGridComponent<GrupoUsuarioTO>(GrupoUsuario.class);
	
	@Override
	public EventDelegatorFactory.IEventDelegator<IGrupoUsuarioListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IGrupoUsuarioListener>) listener;
	}

	@Override
	public void getList() throws Exception {
		// Default view: first page of 25 rows with no filters.
		getList(null, null, null, 0, defaultRowsPg);
	}

	@Override
	public void getList(String termo, String descricao, Byte[] idnAtivo,
			int first, int rowsPg) throws Exception {
		
		IGrupoUsuarioDAO dao = (IGrupoUsuarioDAO)DAOFactory.getDao(GrupoUsuario.class);
		SearchReturn sr = dao.getList(descricao, idnAtivo, termo, first, rowsPg, GrupoUsuarioTO.class);
		
		// The count goes out before the rows; intValue narrows the returned count to int.
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(sr.getList());
		
	}

	@Override
	public void add(GrupoUsuarioTO to) throws WSException {
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	@Override
	public void save(Long[]ids) throws Exception {
		SlickGridDAO<GrupoUsuario,GrupoUsuarioTO> dao = new SlickGridDAO<GrupoUsuario,GrupoUsuarioTO>(GrupoUsuario.class, slickGrid);
		// SlickGridSaveCommand receives the listener, so save outcomes are reported through it and
		// not here.
		dao.save(ids, new SlickGridSaveCommand(listener));
	}

	@Override
	public void cancelar(Long[] ids) throws WSException {
		slickGrid.cancelar(ids,new SlickGridCancelCommand(listener));
	}

}
