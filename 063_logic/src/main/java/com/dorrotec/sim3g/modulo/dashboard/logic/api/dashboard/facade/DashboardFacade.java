/*
 * Edits one dashboard held in memory and reports each change to listeners. Setters for the
 * dashboard, its views and their indicators, including drill-down links between indicators, change
 * only the held DashboardEntity and then call the main listener. gravar alone writes the dashboard
 * to the database, inside a transaction. A second group manages access permissions for one view:
 * getPermissaoAcesso sets the dashboardView field and builds the three permission grids, and the
 * add, remove, atualizar and list methods read that state until limparPermissaoAcesso clears it.
 * aplicarPermissoes copies one view's profile, group and user links to the other views of the
 * dashboard that already exist in the database.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.entity.util.api.comparator.ComparaLongs;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.dao.api.IDashboardDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewIndicadorDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewPermissaoDAO;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoGrafico;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.TipoGrafico;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.IDashboardFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.IDashboardFacadeListener;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.IDashboardViewGrupoUsuarioListener;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.IDashboardViewPerfilAcessoListener;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.IDashboardViewUsuarioListener;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.permissaoacesso.DashboardViewGrupoUsuarioTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.permissaoacesso.DashboardViewPerfilAcessoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.permissaoacesso.DashboardViewUsuarioTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DadosIniciaisDashboardTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardViewIndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardViewTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.tipografico.TipoGraficoTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.facade.dao.DashboardGrupoUsuarioGridDAO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.facade.dao.DashboardPerfilAcessoGridDAO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.facade.dao.DashboardUsuarioGridDAO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.model.DashboardEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.model.DashboardEntityRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardview.model.DashboardViewEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardview.model.DashboardViewEntityFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardviewindicador.model.DashboardViewIndicadorEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardviewindicador.model.DashboardViewIndicadorEntityFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.query.IndicadorQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.model.TipoGraficoEntityRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.query.TipoGraficoQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.Searcher;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.grupousuario.GrupoUsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.query.PerfilAcessoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeLongValidator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Keeps its state between calls: the dashboard being edited, plus the view and grids opened by
 * getPermissaoAcesso. Each call therefore depends on the calls made before it on the same
 * instance.
 */
public class DashboardFacade implements IDashboardFacade {

    /**
     * Module codes. getModulosTO compares them, ignoring case, with the codes returned by
     * IDashboardDAO.getModuloList, and uses them as the values of the ComboTO entries it offers.
     */
    private class Siglas {
        public static final String AGENDA = "AGE";
        public static final String AGRICOLA = "AGR";
        public static final String ATENDIMENTO = "ATE";
        public static final String CATALOGO = "CAT";
        public static final String CLIENTE = "CLI";
        public static final String LEAD = "LEA";
        public static final String MENSAGEM = "MEN";
        public static final String OPORTUNIDADE = "OPO";
        public static final String PESQUISA = "FOR";
        public static final String PLANEJAMENTO = "PLA";
        public static final String RASTREAMENTO = "RAS";
        public static final String REGISTROPONTO = "REG";
        public static final String RELATORIO = "REL";
        public static final String ROTA = "ROT";
        public static final String VENDAS = "VEN";
        public static final String VIAGEM = "VIA";
    }
    
    /**
     * The delegator's result is used in two roles. The facade calls it as an
     * IDashboardFacadeListener, and getEventDelegator casts the same object to IEventDelegator so
     * callers can register the receivers of those calls.
     */
    @SuppressWarnings("unchecked")
	private IDashboardFacadeListener listener = EventDelegatorFactory.createEventDelegator(IDashboardFacadeListener.class);
    /**
     * Created in the constructor, not at declaration. Receives the profile grid's items and
     * counts, and is passed to SlickGridSaveCommand when the profile grid is saved.
     */
    @SuppressWarnings("unchecked")
	private IDashboardViewPerfilAcessoListener listenerPerfilAcesso;
    /**
     * Created in the constructor. Receives the user group grid's items and counts, and is passed
     * to SlickGridSaveCommand in atualizarGrupoUsuario.
     */
    @SuppressWarnings("unchecked")
	private IDashboardViewGrupoUsuarioListener listenerGrupoUsuario;
    /**
     * Created in the constructor. Receives the user grid's items and counts, and is passed to
     * SlickGridSaveCommand in atualizarUsuario.
     */
    @SuppressWarnings("unchecked")
	private IDashboardViewUsuarioListener listenerUsuario;
    
    /**
     * Every editing method changes this entity directly. Nothing reaches the database until
     * gravar, apart from the drill-down deletions in removerDrillDown and the permission writes.
     */
    private DashboardEntity dashboard;
    
    /**
     * Set by getPermissaoAcesso and cleared by limparPermissaoAcesso. The grid methods and the
     * to*TO converters call longValue() on it, so they can only run while a view's permissions are
     * open.
     */
    private Identity<DashboardViewEntity> dashboardView;
    
    /**
     * The three grids are rebuilt on every getPermissaoAcesso call. They keep the pending added,
     * modified and removed rows that the list queries and the grid DAOs read.
     */
    private SlickGridComponent<DashboardViewPerfilAcessoTO> slickGridPerfil;
    private SlickGridComponent<DashboardViewGrupoUsuarioTO> slickGridGrupoUsuario;
    private SlickGridComponent<DashboardViewUsuarioTO> slickGridUsuario;
    
    /**
     * Takes the dashboard to edit and creates the three permission delegators. The main listener
     * already exists from its field initializer.
     */
    public DashboardFacade(DashboardEntity dashboard) {
		super();
		this.dashboard = dashboard;
		this.listenerPerfilAcesso = EventDelegatorFactory.createEventDelegator(IDashboardViewPerfilAcessoListener.class);
		this.listenerGrupoUsuario = EventDelegatorFactory.createEventDelegator(IDashboardViewGrupoUsuarioListener.class);
		this.listenerUsuario = EventDelegatorFactory.createEventDelegator(IDashboardViewUsuarioListener.class);
    }

    /**
     * Raw cast of the listener proxy, so the same object can be handed out for registering
     * receivers.
     */
    public IEventDelegator<IDashboardFacadeListener> getEventDelegator() {
        return (IEventDelegator) listener;
    }
    
    /**
     * Returns the profile delegator for registering receivers of the profile grid events.
     */
    public IEventDelegator<IDashboardViewPerfilAcessoListener> getEventDelegatorPerfilAcess() {
    	return (IEventDelegator) listenerPerfilAcesso;
    }
    
    /**
     * Returns the user group delegator, cast the same way as getEventDelegator.
     */
    public IEventDelegator<IDashboardViewGrupoUsuarioListener> getEventDelegatorGrupoUsuario() {
    	return (IEventDelegator) listenerGrupoUsuario;
    }
    
    /**
     * Returns the user delegator, cast the same way as getEventDelegator.
     */
    public IEventDelegator<IDashboardViewUsuarioListener> getEventDelegatorUsuario() {
    	return (IEventDelegator) listenerUsuario;
    }

    /**
     * Only stored on the entity. gravar reads it later to decide whether the slide time must be
     * checked.
     */
    public void alterarTrocaManual(Boolean trocaManual) {
		dashboard.setTrocaManual(trocaManual);
	}

	/**
	 * A null argument is stored as 0 minutes.
	 */
	public void alterarActMinutos(Long minutos) {
		dashboard.setTempoParaAtualizacao(minutos != null ? minutos : 0);
	}
	
	/**
	 * A null argument is stored as 0 seconds. gravar rejects values below 10 unless manual
	 * switching is on, so 0 only passes with trocaManual set.
	 */
	public void alterarAvcSegundos(Long segundos) {
		dashboard.setTempoTrocaSlide(segundos != null ? segundos : 0);
	}

	/**
	 * The listener receives the value returned by the entity's setter, not the argument itself.
	 */
	public void alterarQtdVisoes(final long quantidade) {
		long setQuantidadeVisoes = dashboard.setQuantidadeVisoes(quantidade);
		listener.atualizaQtdVisoes(setQuantidadeVisoes);
	}
    
    /**
     * Views are only added for ordem up to 20. For a larger ordem, such as 21, nothing is added
     * and 0 is returned, so callers must treat 0 as a refusal. The Long is unboxed for the
     * comparison, so ordem must not be null.
     */
    public long addVisao(Long ordem) throws WSException {
    	long idDashboardView = 0;
    	if (ordem <= 20L) {
    		// The new view gets its id from the factory. That id is read back after
    		// addDashboardView and returned.
    		DashboardViewEntity view = new DashboardViewEntityFactory().createNew();
    		view.setOrdem(ordem);
    		dashboard.addDashboardView(view);
    		idDashboardView = view.getIdDashboardView();
    	}
    	return idDashboardView;
    }

	/**
	 * Changes the row count of the view with the given id and forwards the setter's return value
	 * to the listener.
	 */
	public void alteraNumeroLinhas(long idVisao, long linhas) {
		long setNumeroLinhas = dashboard.getDashboardView(idVisao).setNumeroLinhas(linhas);
		listener.atualizaLinhas(setNumeroLinhas);
	}
	
