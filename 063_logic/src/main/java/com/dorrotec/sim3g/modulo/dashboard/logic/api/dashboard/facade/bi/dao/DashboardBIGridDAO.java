/*
 * Grid-backed data access for dashboards that adds setup when a dashboard is created and a
 * cascading delete. Saving a dashboard with no stored row first sets its view count to 1 and saves
 * it through the parent grid DAO. It then, in one transaction, records an update entry, creates a
 * first view and grants that view to the user captured when the DAO was built. Deleting walks
 * child dashboards recursively. It removes start-screen links, views with their permissions,
 * indicators and filter data, and update entries before the dashboard row itself.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.facade.bi.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IAtualizacaoDAO;
import com.dorrotec.sim3g.dao.api.IDashboardDAO;
import com.dorrotec.sim3g.dao.api.IDashboardTelaInicialDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewFiltroDadoDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewIndicadorDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewPermissaoDAO;
import com.dorrotec.sim3g.entity.api.model.Atualizacao;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.entity.api.model.DashboardTelaInicial;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.entity.api.model.DashboardViewFiltroDado;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardview.model.DashboardViewEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardview.query.DashboardViewQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardviewindicador.query.DashboardViewIndicadorQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardviewpermissao.query.DashboardViewPermissaoQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DashboardBIGridDAO extends SlickGridDAO<Dashboard, DashboardTO>{

	/**
	 * User read from the thread-local once, in the constructor, and later used by persist as the
	 * owner of the new dashboard's first permission.
	 */
	private Usuario usuarioLogado;
	
	public DashboardBIGridDAO(Class<Dashboard> clazz, SlickGridComponent<DashboardTO> slickGrid) throws WSException {
		super(clazz, slickGrid);
		usuarioLogado = Sim3gThreadLocal.getUsuario();
	}
	
	@Override
	protected void persist(Dashboard t) throws DAOException, ValidationException {
		
		IDashboardDAO dashboardDAO = (IDashboardDAO) DAOFactory.getDao(Dashboard.class);
		IDashboardViewDAO dashboardViewDAO = (IDashboardViewDAO) DAOFactory.getDao(DashboardView.class);
		
		// A null result marks the dashboard as new, and this one check drives both the view count
		// set before saving and the extra records created after it.
		Dashboard dashboard = dashboardDAO.findByPk(t.getIdDashboard());
		
		if (dashboard == null){
			t.setQuantidadeVisoes(1l);
		}
		
		// The dashboard is saved before the related records because each of them is linked to t.
		super.persist(t);
		
		if (dashboard == null){
			
			// The update entry, view and permission are committed together in this transaction,
			// which opens only after the parent call has saved the dashboard.
			DAOFactory.getFactory().beginTransaction();
			
			IAtualizacaoDAO atualDAO = (IAtualizacaoDAO) DAOFactory.getDao(Atualizacao.class);
					
			Atualizacao att = new Atualizacao();
			att.setDashboard(t);
			att.setDataHora(new Date());
			att.setDescricao(AppMessages.get("gestor.dashboard.novo.dashboard"));
			att.setNomeDashboard(t.getDescricao());
			att.setSglTipoAtualizacao("ND");
			
			atualDAO.persist(att);
			
			DashboardView view = new DashboardView();
			// The first view gets order 1, matching the view count of 1 set above, and a grid
			// sized by the MAX_LINHAS and MAX_COLUNAS constants of DashboardViewEntity.
			view.setOrdem(1l);
			view.setDashboard(t);
			view.setNumeroLinhas(DashboardViewEntity.MAX_LINHAS);
			view.setNumeroColunas(DashboardViewEntity.MAX_COLUNAS);
			dashboardViewDAO.persist(view);
			
			IDashboardViewPermissaoDAO dao = (IDashboardViewPermissaoDAO) DAOFactory.getDao(DashboardViewPermissao.class);
			
			// The permission refers to the view persisted just above, so that view must be saved
			// first.
			DashboardViewPermissao permissao = new DashboardViewPermissao();
			permissao.setUsuario(usuarioLogado);
			permissao.setDashboardView(view);

			dao.persist(permissao);
			
			DAOFactory.getFactory().commitTransaction();
		}
	}	
	
	@Override
	protected void remove(Long id) throws InstantiationException,
			IllegalAccessException, WSException, ValidationException {
		
		try {
			
			IDashboardViewDAO viewDAO = (IDashboardViewDAO) DAOFactory.getDao(DashboardView.class);
			IDashboardViewIndicadorDAO viewIndDAO = (IDashboardViewIndicadorDAO) DAOFactory.getDao(DashboardViewIndicador.class);
			IDashboardViewPermissaoDAO viewPerDAO = (IDashboardViewPermissaoDAO) DAOFactory.getDao(DashboardViewPermissao.class);
			IAtualizacaoDAO atualizacaoDAO = (IAtualizacaoDAO) DAOFactory.getDao(Atualizacao.class);
			IDashboardViewFiltroDadoDAO dashboardViewFiltroDadoDAO = (IDashboardViewFiltroDadoDAO) DAOFactory.getDao(DashboardViewFiltroDado.class);
			
			// The dashboard is loaded through the inherited dao field, and the steps below remove
			// its dependents before the row itself.
			Dashboard dashboard = (Dashboard) dao.findByPk(id);

			// Primeiro removo a lista de dashboards
			if (dashboard.getDashboardList() != null) {
				// Each child goes through this same method, so a child's own children, views and
				// updates are gone before the parent continues.
				for (Dashboard d : dashboard.getDashboardList()) {
					this.remove(d.getPK());
				}
			}
			
			//remove dashboards associados a tela inicial
			IDashboardTelaInicialDAO dtiDAO = (IDashboardTelaInicialDAO) DAOFactory.getDao(DashboardTelaInicial.class);
			for (DashboardTelaInicial dashboardTelaInicial : dashboard.getDashboardTelaInicialList()) {
				dtiDAO.remove(dashboardTelaInicial);
			}
			
			// Views are found by a query on the dashboard id rather than read from the entity.
			DashboardViewQueryBuilder viewQuery = DashboardViewQueryBuilder.and().dashboard(id);
			List<DashboardView> viewList = viewDAO.execute(viewQuery.getQueryObject());
			
			if (ModelUtil.listNotEmpty(viewList)){
				for (DashboardView dv : viewList) {
					
					// A view's permissions are removed before the view itself.
					List<DashboardViewPermissao> viewPerList = viewPerDAO.execute(DashboardViewPermissaoQueryBuilder.and().dashboardView(dv.getPK()).getQueryObject());
					
					if (ModelUtil.listNotEmpty(viewPerList)){
						for (DashboardViewPermissao dvp : viewPerList) {
							viewPerDAO.remove(dvp);
						}
					}
					
					List<DashboardViewIndicador> viewIndList = viewIndDAO.execute(DashboardViewIndicadorQueryBuilder.and().dashboardView(dv.getPK()).getQueryObject());
					
					if (ModelUtil.listNotEmpty(viewIndList)){
						
						// The indicator ids are gathered so that the filter data for every
						// indicator of this view is fetched in one call.
						List<Long> idsDashboardViewIndicador = new ArrayList<Long>();
						for (DashboardViewIndicador indicador : viewIndList) {
							idsDashboardViewIndicador.add(indicador.getPK());
						}
						
						// Filter data is removed first, then the indicators, then the view, so no
						// step deletes a row that an unremoved row still links to.
						for (DashboardViewFiltroDado filtroDado : (List<DashboardViewFiltroDado>) dashboardViewFiltroDadoDAO.getDadosFiltro(idsDashboardViewIndicador)) {
							dashboardViewFiltroDadoDAO.remove(filtroDado);
						}
						
						for (DashboardViewIndicador dvi : viewIndList) {
							viewIndDAO.remove(dvi);
						}
					}
					
					viewDAO.remove(dv);
				}
			}
			
			// Update entries, including the one created by persist, are removed last among the
			// dependents.
			if (dashboard.getAtualizacaoList() != null){
			
				for (Atualizacao atualizacao : dashboard.getAtualizacaoList()) {
					atualizacaoDAO.remove(atualizacao);
				}
			}
		
			// The parent removes the dashboard row only after all the steps above have finished.
			super.remove(id);
		
		} catch (Exception e) {
			throw new WSException(e);
		}
	}
}
