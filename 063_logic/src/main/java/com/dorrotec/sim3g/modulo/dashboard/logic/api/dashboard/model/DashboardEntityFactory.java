/*
 * Builds DashboardEntity objects from persisted Dashboard records, fetching the record through the
 * DAO layer when given an id. createFrom(Dashboard) copies the fields, turns each byte flag into
 * true only when it equals 1, and converts each view through DashboardViewEntityFactory. When the
 * DAO finds nothing, the two lookup methods fall back to a new, unsaved entity with a freshly
 * generated id and manual slide change.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.model;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IDashboardDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewIndicadorDAO;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardview.model.DashboardViewEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardview.model.DashboardViewEntityFactory;
import com.dorrotec.util.api.exception.WSException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DashboardEntityFactory implements IFactory<Dashboard> {

	public IEntity<DashboardEntity> createFrom(Dashboard dashboard) {

		DashboardEntity entity = new DashboardEntity();
		entity.setIdDashboard(dashboard.getIdDashboard());
		// The clamped value set here is overwritten by setDashboardViews below, which resets the
		// count to the number of views loaded.
		entity.setQuantidadeVisoes(dashboard.getQuantidadeVisoes());
		entity.setSglModulo(dashboard.getSglModulo());
		entity.setTrocaManual((dashboard.getIdnTrocaManual() == 1));
		entity.setTempoParaAtualizacao(dashboard.getTempoParaAtualizacao());
		entity.setTempoTrocaSlide(dashboard.getTempoTrocaSlide());
		entity.setDataUltimaModificacao(dashboard.getDataUltimaModificacao());
		entity.setDescricao(dashboard.getDescricao());
		entity.setIdnAtivo((dashboard.getIdnAtivo() == 1));
		entity.setIdnTelaInicial((dashboard.getIdnTelaInicial() == 1));
		entity.setIdnPadrao((dashboard.getIdnPadrao() == 1));
		entity.setIdnBloqueado((dashboard.getIdnBloqueado() == 1));
		entity.setIdnInconsistente((dashboard.getIdnInconsistente() == 1));
		entity.setIcone(dashboard.getIcone());
		
		if (dashboard.getDashboardViewIndicador() != null) {
			entity.setIdDashboardViewIndicador(dashboard.getDashboardViewIndicador().getPK());
		}
		if (dashboard.getDashboardSuperior() != null) {
			entity.setIdDashboardViewIndicador(dashboard.getDashboardViewIndicador().getPK());
			entity.setIdDashboardSuperior(dashboard.getDashboardSuperior().getPK());
		}
		
		entity.setNivel(dashboard.getNivel());
		
		DashboardViewEntityFactory factory = new DashboardViewEntityFactory();
		Map<Long,DashboardViewEntity> dashboardViews = new HashMap<Long,DashboardViewEntity>();
		List<DashboardView> dashboardViewList = dashboard.getDashboardViewList();
		// Views are keyed by their id; if two views share an id, only the last is kept.
		for (DashboardView dashboardView : dashboardViewList) {
			DashboardViewEntity viewEntity = (DashboardViewEntity) factory.createFrom(dashboardView);
			dashboardViews.put(viewEntity.getIdDashboardView(), viewEntity);
		}
		
		entity.setDashboardViews(dashboardViews);

		return entity;
	}

	public DashboardEntity createFrom(Long id) throws WSException {

		IDashboardDAO dao = (IDashboardDAO) DAOFactory.getDao(Dashboard.class);
		Dashboard dashboard = dao.findByPk(id);

		DashboardEntity entity;
		if(dashboard == null) {
			entity = new DashboardEntity();
			// Only the id and manual change are set; every other field keeps its Java default (0,
			// false or null), and nothing is saved here.
			entity.setIdDashboard(ModelUtil.generateId(Dashboard.class));
			entity.setTrocaManual(true);
		}else {
			entity = (DashboardEntity) this.createFrom(dashboard);
		}
		
		return entity;
	}

	public DashboardEntity createFromDashViewIndicador(Long idDashboardViewIndicador) throws WSException {
		IDashboardDAO dao = (IDashboardDAO) DAOFactory.getDao(Dashboard.class);
		Dashboard dashboard = dao.findByDashViewIndicador(idDashboardViewIndicador);

		DashboardEntity entity;
		if(dashboard == null) {
			IDashboardViewIndicadorDAO daoIndicador = (IDashboardViewIndicadorDAO) DAOFactory.getDao(DashboardViewIndicador.class);
			// The view-indicator entry is expected to exist, since its indicator and owning
			// dashboard are read without null checks.
			DashboardViewIndicador dashboardViewIndicador = daoIndicador.findByPk(idDashboardViewIndicador);

			entity = new DashboardEntity();
			entity.setIdDashboard(ModelUtil.generateId(Dashboard.class));
			entity.setTrocaManual(true);
			entity.setIdDashboardViewIndicador(idDashboardViewIndicador);
			entity.setDescricao(dashboardViewIndicador.getIndicador().getDescricao());
			entity.setSglModulo("N/A");
			entity.setIdnAtivo(true);
			entity.setIdDashboardSuperior(dashboardViewIndicador.getDashboardView().getDashboard().getPK());
			// The new dashboard sits one level below the dashboard that owns the entry, so an
			// owner at level 2 gives level 3, and it takes the owner's blocked flag.
			entity.setNivel(dashboardViewIndicador.getDashboardView().getDashboard().getNivel()+1);
			entity.setIdnBloqueado(dashboardViewIndicador.getDashboardView().getDashboard().getIdnBloqueado()==1);
			entity.setQuantidadeVisoes(1);
			DashboardViewEntity dve = new DashboardViewEntity();
			dve.setOrdem(1);
			dve.setNumeroColunas(DashboardViewEntity.MAX_COLUNAS);
			dve.setNumeroLinhas(DashboardViewEntity.MAX_LINHAS);
			// The single default view goes straight into the live map under key 0, which does not
			// update the count, so the count of 1 is set explicitly above.
			entity.getDashboardViews().put(new Long(0), dve);
		}else {
			entity = (DashboardEntity) this.createFrom(dashboard);
		}
		
		return entity;
	}
}