	/**
	 * Same as alteraNumeroLinhas, but for the column count.
	 */
	public void alteraNumeroColunas(long idVisao, long colunas) {
		long setNumeroColunas = dashboard.getDashboardView(idVisao).setNumeroColunas(colunas);
		listener.atualizaColunas(setNumeroColunas);
	}
	
	/**
	 * Loads only active chart types and sorts them in place by TipoGraficoTO's natural order
	 * before returning them.
	 */
	public List<TipoGraficoTO> getTipoGraficoTOList() throws WSException {
		TipoGraficoQueryBuilder query = new TipoGraficoQueryBuilder().somenteAtivos();
		TipoGraficoEntityRepository repository = new TipoGraficoEntityRepository();
		List<TipoGraficoTO> tipoGraficoTOList = repository.getTipoGraficoTOList(query);
		Collections.sort(tipoGraficoTOList);
		return tipoGraficoTOList;
	}
	
	/**
	 * The entity is built from the TO first, so the drill-down check can set flags on both
	 * objects. It must run before dashboard.alterarIndicador so the stored entity carries those
	 * flags. The listener then receives the TO with any flags the check changed.
	 */
	public void alterarIndicador(final DashboardViewIndicadorTO to) throws WSException {
		DashboardViewIndicadorEntityFactory factory = new DashboardViewIndicadorEntityFactory();
		DashboardViewIndicadorEntity entity = factory.createFrom(to);
		
		validateVisaoDrilldown(to, entity);
		
		dashboard.alterarIndicador(to.getIdDashboardView(), entity);
    	listener.atualizaIndicador(to);
	}

	/**
	 * Updates the drill-down flags when an indicator is placed or replaced. Any drill-down state
	 * the old indicator in the same slot had is removed first. Then, if the new indicator's parent
	 * is present in the view, the new one is marked as a drill-down child of it.
	 */
	private void validateVisaoDrilldown(final DashboardViewIndicadorTO to, DashboardViewIndicadorEntity entity) throws WSException {
		DashboardViewEntity dve = dashboard.getDashboardView(to.getIdDashboardView());
		dve.getDashboardViewIndicadorList();

		// Looks up the indicator currently stored under the same view-indicator id, which exists
		// only when an existing slot is being replaced.
		DashboardViewIndicadorEntity current = dve.getDashboardViewindicador(entity.getIdDashboardViewIndicador());
		
		if (current != null) {
			// If the old indicator's parent is in the view, its drill-down flag is cleared. This
			// can leave it with no flag even when other children remain, because the check below
			// sets it again for the new indicator's parent.
			DashboardViewIndicadorEntity dvieParent = dve.getDashboardViewIndicadorEntityPorIdIndicador(current.getIndicador().getIdSuperior());
			if (dvieParent != null) {
				dvieParent.setIdnDrillDown((byte) 0);
			}
			
			// Deletes the old indicator's drill-down children from the database and from the view.
			// See removerDrillDown.
			removerDrillDown(current.getIdDashboardViewIndicador(), dve.getIdDashboardView());
		}
		
		// An idSuperior of 0 means the indicator has no parent, so no drill-down link is made.
		if (to.getIndicador().getIdSuperior() != 0) {
			DashboardViewIndicadorEntity dvie = dve.getDashboardViewIndicadorEntityPorIdIndicador(to.getIndicador().getIdSuperior());
			// Example: placing an indicator whose idSuperior is 7 while indicator 7 is already in
			// the view sets the child to IdnDrillDown 0 and IdnDrillDownVisao 1, and sets
			// indicator 7 to IdnDrillDown 1. If 7 is absent, no flags change.
			if (dvie != null) {
				to.setIdnDrillDown((byte) 0);
				to.setIdnDrillDownVisao((byte) 1);
				entity.setIdnDrillDown((byte) 0);
				entity.setIdnDrillDownVisao((byte) 1);
				dvie.setIdnDrillDown((byte) 1);
			}
		}
	}

	/**
	 * Works on the entity already stored in the view and copies only position and size from the
	 * TO, so drill-down flags and other fields stay as they are.
	 */
	public void alterarPosicaoTamanhoIndicador(final DashboardViewIndicadorTO to) throws WSException {
		DashboardViewIndicadorEntity indicador = dashboard.getDashboardViewIndicador(to.getIdDashboardView(), to.getIdDashboardViewIndicador());
		indicador.alteraPosicaoTamanhoFromTO(to);
		dashboard.alterarIndicador(to.getIdDashboardView(), indicador);
		listener.atualizaIndicador(to);
	}
	
	// Returns 0 when the same indicator is already placed at another position of the view, 1 otherwise
	private long getIdIndicadorDashboard(DashboardViewIndicadorTO to) {
		// Only the view with the TO's id is searched. An indicator at exactly the TO's X and Y is
		// skipped, so moving an indicator onto its own cell does not count as a duplicate.
		// Example: indicator 5 at (0,0) and a TO for indicator 5 at (1,0) gives 0.
		List<DashboardViewEntity> viewList = dashboard.getDashboardViewEntityList();
		if (viewList != null) {
			for (DashboardViewEntity view : viewList) {
				if (view.getIdDashboardView() == to.getIdDashboardView()) {
					List<DashboardViewIndicadorEntity> viewIndicadorList = view.getDashboardViewIndicadorList();
					if (viewIndicadorList != null) {
						for (DashboardViewIndicadorEntity viewIndicador : viewIndicadorList) {
							if (viewIndicador.getPosicaoX() != to.getPosicaoX() || viewIndicador.getPosicaoY() != to.getPosicaoY()) {
								// Slots with no indicator, or a TO with no indicator, are never
								// treated as duplicates.
								if (viewIndicador.getIndicador() != null && to.getIndicador() != null) {
									if (viewIndicador.getIndicador().getId() == to.getIndicador().getId()) {
										return 0;
									}
								}
							}
						}
					}
				}
			}
		}
		
		return 1;
	}
	
	/**
	 * Checks the indicator chosen for a slot. It must be present, and it must not already sit
	 * elsewhere in the same view. Then it reports which other views also use it and whether it has
	 * drill-down children.
	 */
	public void verificarIndicadorDashboard(final DashboardViewIndicadorTO to) throws WSException, ValidationException, DAOException {
		EmptyEntityValidator val = new EmptyEntityValidator();
		val.get("indicadorPresente").
			add(new NotNullValidator()).
			value(to.getIndicador());
		
		// The duplicate rule is only added when an indicator exists, because
		// getIdIndicadorDashboard compares indicator ids. It is added under the same key as the
		// not-null rule.
		if (to.getIndicador() != null) {
			val.get("indicadorPresente").
				add(new NotZeroValidator("standard.dashboard.existe.indicador")).
				value(getIdIndicadorDashboard(to));
		}
		
		// The return value is not used, so the rules take effect only through the
		// ValidationException isValid may throw. The listeners below are reached only when it does
		// not throw.
		val.isValid();
		
		List<Long> visoes = verificarIndicadorMesmoDashboard(to);
		boolean possuiDrilldown = verificarIndicadorPossuiDrilldown(to);
		
		listener.atualizaIndicadorDashboard(visoes, possuiDrilldown);
		listener.atualizaIndicador(to);
	}
	
	/**
	 * True if the database has drill-down children for this view-indicator id, or if the view held
	 * in memory has unsaved drill-down view children of it. The DAO result is typed as a wildcard
	 * list because only its size is used.
	 */
	private boolean verificarIndicadorPossuiDrilldown(final DashboardViewIndicadorTO to) throws DAOException {
		IDashboardViewIndicadorDAO dao = (IDashboardViewIndicadorDAO) DAOFactory.getDao(DashboardViewIndicador.class);
		List<?> result = dao.getIndicadorFilhoDrillDownTO(to.getIdDashboardViewIndicador(), DashboardViewIndicadorTO.class);
		List<DashboardViewIndicadorEntity> resultVisao = dashboard.getDrillDownVisaoChildren(to.getIdDashboardView(), to.getIdDashboardViewIndicador());
		return (result != null && result.size() > 0) || (resultVisao != null && resultVisao.size() > 0);
	}

	/**
	 * Collects the ordem of every other view that holds the same indicator. A view is listed once
	 * for each matching slot, so the list can hold repeats. Example: views 1, 2 and 3, with the TO
	 * in view 1 and the indicator in view 3, gives [3]. The TO's own view is excluded.
	 */
	private List<Long> verificarIndicadorMesmoDashboard(final DashboardViewIndicadorTO to) {
		List<Long> visoes = new ArrayList<Long>(0);
		
		List<DashboardViewEntity> viewList = dashboard.getDashboardViewEntityList();
		if (viewList != null) {
			for (DashboardViewEntity view : viewList) {
				if (view.getIdDashboardView() != to.getIdDashboardView()) {
					List<DashboardViewIndicadorEntity> viewIndicadorList = view.getDashboardViewIndicadorList();
					if (viewIndicadorList != null) {
						for (DashboardViewIndicadorEntity viewIndicador : viewIndicadorList) {
							if (viewIndicador.getIndicador() != null && to.getIndicador() != null) {
								if (viewIndicador.getIndicador().getId() == to.getIndicador().getId()) {
									visoes.add(Long.valueOf(view.getOrdem()));
								}
							}
						}
					}
				}
			}
		}
		
		return visoes;
	}
    
