/*
 * Grid-backed access to permission rows for one dashboard view, where the id given to remove is a
 * user id rather than a permission id. remove queries every permission matching both that view and
 * that user, then deletes each one. An empty match deletes nothing.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.facade.dao;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.permissaoacesso.DashboardViewUsuarioTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class DashboardUsuarioGridDAO extends SlickGridDAO<DashboardViewPermissao, DashboardViewUsuarioTO> {

	/**
	 * Fixed view id, set once from the constructor's idDashboard argument, which scopes every
	 * removal.
	 */
	private Long idDashboardView;
	
	public DashboardUsuarioGridDAO(Long idDashboard,SlickGridComponent<DashboardViewUsuarioTO> slickGrid) throws WSException {
		super(DashboardViewPermissao.class, slickGrid);
		idDashboardView = idDashboard;
	}

	/**
	 * Each matching row is deleted and committed in its own transaction, so a failure partway
	 * through keeps the rows already removed.
	 */
	@Override
	public void remove(Long id)	throws InstantiationException, IllegalAccessException, WSException, ValidationException {
		List<DashboardViewPermissao> list = getItemByDashViewEUsuario(idDashboardView, id);
		
		for (DashboardViewPermissao item : list) {
			
			DAOFactory.getFactory().beginTransaction();
			dao.remove(item);
			DAOFactory.getFactory().commitTransaction();
		}
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private List<DashboardViewPermissao> getItemByDashViewEUsuario(Long idDashboardView, Long idUsuario) throws WSException {

		// The two field conditions combine, so only rows matching both the view id and the user id
		// are returned.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder(DashboardViewPermissao.class);
		query.field("dashboardView.idDashboardView", idDashboardView);
		query.field("usuario.idUsuario",   idUsuario);
		List<DashboardViewPermissao> list = query.getLista();

		return list;
	}
}
