/*
 * Saves and deletes dashboards together with their views, view indicators, permissions, filter
 * data and update records, and maps stored dashboards to DashboardTO objects. add() saves a
 * dashboard from a DashboardEntity, then saves each of its views and their indicators, writing an
 * Atualizacao row for each one that was not in the database. It then deletes stored rows left out
 * of the submitted lists through the remove methods, which call one another, flags the parent
 * indicator as having drill-down, and grants the logged user permission on the new views.
 * importar() copies an exported dashboard tree into new rows. It keeps a map on the instance from
 * each original id to the new key, so a dashboard met twice is updated rather than inserted again.
 * Removal walks from a dashboard to its views, to their indicators and to the indicators' child
 * dashboards, deleting the deepest rows first.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IAtualizacaoDAO;
import com.dorrotec.sim3g.dao.api.IDashboardDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewFiltroDadoDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewIndicadorDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewPermissaoDAO;
import com.dorrotec.sim3g.entity.api.model.Atualizacao;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.entity.api.model.DashboardViewFiltroDado;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.query.DashboardQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardview.model.DashboardViewEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardview.model.DashboardViewEntityFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardview.query.DashboardViewQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardviewindicador.model.DashboardViewIndicadorEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardviewindicador.query.DashboardViewIndicadorQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregateRepository;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DashboardEntityRepository extends EntityRepository<DashboardEntity> {
	
	/**
	 * Used only by importar, which imports each view indicator's Indicador before the view
	 * indicator row itself.
	 */
	private IndicadorAggregateRepository indicadorAggregateRepository = new IndicadorAggregateRepository();

	/**
	 * Maps the id an imported dashboard had before import to the PK it holds after the insert. It
	 * starts empty and lives as long as this repository instance, so reusing one instance across
	 * imports turns a repeated original id into an update.
	 */
	private Map<Long, Long> dashboardsImportados = new HashMap<Long, Long>(0);

	public DashboardEntityRepository() throws RepositoryException {
		super(Dashboard.class);
	}
	
	/**
	 * Builds an empty DashboardEntity without reading any data.
	 */
	public DashboardEntity getBySglModulo() {
		return new DashboardEntity();
	}
	
	/**
	 * Only the first row returned by the query is converted; a null or empty result gives null.
	 */
	public DashboardTO getDashboardTO(final DashboardQueryBuilder query) throws WSException {

		IDashboardDAO dao = (IDashboardDAO) getDao();
		List<Dashboard> list = dao.execute(query.getQueryObject());

		DashboardTO dashboardTO = null;
		if(list != null && list.size() > 0) {
			Dashboard dashboard = list.get(0);
			dashboardTO = getDashboardTO(dashboard);
		}

		return dashboardTO;
	}

	public DashboardTO getDashboardTO(final long id) throws WSException {

		IDashboardDAO dao = (IDashboardDAO) getDao();
		// A null result from findByPk passes through and yields a null DashboardTO.
		Dashboard dashboard = (Dashboard) dao.findByPk(id);

		return getDashboardTO(dashboard);
	}

	/**
	 * Flags are copied as the stored bytes. Superior dashboard, nivel, view lists and the
	 * inconsistency flag are not copied.
	 */
	private DashboardTO getDashboardTO(Dashboard dashboard) {

		DashboardTO to;
		if(dashboard == null) {
			to = null;
		} else {
			to = new DashboardTO();
			to.setIdDashboard(dashboard.getIdDashboard());
			to.setSglModulo(dashboard.getSglModulo());
			to.setIdnTrocaManual(dashboard.getIdnTrocaManual());
			to.setTempoParaAtualizacao(dashboard.getTempoParaAtualizacao());
			to.setTempoTrocaSlide(dashboard.getTempoTrocaSlide());
			to.setQuantidadeVisoes(dashboard.getQuantidadeVisoes());
			to.setDataUltimaModificacao(dashboard.getDataUltimaModificacao());
			to.setDescricao(dashboard.getDescricao());
			to.setIdnTelaInicial(dashboard.getIdnTelaInicial());
			to.setIdnAtivo(dashboard.getIdnAtivo());
			to.setIdnPadrao(dashboard.getIdnPadrao());
			to.setIdnBloqueado(dashboard.getIdnBloqueado());
			to.setIcone(dashboard.getIcone());
		}

		return to;
	}

	/**
	 * Static, and fetches its own DAO, so it can be called without a repository instance.
	 */
	public static Dashboard getById(long idDashboard) throws WSException, RepositoryException {

		return (Dashboard) DAOFactory.getDao(Dashboard.class).findByPk(idDashboard);
	}

	@SuppressWarnings("unchecked")
	public void add(DashboardEntity dashboardEntity, Usuario usuarioLogado) throws WSException, ValidationException {

		// These four DAOs are fetched once and handed to every removal helper so the whole cascade
		// uses the same instances.
		IDashboardDAO dashboardDAO = (IDashboardDAO) DAOFactory.getDao(Dashboard.class);
		IDashboardViewDAO dashboardViewDAO = (IDashboardViewDAO) DAOFactory.getDao(DashboardView.class);
		IDashboardViewIndicadorDAO dashboardViewIndicadorDAO = (IDashboardViewIndicadorDAO) DAOFactory.getDao(DashboardViewIndicador.class);
		IDashboardViewPermissaoDAO dashboardViewPermissaoDAO = (IDashboardViewPermissaoDAO) DAOFactory.getDao(DashboardViewPermissao.class);
		
		/*		Preenchendo dashboard		*/
		Dashboard dashboard = (Dashboard) dashboardDAO.findByPk(dashboardEntity.getIdDashboard());
		// When no row matches, a new Dashboard is built carrying the entity's id as PK.
		if (dashboard == null){
			dashboard = new Dashboard();
			dashboard.setPK(dashboardEntity.getIdDashboard());
		}

		dashboard.setSglModulo(dashboardEntity.getSglModulo());
		// Booleans are stored as bytes, 1 for true and 0 for false; the same rule applies to every
		// idn field below.
		dashboard.setIdnTrocaManual(dashboardEntity.isTrocaManual() ? (byte) 1 : (byte) 0);
		dashboard.setTempoTrocaSlide(dashboardEntity.getTempoTrocaSlide());
		dashboard.setTempoParaAtualizacao(dashboardEntity.getTempoParaAtualizacao());
		dashboard.setDataUltimaModificacao(DateUtil.newDate());
		dashboard.setQuantidadeVisoes(dashboardEntity.getQuantidadeVisoes());
		dashboard.setDescricao(dashboardEntity.getDescricao());
		dashboard.setIdnTelaInicial(dashboardEntity.getIdnTelaInicial() ? (byte) 1 : (byte) 0);
		dashboard.setIdnAtivo(dashboardEntity.getIdnAtivo() ? (byte) 1 : (byte) 0);
		dashboard.setIdnPadrao(dashboardEntity.isIdnPadrao() ? (byte) 1 : (byte) 0);
		dashboard.setIdnBloqueado(dashboardEntity.isIdnBloqueado() ? (byte) 1 : (byte) 0);
		// Each save clears the inconsistency flag that importar sets to 1 on imported dashboards.
		dashboard.setIdnInconsistente((byte) 0);
		dashboard.setIcone(dashboardEntity.getIcone());
		dashboard.setNivel(dashboardEntity.getNivel());


		/*		Preenchendo dashboard superior (nível anterior)		*/
		if (dashboardEntity.getIdDashboardSuperior() != 0){
			Dashboard dashboardSuperior = new Dashboard();
			dashboardSuperior.setPK(dashboardEntity.getIdDashboardSuperior());
			dashboard.setDashboardSuperior(dashboardSuperior);
		}

		/*		Preenchendo dashboardViewIndicador (dashboard de saída)		*/
		if (dashboardEntity.getIdDashboardViewIndicador() != 0){
			DashboardViewIndicador dashboardViewIndicador = new DashboardViewIndicador();
			dashboardViewIndicador.setPK(dashboardEntity.getIdDashboardViewIndicador());
			dashboard.setDashboardViewIndicador(dashboardViewIndicador);
		}

		// The dashboard is persisted before its views so each view below can reference it.
		dashboardDAO.persist(dashboard);
		
		DashboardViewQueryBuilder dashQuery = new DashboardViewQueryBuilder();
		dashQuery.dashboard(dashboardEntity.getIdDashboard());
		// Loaded before the loop, so this list shows the views stored before this save; the
		// disjunction near the end compares it with what was submitted.
		List<DashboardView> dashboardViewListDB = dashQuery.getLista();
		
		/*		Preenchendo dashboardviews		*/
		List<DashboardView> dashboardViewList = new ArrayList<DashboardView>();
		List<DashboardView> novasViews = new ArrayList<DashboardView>();
		List<DashboardViewEntity> dashboardViewEntityList = dashboardEntity.getDashboardViewEntityList();
		Map<Long, DashboardViewEntity> dashboardViewsAtt = new HashMap<Long, DashboardViewEntity>();
		for (DashboardViewEntity dashboardViewEntity : dashboardViewEntityList){
			DashboardView dashboardView = dashboardViewEntity.toEntity();
			dashboardView.setDashboard(dashboard);
			IDashboardViewDAO viewDao = (IDashboardViewDAO) DAOFactory.getDao(DashboardView.class);
			// The lookup must run before the persist on the next lines. Done afterwards, it would
			// find every view, and no view would count as new, get an NV record or be granted
			// permission.
			DashboardView dashboardViewBanco = (DashboardView) viewDao.findByPk(dashboardView.getIdDashboardView());
			boolean isNovaView = false;
			dashboardViewDAO.persist(dashboardView);
			if ( dashboardViewBanco == null ) {
				isNovaView = true;
				IAtualizacaoDAO atualDAO = (IAtualizacaoDAO) DAOFactory.getDao(Atualizacao.class);
				Atualizacao att = new Atualizacao();
				att.setDashboard(dashboard);
				att.setDataHora(new Date());
				att.setDescricao(AppMessages.get("gestor.dashboard.novo.visao"));
				att.setNomeDashboard(dashboard.getDescricao());
				// NV marks an update record for a new view; NI below marks a new indicator.
				att.setSglTipoAtualizacao("NV");
				atualDAO.persist(att);

			}

			/*		Preenchendo dashboardviewindicadores		*/
			List<DashboardViewIndicador> dashboardViewIndicadorList = new ArrayList<DashboardViewIndicador>();
			List<DashboardViewIndicadorEntity> dashboardViewIndicadorEntityList = dashboardViewEntity.getDashboardViewIndicadorList();
			DashboardViewIndicadorQueryBuilder dVIQuery = new DashboardViewIndicadorQueryBuilder();
			dVIQuery.dashboardView(dashboardViewEntity.getIdDashboardView());
			// Indicators already stored for this view, read before any are persisted, for the
			// removal comparison below.
			List<DashboardViewIndicador> indicadorList = dVIQuery.getLista();

			for (DashboardViewIndicadorEntity dashboardViewIndicadorEntity : dashboardViewIndicadorEntityList){
				DashboardViewIndicador dashboardViewIndicador = dashboardViewIndicadorEntity.toEntity();
				dashboardViewIndicador.setDashboardView(dashboardView);
				dashboardViewIndicadorList.add(dashboardViewIndicador);

				// verifica se é um novo indicador
				IDashboardViewIndicadorDAO indicaDao = (IDashboardViewIndicadorDAO) DAOFactory.getDao(DashboardViewIndicador.class);
				// Same ordering as for views: the lookup before persisting decides whether an NI
				// update record is written.
				DashboardViewIndicador indicadorBanco = (DashboardViewIndicador) indicaDao.findByPk(dashboardViewIndicador.getIdDashboardViewIndicador());
				dashboardViewIndicadorDAO.persist(dashboardViewIndicador);

				if ( indicadorBanco == null ){
					IAtualizacaoDAO atualDAO = (IAtualizacaoDAO) DAOFactory.getDao(Atualizacao.class);
					Atualizacao att = new Atualizacao();
					att.setDashboard(dashboard);
					att.setDataHora(new Date());
					att.setDescricao(AppMessages.get("gestor.dashboard.novo.indicador"));
					att.setNomeDashboard(dashboard.getDescricao());
					att.setSglTipoAtualizacao("NI");
					atualDAO.persist(att);
				}
			}

			/*		Removendo dashboardviewindicadores que estavam no banco mas não estavam na tela		*/
			List<DashboardViewIndicador> removidos = (List<DashboardViewIndicador>) EntityListUtils.disjuncao(indicadorList, dashboardViewIndicadorList);
			for(DashboardViewIndicador dashboardViewIndicador : removidos) {
				// Each removed indicator takes its child dashboards and its filter data with it
				// before its own row is deleted.
				removeDashViewIndRecursive(dashboardDAO, dashboardViewDAO, dashboardViewIndicadorDAO, dashboardViewPermissaoDAO, dashboardViewIndicador);
			}
			dashboardView.setDashboardViewIndicadorList(dashboardViewIndicadorList);
			dashboardViewList.add(dashboardView);
			// Persisted a second time so the view is saved with its final indicator list attached.
			dashboardViewDAO.persist(dashboardView);

			if(isNovaView){
				novasViews.add(dashboardView);
			}

			// Each saved view is converted back into a DashboardViewEntity keyed by its id. The
			// map replaces the caller's view map, so the caller sees what was stored.
			DashboardViewEntityFactory factory = new DashboardViewEntityFactory();
			DashboardViewEntity entity = (DashboardViewEntity) factory.createFrom(dashboardView);
			dashboardViewsAtt.put(entity.getIdDashboardView(), entity);
		}
		dashboardEntity.setDashboardViews(dashboardViewsAtt);

		/*		Removendo dashboardviews que estavam no banco mas não estavam na tela		*/
		List<DashboardView> viewRemovidos = (List<DashboardView>) EntityListUtils.disjuncao(dashboardViewListDB, dashboardViewList);
		for(DashboardView dashboardView : viewRemovidos) {
			removeDashViewRecursive(dashboardDAO, dashboardViewDAO, dashboardViewIndicadorDAO, dashboardViewPermissaoDAO, dashboardView);
		}

		dashboard.setDashboardViewList(dashboardViewList);
		// Persisted again now that the full view list is attached.
		dashboardDAO.persist(dashboard);

		//atualizando o dashboardviewindicador pai para informar que contém drill down
		if(dashboard.getDashboardViewIndicador() != null) {
			// The parent indicator is reloaded rather than taken from the stub set earlier, so its
			// stored fields are kept when it is persisted with the drill-down flag set to 1.
			DashboardViewIndicador indicadorSuperior = (DashboardViewIndicador) dashboardViewIndicadorDAO.findByPk(dashboard.getDashboardViewIndicador().getPK());
			indicadorSuperior.setIdnDrillDown((byte) 1);
			dashboardViewIndicadorDAO.persist(indicadorSuperior);
		}
		
		// Only views that had no row before this save get a permission row. Saving an existing
		// view again grants nothing.
		permissaoPraQuemCriou(novasViews, usuarioLogado);

	}

	/** Concede ao usuário logado permissão sobre as visões recém-criadas. */
	private void permissaoPraQuemCriou(List<DashboardView> novasViews,
			Usuario usuarioLogado) throws DAOException, ValidationException {
		// A ValidationException is logged and rethrown unchanged; any other Throwable is logged
		// and wrapped in a DAOException.
		try{
			IDashboardViewPermissaoDAO dao = (IDashboardViewPermissaoDAO) DAOFactory.getDao(DashboardViewPermissao.class);
			
			for (DashboardView view : novasViews) {
				DashboardViewPermissao permissao = new DashboardViewPermissao();
				permissao.setDashboardView(view);
				permissao.setUsuario(usuarioLogado);
				dao.persist(permissao);
			}
		
		}catch(ValidationException e){
			Log.getLogger(getClass()).error(e.getMessage());
			throw e;
		}catch(Throwable e){
			Log.getLogger(getClass()).error(e.getMessage());
			throw new DAOException(e);
		}
		
	}

	/**
	 * Imports one dashboard and, on first sight of its original id, its child dashboards, views,
	 * view indicators, indicators and the dashboards reached from those indicators, all
	 * recursively.
	 */
	public void importar(Dashboard dashboard, Usuario usuario) throws Exception {

		// Captured before the PK is overwritten, because the map is keyed by this original id.
		long originalId = dashboard.getIdDashboard();

		dashboard.setDataUltimaModificacao(new Date());
		// Imported dashboards are marked inconsistent and are never the start screen or the
		// default; a later add() clears the inconsistency flag.
		dashboard.setIdnInconsistente((byte) 1);
		dashboard.setIdnTelaInicial((byte) 0);
		dashboard.setIdnPadrao((byte) 0);

		// On a repeat, the dashboard is only persisted with its new PK. Its children and views are
		// not processed again.
		if(dashboardsImportados.containsKey(originalId)) { // update
			dashboard.setPK(dashboardsImportados.get(originalId));
			importar(dashboard, true);
		}
		else { // insert
			dashboard.setPK(0); // seta a primary key como 0 para que seja feito um insert, ao invés de um update
			importar(dashboard);

			// Read after the insert, so the map stores whatever PK the persist left on the object.
			dashboardsImportados.put(originalId, dashboard.getPK());

			// Null child lists become empty lists so the loops below need no null checks.
			List<Dashboard> dashboardList = getList(dashboard.getDashboardList());
			List<DashboardView> dashboardViewList = getList(dashboard.getDashboardViewList());

			for(Dashboard child : dashboardList) {
				child.setDashboardSuperior(dashboard);
				// Children go back through this public method, so each one gets the flag resets
				// and the map check.
				importar(child, usuario);
			}

					/*		Preenchendo dashboardviews		*/
				for(DashboardView dashboardView : dashboardViewList){

					dashboardView.setDashboard(dashboard);
					// Uses the single-argument form, so the view is persisted only if its PK is
					// already 0.
					importar(dashboardView);

					/*		Preenchendo dashboardviewindicadores		*/
					List<DashboardViewIndicador> dashboardViewIndicadorList = getList(dashboardView.getDashboardViewIndicadorList());
					for(DashboardViewIndicador dashboardViewIndicador : dashboardViewIndicadorList){
						dashboardViewIndicador.setDashboardView(dashboardView);

						Indicador indicador = dashboardViewIndicador.getIndicador();
						// The indicator is imported before the view indicator row that refers to
						// it.
						indicadorAggregateRepository.importar(indicador, usuario, dashboardViewIndicador);

						importar(dashboardViewIndicador);

						List<Dashboard> viewIndicadorDashboardList = getList(dashboardViewIndicador.getDashboardList());
						for(Dashboard viewIndicadorDashboard : viewIndicadorDashboardList) {
								viewIndicadorDashboard.setDashboardViewIndicador(dashboardViewIndicador);

								// Each pass overwrites the superior, so with children c1 and c2
								// the dashboard ends with c2's superior, which is the dashboard
								// being imported. With no children it keeps whatever superior it
								// had.
								for(Dashboard child : dashboardList) {
									viewIndicadorDashboard.setDashboardSuperior(child.getDashboardSuperior());
								}
								importar(viewIndicadorDashboard, usuario);
						}
					}

				}
		}

	}

	/**
	 * Unchecked: the raw list is returned as a List of T without checking its elements.
	 */
	private <T extends IPrimaryKey> List<T> getList(List list) {
		return (list == null ? new ArrayList<T>(0) : list);
	}

	private void importar(IPrimaryKey entity) throws Exception {
		importar(entity, false);
	}

	/**
	 * Persists a non-null entity when an update is allowed or its PK is 0. For example, PK 7 with
	 * canUpdate false is skipped, and PK 0 is persisted either way.
	 */
	private void importar(IPrimaryKey entity, boolean canUpdate) throws Exception {
		if( entity != null && (canUpdate || entity.getPK() == 0) ) {
			DAOFactory.getDao(entity.getClass()).persist(entity);
		}
	}

	/**
	 * Deletes a view's indicators, along with their child dashboards and filter data, then its
	 * permissions, then the view row, so rows that point at the view are gone before the view
	 * itself.
	 */
	@SuppressWarnings("unchecked")
	private void removeDashViewRecursive(IDashboardDAO dashboardDAO, IDashboardViewDAO dashboardViewDAO,
										 IDashboardViewIndicadorDAO dashboardViewIndicadorDAO, IDashboardViewPermissaoDAO dashboardViewPermissaoDAO,
										 DashboardView dashboardView) throws DAOException {

		if(dashboardView.getDashboardViewIndicadorList() != null) {
			for(DashboardViewIndicador dashboardViewIndicador : dashboardView.getDashboardViewIndicadorList()) {
				removeDashViewIndRecursive(dashboardDAO, dashboardViewDAO, dashboardViewIndicadorDAO, dashboardViewPermissaoDAO, dashboardViewIndicador);
			}
		}

		if(dashboardView.getDashboardViewPermissaoList() != null) {
			for(DashboardViewPermissao dashboardViewPermissao : dashboardView.getDashboardViewPermissaoList()) {

				dashboardViewPermissaoDAO.remove(dashboardViewPermissao);
			}
		}

		dashboardViewDAO.remove(dashboardView);
	}

	@SuppressWarnings("unchecked")
	private  void removeDashViewIndRecursive(IDashboardDAO dashboardDAO, IDashboardViewDAO dashboardViewDAO,
											 IDashboardViewIndicadorDAO dashboardViewIndicadorDAO, IDashboardViewPermissaoDAO dashboardViewPermissaoDAO,
											 DashboardViewIndicador dashboardViewIndicador )throws DAOException {
		// Order: the dashboards below this indicator, then its filter data, then the indicator
		// row.
		removeIndDashboardRecursive(dashboardDAO, dashboardViewDAO, dashboardViewIndicadorDAO, dashboardViewPermissaoDAO, dashboardViewIndicador);

		IDashboardViewFiltroDadoDAO dashboardViewFiltroDadoDAO = (IDashboardViewFiltroDadoDAO) DAOFactory.getDao(DashboardViewFiltroDado.class);
		List<DashboardViewFiltroDado> dadoList = dashboardViewFiltroDadoDAO.getDadosFiltro(dashboardViewIndicador.getPK());
		if(!ModelUtil.listIsEmpty(dadoList)){
			for (DashboardViewFiltroDado dado : dadoList)
				dashboardViewFiltroDadoDAO.remove(dado);
		}

		dashboardViewIndicadorDAO.remove(dashboardViewIndicador);
	}

	/**
	 * Deletes only the dashboards reached through this indicator's dashboard list; the indicator
	 * row itself stays. A null list does nothing.
	 */
	public  void removeIndDashboardRecursive(IDashboardDAO dashboardDAO, IDashboardViewDAO dashboardViewDAO,
											 IDashboardViewIndicadorDAO dashboardViewIndicadorDAO, IDashboardViewPermissaoDAO dashboardViewPermissaoDAO,
											 DashboardViewIndicador dashboardViewIndicador )throws DAOException {


		List<Dashboard> dashList = dashboardViewIndicador.getDashboardList();
		if ( dashList != null )
			for(Dashboard dash : dashList) {

				removeDashRecursive(dashboardDAO, dashboardViewDAO, dashboardViewIndicadorDAO, dashboardViewPermissaoDAO, dash);
			}
	}

	@SuppressWarnings("unchecked")
	private void removeDashRecursive(IDashboardDAO dashboardDAO, IDashboardViewDAO dashboardViewDAO,
									 IDashboardViewIndicadorDAO dashboardViewIndicadorDAO, IDashboardViewPermissaoDAO dashboardViewPermissaoDAO,
									 Dashboard dashboard) throws DAOException {

		// Removes a dashboard's views, each with its own cascade, then its update records, then
		// the dashboard row.
		IAtualizacaoDAO atualizacaoDAO = (IAtualizacaoDAO) DAOFactory.getDao(Atualizacao.class);

		List<DashboardView> viewList = dashboard.getDashboardViewList();
		// Views go first because each can lead, through its indicators, to further dashboards. The
		// recursion goes as deep as the drill-down chain.
		for(DashboardView dashboardView : viewList) {

			removeDashViewRecursive(dashboardDAO, dashboardViewDAO, dashboardViewIndicadorDAO, dashboardViewPermissaoDAO, dashboardView);

		}
		if(dashboard.getAtualizacaoList() != null) {
			for(Atualizacao atualizacao : dashboard.getAtualizacaoList()) {
				atualizacaoDAO.remove(atualizacao);
			}
		}
		// The dashboard row is removed last, after every view and update record that refers to it.
		dashboardDAO.remove(dashboard);
	}


}