    /**
     * A null id sends nothing. Otherwise it reads only the tipoGrafico column of the indicator
     * with that key and sends the large image of its chart type. The first row is read without
     * checking, so the indicator must exist.
     */
    public void getPathGraficoIndicador(Long idIndicador) throws WSException {
    	if (idIndicador != null) {
	    	IndicadorQueryBuilder query = new IndicadorQueryBuilder();
	    	query.pk(idIndicador);
	    	query.addProjection("tipoGrafico");
	    	
	    	// The projection makes each row a TipoGrafico rather than an Indicador, which is why
	    	// the cast is needed.
	    	TipoGrafico tipoGrafico = (TipoGrafico) DAOFactory.getDao(Indicador.class).execute(query.getQueryObject()).get(0);
	    	ESglTipoGrafico sgl = ESglTipoGrafico.getInstance(tipoGrafico.getSglTipoGrafico());
	    	
	    	listener.atualizaPathGraficoIndicador(sgl.getImagemGrande());
    	}
    }
    
	/**
	 * Saves the whole dashboard under the given module inside one transaction. A
	 * ValidationException is rolled back and rethrown unchanged. Any other Throwable is rolled
	 * back, logged and wrapped in WSException. The module set on the entity stays even after a
	 * rollback.
	 */
	public void gravar(Usuario usuarioLogado, String modulo) throws WSException, ValidationException {
    	try {
    		DAOFactory.getFactory().beginTransaction();
    		
    		dashboard.setSglModulo(modulo);
    		
    		// The slide time only matters for automatic switching. Example: trocaManual false and
    		// tempoTrocaSlide 5 fails the minimum of 10, while trocaManual true accepts 5.
    		if (! dashboard.isTrocaManual()) {
	    		EmptyEntityValidator val = new EmptyEntityValidator();
	    		val.get("trocaManual").
	    			add(new RangeLongValidator().min(10)).
	    			value(dashboard.getTempoTrocaSlide());
	    		val.isValid();
    		}
    		
    		new DashboardEntityRepository().add(dashboard, usuarioLogado);
    		DAOFactory.getFactory().commitTransaction();
    	} catch (ValidationException e) {
    		DAOFactory.getFactory().rollBackTransaction();
    		throw e;
    	} catch (Throwable e) {
    		DAOFactory.getFactory().rollBackTransaction();
    		Log.getLogger(this.getClass()).error(e.getMessage());
            throw new WSException(e);
    	}
	}

	/**
	 * Bundles the dashboard TO and its views, sorted by ordem, for the first screen load.
	 */
	public DadosIniciaisDashboardTO getDadosIniciais() throws WSException {
		DadosIniciaisDashboardTO dados = new DadosIniciaisDashboardTO();
		dados.setDashboard(getDashboardTO());
		dados.setDashboardViewList(getDashboardviewTOList());
		return dados;
	}

	public DashboardViewIndicadorTO getDashboardViewIndicadorTO() throws WSException {
		Long idDashboardViewIndicador = dashboard.getIdDashboardViewIndicador();
		DashboardViewIndicadorTO to;
		// Both null and 0 mean no indicator is selected, and the method then returns null instead
		// of a TO. Any other id is loaded through the factory rather than from the views in
		// memory.
		if (idDashboardViewIndicador == null || idDashboardViewIndicador == 0) {
			to = null;
		} else {
			DashboardViewIndicadorEntityFactory factory = new DashboardViewIndicadorEntityFactory();
			DashboardViewIndicadorEntity entity = (DashboardViewIndicadorEntity) factory.createFrom(idDashboardViewIndicador);
			to =  entity.toTO();
		}
		return to;
	}

	/**
	 * Converts every view and sorts by ordem ascending, so the listing order does not depend on
	 * the entity's internal list order.
	 */
	private List<DashboardViewTO> getDashboardviewTOList() {
		List<DashboardViewTO> listTO = new ArrayList<DashboardViewTO>();
		List<DashboardViewEntity> list = dashboard.getDashboardViewEntityList();
		for (DashboardViewEntity dashboardViewEntity : list) {
			DashboardViewTO dashboardViewTO = dashboardViewEntity.toTO();
			listTO.add(dashboardViewTO);
		}

		Collections.sort(listTO, new Comparator<DashboardViewTO>() {

			@Override
			public int compare(DashboardViewTO o1, DashboardViewTO o2) {
				// Subtracts the two orders and narrows the result to int to get the sign.
				return (int) (o1.getOrdem() - o2.getOrdem());
			}
		});

		return listTO;
	}

	private DashboardTO getDashboardTO() {
		return dashboard.toTO();
	}

	/**
	 * Removal is refused if any indicator in the view points to this one as its view-level parent,
	 * or has an indicador whose idSuperior equals this one's indicador id. Example: current holds
	 * indicator 4 and another slot holds an indicator with idSuperior 4, which gives false. Every
	 * slot in the view must have an indicador, because its idSuperior is read.
	 */
	public boolean validaRemoveIndicador(Long idVisao, Long idDashboardViewIndicador, DashboardViewIndicadorEntity current) {
		boolean podeRemover = true;
		Collection<DashboardViewIndicadorEntity> indicadores = dashboard.getDashboardView(idVisao).getDashboardViewIndicadores().values();
		for (DashboardViewIndicadorEntity indicador : indicadores) {
			// Both the stored parent link and the parent relation of the indicators themselves
			// count as dependents.
			if (idDashboardViewIndicador.equals(indicador.getIdDashboardViewIndSuperior()) 
					|| current.getIndicador().getId() == indicador.getIndicador().getIdSuperior()) {
				podeRemover = false;
				break;
			}
		}
		
		return podeRemover;
	}
	
	/**
	 * Without force, returns false and changes nothing when validaRemoveIndicador finds
	 * dependents. With force, it first removes the drill-down children and every slot whose
	 * indicator has this indicator as its parent. Then it updates the parent's flag, removes the
	 * indicator and returns true.
	 */
	public boolean removeIndicador(Long idVisao, Long idDashboardViewIndicador, boolean force) {
		DashboardViewEntity dve = dashboard.getDashboardView(idVisao);
		DashboardViewIndicadorEntity current = dve.getDashboardViewindicador(idDashboardViewIndicador);
		boolean resultado;
		
		if (!force && !validaRemoveIndicador(idVisao, idDashboardViewIndicador, current)) {
			resultado = false;
		} else {
			if (force) {
				// Children are removed by their map keys, which are passed to removeIndicador as
				// view-indicator ids.
				Map<Long, DashboardViewIndicadorEntity> children = dashboard.getDrillDownChildren(idVisao, idDashboardViewIndicador);
				for (Long idIndicador : children.keySet()) {
					dashboard.removeIndicador(idVisao, idIndicador);
				}
				
				List<DashboardViewIndicadorEntity> indicadores = dve.getDashboardViewIndicadorEntityPorIdIndicadorSuperior(current.getIndicador().getId());
				for (DashboardViewIndicadorEntity indicador : indicadores) {
					dashboard.removeIndicador(idVisao, indicador.getIdDashboardViewIndicador());
				}
			} 

			// Must run before the removal below. The sibling count it checks still includes
			// current, so a count of 1 means current is the last child.
			modifyDrillDownParent(dve, current);
			
			dashboard.removeIndicador(idVisao, idDashboardViewIndicador);
			resultado = true;
		}
		
		return resultado;
	}

	/**
	 * Clears the parent's drill-down flag when current is its parent's only child left in the
	 * view. Example: parent 7 with children A and B gives a count of 2 when A is removed, so 7
	 * keeps its flag. Removing B afterwards gives a count of 1, and the flag is cleared.
	 */
	private void modifyDrillDownParent(DashboardViewEntity dve, DashboardViewIndicadorEntity current) {
		if (current.getIndicador().getIdSuperior() != 0) {
			List<DashboardViewIndicadorEntity> children = dve.getDashboardViewIndicadorEntityPorIdIndicadorSuperior(current.getIndicador().getIdSuperior());
			DashboardViewIndicadorEntity pai = dve.getDashboardViewIndicadorEntityPorIdIndicador(current.getIndicador().getIdSuperior());
			if (children.size() <= 1 && pai != null) {
				pai.setIdnDrillDown((byte) 0);
			}
		}
	}
	
	/**
	 * Reads the slot from the view held in memory and converts it. The view and the slot must both
	 * exist.
	 */
	public DashboardViewIndicadorTO getDashboardViewIndicador(Long idVisao, Long idDashboardViewIndicador) {
		return dashboard.getDashboardView(idVisao).getDashboardViewindicador(idDashboardViewIndicador).toTO();
	}

	/**
	 * After removal the remaining views are sorted by their old ordem and renumbered from 1
	 * without gaps. Example: orders 1, 2 and 3, with 2 removed, gives the old 1 and 3 the orders 1
	 * and 2.
	 */
	public void removeVisao(Long idVisao) {
		dashboard.removeDashboardView(idVisao);
		List<DashboardViewEntity> dashboardViewEntityList = new ArrayList<DashboardViewEntity>(dashboard.getDashboardViews().values());
		Collections.sort(dashboardViewEntityList, new ComparaLongs(new IRetornaLong(){
			@Override
			public long getLong(Object objeto) {
				return ((DashboardViewEntity)objeto).getOrdem();
			}
		}));
		
		int count = 1;
		for (DashboardViewEntity entity : dashboardViewEntityList) {
			entity.setOrdem(count);
			count++;
		}
	}

	/**
	 * Position in the array sets the order, starting at 1. Example: [9, 4] gives view 9 order 1
	 * and view 4 order 2. Views not listed keep their old order.
	 */
	public void alteraOrdemVisoes(Long[] idVsoes) {
		for (int i = 0; i < idVsoes.length; i++) {
			Long idVisao = idVsoes[i];
			dashboard.getDashboardView(idVisao).setOrdem(i+1);
		}
	}
	
	/**
	 * Opens the permission editor for one view. dashboardView is set first because the to*TO
	 * converters below stamp every row with it. Empty exclusion lists make each query return
	 * exactly the current links. New grids replace any earlier ones, so edits still pending from a
	 * previous view are dropped.
	 */
	public void getPermissaoAcesso(Long idDashboardView) throws WSException {
		this.dashboardView = Identity.createFrom(idDashboardView);
		
		PerfilAcessoQueryBuilder queryPA = new PerfilAcessoQueryBuilder();
		queryPA.vinculadosDashboard(idDashboardView, new ArrayList<Long>(), new ArrayList<Long>());
        List<PerfilAcesso> listPA = queryPA.getLista();
        List<DashboardViewPerfilAcessoTO> perfis = toPerfilAcessoTO(listPA);
        
        GrupoUsuarioQueryBuilder queryGU = new GrupoUsuarioQueryBuilder();
        queryGU.vinculadosDashboard(idDashboardView, new ArrayList<Long>(), new ArrayList<Long>());
		List<GrupoUsuario> listGU = queryGU.getLista();
		List<DashboardViewGrupoUsuarioTO> grupos = toGrupoUsuarioTO(listGU);
		
		UsuarioQueryBuilder queryU = new UsuarioQueryBuilder();
		queryU.vinculadosDashboard(idDashboardView, new ArrayList<Long>(), new ArrayList<Long>());
		List<Usuario> list = queryU.getLista();
		List<DashboardViewUsuarioTO> usuarios = toUsuarioTO(list);
		
		slickGridPerfil = new SlickGridComponent<DashboardViewPerfilAcessoTO>(DashboardViewPermissao.class);
		slickGridPerfil.addItens(perfis);
		
		slickGridGrupoUsuario = new SlickGridComponent<DashboardViewGrupoUsuarioTO>(DashboardViewPermissao.class);
		slickGridGrupoUsuario.addItens(grupos);
		
		slickGridUsuario = new SlickGridComponent<DashboardViewUsuarioTO>(DashboardViewPermissao.class);
		slickGridUsuario.addItens(usuarios);
        
        // The string argument goes with each list and count sent to the listeners.
        listenerPerfilAcesso.atualizaItems(perfis, "perfis");
        listenerPerfilAcesso.atualizaCount(perfis.size(), "countPerfil");
        
        listenerGrupoUsuario.atualizaItems(grupos, "grupos");
        listenerGrupoUsuario.atualizaCount(grupos.size(), "countGrupo");
        
        listenerUsuario.atualizaItems(usuarios, "usuarios");
        listenerUsuario.atualizaCount(usuarios.size(), "countUsuario");
	}
	
	/**
	 * Copies the given view's links to every view of the dashboard. For each view that already
	 * exists in the database, it reads that view's profile, group and user links. Whatever
	 * disjuncao returns for (source, target) is inserted, and whatever it returns for (target,
	 * source) is removed. Views not yet saved are skipped.
	 */
	public void aplicarPermissoes(Long idDashboardView) throws Exception {
		PerfilAcessoQueryBuilder queryAtualPA = new PerfilAcessoQueryBuilder();
		queryAtualPA.vinculadosDashboard(idDashboardView, new ArrayList<Long>(), new ArrayList<Long>());
        List<PerfilAcesso> listAtualPA = queryAtualPA.getLista();
        
        GrupoUsuarioQueryBuilder queryAtualGU = new GrupoUsuarioQueryBuilder();
        queryAtualGU.vinculadosDashboard(idDashboardView, new ArrayList<Long>(), new ArrayList<Long>());
		List<GrupoUsuario> listAtualGU = queryAtualGU.getLista();
		
		UsuarioQueryBuilder queryAtualU = new UsuarioQueryBuilder();
		queryAtualU.vinculadosDashboard(idDashboardView, new ArrayList<Long>(), new ArrayList<Long>());
		List<Usuario> listAtualU = queryAtualU.getLista();
		
		// Views not yet saved have no row for findByPk and are skipped, so links can only be
		// attached to persisted views.
		Map<Long, DashboardViewEntity> views = dashboard.getDashboardViews();
		IDashboardViewDAO viewDAO = (IDashboardViewDAO) DAOFactory.getDao(DashboardView.class);
		
		for (DashboardViewEntity view : views.values()) {
			if (viewDAO.findByPk(view.getIdDashboardView()) != null) {
				PerfilAcessoQueryBuilder queryPA = new PerfilAcessoQueryBuilder();
				queryPA.vinculadosDashboard(view.getIdDashboardView(), new ArrayList<Long>(), new ArrayList<Long>());
		        List<PerfilAcesso> listPA = queryPA.getLista();
		        List<PerfilAcesso> perfilsASalvar = (List<PerfilAcesso>) EntityListUtils.disjuncao(listAtualPA, listPA);
		        List<PerfilAcesso> perfilsARemover = (List<PerfilAcesso>) EntityListUtils.disjuncao(listPA, listAtualPA);
		        
		        // Each save runs in its own transaction, so a failure on one view leaves the
		        // changes already made to earlier views in place.
		        savePerfilAcesso(perfilsASalvar, view.getIdDashboardView());
		        // Removals go through the grid DAOs, which are built on the grid fields. Those
		        // fields are only set after getPermissaoAcesso.
		        removePerfilAcesso(perfilsARemover, Long.valueOf(view.getIdDashboardView()));
		        
		        GrupoUsuarioQueryBuilder queryGU = new GrupoUsuarioQueryBuilder();
		        queryGU.vinculadosDashboard(view.getIdDashboardView(), new ArrayList<Long>(), new ArrayList<Long>());
				List<GrupoUsuario> listGU = queryGU.getLista();
				List<GrupoUsuario> gruposASalvar = (List<GrupoUsuario>) EntityListUtils.disjuncao(listAtualGU, listGU);
				List<GrupoUsuario> gruposARemover = (List<GrupoUsuario>) EntityListUtils.disjuncao(listGU, listAtualGU);
				
				saveGrupoUsuario(gruposASalvar, view.getIdDashboardView());
				removeGrupoUsuario(gruposARemover, Long.valueOf(view.getIdDashboardView()));
				
				UsuarioQueryBuilder queryU = new UsuarioQueryBuilder();
				queryU.vinculadosDashboard(view.getIdDashboardView(), new ArrayList<Long>(), new ArrayList<Long>());
				List<Usuario> listU = queryU.getLista();
				List<Usuario> usuariosASalvar = (List<Usuario>) EntityListUtils.disjuncao(listAtualU, listU);
				List<Usuario> usuariosARemover = (List<Usuario>) EntityListUtils.disjuncao(listU, listAtualU);
				
				saveUsuario(usuariosASalvar, view.getIdDashboardView());
				removeUsuario(usuariosARemover, Long.valueOf(view.getIdDashboardView()));
			}
		}
	}
	
	/**
	 * Inserts one permission row per profile in a single transaction. Each row refers to the view
	 * by primary key only. ValidationException is logged, rolled back and rethrown as it is, and
	 * any other failure is wrapped in DAOException. An empty list just commits an empty
	 * transaction.
	 */
	private void savePerfilAcesso(List<PerfilAcesso> perfis, Long idView) throws DAOException, ValidationException {
    	try {
    		DAOFactory.getFactory().beginTransaction();
    		IDashboardViewPermissaoDAO dao = (IDashboardViewPermissaoDAO) DAOFactory.getDao(DashboardViewPermissao.class);
    		for (PerfilAcesso perfilAcesso : perfis) {
    			DashboardViewPermissao permissao = new DashboardViewPermissao();
    			DashboardView dashboardView = new DashboardView();
    			dashboardView.setPK(idView);
    			permissao.setDashboardView(dashboardView);
    			permissao.setPerfilAcesso(perfilAcesso);
    			dao.persist(permissao);
			}
    		DAOFactory.getFactory().commitTransaction();
    	} catch (ValidationException ee) {
    		DAOFactory.getFactory().rollBackTransaction();
    		Log.getLogger(this.getClass()).error(ee.getMessage());
    		throw ee;
    	} catch (Throwable e) {
    		DAOFactory.getFactory().rollBackTransaction();
    		Log.getLogger(this.getClass()).error(e.getMessage());
    		throw new DAOException(e);
    	}
	}
	
	/**
	 * Removes each profile's link through the grid DAO of the profile grid, by the profile's
	 * primary key.
	 */
	private void removePerfilAcesso(List<PerfilAcesso> perfis, Long idView) throws Exception {
		DashboardPerfilAcessoGridDAO gDao = new DashboardPerfilAcessoGridDAO(idView, slickGridPerfil);
		for (PerfilAcesso perfilAcesso : perfis) {
			gDao.remove(perfilAcesso.getPK());
		}
	}
	
	/**
	 * Same as savePerfilAcesso, but for user groups, with one difference: every failure,
	 * ValidationException included, is wrapped in DAOException here.
	 */
	private void saveGrupoUsuario(List<GrupoUsuario> grupos, Long idView) throws DAOException, ValidationException {
    	try {
    		DAOFactory.getFactory().beginTransaction();
    		IDashboardViewPermissaoDAO dao = (IDashboardViewPermissaoDAO) DAOFactory.getDao(DashboardViewPermissao.class);
    		for (GrupoUsuario grupo : grupos) {
    			DashboardViewPermissao permissao = new DashboardViewPermissao();
    			DashboardView dashboardView = new DashboardView();
    			dashboardView.setPK(idView);
    			permissao.setDashboardView(dashboardView);
    			permissao.setGrupoUsuario(grupo);
    			dao.persist(permissao);
			}
    		DAOFactory.getFactory().commitTransaction();
    	} catch (Throwable e) {
    		DAOFactory.getFactory().rollBackTransaction();
    		Log.getLogger(this.getClass()).error(e.getMessage());
    		throw new DAOException(e);
    	}
	}
	
	/**
	 * Removes each group's link through the grid DAO of the user group grid, by the group's
	 * primary key.
	 */
	private void removeGrupoUsuario(List<GrupoUsuario> grupos, Long idView) throws Exception {
		DashboardGrupoUsuarioGridDAO gDao = new DashboardGrupoUsuarioGridDAO(idView, slickGridGrupoUsuario);
		for (GrupoUsuario grupo : grupos) {
			gDao.remove(grupo.getPK());
		}
	}
	
	/**
	 * Same as savePerfilAcesso, but for users. ValidationException is rethrown unchanged and other
	 * failures are wrapped in DAOException.
	 */
	private void saveUsuario(List<Usuario> usuarios, Long idView) throws DAOException, ValidationException {
    	try {
    		DAOFactory.getFactory().beginTransaction();
    		IDashboardViewPermissaoDAO dao = (IDashboardViewPermissaoDAO) DAOFactory.getDao(DashboardViewPermissao.class);
    		for (Usuario usuario : usuarios) {
    			DashboardViewPermissao permissao = new DashboardViewPermissao();
    			DashboardView dashboardView = new DashboardView();
    			dashboardView.setPK(idView);
    			permissao.setDashboardView(dashboardView);
    			permissao.setUsuario(usuario);
    			dao.persist(permissao);
			}
    		DAOFactory.getFactory().commitTransaction();
    	} catch (ValidationException e) {
    		DAOFactory.getFactory().rollBackTransaction();
    		Log.getLogger(this.getClass()).error(e.getMessage());
    		throw e;
    	} catch (Throwable e) {
    		DAOFactory.getFactory().rollBackTransaction();
    		Log.getLogger(this.getClass()).error(e.getMessage());
    		throw new DAOException(e);
    	}
	}
	
	/**
	 * Removes each user's link through the grid DAO of the user grid, by the user's primary key.
	 */
	private void removeUsuario(List<Usuario> usuarios, Long idView) throws Exception {
		DashboardUsuarioGridDAO gDao = new DashboardUsuarioGridDAO(idView, slickGridUsuario);
		for (Usuario usuario : usuarios) {
			gDao.remove(usuario.getPK());
		}
	}

	/**
	 * Closes the permission editor. After this, the grid methods and the to*TO converters cannot
	 * run until getPermissaoAcesso is called again.
	 */
	public void limparPermissaoAcesso() {
		dashboardView = null;
		slickGridPerfil = null;
		slickGridGrupoUsuario = null;
		slickGridUsuario = null;
	}
	
	/**
	 * For each id, takes the row already loaded into the grid, passes it to addItem and collects
	 * it for the listener. An id must have been loaded by an earlier list call for getItem to find
	 * its row.
	 */
	public void addPerfilAcesso(Long[] ids) throws WSException {
		List<DashboardViewPerfilAcessoTO> list = new ArrayList<DashboardViewPerfilAcessoTO>(0);
		for (final Long id : ids) {
			DashboardViewPerfilAcessoTO to = slickGridPerfil.getItem(id);
			list.add(to);
			slickGridPerfil.addItem(to);
		}
		
		listenerPerfilAcesso.atualizaItems(list);
	}
	
	/**
	 * Each row is read before remove is called, so the listener receives the rows as they were
	 * before removal.
	 */
	public void removePerfilAcesso(Long[] ids) throws WSException {
		List<DashboardViewPerfilAcessoTO> list = new ArrayList<DashboardViewPerfilAcessoTO>(0);
		for (final Long id : ids) {
			list.add(slickGridPerfil.getItem(id));
			slickGridPerfil.remove(id);
		}
		
		listenerPerfilAcesso.atualizaItems(list);
	}
	
	/**
	 * Saves the pending profile changes of the given ids to the open view. The modified and
	 * removed lists are read before save, so they describe the edits being saved. Removed rows are
	 * marked as not persisted before the listener receives them.
	 */
	public void atualizarPerfilAcesso(Long[] ids) throws Exception {
		DashboardPerfilAcessoGridDAO dao = new DashboardPerfilAcessoGridDAO(dashboardView.longValue(), slickGridPerfil);
		List<DashboardViewPerfilAcessoTO> modificados = slickGridPerfil.getModificados(ids);
		List<DashboardViewPerfilAcessoTO> removidos = slickGridPerfil.getItensRemovidos(ids);
		// SlickGridSaveCommand gets the profile listener, so progress of the save is reported to
		// the same receivers as the grid events.
		dao.save(ids, new SlickGridSaveCommand(listenerPerfilAcesso));
		for (DashboardViewPerfilAcessoTO to : removidos) {
			to.setIdnPersistido(false);
		}
		listenerPerfilAcesso.atualizaItemsError(slickGridPerfil.getItensComErro());
		listenerPerfilAcesso.atualizaItemsRemovidos(removidos);
		listenerPerfilAcesso.atualizaItems(modificados);
	}
	
	/**
	 * Lists the profiles linked to the open view, filtered by the Searcher. The ids of pending
	 * modified and removed rows are passed to the query so the page reflects unsaved grid edits.
	 * The total is counted before paging is applied, and the loaded page is added to the grid
	 * before it is sent.
	 */
	public void getPerfilAcessoList(String descricao, String sigla, String termo, int first, int rowsPg) throws Exception {
		PerfilAcessoQueryBuilder query = new PerfilAcessoQueryBuilder();
		Searcher<PerfilAcessoQueryBuilder> searcher = new Searcher<PerfilAcessoQueryBuilder>(PerfilAcesso.class, (QueryBuilder) query);
		searcher.set("descricao", descricao);
		searcher.set("sglPerfilAcesso", sigla);
		searcher.termo(termo);
		searcher.execute();
		
		List<DashboardViewPerfilAcessoTO> mod = slickGridPerfil.getModificados();
		List<Long> l = new ArrayList<Long>(0);
		for (DashboardViewPerfilAcessoTO to : mod) {
			l.add(to.getId());
		}
		
		List<DashboardViewPerfilAcessoTO> del = slickGridPerfil.getItensRemovidos();
		List<Long> l2 = new ArrayList<Long>(0);
		for (DashboardViewPerfilAcessoTO to : del) {
			l2.add(to.getId());
		}
		
		// l holds the ids of modified rows and l2 the ids of removed rows. vinculadosDashboard
		// decides how each list changes the result.
		query.vinculadosDashboard(dashboardView.longValue(), l, l2);
		int count = query.count();
		query.setFirstResult(first);
		query.setMaxResults(rowsPg);
		List<PerfilAcesso> list = query.getLista();
		
		List<DashboardViewPerfilAcessoTO> lista = toPerfilAcessoTO(list);
		slickGridPerfil.addItens(lista);
		listenerPerfilAcesso.atualizaItems(lista);
		listenerPerfilAcesso.atualizaCount(count);
	}
	     
	/**
	 * Lists the active profiles not linked to the open view, with the same pending-edit id lists
	 * as getPerfilAcessoList. Here paging and the active-only filter are set before count is
	 * called.
	 */
	public void getPerfilAcessoListN(String descricao, String sigla, String termo, int first, int rowsPg) throws Exception {
		PerfilAcessoQueryBuilder query = new PerfilAcessoQueryBuilder();
		Searcher<PerfilAcessoQueryBuilder> searcher = new Searcher<PerfilAcessoQueryBuilder>(PerfilAcesso.class, (QueryBuilder) query);
		searcher.set("descricao", descricao);
		searcher.set("sglPerfilAcesso", sigla);
		searcher.termo(termo);
		searcher.execute();
		
		List<DashboardViewPerfilAcessoTO> mod = slickGridPerfil.getModificados();
		List<Long> l = new ArrayList<Long>(0);
		for (DashboardViewPerfilAcessoTO to : mod) {
			l.add(to.getId());
		}
		
		List<DashboardViewPerfilAcessoTO> del = slickGridPerfil.getItensRemovidos();
		List<Long> l2 = new ArrayList<Long>(0);
		for (DashboardViewPerfilAcessoTO to : del) {
			l2.add(to.getId());
		}
		
		query.naoVinculadosDashboardView(dashboardView.longValue(), l, l2);
		query.setFirstResult(first);	
		query.setMaxResults(rowsPg);	
		query.somenteAtivos();
		int count = query.count();
		List<PerfilAcesso> list = query.getLista();
		
		List<DashboardViewPerfilAcessoTO> lista = toPerfilAcessoTO(list);
		slickGridPerfil.addItens(lista);
		listenerPerfilAcesso.atualizaItems(lista);
		listenerPerfilAcesso.atualizaCount(count);
	}
	
	/**
	 * Maps each profile to a grid row with its key, description and code, stamped with the open
	 * view's id. It therefore needs dashboardView to be set.
	 */
	private List<DashboardViewPerfilAcessoTO> toPerfilAcessoTO(List<PerfilAcesso> list) {
		List<DashboardViewPerfilAcessoTO> lista = new ArrayList<DashboardViewPerfilAcessoTO>(0);
		for (PerfilAcesso perfilAcesso : list) {
			DashboardViewPerfilAcessoTO to = new DashboardViewPerfilAcessoTO();
			to.setId((Long) perfilAcesso.getPK());
			to.setDescricao(perfilAcesso.getDescricao());
			to.setSigla(perfilAcesso.getSglPerfilAcesso());
			to.setDashboardView(dashboardView.longValue());
			lista.add(to);
		}
		return lista;
	}
	
	/**
	 * Group counterpart of addPerfilAcesso. Each id must match a row already loaded into the group
	 * grid.
	 */
	public void addGrupoUsuario(Long[] ids) throws WSException {
		List<DashboardViewGrupoUsuarioTO> list = new ArrayList<DashboardViewGrupoUsuarioTO>(0);
		for (final Long id : ids) {
			DashboardViewGrupoUsuarioTO to = slickGridGrupoUsuario.getItem(id);
			list.add(to);
			slickGridGrupoUsuario.addItem(to);
		}
		
		listenerGrupoUsuario.atualizaItems(list);
	}
	
	/**
	 * Group counterpart of removePerfilAcesso. Rows are read before they are removed.
	 */
	public void removeGrupoUsuario(Long[] ids) throws WSException {
		List<DashboardViewGrupoUsuarioTO> list = new ArrayList<DashboardViewGrupoUsuarioTO>(0);
		for (final Long id : ids) {
			list.add(slickGridGrupoUsuario.getItem(id));
			slickGridGrupoUsuario.remove(id);
		}
		
		listenerGrupoUsuario.atualizaItems(list);
	}
	
	/**
	 * Saves the pending group changes of the given ids to the open view. Unlike
	 * atualizarPerfilAcesso, it sends no removed, error or modified lists to the listener
	 * afterwards.
	 */
	public void atualizarGrupoUsuario(Long[] ids) throws Exception {
		DashboardGrupoUsuarioGridDAO dao = new DashboardGrupoUsuarioGridDAO(dashboardView.longValue(), slickGridGrupoUsuario);
		dao.save(ids, new SlickGridSaveCommand(listenerGrupoUsuario));
	}
	
	/**
	 * Group counterpart of getPerfilAcessoList, filtering by description and term only. Count is
	 * taken before paging.
	 */
	public void getGrupoUsuarioList(String descricao, String termo, int first, int rowsPg) throws Exception {
		GrupoUsuarioQueryBuilder query = new GrupoUsuarioQueryBuilder();
		Searcher<GrupoUsuarioQueryBuilder> searcher = new Searcher<GrupoUsuarioQueryBuilder>(GrupoUsuario.class, (QueryBuilder) query);
		searcher.set("descricao", descricao);
		searcher.termo(termo);
		searcher.execute();
		
		List<DashboardViewGrupoUsuarioTO> mod = slickGridGrupoUsuario.getModificados();
		List<Long> l = new ArrayList<Long>(0);
		for (DashboardViewGrupoUsuarioTO to : mod) {
			l.add(to.getId());
		}
		
		List<DashboardViewGrupoUsuarioTO> del = slickGridGrupoUsuario.getItensRemovidos();
		List<Long> l2 = new ArrayList<Long>(0);
		for (DashboardViewGrupoUsuarioTO to : del) {
			l2.add(to.getId());
		}
		
		query.vinculadosDashboard(dashboardView.longValue(), l, l2);
		int count = query.count();
		query.setFirstResult(first);
		query.setMaxResults(rowsPg);
		List<GrupoUsuario> list = query.getLista();
		
		List<DashboardViewGrupoUsuarioTO> lista = toGrupoUsuarioTO(list);
		slickGridGrupoUsuario.addItens(lista);
		listenerGrupoUsuario.atualizaItems(lista);
		listenerGrupoUsuario.atualizaCount(count);
	}
	
	/**
	 * Lists the active groups not linked to the open view. Count is called before paging and the
	 * active-only filter are set.
	 */
	public void getGrupoUsuarioListN(String descricao, String termo, int first, int rowsPg) throws Exception {
		GrupoUsuarioQueryBuilder query = new GrupoUsuarioQueryBuilder();
		Searcher<GrupoUsuarioQueryBuilder> searcher = new Searcher<GrupoUsuarioQueryBuilder>(GrupoUsuario.class, (QueryBuilder) query);
		searcher.set("descricao", descricao);
		searcher.termo(termo);
		searcher.execute();
		
		List<DashboardViewGrupoUsuarioTO> mod = slickGridGrupoUsuario.getModificados();
		List<Long> l = new ArrayList<Long>(0);
		for (DashboardViewGrupoUsuarioTO to : mod) {
			l.add(to.getId());
		}
		
		List<DashboardViewGrupoUsuarioTO> del = slickGridGrupoUsuario.getItensRemovidos();
		List<Long> l2 = new ArrayList<Long>(0);
		for (DashboardViewGrupoUsuarioTO to : del) {
			l2.add(to.getId());
		}
		
		query.naoVinculadosDashboardView(dashboardView.longValue(), l, l2);
		int count = query.count();
		query.setFirstResult(first);	
		query.setMaxResults(rowsPg);		
		query.somenteAtivos();
		List<GrupoUsuario> list = query.getLista();
		
		List<DashboardViewGrupoUsuarioTO> lista = toGrupoUsuarioTO(list);
		slickGridGrupoUsuario.addItens(lista);
		listenerGrupoUsuario.atualizaItems(lista);
		listenerGrupoUsuario.atualizaCount(count);
	}
	
	/**
	 * Runs one participant-count query per group and maps a null count to 0. For example, a group
	 * with no count result is shown with 0 participants.
	 */
	private List<DashboardViewGrupoUsuarioTO> toGrupoUsuarioTO(List<GrupoUsuario> list) throws WSException {
		List<DashboardViewGrupoUsuarioTO> lista = new ArrayList<DashboardViewGrupoUsuarioTO>(0);
		for (GrupoUsuario grupoUsuario : list) {
			GrupoUsuarioQueryBuilder query = new GrupoUsuarioQueryBuilder();
			Integer np = query.getNumeroParticipantes((Long)grupoUsuario.getPK());
			DashboardViewGrupoUsuarioTO to = new DashboardViewGrupoUsuarioTO();
			to.setId((Long) grupoUsuario.getPK());
			to.setDescricao(grupoUsuario.getDescricao());
			to.setNumeroParticipantes(np != null ? np : 0);
			to.setDashboardView(dashboardView.longValue());
			lista.add(to);
		}
		return lista;
	}
	
	/**
	 * User counterpart of addPerfilAcesso. Each id must match a row already loaded into the user
	 * grid.
	 */
	public void addUsuario(Long[] ids) throws WSException {
		List<DashboardViewUsuarioTO> list = new ArrayList<DashboardViewUsuarioTO>(0);
		for (final Long id : ids) {
			DashboardViewUsuarioTO to = slickGridUsuario.getItem(id);
			list.add(to);
			slickGridUsuario.addItem(to);
		}
		
		listenerUsuario.atualizaItems(list);
	}
	
	/**
	 * User counterpart of removePerfilAcesso. Rows are read before they are removed.
	 */
	public void removeUsuario(Long[] ids) throws WSException {
		List<DashboardViewUsuarioTO> list = new ArrayList<DashboardViewUsuarioTO>(0);
		for (final Long id : ids) {
			list.add(slickGridUsuario.getItem(id));
			slickGridUsuario.remove(id);
		}
		
		listenerUsuario.atualizaItems(list);
	}
	
	/**
	 * Saves the pending user changes of the given ids to the open view, with no follow-up lists
	 * sent to the listener.
	 */
	public void atualizarUsuario(Long[] ids) throws Exception {
		DashboardUsuarioGridDAO dao = new DashboardUsuarioGridDAO(dashboardView.longValue(), slickGridUsuario);
		dao.save(ids, new SlickGridSaveCommand(listenerUsuario));
	}
	
	/**
	 * User counterpart of getPerfilAcessoList, filtering by name, login and term. Count is taken
	 * before paging.
	 */
	public void getUsuarioList(String nome, String login, String termo, int first, int rowsPg) throws Exception {
		UsuarioQueryBuilder query = new UsuarioQueryBuilder();
		Searcher<UsuarioQueryBuilder> searcher = new Searcher<UsuarioQueryBuilder>(Usuario.class, (QueryBuilder) query);
		searcher.set("nome", nome);
		searcher.set("login", login);
		searcher.termo(termo);
		searcher.execute();
		
		List<DashboardViewUsuarioTO> mod = slickGridUsuario.getModificados();
		List<Long> l = new ArrayList<Long>(0);
		for (DashboardViewUsuarioTO to : mod) {
			l.add(to.getId());
		}
		
		List<DashboardViewUsuarioTO> del = slickGridUsuario.getItensRemovidos();
		List<Long> l2 = new ArrayList<Long>(0);
		for (DashboardViewUsuarioTO to : del) {
			l2.add(to.getId());
		}
		
		query.vinculadosDashboard(dashboardView.longValue(), l, l2);
		int count = query.count();
		query.setFirstResult(first);
		query.setMaxResults(rowsPg);
		List<Usuario> list = query.getLista();
		
		List<DashboardViewUsuarioTO> lista = toUsuarioTO(list);
		slickGridUsuario.addItens(lista);
		listenerUsuario.atualizaItems(lista);
		listenerUsuario.atualizaCount(count);
	}
	
	/**
	 * Lists the active users not linked to the open view. Count is called before paging and the
	 * active-only filter are set.
	 */
	public void getUsuarioListN(String nome, String login, String termo, int first, int rowsPg) throws Exception {
		UsuarioQueryBuilder query = new UsuarioQueryBuilder();
		Searcher<UsuarioQueryBuilder> searcher = new Searcher<UsuarioQueryBuilder>(Usuario.class, (QueryBuilder) query);
		searcher.set("nome", nome);
		searcher.set("login", login);
		searcher.termo(termo);
		searcher.execute();
		
		List<DashboardViewUsuarioTO> mod = slickGridUsuario.getModificados();
		List<Long> l = new ArrayList<Long>(0);
		for (DashboardViewUsuarioTO to : mod) {
			l.add(to.getId());
		}
		
		List<DashboardViewUsuarioTO> del = slickGridUsuario.getItensRemovidos();
		List<Long> l2 = new ArrayList<Long>(0);
		for (DashboardViewUsuarioTO to : del) {
			l2.add(to.getId());
		}
		
		query.naoVinculadosDashboardView(dashboardView.longValue(), l, l2);
		int count = query.count();
		query.setFirstResult(first);	
		query.setMaxResults(rowsPg);		
		query.somenteAtivos();
		List<Usuario> list = query.getLista();
		
		List<DashboardViewUsuarioTO> lista = toUsuarioTO(list);
		slickGridUsuario.addItens(lista);
		listenerUsuario.atualizaItems(lista);
		listenerUsuario.atualizaCount(count);
	}
	
	/**
	 * Maps each user to a grid row with key, name and login, stamped with the open view's id.
	 */
	private List<DashboardViewUsuarioTO> toUsuarioTO(List<Usuario> list) throws WSException {
		List<DashboardViewUsuarioTO> lista = new ArrayList<DashboardViewUsuarioTO>(0);
		for (Usuario grupoUsuario : list) {
			DashboardViewUsuarioTO to = new DashboardViewUsuarioTO();
			to.setId((Long) grupoUsuario.getPK());
			to.setNome(grupoUsuario.getNome());
			to.setLogin(grupoUsuario.getLogin());
			to.setDashboardView(dashboardView.longValue());
			lista.add(to);
		}
		return lista;
	}
	
	/**
	 * Copies the drill-down flag and the parent link from each TO onto the stored indicator. The
	 * value from getIdIndicador is used as the lookup key within the view, so it must match a
	 * stored key. A null list does nothing.
	 */
	public void alteraParentIndicador(Long idView, List<DashboardViewIndicadorTO> indicadores) {
		if (indicadores != null) {
			for (DashboardViewIndicadorTO item : indicadores) {
				Long idIndicador = item.getIdIndicador();
				Long idParent = item.getIdDashboardViewIndSuperior();
				DashboardViewIndicadorEntity entity = dashboard.getDashboardViewIndicador(idView, idIndicador);
				entity.setIdnDrillDown(item.getIdnDrillDown());
				entity.setIdDashboardViewIndSuperior(idParent);
			}
		}
	}
	
	/**
	 * Removes every view-level drill-down link in the view by clearing each indicator's parent and
	 * flag. Indicators themselves are not removed.
	 */
	public void limparDrillDownVisao(Long idView) {
		Map<Long, DashboardViewIndicadorEntity> indi = dashboard.getDashboardView(idView).getDashboardViewIndicadores();
		for (DashboardViewIndicadorEntity entity : indi.values()) {
			entity.setIdDashboardViewIndSuperior(null);
			entity.setIdnDrillDown((byte) 0);
		}
	}
	
	/**
	 * Sends every indicator of the view to the listener, in the iteration order of the view's map.
	 */
	public void getIndicadores(Long idView) {
		Collection<DashboardViewIndicadorEntity> indicadores = dashboard.getDashboardView(idView).getDashboardViewIndicadores().values();
		List<DashboardViewIndicadorTO> indicadoresTO = new ArrayList<DashboardViewIndicadorTO>();
		for (DashboardViewIndicadorEntity entity : indicadores) {
			indicadoresTO.add(entity.toTO());
		}
				
		listener.atualizaIndicadores(indicadoresTO);
	}
	
	/**
	 * Returns the indicador id of every slot in the view. An indicator placed twice appears twice.
	 */
	public List<Long> getIndicadoresIds(Long idView, Long idDashboardViewIndicadorToIgnore) {
		Collection<DashboardViewIndicadorEntity> indicadores = dashboard.getDashboardView(idView).getDashboardViewIndicadores().values();
		ArrayList<Long> indicadoresList = new ArrayList<Long>();
		for (DashboardViewIndicadorEntity entity : indicadores) {
			indicadoresList.add(entity.getIndicador().getId());
		}
		
		return indicadoresList;
	}

	/**
	 * Deletes the drill-down descendants of one indicator. Its flag is cleared in memory and on
	 * its database row. If the row exists, the repository deletes its descendants recursively.
	 * Then its unsaved drill-down view children are removed from the view and through the DAO.
	 */
	public void removerDrillDown(Long idDashboardViewIndicador, Long idVisao) throws WSException {
    	IDashboardDAO dashDAO = 
    			(IDashboardDAO) DAOFactory.getDao(Dashboard.class);
    	IDashboardViewDAO dashViewDAO = (IDashboardViewDAO) DAOFactory.getDao(DashboardView.class);
    	IDashboardViewIndicadorDAO dashViewIndDAO = (IDashboardViewIndicadorDAO) DAOFactory.getDao(DashboardViewIndicador.class);
    	IDashboardViewPermissaoDAO dashViewPermDAO = (IDashboardViewPermissaoDAO) DAOFactory.getDao(DashboardViewPermissao.class);

    	dashboard.getDashboardView(idVisao);
    	DashboardViewIndicadorEntity dvie = dashboard.getDashboardViewIndicador(idVisao, idDashboardViewIndicador);
    	DashboardViewIndicador dviDB = (DashboardViewIndicador) dashViewIndDAO.findByPk(dvie.getIdDashboardViewIndicador());
    	
    	DashboardEntityRepository repo = new DashboardEntityRepository();
    	
		dvie.setIdnDrillDown((byte) 0);
		
		// An indicator that has not been saved yet has no database row, so only the in-memory
		// cleanup below applies to it.
		if (dviDB != null) {
	    	dviDB.setIdnDrillDown((byte) 0);
	    	repo.removeIndDashboardRecursive(dashDAO, dashViewDAO, 
	           dashViewIndDAO, dashViewPermDAO, dviDB);
		}
        
		// These children are looked up in the view held in memory. They are removed there and also
		// passed to the DAO as entities.
		List<DashboardViewIndicadorEntity> childrenVisao = dashboard.getDrillDownVisaoChildren(idVisao, idDashboardViewIndicador);
		for (DashboardViewIndicadorEntity child : childrenVisao) {
			dashboard.removeIndicador(idVisao, child.getIdDashboardViewIndicador());
			dashViewIndDAO.remove(child.toEntity());
		}
	}

	/**
	 * Does nothing when no view has that id.
	 */
	public void alterarExibirFiltros(boolean exibirFiltros, Long idDashboardView) {
		DashboardViewEntity dve = dashboard.getDashboardView(idDashboardView);
		if (dve != null) {
			dve.setIdnExibirFiltros(exibirFiltros);
		}
	}
	
	/**
	 * Returns the indicators the database reports as inconsistent for this dashboard, keeping only
	 * those that also appear in the dashboard held in memory.
	 */
	public List<IndicadorTO> getIndicadoresInconsistentes() throws WSException {
		IDashboardDAO dao = (IDashboardDAO) DAOFactory.getDao(Dashboard.class);
		List<IndicadorTO> inconsistentesDB = dao.getIndicadoresInconsistentes(dashboard.getIdDashboard(), IndicadorTO.class);
		List<IndicadorTO> inconsistentesCache = dashboard.getIndicadores();
		return intersect(inconsistentesDB, inconsistentesCache);
	}
	
	/**
	 * Keeps the DB-side TOs in DB order. The inner break adds each at most once, even when the
	 * cache holds the same indicator several times. Example: DB [3, 5, 8] and cache [8, 3] gives
	 * [3, 8].
	 */
	private List<IndicadorTO> intersect(List<IndicadorTO> inconsistentesDB, List<IndicadorTO> inconsistentesCache) {
		List<IndicadorTO> intersected = new ArrayList<IndicadorTO>(0);
		for (IndicadorTO toDB : inconsistentesDB) {
			for (IndicadorTO toCache : inconsistentesCache) {
				if (toDB.getIdIndicador() == toCache.getIdIndicador()) {
					intersected.add(toDB);
					break;
				}				
			}
		}
		return intersected;
	}

	/**
	 * Only stored on the entity. It is written when gravar runs.
	 */
	public void alterarIcone(byte[] imagem) {
		dashboard.setIcone(imagem);
	}

	/**
	 * Only stored on the view in memory. The view must exist.
	 */
	public void saveDescricaoVisao(Long idDashboardView, String descricao) {
		dashboard.getDashboardView(idDashboardView).setDescricao(descricao);
	}
	
	/**
	 * Reads the description from the view in memory, so it includes unsaved changes.
	 */
	public String buscarDescricaoVisao(Long idDashboardView) {
		return dashboard.getDashboardView(idDashboardView).getDescricao();
	}

	/**
	 * Offers the modules this dashboard can still be assigned to. A dashboard with a non-zero
	 * level gets null, not an empty list. At level 0, a module is offered when its code is missing
	 * from the list the DAO returns for this dashboard and it is present in the active profiles.
	 */
	public List<ComboTO> getModulosTO() throws DAOException {
    	
    	IDashboardDAO dao = (IDashboardDAO) DAOFactory.getDao(Dashboard.class);
    	
    	List<ComboTO> retorno;
    	
    	if(getNivelDashboard() != 0){
    		retorno = null;
    	}else{
        	long id = dashboard.getIdDashboard();
        	List<String> modulos = dao.getModuloList(id);
        	
    		boolean isAgenda = false;
    		boolean isAgricola = false;
    		boolean isAtendimento = false;
    		boolean isCatalogo = false;
    		boolean isCliente = false;
    		boolean isMensagem = false;
    		boolean isOportunidade = false;
    		boolean isLead = false;
    		boolean isPesquisa = false;
    		boolean isPlanejamento = false;
    		boolean isRastreamento = false;
    		boolean isRegistroPonto = false;
    		boolean isRelatorio = false;
    		boolean isRota = false;
    		boolean isVendas = false;
    		boolean isViagem = false;
    		
    		// Each code is compared with all sixteen constants, ignoring case. Example: "age" in
    		// the list marks agenda as used, so AGE is left out of the result.
    		for (String modulo : modulos) {
    			if(modulo.equalsIgnoreCase(Siglas.AGENDA)){
    				isAgenda = true;
    			}
    			if(modulo.equalsIgnoreCase(Siglas.AGRICOLA)){
    				isAgricola = true;
    			}
    			if(modulo.equalsIgnoreCase(Siglas.ATENDIMENTO)){
    				isAtendimento = true;
    			}
    			if(modulo.equalsIgnoreCase(Siglas.CATALOGO)){
    				isCatalogo = true;
    			}
    			if(modulo.equalsIgnoreCase(Siglas.CLIENTE)){
    				isCliente = true;
    			}
    			if(modulo.equalsIgnoreCase(Siglas.MENSAGEM)){
    				isMensagem = true;
    			}
    			if(modulo.equalsIgnoreCase(Siglas.OPORTUNIDADE)){
    				isOportunidade = true;
    			}
    			if(modulo.equalsIgnoreCase(Siglas.LEAD)){
    				isLead = true;
    			}
    			if(modulo.equalsIgnoreCase(Siglas.PESQUISA)){
    				isPesquisa = true;
    			}
    			if(modulo.equalsIgnoreCase(Siglas.PLANEJAMENTO)){
    				isPlanejamento = true;
    			}
    			if(modulo.equalsIgnoreCase(Siglas.RASTREAMENTO)){
    				isRastreamento = true;
    			}
    			if(modulo.equalsIgnoreCase(Siglas.REGISTROPONTO)){
    				isRegistroPonto = true;
    			}
    			if(modulo.equalsIgnoreCase(Siglas.RELATORIO)){
    				isRelatorio = true;
    			}
    			if(modulo.equalsIgnoreCase(Siglas.ROTA)){
    				isRota = true;
    			}
    			if(modulo.equalsIgnoreCase(Siglas.VENDAS)){
    				isVendas = true;
    			}
    			if(modulo.equalsIgnoreCase(Siglas.VIAGEM)){
    				isViagem = true;
    			}
    		}
    		
    		// The result follows this fixed order, not alphabetical order. Each label comes from
    		// AppMessages under its key.
    		retorno = new ArrayList<ComboTO>();
    		if(!isAgenda && Profiles.actives.isModuloPresent(Module.AGENDA)){
        		ComboTO combo = new ComboTO(Siglas.AGENDA, AppMessages.get("agenda.titulo"));
        		retorno.add(combo);
    		}
    		if(!isAgricola && Profiles.actives.isModuloPresent(Module.AGRICOLA)){
        		ComboTO combo = new ComboTO(Siglas.AGRICOLA, AppMessages.get("agricola.titulo"));
        		retorno.add(combo);
    		}    		
    		if(!isAtendimento && Profiles.actives.isModuloPresent(Module.ATENDIMENTO)){
        		ComboTO combo = new ComboTO(Siglas.ATENDIMENTO, AppMessages.get("atendimento.titulo"));
        		retorno.add(combo);
    		}
    		if(!isCatalogo && Profiles.actives.isModuloPresent(Module.CATALOGO)){
        		ComboTO combo = new ComboTO(Siglas.CATALOGO, AppMessages.get("catalogo.titulo"));
        		retorno.add(combo);
    		}
    		if(!isCliente && Profiles.actives.isModuloPresent(Module.CLIENTE)){
        		ComboTO combo = new ComboTO(Siglas.CLIENTE, AppMessages.get("cliente"));
        		retorno.add(combo);
    		}
    		if(!isMensagem && Profiles.actives.isModuloPresent(Module.MENSAGEM)){
        		ComboTO combo = new ComboTO(Siglas.MENSAGEM, AppMessages.get("mensagem.titulo"));
        		retorno.add(combo);
    		}
    		if(!isOportunidade && Profiles.actives.isModuloPresent(Module.OPORTUNIDADE)){
        		ComboTO combo = new ComboTO(Siglas.OPORTUNIDADE, AppMessages.get("oportunidade"));
        		retorno.add(combo);
    		}
    		if(!isLead && Profiles.actives.isModuloPresent(Module.LEAD)){
        		ComboTO combo = new ComboTO(Siglas.LEAD, AppMessages.get("lead"));
        		retorno.add(combo);
    		}
    		// The PESQUISA code is paired with Module.FORMULARIO, not with a module of the same
    		// name.
    		if(!isPesquisa && Profiles.actives.isModuloPresent(Module.FORMULARIO)){
        		ComboTO combo = new ComboTO(Siglas.PESQUISA, AppMessages.get("pesquisacrm.titulo"));
        		retorno.add(combo);
    		}
    		if(!isPlanejamento && Profiles.actives.isModuloPresent(Module.PLANEJAMENTO)){
        		ComboTO combo = new ComboTO(Siglas.PLANEJAMENTO, AppMessages.get("planejamento"));
        		retorno.add(combo);
    		}
    		if(!isRastreamento && Profiles.actives.isModuloPresent(Module.RASTREAMENTO)){
        		ComboTO combo = new ComboTO(Siglas.RASTREAMENTO, AppMessages.get("rastreamento"));
        		retorno.add(combo);
    		}
    		if(!isRegistroPonto && Profiles.actives.isModuloPresent(Module.REGISTRAR_PONTO)){
        		ComboTO combo = new ComboTO(Siglas.REGISTROPONTO, AppMessages.get("registro.ponto"));
        		retorno.add(combo);
    		}
    		if(!isRelatorio && Profiles.actives.isModuloPresent(Module.RELATORIO)){
        		ComboTO combo = new ComboTO(Siglas.RELATORIO, AppMessages.get("relatorio"));
        		retorno.add(combo);
    		}
    		if(!isRota && Profiles.actives.isModuloPresent(Module.ROTA)){
        		ComboTO combo = new ComboTO(Siglas.ROTA, AppMessages.get("rota"));
        		retorno.add(combo);
    		}
    		if(!isVendas && Profiles.actives.isModuloPresent(Module.VENDA)){
        		ComboTO combo = new ComboTO(Siglas.VENDAS, AppMessages.get("vendas.titulo"));
        		retorno.add(combo);
    		}
    		if(!isViagem && Profiles.actives.isModuloPresent(Module.VIAGEM)){
        		ComboTO combo = new ComboTO(Siglas.VIAGEM, AppMessages.get("viagem"));
        		retorno.add(combo);
    		}
    	}
    	
		return retorno;
	}

	/**
	 * Returns the module code stored on the entity, which gravar sets from its argument.
	 */
	public String getModulo() {
		return dashboard.getSglModulo();
	}
	
	/**
	 * getModulosTO offers modules only when this level is 0.
	 */
	public long getNivelDashboard(){
		return dashboard.getNivel();
	}
}
