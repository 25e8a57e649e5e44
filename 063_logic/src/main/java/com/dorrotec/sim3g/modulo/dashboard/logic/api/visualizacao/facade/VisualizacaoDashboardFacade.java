/*
 * Serves dashboard viewing: it reads dashboards, views and indicators, turns each indicator's
 * current filter values and drill-down choices into named SQL parameters, runs the indicator query
 * through DashboardCacheResultLogic or the indicator DAO, and pushes the results to the listener
 * instead of returning them. State is kept between calls. filtroMap holds the live filter list per
 * view and indicator, filtrosVisaoMap and filtrosVisaoMapIndex hold view-wide filters, and several
 * more fields hold drill-down state. Loading a view's indicators fills these maps. Filter changes,
 * drill-down, XLSX export and per-user JSON persistence of filters then read them.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.visualizacao.facade;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.entity.util.api.comparator.ComparaEntidadesPorOrdem;
import com.dorrotec.entity.util.api.comparator.ComparaLongs;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IConexaoDAO;
import com.dorrotec.sim3g.dao.api.IDashboardDAO;
import com.dorrotec.sim3g.dao.api.IDashboardTelaInicialDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewFiltroDadoDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewIndicadorDAO;
import com.dorrotec.sim3g.dao.api.IFiltroPesquisaDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorParametroDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.executesql.to.ResultPreparedStatementTO;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.entity.api.model.DashboardTelaInicial;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.entity.api.model.DashboardViewFiltroDado;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorFiltroParametro;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.enumeration.EFiltroPesquisa;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardViewIndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardViewTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.IndicadorDashboardTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.ECampoUsuarioLogado;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaOpcaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorAgrupamentoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorDimensaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorDrillDownTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorGraficoTabelaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaCategoriaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaIntervaloTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMetaNivelTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorParametroTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTabelaTotalTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTextoFormatacaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.facade.IVisualizacaoDashboardFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.facade.IVisualizacaoDashboardFacadeListener;
import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.to.DadosFiltroPesquisaJsonTO;
import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.to.DadosFiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.to.IndicadorFiltroParametroTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.model.DashboardEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.model.DashboardEntityRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.query.DashboardQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardcache.DashboardCacheResultLogic;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardview.query.DashboardViewQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntityRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.util.FiltroPesquisaUtil;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregate;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregateRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.query.IndicadorFiltroParametroQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.query.IndicadorQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadoragrupamento.IndicadorAgrupamentoQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadordimensao.query.IndicadorDimensaoQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorpermissao.query.IndicadorPermissaoQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.query.IndicadorSerieQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadortabelatotal.IndicadorTabelaTotalQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadortextoformatacao.query.IndicadorTabelaFormatacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadortextoformatacao.query.IndicadorTextoFormatacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.mapacategoria.query.IndicadorMapaCategoriaQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.mapaintervalo.query.IndicadorMapaIntervaloQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.metanivel.query.IndicadorMetaNivelQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tabela.query.IndicadorGraficoTabelaQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.texto.query.IndicadorTextoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.conexao.query.ConexaoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalFormatUtils;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.util.Sanitize;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.Charset;
import java.sql.Blob;
import java.sql.Date;
import java.sql.SQLException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.DateFormatConverter;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.owasp.validator.html.AntiSamy;
import org.owasp.validator.html.Policy;

/**
 * One instance keeps the working state for the dashboards it has loaded, so every method that
 * reads filters or drill-down parameters depends on earlier loads made through the same instance.
 */
public class VisualizacaoDashboardFacade implements IVisualizacaoDashboardFacade {

	/**
	 * Only set and read through setDashboardParent and getDashboardParent; no other method here
	 * uses it.
	 */
	private DashboardTO dashboardParent;

	/**
	 * Maps a drill-down parameter name to its display description. getIndicadorParamsDrillDown
	 * rebuilds it and setParamsDrillDown reads it without a null check, so
	 * getIndicadorParamsDrillDown has to run first.
	 */
	private Map<String, String> descricaoFiltroDDMap;

	/**
	 * Maps a superior indicator id to the ids of the indicators loaded beneath it, and is built by
	 * populateHierarquiaDDVisaoMap as indicators load. removeParamsChildren walks it down and
	 * getParamsDDVisao walks it up. It is created lazily, so it stays null until the first load or
	 * in-view drill-down.
	 */
	Map<Long, List<Long>> hierarquiaDDVisao;

	/**
	 * Maps a view id to the drill-down parameters chosen at that level. getParametrosDrillDown
	 * replaces the whole map with one holding only the levels still listed in niveisDrillDown, so
	 * dropped levels lose their parameters.
	 */
	Map<Long, Map<String, Object>> mapParams;

	/**
	 * Maps a view id, then an indicator id, to the parameters of a drill-down made inside the
	 * view. The entries of an indicator's descendants are removed whenever that indicator's own
	 * entry is set or cleared.
	 */
	Map<Long, Map<Long, Map<String, Object>>> mapParamsDDVisao = new HashMap<Long, Map<Long, Map<String, Object>>>();

	/**
	 * Maps a view id, then an indicator id, to the live filter list for that indicator.
	 * converteFiltros registers lists here and the change methods edit the DadosFiltroPesquisaTO
	 * objects in place. This is the working copy that queries, export and persistence read.
	 */
	private Map<Long, Map<Long, List<DadosFiltroPesquisaTO>>> filtroMap = new HashMap<Long, Map<Long, List<DadosFiltroPesquisaTO>>>();

	/**
	 * Maps a filter id to the view-wide filter object. When several indicators carry the same view
	 * filter id, the first one registered during a load is kept, and atualizaFiltroVisaoMap only
	 * replaces ids already present.
	 */
	private Map<Long, DadosFiltroPesquisaTO> filtrosVisaoMap = new HashMap<Long, DadosFiltroPesquisaTO>();

	/**
	 * Maps a view id to the ids of the view-wide filters met while loading that view's indicators.
	 * alterarFiltrosIndicador uses it to find every view touched by a change to a view filter.
	 */
	private Map<Long, Set<Long>> filtrosVisaoMapIndex = new HashMap<Long, Set<Long>>();

	/**
	 * Maps an indicator id to the parameters last applied by a user filter change. A non-empty
	 * entry makes getDashboardView flag the indicator as altered, and a restore empties the entry.
	 */
	private Map<Long, Map<String, Object>> filtrosAlteradosIndicadores = new HashMap<Long, Map<String, Object>>();

	/**
	 * Holds view ids in drill-down order, first level first. setParamsDrillDown appends a view
	 * once, and getParametrosDrillDown cuts the list back when a level is left.
	 */
	private LinkedList<Long> niveisDrillDown = new LinkedList<Long>();

	/**
	 * Holds one entry per view-level drill-down step, pairing the view id with the HTML summary
	 * from stringParamsFiltro; getFiltro returns this list itself.
	 */
	List<ComboTO> paramsFiltro = new ArrayList<ComboTO>(0);

	/**
	 * Rebuilt from empty on each setParamsDrillDown call, it holds bold description and value
	 * pairs with both parts HTML-escaped.
	 */
	StringBuilder stringParamsFiltro = new StringBuilder();
	/**
	 * Every listener call in this class goes through this delegator, and getEventDelegator exposes
	 * it so callers can attach the real listeners.
	 */
	private IVisualizacaoDashboardFacadeListener listener = EventDelegatorFactory.createEventDelegator(IVisualizacaoDashboardFacadeListener.class);

	/**
	 * Only read and written through isMantemSK and setMantemSK here.
	 */
	private boolean mantemSK = true;

	URL filePolicy = AntiSamy.class.getClassLoader().getResource("antisamy-filter-tags.xml");
	/**
	 * criaArquivo uses this AntiSamy policy to clean text cells before they are written to the
	 * sheet.
	 */
	Policy policy;
	
	/**
	 * Configuration service, taken from ServiceManager in the constructor; getParametroTema reads
	 * the table theme from it.
	 */
	private IGetParam getParams;

	/**
	 * The cast is needed because the field is typed as the listener interface while the object
	 * behind it is the delegator built by EventDelegatorFactory.
	 */
	public EventDelegatorFactory.IEventDelegator<IVisualizacaoDashboardFacadeListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IVisualizacaoDashboardFacadeListener>) listener;
	}

	public VisualizacaoDashboardFacade() {
		filePolicy = AntiSamy.class.getClassLoader().getResource("antisamy-filter-tags.xml");
		   try {
			// A policy that cannot be loaded only prints its stack trace, leaving policy null for
			// the rest of the instance's life.
			policy = Policy.getInstance(filePolicy);
		} catch (Exception e) {
			e.printStackTrace();
		}	

		getParams = ServiceManager.get(IGetParam.class);
		// Each new facade clears the caches of the parameter service before any read.
		getParams.clearCaches();
	}

	/**
	 * Drops every cached filter list for all views. The next load of any indicator then falls back
	 * to the repository filters in getFiltrosPorIndicador.
	 */
	public void limparFiltros() {
		filtroMap = new HashMap<Long, Map<Long, List<DadosFiltroPesquisaTO>>>();
	}

	/**
	 * Returns an empty DashboardTO instead of null when the repository finds nothing, so callers
	 * can read fields without a null check.
	 */
	public DashboardTO getDashboardTO(long id) throws WSException {
		DashboardEntityRepository repository = new DashboardEntityRepository();
		DashboardTO dashboardTO = repository.getDashboardTO(id);
		return dashboardTO == null ? new DashboardTO() : dashboardTO;
	}

	/**
	 * Follows the same null-to-empty rule as getDashboardTO, but finds the dashboard through a
	 * query on idDashboard.
	 */
	public DashboardTO getDashboardTOByPK(Long id) throws WSException {
		DashboardQueryBuilder query = DashboardQueryBuilder.and();
		query.field("idDashboard", id);
		DashboardEntityRepository repository = new DashboardEntityRepository();
		DashboardTO dashboardTO = repository.getDashboardTO(query);
		return dashboardTO == null ? new DashboardTO() : dashboardTO;
	}

	/**
	 * Returns the ids of this dashboard's views that the user may see, sorted in place by
	 * ComparaEntidadesPorOrdem before the ids are copied.
	 */
	public List<Long> getIdDashboardViewList(Long idDashboard, Long idUsuario) throws WSException {

		List<Long> retorno = new ArrayList<Long>(0);
		Identity<UsuarioEntity> usuarioLogado = Identity.createFrom(idUsuario);
		// A view qualifies through any one of three permission paths (access profile, user group
		// or the user directly), so the three are joined with OR and the group is then ANDed with
		// the dashboard condition.
		DashboardViewQueryBuilder queryPermissao = DashboardViewQueryBuilder.or();
		queryPermissao.perfilAcessoPermissao(usuarioLogado);
		queryPermissao.grupoUsuarioPermissao(usuarioLogado);
		queryPermissao.usuarioPermissao(usuarioLogado);

		DashboardViewQueryBuilder query = DashboardViewQueryBuilder.and();
		query.addQuery(queryPermissao);
		query.dashboard(idDashboard);
		List<DashboardView> dashboardViewList = query.getLista();

		Collections.sort(dashboardViewList, new ComparaEntidadesPorOrdem());

		for (DashboardView dv : dashboardViewList) {

			retorno.add(dv.getPK());
		}
		return retorno;
	}

	/**
	 * Builds the view's layout and, for each of its indicators, the filter summaries shown beside
	 * the chart. An id that matches no view gives an empty DashboardViewTO.
	 */
	public DashboardViewTO getDashboardView(Long idDashboardView, Long idUsuarioLogado) throws WSException {

		DashboardViewTO to;
		FiltroPesquisaEntityRepository filtroPesquisaRepository;
		DashboardViewQueryBuilder query;
		DashboardView dashboardView;
		filtroPesquisaRepository = new FiltroPesquisaEntityRepository();

		query = DashboardViewQueryBuilder.and();
		query.field("idDashboardView", idDashboardView);
		dashboardView = (DashboardView) query.getUniqueResult(false, true, false);
		if (dashboardView != null) {
			to = new DashboardViewTO();
			to.setIdDashboardView(dashboardView.getIdDashboardView());
			to.setNumeroColunas(dashboardView.getNumeroColunas());
			to.setNumeroLinhas(dashboardView.getNumeroLinhas());
			to.setOrdem(dashboardView.getOrdem());
			// The view shows its shared filter summary only when idnExibirFiltros is 1; any other
			// value hides it.
			to.setExibirFiltros(dashboardView.getIdnExibirFiltros() == 1);

			List<DashboardViewIndicadorTO> indicadorTOList = new ArrayList<DashboardViewIndicadorTO>();
			List<DashboardViewIndicador> list = dashboardView.getDashboardViewIndicadorList();
			Set<ComboTO> resumoFiltrosVisao = new HashSet<ComboTO>();

			for (DashboardViewIndicador dashboardViewIndicador : list) {
				DashboardViewIndicadorTO indicadorTO = new DashboardViewIndicadorTO();
				Indicador indicador = dashboardViewIndicador.getIndicador();
				indicadorTO.setIdDashboardViewIndicador(dashboardViewIndicador.getPK());
				indicadorTO.setIdIndicador(dashboardViewIndicador.getIndicador().getPK());
				indicadorTO.setIndicador(new IndicadorDashboardTO(dashboardViewIndicador.getIndicador(), true));
				indicadorTO.setPosicaoX(dashboardViewIndicador.getPosicaoX());
				indicadorTO.setPosicaoY(dashboardViewIndicador.getPosicaoY());
				indicadorTO.setTamanhoX(dashboardViewIndicador.getTamanhoX());
				indicadorTO.setTamanhoY(dashboardViewIndicador.getTamanhoY());
				indicadorTO.setIdnDrillDown(dashboardViewIndicador.getIdnDrillDown());
				indicadorTO.setIdnAtivo(indicador.getIdnAtivo() == 1);
				indicadorTO.setTextoAjuda(indicador.getTextoAjuda());
				// The advanced help text is stored as bytes. Here it is decoded with the platform
				// default charset and only tested for non-blank content, so only the flag is sent
				// and not the text.
				byte[] textoAjudaAvancada = indicador.getTextoAjudaAvancada();
				String textoAjudaAvancadaString;
				if (textoAjudaAvancada == null)
				{
					textoAjudaAvancadaString = null;
				}
				else
				{
					textoAjudaAvancadaString = new String(textoAjudaAvancada);
				}
				indicadorTO.setPossuiTextoAjudaAvancada(StringUtils.isNotBlank(textoAjudaAvancadaString));
				boolean possuiFiltro = false;
				// Passing false for filtrosPadrao means a list cached in filtroMap is used when
				// present, so the summary shows the current values rather than defaults. The two
				// fresh lists passed in are not read afterwards.
				List<DadosFiltroPesquisaTO> filtros = getFiltrosPorIndicador(idUsuarioLogado, idDashboardView, indicador.getIdIndicador(), filtroPesquisaRepository, new ArrayList<DadosFiltroPesquisaTO>(), new ArrayList<DadosFiltroPesquisaTO>(),
						false);
				List<ComboTO> resumoFiltros = new LinkedList<ComboTO>();						
				// Indicator-level filters mark the indicator as having filters, and they join its
				// own summary only when the indicator's idnExibirFiltros is 1. View-wide filters
				// go to the view summary instead, which is a set, so the same filter reported by
				// several indicators collapses when ComboTO counts the entries as equal.
				for (DadosFiltroPesquisaTO filtro : filtros) {
					EFiltroPesquisa efp = EFiltroPesquisa.getByTipoComponente(filtro.getSglTipoComponente());					
					if (!filtro.getFiltroPesquisa().isIdnFiltroVisao()) {
						possuiFiltro = true;
						if (indicador.getIdnExibirFiltros() == 1) {	
						String valor  = efp.getValorApresentacao(filtro);	
							resumoFiltros.add(makeResumoFiltroPesquisa(filtro, valor));
						}
					} else {							
						if (to.isExibirFiltros()){							
							String valor  = efp.getValorApresentacao(filtro);						
							resumoFiltrosVisao.add(makeResumoFiltroPesquisa(filtro, valor));
						}
					}
				}
				// An indicator counts as altered only while filtrosAlteradosIndicadores holds a
				// non-empty parameter map for it. alterarFiltrosIndicadorReturn sets that map and
				// empties it on restore.
				if (filtrosAlteradosIndicadores.containsKey(indicador.getIdIndicador()) && !filtrosAlteradosIndicadores.get(indicador.getIdIndicador()).isEmpty()) {
					indicadorTO.setFiltroAlterado(true);
				}
				indicadorTO.setPossuiFiltro(possuiFiltro);
				indicadorTO.setResumoFiltros(resumoFiltros);
				indicadorTOList.add(indicadorTO);
			}
			to.setDashboardViewIndicadorTOList(indicadorTOList);
			to.setResumoFiltrosVisao(resumoFiltrosVisao);
		} else {
			to = new DashboardViewTO();
		}
		return to;
	}

	/**
	 * Pairs the filter's description (idString) with its displayed value (descricao), the form
	 * that every filter summary in this class uses.
	 */
	private ComboTO makeResumoFiltroPesquisa(DadosFiltroPesquisaTO dfpTO, String valor) {
		
		ComboTO result = new ComboTO();
		result.setIdString(dfpTO.getFiltroPesquisa().getDescricao());
		result.setDescricao(valor);
		return result;
	}

	/**
	 * Counts the views whose dashboard has the given module code.
	 */
	public int getQtdDashboardView(String sglModulo) throws WSException {
		DashboardViewQueryBuilder query = new DashboardViewQueryBuilder();
		query.fieldEQ("dashboard.sglModulo", sglModulo);
		return query.count();
	}

	/**
	 * A null dashboard id counts as zero views without running a query.
	 */
	public int getQtdDashboardView(Long id) throws WSException {
		int i;
		if (id == null) {
			i = 0;
		} else {
			DashboardViewQueryBuilder query = DashboardViewQueryBuilder.and();
			query.field("dashboard.idDashboard", id);
			i = query.count();
		}
		return i;
	}

	/**
	 * Entry point for loading a whole view. It fetches the active indicators placed on the view
	 * and delegates to carregarDadosIndicador, which also fills filtroMap, the view filter maps
	 * and hierarquiaDDVisao. With filtrosPadrao true every indicator starts again from the
	 * repository filters, even if the user had changed them.
	 */
	public void carregarDadosIndicadores(Long idDashboardView, Long idUsuarioLogado, boolean filtrosPadrao) throws WSException, Exception {
		IndicadorAggregateRepository indicadorRepository;
		IndicadorQueryBuilder query;
		List<IndicadorTO> indicadorTOList;
		Identity<UsuarioEntity> dashboardView = Identity.createFrom(idDashboardView);
		query = IndicadorQueryBuilder.and();
		query.dashboardView(dashboardView);
		query.somenteAtivos();
		indicadorRepository = new IndicadorAggregateRepository();
		indicadorTOList = indicadorRepository.buscarIndicadorTOList(query);
		FiltroPesquisaEntityRepository repository = new FiltroPesquisaEntityRepository();
		carregarDadosIndicador(idUsuarioLogado, idDashboardView, indicadorRepository, indicadorTOList, repository ,filtrosPadrao);
	}

	/**
	 * Returns the view-wide filters recorded for this view, sorted by each filter's ordem value; a
	 * view with nothing recorded gives an empty list.
	 */
	public List<DadosFiltroPesquisaTO> getFiltrosVisao(Long idDashboardView) {
		List<DadosFiltroPesquisaTO> retorno = new ArrayList<DadosFiltroPesquisaTO>();
		filtrosVisaoMap.values();
		Set<Long> filtrosVisao = filtrosVisaoMapIndex.get(idDashboardView);
		if (filtrosVisao != null) {
			for (Long idFiltro : filtrosVisao) {
				retorno.add(filtrosVisaoMap.get(idFiltro));
			}
		}
		Collections.sort(retorno, new ComparaLongs(new IRetornaLong() {

			public long getLong(Object objeto) {
				return ((DadosFiltroPesquisaTO) objeto).getFiltroPesquisa().getOrdem();
			}
		}));
		return retorno;
	}

	/**
	 * For each indicator, loads the configuration its chart type needs, resolves filters and
	 * drill-down parameters, runs the SQL and stores everything in maps keyed by indicator id. The
	 * listener is then called once with all the maps. An indicator with no entry in a map has no
	 * data of that kind.
	 */
	private void carregarDadosIndicador(Long idUsuarioLogado, Long idDashboardView, IndicadorAggregateRepository indicadorRepository, List<IndicadorTO> indicadorTOList, FiltroPesquisaEntityRepository filtroPesquisaRepository , boolean filtrosPadrao) throws WSException, Exception {
		Map<Long, List<IndicadorDimensaoTO>> dimensaoMap;
		List<IndicadorDimensaoTO> dimensaoList;
		Map<Long, List<IndicadorSerieTO>> serieMap;
		List<IndicadorSerieTO> serieList;
		Map<Long, List<IndicadorMetaNivelTO>> metaNivelMap;
		List<IndicadorMetaNivelTO> nivelList;
		Map<Long, List<IndicadorGraficoTabelaTO>> tabelaMap;
		List<IndicadorGraficoTabelaTO> tabelaList;
		Map<Long, List<IndicadorMapaCategoriaTO>> mapaCategoriaMap;
		List<IndicadorMapaCategoriaTO> mapaCategoriaList;
		Map<Long, List<IndicadorMapaIntervaloTO>> mapaIntervaloMap;
		List<IndicadorMapaIntervaloTO> mapaIntervaloList;
		Map<Long, Map<String, List<IndicadorTextoFormatacaoTO>>> textoFormatacaoMap;
		Map<String, ?> map;
		Map<Long, Map<String, String>> textoValorVazioMap;
		Map<Long, Map<String, List<IndicadorTextoFormatacaoTO>>> tabelaFormatacaoMap;
		Map<Long, Map<String, List<IndicadorTabelaTotalTO>>> tabelaTotalMap;

		Map<Long, List<IndicadorAgrupamentoTO>> tabelaGroupMap;
		Iterator<IndicadorTO> it;
		Map<Long, List<Map<String, Object>>> resultMap;
		Identity<IndicadorAggregate> indicador;
		dimensaoMap = new HashMap<Long, List<IndicadorDimensaoTO>>();
		serieMap = new HashMap<Long, List<IndicadorSerieTO>>();
		metaNivelMap = new HashMap<Long, List<IndicadorMetaNivelTO>>();
		tabelaMap = new HashMap<Long, List<IndicadorGraficoTabelaTO>>();
		mapaCategoriaMap = new HashMap<Long, List<IndicadorMapaCategoriaTO>>();
		mapaIntervaloMap = new HashMap<Long, List<IndicadorMapaIntervaloTO>>();
		textoFormatacaoMap = new HashMap<Long, Map<String, List<IndicadorTextoFormatacaoTO>>>();
		textoValorVazioMap = new HashMap<Long, Map<String, String>>();
		tabelaFormatacaoMap = new HashMap<Long, Map<String, List<IndicadorTextoFormatacaoTO>>>();
		tabelaTotalMap = new HashMap<Long, Map<String, List<IndicadorTabelaTotalTO>>>();

		tabelaGroupMap = new HashMap<Long, List<IndicadorAgrupamentoTO>>();
		resultMap = new HashMap<Long, List<Map<String, Object>>>();
		it = indicadorTOList.iterator();
		while (it.hasNext()) {
			IndicadorTO indicadorTO = it.next();
			indicador = Identity.createFrom(indicadorTO.getIdIndicador());
			// The chart type checks form an else-if chain, so each indicator takes only the first
			// branch that matches. A type that matches none of them loads no extra configuration
			// but still gets filters and a query.
			if (indicadorTO.getSglTipoGrafico().isDimensaoSerie()) {
				IndicadorDimensaoQueryBuilder queryDimensao = IndicadorDimensaoQueryBuilder.and().indicador(indicador);
				dimensaoList = indicadorRepository.buscarIndicadorDimensaoTOList(queryDimensao);
				if (dimensaoList != null) {
					dimensaoMap.put(indicadorTO.getIdIndicador(), dimensaoList);
				}
				IndicadorSerieQueryBuilder querySerie = IndicadorSerieQueryBuilder.and().indicador(indicador);
				serieList = indicadorRepository.buscarIndicadorSerieTOList(querySerie);
				if (serieList != null) {
					serieMap.put(indicadorTO.getIdIndicador(), serieList);
				}
			} else if (indicadorTO.getSglTipoGrafico().isMeta()) {
				// The isMeta branch loads only the meta level list.
				IndicadorMetaNivelQueryBuilder queryMetaNivel = IndicadorMetaNivelQueryBuilder.and().indicador(indicador);
				nivelList = indicadorRepository.buscarIndicadorMetaNivelTOList(queryMetaNivel);
				if (nivelList != null) {
					metaNivelMap.put(indicadorTO.getIdIndicador(), nivelList);
				}
			} else if (indicadorTO.getSglTipoGrafico().isTabela()) {
				// A plain table loads its column definitions and formatting; the advanced table
				// branch below also loads totals and grouping, and only that branch fills
				// tabelaGroupMap.
				IndicadorGraficoTabelaQueryBuilder queryTabela = IndicadorGraficoTabelaQueryBuilder.and().indicador(indicador);
				tabelaList = indicadorRepository.buscarIndicadorGraficoTabelaTOList(queryTabela);
				if (tabelaList != null) {
					tabelaMap.put(indicadorTO.getIdIndicador(), tabelaList);
				}
				IndicadorTabelaFormatacaoQueryBuilder queryTabelaFormat = IndicadorTabelaFormatacaoQueryBuilder.and().indicador(indicador);
				map = indicadorRepository.buscarIndicadorTabelaFormatacaoTOMap(queryTabelaFormat);
				if (map != null) {
					tabelaFormatacaoMap.put(indicadorTO.getIdIndicador(), (Map<String, List<IndicadorTextoFormatacaoTO>>) map);
				}
			}else if (indicadorTO.getSglTipoGrafico().isTabelaAvancada()) {
				IndicadorGraficoTabelaQueryBuilder queryTabela = IndicadorGraficoTabelaQueryBuilder.and().indicador(indicador);
				tabelaList = indicadorRepository.buscarIndicadorGraficoTabelaTOList(queryTabela);
				if (tabelaList != null) {
					tabelaMap.put(indicadorTO.getIdIndicador(), tabelaList);
				}
				IndicadorTabelaFormatacaoQueryBuilder queryTabelaFormat = IndicadorTabelaFormatacaoQueryBuilder.and().indicador(indicador);
				map = indicadorRepository.buscarIndicadorTabelaFormatacaoTOMap(queryTabelaFormat);
				if (map != null) {
					tabelaFormatacaoMap.put(indicadorTO.getIdIndicador(), (Map<String, List<IndicadorTextoFormatacaoTO>>) map);
				}
				IndicadorTabelaTotalQueryBuilder queryTabelaTotal = IndicadorTabelaTotalQueryBuilder.and().indicador(indicador);
				Map<String,  List<IndicadorTabelaTotalTO>> totalizadorMap = indicadorRepository.buscarIndicadorTabelaTotalTOMap(queryTabelaTotal);
				if (totalizadorMap != null) {
					tabelaTotalMap.put(indicadorTO.getIdIndicador(), totalizadorMap);
				}
				IndicadorAgrupamentoQueryBuilder queryAgrupamento = IndicadorAgrupamentoQueryBuilder.and().indicador(indicador);
				List<IndicadorAgrupamentoTO> agrupementoList = indicadorRepository.buscarIndicadorAgrupamentoTOList(queryAgrupamento);
				if (agrupementoList != null) {
					tabelaGroupMap.put(indicadorTO.getIdIndicador(), agrupementoList);
				}
			} else if (indicadorTO.getSglTipoGrafico().isMapa()) {
				// Map indicators load styling only when isMapaPontos is true, taking the category
				// list when isIdnCategoria is set and the interval list otherwise. Other map kinds
				// add nothing here.
				if (indicadorTO.getSglTipoGrafico().isMapaPontos()) {
					if (indicadorTO.isIdnCategoria()) {
						IndicadorMapaCategoriaQueryBuilder queryMapaCat = IndicadorMapaCategoriaQueryBuilder.and().indicador(indicador);
						mapaCategoriaList = indicadorRepository.buscarIndicadorMapaCategoriaTOList(queryMapaCat);
						if (mapaCategoriaList != null) {
							mapaCategoriaMap.put(indicadorTO.getIdIndicador(), mapaCategoriaList);
						}
					} else {
						IndicadorMapaIntervaloQueryBuilder queryMapaInter = IndicadorMapaIntervaloQueryBuilder.and().indicador(indicador);
						mapaIntervaloList = indicadorRepository.buscarIndicadorMapaIntervaloTOList(queryMapaInter);
						if (mapaIntervaloList != null) {
							mapaIntervaloMap.put(indicadorTO.getIdIndicador(), mapaIntervaloList);
						}
					}
				}
			} else if (indicadorTO.getSglTipoGrafico().isTexto()) {
				IndicadorTextoFormatacaoQueryBuilder queryTextoFormat = IndicadorTextoFormatacaoQueryBuilder.and().indicador(indicador);
				map = indicadorRepository.buscarIndicadorTextoFormatacaoTOMap(queryTextoFormat);
				if (map != null) {
					textoFormatacaoMap.put(indicadorTO.getIdIndicador(), (Map<String, List<IndicadorTextoFormatacaoTO>>) map);
				}
				indicadorRepository.getTextoValorVazioMap(indicador.longValue());
				textoValorVazioMap.put(indicador.longValue(), indicadorRepository.getTextoValorVazioMap(indicador.longValue()));
			} else if (indicadorTO.getSglTipoGrafico().isVelocimetroSolido()) {
				// isVelocimetroSolido loads both the series list and the meta levels, the union of
				// what the series and meta branches load on their own.
				IndicadorSerieQueryBuilder querySerie = IndicadorSerieQueryBuilder.and().indicador(indicador);
				serieList = indicadorRepository.buscarIndicadorSerieTOList(querySerie);
				if (serieList != null) {
					serieMap.put(indicadorTO.getIdIndicador(), serieList);
				}
				IndicadorMetaNivelQueryBuilder queryMetaNivel = IndicadorMetaNivelQueryBuilder.and().indicador(indicador);
				nivelList = indicadorRepository.buscarIndicadorMetaNivelTOList(queryMetaNivel);
				if (nivelList != null) {
					metaNivelMap.put(indicadorTO.getIdIndicador(), nivelList);
				}
			}
			// Both lists go to getFiltrosPorIndicador, which hands them to
			// FiltroPesquisaUtil.divideFiltros. They are read afterwards: filtrosIndicador
			// supplies the extra WHERE fragments and filtrosVisao feeds the view filter maps.
			List<DadosFiltroPesquisaTO> filtrosIndicador = new ArrayList<DadosFiltroPesquisaTO>();
			List<DadosFiltroPesquisaTO> filtrosVisao = new ArrayList<DadosFiltroPesquisaTO>();
			List<DadosFiltroPesquisaTO> filtros = getFiltrosPorIndicador(idUsuarioLogado, idDashboardView, indicador.longValue(), filtroPesquisaRepository, filtrosIndicador, filtrosVisao, filtrosPadrao);
			Map<String, Object> params = new HashMap();
			// Drill-down parameters come first here, with excluirNivel true. If this view is
			// itself a drill-down level, niveisDrillDown is cut back to the levels before it.
			// Filter values written later by converteFiltros overwrite any drill-down value with
			// the same name.
			params.putAll(getParametrosDrillDown(idDashboardView, indicadorTO.getIdIndicadorSuperior(), true));
			// With no drill-down values, the parameter name registered for the superior indicator
			// is still bound, to an empty string, so the query receives a value under that name.
			if (params.size() == 0) {
				IIndicadorParametroDAO dao = (IIndicadorParametroDAO) DAOFactory.getDao(IndicadorParametro.class);
				String parametro = dao.buscaParametro(indicadorTO.getIdIndicadorSuperior());
				if (parametro != null) {
					params.put(parametro, "");
				}
			}
			// Besides filling params, converteFiltros stores this filter list in filtroMap under
			// the view and indicator, which is the copy that later calls read.
			converteFiltros(idDashboardView, filtros, indicador, params);
			for (DadosFiltroPesquisaTO dadosFiltroPesquisaTO : filtrosVisao) {
				Long idFiltroPesquisa = dadosFiltroPesquisaTO.getFiltroPesquisa().getIdFiltroPesquisa();
				// The first indicator to report a view filter id owns the entry in
				// filtrosVisaoMap; later duplicates only add the id to this view's index.
				if (!filtrosVisaoMap.containsKey(idFiltroPesquisa)) {
					filtrosVisaoMap.put(idFiltroPesquisa, dadosFiltroPesquisaTO);
				}
				if (filtrosVisaoMapIndex.get(idDashboardView) == null) {
					filtrosVisaoMapIndex.put(idDashboardView, new HashSet<Long>());
				}
				filtrosVisaoMapIndex.get(idDashboardView).add(idFiltroPesquisa);
			}
			// Only indicator-level filters supply WHERE fragments; view-wide filters reach the
			// query only as parameters.
			List<String> wheres = getInstrucaoWhereList(filtrosIndicador);
			IIndicadorDAO indicadorDAO = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
			// An indicator without SQL still gets an empty result list, so the listener receives
			// an entry for it.
			if (StringUtil.isEmpty(indicadorTO.getSql())) {
				List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
				resultMap.put(indicadorTO.getIdIndicador(), result);
			} else {
				IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
				Usuario u = (Usuario) dao.findByPk(idUsuarioLogado);
				String nomeCampo;
				Object campoValue;
				// The user value bound into the query is the user's id under the name idUsuario by
				// default. When the indicator names a logged-user field, its uppercased name must
				// match an ECampoUsuarioLogado constant, or valueOf throws
				// IllegalArgumentException.
				if (indicadorTO.getCampoUsuarioLogado() != null) {
					ECampoUsuarioLogado campoUsuarioLogado = ECampoUsuarioLogado.valueOf(indicadorTO.getCampoUsuarioLogado().toUpperCase());
					campoUsuarioLogado.setUsuarioLogado(u);
					nomeCampo = campoUsuarioLogado.getCampoName();
					campoValue = campoUsuarioLogado.getCampoValue();
				} else {
					nomeCampo = "idUsuario";
					campoValue = u.getIdUsuario();
				}
				boolean utilizaCache;
				// The flag is passed to DashboardCacheResultLogic as utilizaCache, so only
				// idnTimeoutSQL equal to 1 asks for the cached path.
				if (indicadorTO.getIdnTimeoutSQL() == 1) {
					utilizaCache = true;
				} else {
					utilizaCache = false;
				}
				List<Map<String, Object>> result = null;
				Conexao conexao = null;
				boolean conexaoAtiva;
				// A connection id of 0 means the default connection: conexao is passed as null and
				// treated as active. A configured connection is used only when its idnAtivo is 1.
				// Otherwise no query runs, result stays null and the indicator gets no entry in
				// resultMap.
				if (indicadorTO.getIdIndicadorConexao() != 0L) {
					IConexaoDAO daoConexao = (IConexaoDAO) DAOFactory.getDao(Conexao.class);
					conexao = (Conexao) daoConexao.findByPk(indicadorTO.getIdIndicadorConexao());
					if (conexao.getIdnAtivo() == 1) {
						conexaoAtiva = true;
					} else {
						conexaoAtiva = false;
					}
				} else {
					conexaoAtiva = true;
				}
				if (conexaoAtiva) {
					result = DashboardCacheResultLogic.retornaResult(indicadorTO, campoValue, nomeCampo, params, wheres, conexao, utilizaCache, indicadorDAO, false, "", false, "");
				}
				if (result != null) {
					resultMap.put(indicadorTO.getIdIndicador(), result);
				}
			}
			// Records this indicator under its superior so that in-view drill-down can find its
			// descendants and ancestors later.
			populateHierarquiaDDVisaoMap(indicadorTO.getIdIndicador(), indicadorTO.getIdIndicadorSuperior());
		}
		listener.atualizarDadosIndicadores(indicadorTOList, dimensaoMap, serieMap, metaNivelMap, tabelaMap, mapaCategoriaMap, mapaIntervaloMap, textoFormatacaoMap, textoValorVazioMap, tabelaFormatacaoMap, tabelaTotalMap, resultMap, tabelaGroupMap);
	}

	/**
	 * Appends idIndicador to the child list of idIndicadorSuperior, creating the map and the list
	 * on first use. A null superior is a valid HashMap key, so indicators without a superior are
	 * grouped under null. Each call appends, so loading the same indicators again repeats their
	 * ids in the list.
	 */
	private void populateHierarquiaDDVisaoMap(Long idIndicador, Long idIndicadorSuperior) {
		if (hierarquiaDDVisao == null) {
			hierarquiaDDVisao = new HashMap<Long, List<Long>>();
		}
		List<Long> hierarquiaList = hierarquiaDDVisao.get(idIndicadorSuperior);
		if (hierarquiaList == null) {
			hierarquiaList = new LinkedList<Long>();
		}
		hierarquiaList.add(idIndicador);
		hierarquiaDDVisao.put(idIndicadorSuperior, hierarquiaList);
	}

	/**
	 * Uses the list cached for this view and indicator unless filtrosPadrao is true or nothing is
	 * cached there; in those cases the repository loads the indicator's filters for the logged
	 * user. Either way the list goes through FiltroPesquisaUtil.divideFiltros together with the
	 * two caller lists and filtrosVisaoMap, and the value it returns is what this method returns.
	 */
	private List<DadosFiltroPesquisaTO> getFiltrosPorIndicador(Long idUsuarioLogado, Long idDashboardView, Long idIndicador, FiltroPesquisaEntityRepository filtroPesquisaRepository, List<DadosFiltroPesquisaTO> filtrosIndicador, List<DadosFiltroPesquisaTO> filtrosVisao,
			boolean filtrosPadrao) throws WSException {
		List<DadosFiltroPesquisaTO> filtros = null;
		if (filtrosPadrao || !filtroMap.containsKey(idDashboardView) || !filtroMap.get(idDashboardView).containsKey(idIndicador)) {
			filtros = filtroPesquisaRepository.buscarFiltroPesquisaTOList(new Identity<IndicadorAggregate>(idIndicador.longValue()), idUsuarioLogado);
			filtros = FiltroPesquisaUtil.divideFiltros(filtros, filtrosIndicador, filtrosVisao, filtrosVisaoMap);
		} else {
			if (filtroMap.get(idDashboardView) != null) {
				filtros = filtroMap.get(idDashboardView).get(idIndicador);
				filtros = FiltroPesquisaUtil.divideFiltros(filtros, filtrosIndicador, filtrosVisao, filtrosVisaoMap);
			}
		}
		return filtros;
	}

	/**
	 * Collects the non-blank instrucaoWhere fragments of the given filters in list order, and a
	 * null list gives an empty result. Example: the fragments "a = 1", "   " and null yield only
	 * "a = 1".
	 */
	private List<String> getInstrucaoWhereList(List<DadosFiltroPesquisaTO> filtros) {
		List<String> wheres = new ArrayList<String>();
		if (filtros != null) {
			Iterator<DadosFiltroPesquisaTO> itF = filtros.iterator();
			while (itF.hasNext()) {
				DadosFiltroPesquisaTO filtroTO = itF.next();
				String instrucaoWhere = filtroTO.getFiltroPesquisa().getInstrucaoWhere();
				if (instrucaoWhere != null && instrucaoWhere.trim().length() > 0) {
					wheres.add(instrucaoWhere);
				}
			}
		}
		return wheres;
	}

	/**
	 * Turns each filter's current value into entries of params keyed by nomeParametro. As a side
	 * effect it stores the list in filtroMap under the view and indicator, creating the view entry
	 * when needed. A null list changes nothing. It returns the same params map it was given.
	 */
	private Map<String, Object> converteFiltros(Long idDashboardView, List<DadosFiltroPesquisaTO> filtros, Identity<IndicadorAggregate> indicador, Map<String, Object> params) throws WSException {
		if (filtros != null) {
			if (!filtroMap.containsKey(idDashboardView)) {
				filtroMap.put(idDashboardView, new HashMap<Long, List<DadosFiltroPesquisaTO>>(0));
			}
			filtroMap.get(idDashboardView).put(indicador.longValue(), filtros);
			for (DadosFiltroPesquisaTO to : filtros) {
				// The EFiltroPesquisa constant chosen by the component code is what reads the
				// value out of the filter object.
				EFiltroPesquisa efp = EFiltroPesquisa.getByTipoComponente(to.getSglTipoComponente());
				Object valor = efp.getValor(to);
				// Date ranges carry two comma-separated parameter names that take the two array
				// slots in order. Example: nomeParametro "dtIni,dtFim" with the value {d1, d2}
				// binds dtIni=d1 and dtFim=d2, and a single name binds only the start. The
				// DATA_DINAMICA branch below binds the same way.
				if (efp == EFiltroPesquisa.FAIXA_DATA) {
					valor = (Object[]) valor;
					Object[] valorArray = (Object[]) valor;
					String[] parametros = to.getFiltroPesquisa().getNomeParametro().split(",");
					if (parametros.length > 0) {
						params.put(parametros[0], valorArray[0]);
						if (parametros.length > 1) {
							params.put(parametros[1], valorArray[1]);
						}
					}
				} else if (efp == EFiltroPesquisa.DATA_DINAMICA) {
					valor = (Object[]) valor;
					Object[] valorArray = (Object[]) valor;
					String[] parametros = to.getFiltroPesquisa().getNomeParametro().split(",");
					if (parametros.length > 0) {
						params.put(parametros[0], valorArray[0]);
						if (parametros.length > 1) {
							params.put(parametros[1], valorArray[1]);
						}
					}
				} else if (efp.in(EFiltroPesquisa.COMBOBOX, EFiltroPesquisa.CHECKBOX, EFiltroPesquisa.RADIOBUTTON)) {
					// Option components hold one value or an array for multiple choice, and the
					// element type follows sglTipoDado: DT values become java.sql.Date, NF and NI
					// become BigDecimal, and any other code keeps the raw value.
					boolean isArray = valor instanceof Object[];
					if ("DT".equals(to.getSglTipoDado())) {
						if (isArray) {
							int length = ((Object[]) valor).length;
							Date[] datas = new Date[length];
							for (int i = 0; i < length; i++) {
								datas[i] = DateUtil.toSqlDate(((Object[]) valor)[i]);
							}
							params.put(to.getFiltroPesquisa().getNomeParametro(), datas);
						} else {
							params.put(to.getFiltroPesquisa().getNomeParametro(), DateUtil.toDate(valor));
						}
					} else if ("NF".equals(to.getSglTipoDado()) || "NI".equals(to.getSglTipoDado())) {
						if (isArray) {
							int length = ((Object[]) valor).length;
							BigDecimal[] numerics = new BigDecimal[length];
							for (int i = 0; i < length; i++) {
								numerics[i] = DecimalUtils.parseObject(((Object[]) valor)[i]);
							}
							params.put(to.getFiltroPesquisa().getNomeParametro(), numerics);
						} else {
							params.put(to.getFiltroPesquisa().getNomeParametro(), DecimalUtils.parseObject(valor));
						}
					} else {
						params.put(to.getFiltroPesquisa().getNomeParametro(), valor);
					}
				} else {
					// Every other component type binds its value without conversion.
					params.put(to.getFiltroPesquisa().getNomeParametro(), valor);
				}
			}
		}
		return params;
	}

	/**
	 * Builds a light list of the view's indicators with layout and help flags. Unlike
	 * getDashboardView it computes no filter summaries and does not skip inactive indicators; it
	 * marks them through idnAtivo instead.
	 */
	public List<DashboardViewIndicadorTO> getDashboardVeiwIndicadorList(Long idDashboardView) throws WSException {
		QueryBuilder query = new QueryBuilder(DashboardViewIndicador.class);
		query.field("dashboardView.idDashboardView", idDashboardView);
		IDashboardViewIndicadorDAO dao = (IDashboardViewIndicadorDAO) DAOFactory.getDao(DashboardViewIndicador.class);
		List<DashboardViewIndicador> result = dao.execute(query.getQueryObject());
		DashboardViewIndicadorTO to;
		List<DashboardViewIndicadorTO> retorno = new ArrayList<DashboardViewIndicadorTO>();
		if (result != null) {
			for (DashboardViewIndicador dvi : result) {
				to = new DashboardViewIndicadorTO();
				to.setIdDashboardViewIndicador(dvi.getPK());
				to.setIdIndicador(dvi.getIndicador().getPK());
				to.setIndicador(new IndicadorDashboardTO(dvi.getIndicador().getPK(), dvi.getIndicador().getDescricao()));
				to.setPosicaoX(dvi.getPosicaoX());
				to.setPosicaoY(dvi.getPosicaoY());
				to.setTamanhoX(dvi.getTamanhoX());
				to.setTamanhoY(dvi.getTamanhoY());
				to.setIdnAtivo(dvi.getIndicador().getIdnAtivo() == 1);
				to.setTextoAjuda(dvi.getIndicador().getTextoAjuda());
				byte[] textoAjudaAvancada = dvi.getIndicador().getTextoAjudaAvancada();
				// Here the help bytes are decoded as UTF-8 before the blank test.
				to.setPossuiTextoAjudaAvancada(textoAjudaAvancada != null && StringUtils.isNotBlank(new String(textoAjudaAvancada, Charset.forName("UTF-8"))));
				retorno.add(to);
			}
		}
		return retorno;
	}

	/**
	 * Shortcut for the indicator-level form, with isVisao false.
	 */
	public List<DadosFiltroPesquisaTO> getDadosFiltroPesquisaTO(Long idDashboardView, Long idIndicador, boolean restaurar) throws WSException {
		return getDadosFiltroPesquisaTO(idDashboardView, idIndicador, restaurar, false);
	}

	/**
	 * Returns an indicator's filters for the filter panel. Without restaurar and with a cached
	 * list, it returns a new list of the cached indicator-level filters (the same objects) and
	 * leaves the view-wide ones out. Otherwise it reloads the stored filters and copies them over
	 * the cached entries that have the same filter id: only view filters when isVisao is true,
	 * only indicator filters when it is false. It then returns the cached list, which holds both
	 * kinds.
	 */
	public List<DadosFiltroPesquisaTO> getDadosFiltroPesquisaTO(Long idDashboardView, Long idIndicador, boolean restaurar, boolean isVisao) throws WSException {

		List<DadosFiltroPesquisaTO> list;
		if (filtroMap.containsKey(idDashboardView) && filtroMap.get(idDashboardView).containsKey(idIndicador) && !restaurar) {
			list = new ArrayList<DadosFiltroPesquisaTO>();
			List<DadosFiltroPesquisaTO> filtros = filtroMap.get(idDashboardView).get(idIndicador);
			for (DadosFiltroPesquisaTO dadosFiltroPesquisaTO : filtros) {
				if (!dadosFiltroPesquisaTO.getFiltroPesquisa().isIdnFiltroVisao()) {
					list.add(dadosFiltroPesquisaTO);
				}
			}
		} else {
			Identity<IndicadorAggregate> indicador = Identity.createFrom(idIndicador);
			FiltroPesquisaEntityRepository entityRepository = new FiltroPesquisaEntityRepository();
			// The repository is called with a null user here, while getFiltrosPorIndicador passes
			// the logged user.
			List<DadosFiltroPesquisaTO> filtros = entityRepository.buscarFiltroPesquisaTOList(indicador, null);
			List<DadosFiltroPesquisaTO> filtrosAtuais;
			// When the view had nothing cached, converteFiltros makes the freshly loaded list
			// itself the cached entry, and its parameter map is thrown away. The replacement loop
			// below then finds each filter in its own list.
			if (!filtroMap.containsKey(idDashboardView)) {
				filtroMap.put(idDashboardView, new HashMap<Long, List<DadosFiltroPesquisaTO>>(0));
				converteFiltros(idDashboardView, filtros, indicador, new HashMap<String, Object>());
			}
			// With the view cached but not this indicator, filtrosAtuais is a new empty list,
			// nothing is replaced and the method returns that empty list.
			if (filtroMap.get(idDashboardView).get(idIndicador) != null) {
				filtrosAtuais = filtroMap.get(idDashboardView).get(idIndicador);
			} else {
				filtrosAtuais = new ArrayList<DadosFiltroPesquisaTO>(0);
			}
			for (DadosFiltroPesquisaTO filtro : filtros) {
				if (isVisao) {
					if (filtro.getFiltroPesquisa().isIdnFiltroVisao()) {
						if (filtrosAtuais != null) {
							for (int i = 0; i < filtrosAtuais.size(); i++) {
								DadosFiltroPesquisaTO filtroAtual = filtrosAtuais.get(i);
								// Replacement writes into the list held by filtroMap, so a restore
								// changes the working copy that later queries read. A view filter
								// is also pushed into filtrosVisaoMap when its id is registered
								// there.
								if (filtroAtual.getFiltroPesquisa().getIdFiltroPesquisa() == filtro.getFiltroPesquisa().getIdFiltroPesquisa()) {
									filtrosAtuais.set(i, filtro);
									atualizaFiltroVisaoMap(filtro);
								}
							}
						}
					}
				} else {
					if (!filtro.getFiltroPesquisa().isIdnFiltroVisao()) {
						for (int i = 0; i < filtrosAtuais.size(); i++) {
							DadosFiltroPesquisaTO filtroAtual = filtrosAtuais.get(i);
							if (filtroAtual.getFiltroPesquisa().getIdFiltroPesquisa() == filtro.getFiltroPesquisa().getIdFiltroPesquisa()) {
								filtrosAtuais.set(i, filtro);
							}
						}
					}
				}
			}
			list = filtrosAtuais;
		}
		return list;
	}

	/**
	 * Replaces the whole view filter map with the caller's map by reference; filtrosVisaoMapIndex
	 * is left unchanged.
	 */
	public void atualizaFiltroVisaoMap(Map<Long, DadosFiltroPesquisaTO> filtrosVisaoMap) {
		this.filtrosVisaoMap = filtrosVisaoMap;
	}

	/**
	 * Replaces the whole filter cache with the caller's map, which is then shared by reference.
	 */
	public void atualizaFiltroMap(Map<Long, Map<Long, List<DadosFiltroPesquisaTO>>> filtrooMap) {
		this.filtroMap = filtrooMap;
	}

	/**
	 * Only updates ids that are already registered, so a filter never seen as view-wide during a
	 * load is not added here.
	 */
	private void atualizaFiltroVisaoMap(DadosFiltroPesquisaTO filtro) {
		if (filtrosVisaoMap.containsKey(filtro.getFiltroPesquisa().getIdFiltroPesquisa())) {
			filtrosVisaoMap.put(filtro.getFiltroPesquisa().getIdFiltroPesquisa(), filtro);
		}
	}

	/**
	 * Applies a filter change sent in params. With idIndicador null the change targets the
	 * view-wide filters of idDashboardView, and every view that shares them is reloaded; otherwise
	 * only that indicator is reloaded. Results reach the listener, not the caller. In the
	 * view-wide case the view must already be in filtroMap, as carregarDadosIndicadores leaves it,
	 * because its entry is read without a null check.
	 */
	public void alterarFiltrosIndicador(Long idDashboardView, Long idIndicador, Long idUsuarioLogado, boolean restaurar, IParams params) throws WSException, Exception {
		if (idIndicador == null) {
			List<Long> idsFiltros = new ArrayList<Long>();
			HashMap<Long, List<ComboTO>> resumoView = new HashMap<Long, List<ComboTO>>();
			Map<Long, List<DadosFiltroPesquisaTO>> indicadoresDestaVisao = filtroMap.get(idDashboardView);
			// Collects the id of every view-wide filter carried by any indicator of this view,
			// once per indicator that carries it. For each such indicator, the in-view drill-down
			// parameters of the indicator and all its descendants are dropped before the reload.
			for (Map.Entry<Long, List<DadosFiltroPesquisaTO>> indicador : indicadoresDestaVisao.entrySet()) {
				for (DadosFiltroPesquisaTO filtro : indicador.getValue()) {
					if (filtro.getFiltroPesquisa().isIdnFiltroVisao()) {
						idsFiltros.add(filtro.getFiltroPesquisa().getIdFiltroPesquisa());
						if (mapParamsDDVisao.containsKey(idDashboardView)) {
							Map<Long, Map<String, Object>> mapParams = mapParamsDDVisao.get(idDashboardView);
							mapParams.remove(indicador.getKey());
							removeParamsChildren(mapParams, indicador.getKey());
						}
					}
				}
			}
			// A view is affected when its index holds at least one of the changed filter ids and
			// it has cached filters; all its cached indicators are then reloaded. Example:
			// changing filter 7 in view 1 also reloads every indicator of view 2 when view 2's
			// index contains 7.
			Map<Long, Set<Long>> viewIndicadores = new HashMap<Long, Set<Long>>();
			for (Map.Entry<Long, Set<Long>> entry : filtrosVisaoMapIndex.entrySet()) {
				boolean haveGlobalFilters = false;
				for (Long l : entry.getValue()) {
					if (idsFiltros.contains(l)) {
						haveGlobalFilters = true;
					}
				}
				if (haveGlobalFilters && filtroMap.containsKey(entry.getKey())) {
					Set<Long> idIndicadores;
					idIndicadores = filtroMap.get(entry.getKey()).keySet();
					viewIndicadores.put(entry.getKey(), idIndicadores);
				}
			}
			List<IndicadorDataReturn> items = new ArrayList<IndicadorDataReturn>();
			for (Map.Entry<Long, Set<Long>> view : viewIndicadores.entrySet()) {
				Set<Long> idIndicadores = view.getValue();
				for (Long id : idIndicadores) {
					// isVisaoFilter true together with idsFiltros limits the update inside
					// alterarFiltrosIndicadorReturn to the changed view filters. Indicators it
					// cannot find return null and are skipped.
					IndicadorDataReturn indicadorData = alterarFiltrosIndicadorReturn(view.getKey(), id, idUsuarioLogado, restaurar, params, true, idsFiltros);
					if (indicadorData != null) {
						items.add(indicadorData);
					}
				}
			}
			// Rebuilds each affected view's summary from filtrosVisaoMap, which the reload has
			// just updated. Ids missing from the map are skipped.
			for (Long l : viewIndicadores.keySet()) {
				Set<Long> idFiltros = filtrosVisaoMapIndex.get(l);
				List<ComboTO> resumoFiltrosTemp = new LinkedList<ComboTO>();
				for (Long idFiltro : idFiltros) {
					DadosFiltroPesquisaTO dfpTO = filtrosVisaoMap.get(idFiltro);
					if (dfpTO!=null) {
						EFiltroPesquisa efp = EFiltroPesquisa.getByTipoComponente(dfpTO.getSglTipoComponente());
						String apr = efp.getValorApresentacao(dfpTO);
						resumoFiltrosTemp.add(makeResumoFiltroPesquisa(dfpTO, apr));
					}
				}
				resumoView.put(l, resumoFiltrosTemp);
			}
			// The per-type maps are filled from every item, so an indicator gets entries holding
			// null for the kinds it lacks. tabelaGroupMap stays empty because the single-indicator
			// reload fetches no grouping.
			List<IndicadorTO> indicadorTOList = new ArrayList<IndicadorTO>();
			Map<Long, List<IndicadorDimensaoTO>> dimensaoMap = new HashMap<Long, List<IndicadorDimensaoTO>>();
			Map<Long, List<IndicadorSerieTO>> serieMap = new HashMap<Long, List<IndicadorSerieTO>>();
			Map<Long, List<IndicadorMetaNivelTO>> metaNivelMap = new HashMap<Long, List<IndicadorMetaNivelTO>>();
			Map<Long, List<IndicadorGraficoTabelaTO>> tabelaMap = new HashMap<Long, List<IndicadorGraficoTabelaTO>>();
			Map<Long, List<IndicadorMapaCategoriaTO>> mapaCategoriaMap = new HashMap<Long, List<IndicadorMapaCategoriaTO>>();
			Map<Long, List<IndicadorMapaIntervaloTO>> mapaIntervaloMap = new HashMap<Long, List<IndicadorMapaIntervaloTO>>();
			Map<Long, Map<String, List<IndicadorTextoFormatacaoTO>>> textoFormatacaoMap = new HashMap<Long, Map<String, List<IndicadorTextoFormatacaoTO>>>();
			Map<Long, Map<String, String>> textoValorVazioMap = new HashMap<Long, Map<String, String>>();
			Map<Long, Map<String, List<IndicadorTextoFormatacaoTO>>> tabelaFormatacaoMap = new HashMap<Long, Map<String, List<IndicadorTextoFormatacaoTO>>>();
			Map<Long, Map<String, List<IndicadorTabelaTotalTO>>> tabelaTotalMap = new HashMap<Long, Map<String, List<IndicadorTabelaTotalTO>>>();
			Map<Long, List<IndicadorAgrupamentoTO>> tabelaGroupMap = new HashMap<Long, List<IndicadorAgrupamentoTO>>();
			
			Map<Long, List<Map<String, Object>>> resultMap = new HashMap<Long, List<Map<String, Object>>>();
			for (IndicadorDataReturn item : items) {
				IndicadorTO indicador = item.indicadorTO;
				Long id = indicador.getIdIndicador();
				indicadorTOList.add(indicador);
				dimensaoMap.put(id, item.dimensaoList);
				serieMap.put(id, item.serieList);
				metaNivelMap.put(id, item.nivelList);
				tabelaMap.put(id, item.tabelaList);
				mapaCategoriaMap.put(id, item.mapaCategoriaList);
				mapaIntervaloMap.put(id, item.mapaIntervaloList);
				textoFormatacaoMap.put(id, item.textoFormatacaoMap);
				textoValorVazioMap.put(id, item.textoValorVazioMap);
				tabelaFormatacaoMap.put(id, item.tabelaFormatacaoMap);
				tabelaTotalMap.put(id, item.tabelaTotalMap);
				resultMap.put(id, item.result);
			}
			// The listener receives three calls in this order: the indicator data, then which
			// indicators of which views changed, then the new view summaries.
			listener.atualizarDadosIndicadores(indicadorTOList, dimensaoMap, serieMap, metaNivelMap, tabelaMap, mapaCategoriaMap, mapaIntervaloMap, textoFormatacaoMap, textoValorVazioMap, tabelaFormatacaoMap, tabelaTotalMap, resultMap, tabelaGroupMap);
			listener.atualizaViewListIndicador(viewIndicadores);
			listener.atualizarResumoFiltrosVisao(resumoView);
		} else {
			// The drill-down choices made inside the view for this indicator and its descendants
			// are dropped before the reload.
			if (mapParamsDDVisao.containsKey(idDashboardView)) {
				Map<Long, Map<String, Object>> mapParams = mapParamsDDVisao.get(idDashboardView);
				mapParams.remove(idIndicador);
				removeParamsChildren(mapParams, idIndicador);
			}
			IndicadorDataReturn indicadorData = alterarFiltrosIndicadorReturn(idDashboardView, idIndicador, idUsuarioLogado, restaurar, params, false, null);
			if (indicadorData != null) {
				// The single-indicator path also passes the indicator's own filter summary built
				// during the update.
				listener.atualizarDadosIndicador(indicadorData.indicadorTO, indicadorData.dimensaoList, indicadorData.serieList, indicadorData.nivelList, indicadorData.tabelaList, indicadorData.mapaCategoriaList, indicadorData.mapaIntervaloList, indicadorData.textoFormatacaoMap,
						indicadorData.textoValorVazioMap, indicadorData.tabelaFormatacaoMap, indicadorData.tabelaTotalMap, indicadorData.result, indicadorData.resumoFiltros);
			}
		}
	}

	/**
	 * @param idDashboardView
	 * @param idIndicador
	 * @param idUsuarioLogado
	 * @param restaurar
	 * @param params
	 * @param isVisaoFilter
	 * @param idsFiltro
	 *            - Objeto para filtrar os parametros a serem adicionados caso seja uma alteracao de Filtro Visao
	 * @return IndicadorDataReturn - Objeto contendo os dados do indicador apos a alteracao dos filtros
	 * @throws WSException
	 * @throws Exception
	 */
	public IndicadorDataReturn alterarFiltrosIndicadorReturn(Long idDashboardView, Long idIndicador, Long idUsuarioLogado, boolean restaurar, IParams params, boolean isVisaoFilter, List<Long> idsFiltro) throws WSException, Exception {
		List<DadosFiltroPesquisaTO> filtros = null;
		List<ComboTO> resumoFiltros = new LinkedList<ComboTO>();

		// Starts from the cached list, and restaurar replaces it with the merged filters from
		// getDadosFiltroPesquisaTO. A missing list leaves filtros null, so the query runs with no
		// filter parameters and no WHERE fragments.
		if (filtroMap.containsKey(idDashboardView)) {
			filtros = filtroMap.get(idDashboardView).get(idIndicador);
		}

		if (restaurar) {
			filtros = getDadosFiltroPesquisaTO(idDashboardView, idIndicador, restaurar, isVisaoFilter);
		}

		if (filtros != null) {
			if (!restaurar) {
				for (DadosFiltroPesquisaTO to : filtros) {
					// A filter is updated only when idsFiltro is null or lists its id, and its
					// view-wide flag equals isVisaoFilter. Example: with isVisaoFilter false,
					// indicator filters are updated and view filters are left unchanged; with true
					// and idsFiltro [7], only view filter 7 is updated.
					if ((idsFiltro == null || idsFiltro.contains(to.getFiltroPesquisa().getIdFiltroPesquisa())) && (!isVisaoFilter || to.getFiltroPesquisa().isIdnFiltroVisao()) && (isVisaoFilter || !to.getFiltroPesquisa().isIdnFiltroVisao())) {

						// The component code decides where the sent value lands in the filter. A
						// missing value or the string "undefined" sets PS to null and AF text to
						// an empty string.
						if ("PS".equals(to.getSglTipoComponente())) {
							String valor = params.getString(to.getFiltroPesquisa().getNomeParametro());
							if(valor == null || valor.equals("undefined")) {								
								valor = null;
							}
							to.getFiltroPesquisa().setValorPadraoTabelaOrigem(valor);

						} else if ("TX".equals(to.getSglTipoComponente())) {
							if ("AF".equals(to.getSglTipoDado())) {
								String valor = params.getString(to.getFiltroPesquisa().getNomeParametro());
								FiltroPesquisaTO filtroPesquisa = to.getFiltroPesquisa();
								if(valor == null || valor.equals("undefined")) {								
									valor = "";
								}
								filtroPesquisa.setValorPadraoText(valor);

							} else if ("DT".equals(to.getSglTipoDado())) {
								// A date that params cannot read is logged, and the filter keeps
								// its previous date.
								try {
									java.util.Date valor = params.getDate(to.getFiltroPesquisa().getNomeParametro());
									to.getFiltroPesquisa().setValorPadraoData(valor);
									
								}catch (Exception e) {
									Log.getLogger().error(e.getMessage(), e);
								}
							} else if ("NF".equals(to.getSglTipoDado())) {
								BigDecimal valor = params.getBigDecimal(to.getFiltroPesquisa().getNomeParametro());
								to.getFiltroPesquisa().setValorPadraoDecimal(valor);

							} else if ("NI".equals(to.getSglTipoDado())) {
								Long valor = params.getLong(to.getFiltroPesquisa().getNomeParametro());
								to.getFiltroPesquisa().setValorPadraoInteiro(valor);
							}

						} else if ("FD".equals(to.getSglTipoComponente()) || "DD".equals(to.getSglTipoComponente())) {
							// Range components use the same comma-separated parameter names as
							// converteFiltros. An empty, missing or "undefined" end value is
							// passed as null to DateUtil.stringToDate.
							String[] parametros = to.getFiltroPesquisa().getNomeParametro().split(",");
							if (parametros.length > 0) {
								String valor1 = params.getString(parametros[0]);
								FiltroPesquisaTO filtroPesquisa = to.getFiltroPesquisa();
								if (valor1 == null || valor1.equals("undefined") || valor1.equals("")) {
									valor1 = null;
								}
								filtroPesquisa.setFaixaDatade(DateUtil.stringToDate(valor1));
								if (parametros.length > 1) {
									String valor2 = params.getString(parametros[1]);
									FiltroPesquisaTO filtroPesquisa1 = to.getFiltroPesquisa();
									if (valor2 == null || valor2.equals("undefined") || valor2.equals("")) {
										valor2 = null;
									}
									filtroPesquisa1.setFaixaDataate(DateUtil.stringToDate(valor2));
								}
							}

						} else if ("RB".equals(to.getSglTipoComponente()) || "CB".equals(to.getSglTipoComponente())) {
							// For single-choice components, the options whose valor equals the
							// sent string become padrao and all others are cleared. When no value
							// is sent, no option equals null, so all options are cleared.
							String valor = params.getString(to.getFiltroPesquisa().getNomeParametro());
							List<FiltroPesquisaOpcaoTO> opcaoList = to.getFiltroPesquisaOpcaoList();
							for (FiltroPesquisaOpcaoTO opcaoTO : opcaoList) {
								opcaoTO.setPadrao(opcaoTO.getValor().equals(valor));
							}
						} else if ("CH".equals(to.getSglTipoComponente())) {
							// Each checkbox option is checked when its valor appears in the sent
							// array. Example: options A, B and C with ["B", "C"] leave A unchecked
							// and B and C checked. A missing array unchecks every option.
							String[] valores = params.getStringArray(to.getFiltroPesquisa().getNomeParametro());
							List<FiltroPesquisaOpcaoTO> opcaoList = to.getFiltroPesquisaOpcaoList();
							for (FiltroPesquisaOpcaoTO opcaoTO : opcaoList) {
								boolean checked = false;
								if (valores != null) {
									for (int i = 0; i < valores.length; i++) {
										if (opcaoTO.getValor().equals(valores[i])) {
											checked = true;
											break;
										}
									}
								}
								opcaoTO.setPadrao(checked);
							}
						}
						// The edited object is also pushed into filtrosVisaoMap when it is
						// registered there, and it then joins the summary.
						atualizaFiltroVisaoMap(to);
						populateResumoFiltros(to, resumoFiltros);
					}
				}
			} else {			
				// On restore every filter in the list is summarized, whatever its kind.
				for (DadosFiltroPesquisaTO to : filtros) {
					populateResumoFiltros(to, resumoFiltros);
				}
			}
		}

		IndicadorDataReturn idr;
		Identity<IndicadorAggregate> indicador;
		// The indicator is read by id without the active-only restriction, and an unknown id makes
		// the method return null.
		IndicadorAggregateRepository indicadorRepository = new IndicadorAggregateRepository();
		IndicadorQueryBuilder query = IndicadorQueryBuilder.and().field("idIndicador", idIndicador);
		List<IndicadorTO> indicadorTOList = indicadorRepository.buscarIndicadorTOList(query);
		if (indicadorTOList.size() > 0) {
			IndicadorTO indicadorTO = indicadorTOList.get(0);
			indicador = Identity.createFrom(indicadorTO.getIdIndicador());
			List<IndicadorDimensaoTO> dimensaoList = null;
			List<IndicadorSerieTO> serieList = null;
			List<IndicadorMetaNivelTO> nivelList = null;
			List<IndicadorGraficoTabelaTO> tabelaList = null;
			List<IndicadorMapaCategoriaTO> mapaCategoriaList = null;
			List<IndicadorMapaIntervaloTO> mapaIntervaloList = null;
			Map<String, List<IndicadorTextoFormatacaoTO>> textoFormatacaoMap = null;
			Map<String, String> textoValorVazioMap = new HashMap<String, String>();
			Map<String, List<IndicadorTextoFormatacaoTO>> tabelaFormatacaoMap = null;
			Map<String, List<IndicadorTabelaTotalTO>> tabelaTotalMap = null;

			// Follows the same chart-type chain as carregarDadosIndicador, with two differences:
			// every map kind loads both the category and interval lists, and advanced tables load
			// no grouping.
			if (indicadorTO.getSglTipoGrafico().isDimensaoSerie()) {
				IndicadorDimensaoQueryBuilder queryDimensao = IndicadorDimensaoQueryBuilder.and().indicador(indicador);
				dimensaoList = indicadorRepository.buscarIndicadorDimensaoTOList(queryDimensao);
				IndicadorSerieQueryBuilder querySerie = IndicadorSerieQueryBuilder.and().indicador(indicador);
				serieList = indicadorRepository.buscarIndicadorSerieTOList(querySerie);
			} else if (indicadorTO.getSglTipoGrafico().isMeta()) {
				IndicadorMetaNivelQueryBuilder queryMetaNivel = IndicadorMetaNivelQueryBuilder.and().indicador(indicador);
				nivelList = indicadorRepository.buscarIndicadorMetaNivelTOList(queryMetaNivel);
			} else if (indicadorTO.getSglTipoGrafico().isTabela()) {
				IndicadorGraficoTabelaQueryBuilder queryTabela = IndicadorGraficoTabelaQueryBuilder.and().indicador(indicador);
				tabelaList = indicadorRepository.buscarIndicadorGraficoTabelaTOList(queryTabela);
				IndicadorTabelaFormatacaoQueryBuilder queryTextoFormat = IndicadorTabelaFormatacaoQueryBuilder.and().indicador(indicador);
				tabelaFormatacaoMap = indicadorRepository.buscarIndicadorTabelaFormatacaoTOMap(queryTextoFormat);
			} else if (indicadorTO.getSglTipoGrafico().isTabelaAvancada()) {
				IndicadorGraficoTabelaQueryBuilder queryTabela = IndicadorGraficoTabelaQueryBuilder.and().indicador(indicador);
				tabelaList = indicadorRepository.buscarIndicadorGraficoTabelaTOList(queryTabela);
				IndicadorTabelaFormatacaoQueryBuilder queryTextoFormat = IndicadorTabelaFormatacaoQueryBuilder.and().indicador(indicador);
				tabelaFormatacaoMap = indicadorRepository.buscarIndicadorTabelaFormatacaoTOMap(queryTextoFormat);
				IndicadorTabelaTotalQueryBuilder queryTabelaTotal = IndicadorTabelaTotalQueryBuilder.and().indicador(indicador);
				tabelaTotalMap = indicadorRepository.buscarIndicadorTabelaTotalTOMap(queryTabelaTotal);
			} else if (indicadorTO.getSglTipoGrafico().isMapa()) {
				IndicadorMapaCategoriaQueryBuilder queryMapaCat = IndicadorMapaCategoriaQueryBuilder.and().indicador(indicador);
				mapaCategoriaList = indicadorRepository.buscarIndicadorMapaCategoriaTOList(queryMapaCat);
				IndicadorMapaIntervaloQueryBuilder queryMapaInter = IndicadorMapaIntervaloQueryBuilder.and().indicador(indicador);
				mapaIntervaloList = indicadorRepository.buscarIndicadorMapaIntervaloTOList(queryMapaInter);
			} else if (indicadorTO.getSglTipoGrafico().isTexto()) {
				IndicadorTextoFormatacaoQueryBuilder queryTextoFormat = IndicadorTextoFormatacaoQueryBuilder.and().indicador(indicador);
				textoFormatacaoMap = indicadorRepository.buscarIndicadorTextoFormatacaoTOMap(queryTextoFormat);
				textoValorVazioMap = indicadorRepository.getTextoValorVazioMap(idIndicador);
			} else if (indicadorTO.getSglTipoGrafico().isVelocimetroSolido()) {
				IndicadorMetaNivelQueryBuilder queryMetaNivel = IndicadorMetaNivelQueryBuilder.and().indicador(indicador);
				nivelList = indicadorRepository.buscarIndicadorMetaNivelTOList(queryMetaNivel);
				IndicadorSerieQueryBuilder querySerie = IndicadorSerieQueryBuilder.and().indicador(indicador);
				serieList = indicadorRepository.buscarIndicadorSerieTOList(querySerie);
			}
			// Filter values go in first and drill-down parameters second, so here a drill-down
			// value wins over a filter with the same name. excluirNivel false leaves
			// niveisDrillDown as it is.
			Map<String, Object> parametros = new HashMap<String, Object>();
			converteFiltros(idDashboardView, filtros, indicador, parametros);
			parametros.putAll(getParametrosDrillDown(idDashboardView, indicadorTO.getIdIndicadorSuperior(), false));
			// A user change records the parameters it used, which makes getDashboardView mark the
			// indicator as altered. A restore empties that record instead of removing it.
			if (!restaurar) {
				filtrosAlteradosIndicadores.put(indicador.longValue(), parametros);
			} else {
				if (filtrosAlteradosIndicadores.get(indicador.longValue()) != null) {
					filtrosAlteradosIndicadores.get(indicador.longValue()).clear();
				}
			}
			List<String> wheres = getInstrucaoWhereList(filtros);
			IIndicadorDAO indicadorDAO = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
			Conexao conexao = null;
			// The connection is looked up through the indicator and the first match is used, while
			// no match leaves null. No idnAtivo check is made on this path.
			if (indicadorTO.getIdIndicadorConexao() != 0L) {
				ConexaoQueryBuilder queryConn = ConexaoQueryBuilder.and().indicador(indicadorTO.getIdIndicador());
				IConexaoDAO dao = (IConexaoDAO) DAOFactory.getDao(Conexao.class);
				List<Conexao> list = dao.execute(queryConn.getQueryObject());
				if (ModelUtil.listNotEmpty(list)) {
					conexao = list.get(0);
				} else {
					conexao = null;
				}
			}
			IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
			Usuario u = (Usuario) dao.findByPk(idUsuarioLogado);
			String nomeCampo;
			Object campoValue;
			if (indicadorTO.getCampoUsuarioLogado() != null) {
				ECampoUsuarioLogado campoUsuarioLogado = ECampoUsuarioLogado.valueOf(indicadorTO.getCampoUsuarioLogado().toUpperCase());
				campoUsuarioLogado.setUsuarioLogado(u);
				nomeCampo = campoUsuarioLogado.getCampoName();
				campoValue = campoUsuarioLogado.getCampoValue();
			} else {
				nomeCampo = "idUsuario";
				campoValue = u.getIdUsuario();
			}
			// The cache flag follows idnTimeoutSQL == 1, as in the view load.
			List<Map<String, Object>> result = DashboardCacheResultLogic.retornaResult(indicadorTO, campoValue, nomeCampo, parametros, wheres, conexao, indicadorTO.getIdnTimeoutSQL() == 1, indicadorDAO, false, "", false, "");
			// The result and the per-type lists travel together in IndicadorDataReturn, and a list
			// stays null for each kind the chart type did not load.
			idr = new IndicadorDataReturn(indicadorTO, dimensaoList, serieList, nivelList, tabelaList, mapaCategoriaList, mapaIntervaloList, textoFormatacaoMap, textoValorVazioMap, tabelaFormatacaoMap, tabelaTotalMap, result, resumoFiltros);
		} else {
			idr = null;
		}
		return idr;
	}

	/**
	 * Adds one description and display value pair for the filter to the given list.
	 */
	private void populateResumoFiltros(DadosFiltroPesquisaTO to, List<ComboTO> resumoFiltros) {
		EFiltroPesquisa efp = EFiltroPesquisa.getByTipoComponente(to.getSglTipoComponente());
		String valor = efp.getValorApresentacao(to);
		resumoFiltros.add(makeResumoFiltroPesquisa(to, valor));
	}

	/**
	 * Reloads only the listed indicators that are still active. Duplicate ids in the array
	 * collapse through the set. The cached filters are used as they stand, and excluirNivel
	 * decides whether the drill-down levels are cut back.
	 */
	public void carregarDadosIndicadores(Long idUsuario, Long idDashboardView, Long[] idIndicadores, boolean excluirNivel) throws WSException, Exception {
		IndicadorAggregateRepository indicadorRepository;
		IndicadorQueryBuilder query;
		List<IndicadorTO> indicadorTOList;
		Identity.createFrom(idUsuario);
		Set<Long> ids = new HashSet<Long>();
		for (int i = 0; i < idIndicadores.length; i++) {
			Long id = idIndicadores[i];
			ids.add(id);
		}
		query = IndicadorQueryBuilder.and();
		indicadorRepository = new IndicadorAggregateRepository();
		query.in("idIndicador", ids);
		query.somenteAtivos();
		indicadorTOList = indicadorRepository.buscarIndicadorTOList(query);
		carregarDadosIndicador(idUsuario, idDashboardView, indicadorRepository, indicadorTOList, excluirNivel);
	}

	/**
	 * A variant of the view load that reads filters only from filtroMap. An indicator without a
	 * cached list runs with no filter parameters and no WHERE fragments, and the view filter maps
	 * and hierarquiaDDVisao are not touched. There is no empty-SQL shortcut and no check of the
	 * connection's idnAtivo.
	 */
	private void carregarDadosIndicador(Long idUsuarioLogado, Long idDashboardView, IndicadorAggregateRepository indicadorRepository, List<IndicadorTO> indicadorTOList, boolean excluirNivel) throws WSException, Exception {
		Map<Long, List<IndicadorDimensaoTO>> dimensaoMap;
		List<IndicadorDimensaoTO> dimensaoList;
		Map<Long, List<IndicadorSerieTO>> serieMap;
		List<IndicadorSerieTO> serieList;
		Map<Long, List<IndicadorMetaNivelTO>> metaNivelMap;
		List<IndicadorMetaNivelTO> nivelList;
		Map<Long, List<IndicadorGraficoTabelaTO>> tabelaMap;
		List<IndicadorGraficoTabelaTO> tabelaList;
		Map<Long, List<IndicadorMapaCategoriaTO>> mapaCategoriaMap;
		List<IndicadorMapaCategoriaTO> mapaCategoriaList;
		Map<Long, List<IndicadorMapaIntervaloTO>> mapaIntervaloMap;
		List<IndicadorMapaIntervaloTO> mapaIntervaloList;
		Map<Long, Map<String, List<IndicadorTextoFormatacaoTO>>> textoFormatacaoMap;
		Map<String, ?> map;
		Map<Long, Map<String, String>> textoValorVazioMap;
		Map<Long, Map<String, List<IndicadorTextoFormatacaoTO>>> tabelaFormatacaoMap;
		Map<Long, Map<String, List<IndicadorTabelaTotalTO>>> tabelaTotalMap;
		Map<Long, List<IndicadorAgrupamentoTO>> tabelaGroupMap;
		Iterator<IndicadorTO> it;
		Map<Long, List<Map<String, Object>>> resultMap;
		Identity<IndicadorAggregate> indicador;
		dimensaoMap = new HashMap<Long, List<IndicadorDimensaoTO>>();
		serieMap = new HashMap<Long, List<IndicadorSerieTO>>();
		metaNivelMap = new HashMap<Long, List<IndicadorMetaNivelTO>>();
		tabelaMap = new HashMap<Long, List<IndicadorGraficoTabelaTO>>();
		mapaCategoriaMap = new HashMap<Long, List<IndicadorMapaCategoriaTO>>();
		mapaIntervaloMap = new HashMap<Long, List<IndicadorMapaIntervaloTO>>();
		textoFormatacaoMap = new HashMap<Long, Map<String, List<IndicadorTextoFormatacaoTO>>>();
		textoValorVazioMap = new HashMap<Long, Map<String, String>>();
		tabelaFormatacaoMap = new HashMap<Long, Map<String, List<IndicadorTextoFormatacaoTO>>>();
		tabelaTotalMap = new HashMap<Long, Map<String, List<IndicadorTabelaTotalTO>>>();
		tabelaGroupMap = new HashMap<Long, List<IndicadorAgrupamentoTO>>();
		resultMap = new HashMap<Long, List<Map<String, Object>>>();
		it = indicadorTOList.iterator();
		while (it.hasNext()) {
			IndicadorTO indicadorTO = it.next();
			indicador = Identity.createFrom(indicadorTO.getIdIndicador());
			if (indicadorTO.getSglTipoGrafico().isDimensaoSerie()) {
				IndicadorDimensaoQueryBuilder queryDimensao = IndicadorDimensaoQueryBuilder.and().indicador(indicador);
				dimensaoList = indicadorRepository.buscarIndicadorDimensaoTOList(queryDimensao);
				if (dimensaoList != null) {
					dimensaoMap.put(indicadorTO.getIdIndicador(), dimensaoList);
				}
				IndicadorSerieQueryBuilder querySerie = IndicadorSerieQueryBuilder.and().indicador(indicador);
				serieList = indicadorRepository.buscarIndicadorSerieTOList(querySerie);
				if (serieList != null) {
					serieMap.put(indicadorTO.getIdIndicador(), serieList);
				}
			} else if (indicadorTO.getSglTipoGrafico().isMeta()) {
				IndicadorMetaNivelQueryBuilder queryMetaNivel = IndicadorMetaNivelQueryBuilder.and().indicador(indicador);
				nivelList = indicadorRepository.buscarIndicadorMetaNivelTOList(queryMetaNivel);
				if (nivelList != null) {
					metaNivelMap.put(indicadorTO.getIdIndicador(), nivelList);
				}
			} else if (indicadorTO.getSglTipoGrafico().isTabela()) {
				IndicadorGraficoTabelaQueryBuilder queryTabela = IndicadorGraficoTabelaQueryBuilder.and().indicador(indicador);
				tabelaList = indicadorRepository.buscarIndicadorGraficoTabelaTOList(queryTabela);
				if (tabelaList != null) {
					tabelaMap.put(indicadorTO.getIdIndicador(), tabelaList);
				}
				IndicadorTabelaFormatacaoQueryBuilder queryTabelaFormat = IndicadorTabelaFormatacaoQueryBuilder.and().indicador(indicador);
				map = indicadorRepository.buscarIndicadorTabelaFormatacaoTOMap(queryTabelaFormat);
				if (map != null) {
					tabelaFormatacaoMap.put(indicadorTO.getIdIndicador(), (Map<String, List<IndicadorTextoFormatacaoTO>>) map);
				}
			} else if (indicadorTO.getSglTipoGrafico().isTabelaAvancada()) {
				IndicadorGraficoTabelaQueryBuilder queryTabela = IndicadorGraficoTabelaQueryBuilder.and().indicador(indicador);
				tabelaList = indicadorRepository.buscarIndicadorGraficoTabelaTOList(queryTabela);
				if (tabelaList != null) {
					tabelaMap.put(indicadorTO.getIdIndicador(), tabelaList);
				}
				IndicadorTabelaFormatacaoQueryBuilder queryTabelaFormat = IndicadorTabelaFormatacaoQueryBuilder.and().indicador(indicador);
				map = indicadorRepository.buscarIndicadorTabelaFormatacaoTOMap(queryTabelaFormat);
				if (map != null) {
					tabelaFormatacaoMap.put(indicadorTO.getIdIndicador(), (Map<String, List<IndicadorTextoFormatacaoTO>>) map);
				}
				IndicadorTabelaTotalQueryBuilder queryTabelaTotal = IndicadorTabelaTotalQueryBuilder.and().indicador(indicador);
				Map<String, List<IndicadorTabelaTotalTO>> totalizadorMap = indicadorRepository.buscarIndicadorTabelaTotalTOMap(queryTabelaTotal);
				if (totalizadorMap != null) {
					tabelaTotalMap.put(indicadorTO.getIdIndicador(), totalizadorMap);
				}
				IndicadorAgrupamentoQueryBuilder queryAgrupamento = IndicadorAgrupamentoQueryBuilder.and().indicador(indicador);
				List<IndicadorAgrupamentoTO> agrupementoList = indicadorRepository.buscarIndicadorAgrupamentoTOList(queryAgrupamento);
				if (agrupementoList != null) {
					tabelaGroupMap.put(indicadorTO.getIdIndicador(), agrupementoList);
				}
			} else if (indicadorTO.getSglTipoGrafico().isMapa()) {

				if (indicadorTO.getSglTipoGrafico().isMapaPontos()) {
					if (indicadorTO.isIdnCategoria()) {
						IndicadorMapaCategoriaQueryBuilder queryMapaCat = IndicadorMapaCategoriaQueryBuilder.and().indicador(indicador);
						mapaCategoriaList = indicadorRepository.buscarIndicadorMapaCategoriaTOList(queryMapaCat);
						if (mapaCategoriaList != null) {
							mapaCategoriaMap.put(indicadorTO.getIdIndicador(), mapaCategoriaList);
						}
					} else {
						IndicadorMapaIntervaloQueryBuilder queryMapaInter = IndicadorMapaIntervaloQueryBuilder.and().indicador(indicador);
						mapaIntervaloList = indicadorRepository.buscarIndicadorMapaIntervaloTOList(queryMapaInter);
						if (mapaIntervaloList != null) {
							mapaIntervaloMap.put(indicadorTO.getIdIndicador(), mapaIntervaloList);
						}
					}

				}
			} else if (indicadorTO.getSglTipoGrafico().isTexto()) {
				IndicadorTextoFormatacaoQueryBuilder queryTextoFormat = IndicadorTextoFormatacaoQueryBuilder.and().indicador(indicador);
				map = indicadorRepository.buscarIndicadorTextoFormatacaoTOMap(queryTextoFormat);
				if (map != null) {
					textoFormatacaoMap.put(indicadorTO.getIdIndicador(), (Map<String, List<IndicadorTextoFormatacaoTO>>) map);
				}
				Map<String, String> mapValorVazio = indicadorRepository.getTextoValorVazioMap(indicadorTO.getIdIndicador());
				// The outer map is never null at this point, so the empty-value map is stored for
				// every text indicator.
				if (textoFormatacaoMap != null) {
					textoValorVazioMap.put(indicadorTO.getIdIndicador(), mapValorVazio);
				}
			} else if (indicadorTO.getSglTipoGrafico().isVelocimetroSolido()) {
				IndicadorSerieQueryBuilder querySerie = IndicadorSerieQueryBuilder.and().indicador(indicador);
				serieList = indicadorRepository.buscarIndicadorSerieTOList(querySerie);
				if (serieList != null) {
					serieMap.put(indicadorTO.getIdIndicador(), serieList);
				}
				IndicadorMetaNivelQueryBuilder queryMetaNivel = IndicadorMetaNivelQueryBuilder.and().indicador(indicador);
				nivelList = indicadorRepository.buscarIndicadorMetaNivelTOList(queryMetaNivel);
				if (nivelList != null) {
					metaNivelMap.put(indicadorTO.getIdIndicador(), nivelList);
				}
			}
			List<DadosFiltroPesquisaTO> filtros = null;
			if (filtroMap.containsKey(idDashboardView)) {
				filtros = filtroMap.get(idDashboardView).get(indicador.longValue());
			}
			// Filters go in first and drill-down parameters second. Example: if a filter and a
			// drill-down both bind regiao, the drill-down value is the one sent to the query.
			Map<String, Object> params = new HashMap();
			converteFiltros(idDashboardView, filtros, indicador, params);
			params.putAll(getParametrosDrillDown(idDashboardView, indicadorTO.getIdIndicadorSuperior(), excluirNivel));
			List<String> wheres = getInstrucaoWhereList(filtros);
			IIndicadorDAO indicadorDAO = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
			Conexao conexao = null;
			if (indicadorTO.getIdIndicadorConexao() != 0L) {
				ConexaoQueryBuilder query = ConexaoQueryBuilder.and().indicador(indicadorTO.getIdIndicador());
				IConexaoDAO dao = (IConexaoDAO) DAOFactory.getDao(Conexao.class);
				List<Conexao> list = dao.execute(query.getQueryObject());
				if (ModelUtil.listNotEmpty(list)) {
					conexao = list.get(0);
				} else {
					conexao = null;
				}
			}
			IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
			Usuario u = (Usuario) dao.findByPk(idUsuarioLogado);
			String nomeCampo;
			Object campoValue;
			if (indicadorTO.getCampoUsuarioLogado() != null) {
				ECampoUsuarioLogado campoUsuarioLogado = ECampoUsuarioLogado.valueOf(indicadorTO.getCampoUsuarioLogado().toUpperCase());
				campoUsuarioLogado.setUsuarioLogado(u);
				nomeCampo = campoUsuarioLogado.getCampoName();
				campoValue = campoUsuarioLogado.getCampoValue();
			} else {
				nomeCampo = "idUsuario";
				campoValue = u.getIdUsuario();
			}
			// A null result leaves no entry in resultMap for the indicator.
			List<Map<String, Object>> result = DashboardCacheResultLogic.retornaResult(indicadorTO, campoValue, nomeCampo, params, wheres, conexao, indicadorTO.getIdnTimeoutSQL() == 1, indicadorDAO, false, "", false, "");
			if (result != null) {
				resultMap.put(indicadorTO.getIdIndicador(), result);
			}
		}
		
		listener.atualizarDadosIndicadores(indicadorTOList, dimensaoMap, serieMap, metaNivelMap, tabelaMap, mapaCategoriaMap, mapaIntervaloMap, textoFormatacaoMap, textoValorVazioMap, tabelaFormatacaoMap, tabelaTotalMap, resultMap, tabelaGroupMap);
	}

	/**
	 * Returns null when the indicator is missing, inactive or not consistent.
	 */
	public IndicadorTO getIndicador(long idIndicador) throws Exception {

		IndicadorQueryBuilder query = IndicadorQueryBuilder.and();
		query.somenteAtivos();
		query.somenteConsistentes();
		query.pk(idIndicador);
		IndicadorAggregateRepository indicadorRepository = new IndicadorAggregateRepository();
		List<IndicadorTO> indicadorTOList = indicadorRepository.buscarIndicadorTOList(query);
		return indicadorTOList != null && indicadorTOList.size() > 0 ? indicadorTOList.get(0) : null;
	}

	/**
	 * Loads the items of table and text indicators, limited by permissions for the partner, place
	 * and user ids; other chart types give an empty list.
	 */
	public List<Object> buscaIndicadorItem(IndicadorTO indicadorTO, long idUsuario, long idParceiro, long idLocal) throws WSException {
		List<Object> retorno = new ArrayList<Object>(0);
		IndicadorAggregateRepository indicadorRepository = new IndicadorAggregateRepository();
		Identity<IndicadorAggregate> indicador = Identity.createFrom(indicadorTO.getIdIndicador());
		if (indicadorTO.getSglTipoGrafico().isTabela()) {
			IndicadorGraficoTabelaQueryBuilder queryTabelaTexto = IndicadorGraficoTabelaQueryBuilder.and().indicador(indicador).idnTexto(true);
			// Text cells require a matching partner, place and user together. The value cells
			// below leave the partner or place unrestricted when its id is 0.
			IndicadorPermissaoQueryBuilder queryPermissaoTexto = IndicadorPermissaoQueryBuilder.and().parceiro(idParceiro).local(idLocal).usuario(idUsuario);
			queryTabelaTexto.indicadorPermissao(queryPermissaoTexto);
			List<IndicadorGraficoTabelaTO> listTexto = indicadorRepository.buscarIndicadorGraficoTabelaTOList(queryTabelaTexto);
			IndicadorGraficoTabelaQueryBuilder queryTabelaCelulas = IndicadorGraficoTabelaQueryBuilder.and().indicador(indicador).idnTexto(false);
			IndicadorPermissaoQueryBuilder queryPermissaoValores = IndicadorPermissaoQueryBuilder.and();
			if (idParceiro != 0L) {
				queryPermissaoValores.parceiro(idParceiro);
			}
			if (idLocal != 0L) {
				queryPermissaoValores.local(idLocal);
			}
			queryPermissaoValores.usuario(idUsuario);
			queryTabelaCelulas.indicadorPermissao(queryPermissaoValores);
			List<IndicadorGraficoTabelaTO> listValores = indicadorRepository.buscarIndicadorGraficoTabelaTOList(queryTabelaCelulas);
			// The result lists the text cells first, followed by one aggregated entry per value
			// cell position.
			List list = new ArrayList(listTexto);
			list.addAll(calcularValoresCelulas(listValores));
			if (list != null) {
				retorno = list;
			}
		} else if (indicadorTO.getSglTipoGrafico().isTexto()) {
			IndicadorTextoQueryBuilder queryTexto = IndicadorTextoQueryBuilder.and().indicador(indicador);
			IndicadorPermissaoQueryBuilder queryPermissao = IndicadorPermissaoQueryBuilder.and().parceiro(idParceiro).local(idLocal).usuario(idUsuario);
			queryTexto.indicadorPermissao(queryPermissao);
			List list = indicadorRepository.buscarIndicadorTextoTOList(queryTexto);
			if (list != null) {
				retorno = list;
			}
		}
		return retorno;
	}

	/**
	 * Merges value cells that share a row and column into one. The first cell met at a position is
	 * kept and receives the aggregate of all non-null values there: SUM or AVG by its sglOperacao,
	 * and a sum for any other code. Example: three cells at row 2, column 3 valued 10, 20 and 30
	 * with AVG become one cell valued 20. The kept input objects are changed in place, and the
	 * output order follows HashMap iteration.
	 */
	private List calcularValoresCelulas(List<IndicadorGraficoTabelaTO> listValores) {
		List retorno = new ArrayList(0);
		List<IndicadorGraficoTabelaTO> valores = new ArrayList<IndicadorGraficoTabelaTO>(listValores);
		Map<Long, Map<Long, IndicadorGraficoTabelaTO>> linhas = new HashMap<Long, Map<Long, IndicadorGraficoTabelaTO>>(0);
		Map<Long, Map<Long, List<BigDecimal>>> linhasValores = new HashMap<Long, Map<Long, List<BigDecimal>>>(0);
		for (Iterator it = valores.iterator(); it.hasNext();) {
			IndicadorGraficoTabelaTO to = (IndicadorGraficoTabelaTO) it.next();
			if (to.getValor() != null) {
				if (!linhas.containsKey(to.getPosicaoLinha())) {
					linhas.put(to.getPosicaoLinha(), new HashMap<Long, IndicadorGraficoTabelaTO>(0));
					linhasValores.put(to.getPosicaoLinha(), new HashMap<Long, List<BigDecimal>>(0));
				}
				Map<Long, IndicadorGraficoTabelaTO> colunas = linhas.get(to.getPosicaoLinha());
				Map<Long, List<BigDecimal>> colunasValores = linhasValores.get(to.getPosicaoLinha());
				if (to.getValor() != null) {
					// Each value list is created together with its first value, so calcularMedia
					// never receives an empty list from here.
					if (!colunas.containsKey(to.getPosicaoColuna())) {
						colunas.put(to.getPosicaoColuna(), to);
						colunasValores.put(to.getPosicaoColuna(), new ArrayList<BigDecimal>());
					}
					colunasValores.get(to.getPosicaoColuna()).add(to.getValor());
				}
			}
		}
		Iterator it = linhas.values().iterator();
		while (it.hasNext()) {
			Map<Long, IndicadorGraficoTabelaTO> colunas = (Map) it.next();
			Iterator<IndicadorGraficoTabelaTO> it2 = colunas.values().iterator();
			while (it2.hasNext()) {
				IndicadorGraficoTabelaTO to = it2.next();
				BigDecimal valorCalculado;
				if (to.getSglOperacao().equalsIgnoreCase("SUM")) {
					valorCalculado = calcularSomar(linhasValores.get(to.getPosicaoLinha()).get(to.getPosicaoColuna()));
				} else if (to.getSglOperacao().equalsIgnoreCase("AVG")) {
					valorCalculado = calcularMedia(linhasValores.get(to.getPosicaoLinha()).get(to.getPosicaoColuna()));
				} else {
					valorCalculado = calcularSomar(linhasValores.get(to.getPosicaoLinha()).get(to.getPosicaoColuna()));
				}
				to.setValor(valorCalculado);
				retorno.add(to);
			}
		}
		return retorno;
	}

	/**
	 * Maps each table or text indicator id to all its items, without permission filters. Other
	 * chart types and null item lists get no entry.
	 */
	public Map<Long, List<Object>> buscaIndicadorItem(List<IndicadorTO> indicadorTOList) throws WSException {
		IndicadorAggregateRepository indicadorRepository = new IndicadorAggregateRepository();
		Map<Long, List<Object>> retorno = new HashMap<Long, List<Object>>();
		Iterator<IndicadorTO> it = indicadorTOList.iterator();
		while (it.hasNext()) {
			IndicadorTO indicadorTO = it.next();
			Identity<IndicadorAggregate> indicador = Identity.createFrom(indicadorTO.getIdIndicador());
			if (indicadorTO.getSglTipoGrafico().isTabela()) {
				IndicadorGraficoTabelaQueryBuilder queryTabela = IndicadorGraficoTabelaQueryBuilder.and().indicador(indicador);
				List list = indicadorRepository.buscarIndicadorGraficoTabelaTOList(queryTabela);
				if (list != null) {
					retorno.put(indicadorTO.getIdIndicador(), list);
				}
			} else if (indicadorTO.getSglTipoGrafico().isTexto()) {
				IndicadorTextoQueryBuilder queryTexto = IndicadorTextoQueryBuilder.and().indicador(indicador);
				List list = indicadorRepository.buscarIndicadorTextoTOList(queryTexto);
				if (list != null) {
					retorno.put(indicadorTO.getIdIndicador(), list);
				}
			}
		}
		return retorno;
	}

	/**
	 * Uses the same table or text split as above for one indicator, without a permission filter;
	 * other chart types give an empty list.
	 */
	public List<Object> buscaIndicadorFiltroParametro(IndicadorTO indicadorTO) throws WSException {
		List<Object> retorno = new ArrayList<Object>(0);
		IndicadorAggregateRepository indicadorRepository = new IndicadorAggregateRepository();
		Identity<IndicadorAggregate> indicador = Identity.createFrom(indicadorTO.getIdIndicador());
		if (indicadorTO.getSglTipoGrafico().isTabela()) {
			IndicadorGraficoTabelaQueryBuilder queryTabela = IndicadorGraficoTabelaQueryBuilder.and().indicador(indicador);
			List list = indicadorRepository.buscarIndicadorGraficoTabelaTOList(queryTabela);
			if (list != null) {
				retorno = list;
			}
		} else if (indicadorTO.getSglTipoGrafico().isTexto()) {
			IndicadorTextoQueryBuilder queryTexto = IndicadorTextoQueryBuilder.and().indicador(indicador);
			List list = indicadorRepository.buscarIndicadorTextoTOList(queryTexto);
			if (list != null) {
				retorno = list;
			}
		}
		return retorno;
	}

	/**
	 * Reads the indicator's filter-parameter rows for the given key sets and permissions, and
	 * returns one TO per table cell id. A partner or place id of 0 leaves that restriction off.
	 * Several rows for the same cell collapse into the last one converted.
	 */
	public Map<Long, IndicadorFiltroParametroTO> buscaIndicadorFiltroParametro(long idIndicador, List<Set<String>> filtrosList, long idUsuario, long idParceiro, long idLocal) throws Exception {
		Identity<IndicadorAggregate> indicador = Identity.createFrom(idIndicador);
		IndicadorFiltroParametroQueryBuilder query = IndicadorFiltroParametroQueryBuilder.and();
		query.indicador(indicador);
		query.chave(filtrosList);
		if (idParceiro != 0L) {
			query.parceiro(idParceiro);
		}
		if (idLocal != 0L) {
			query.local(idLocal);
		}
		query.usuario(idUsuario);
		Map<Long, IndicadorFiltroParametroTO> map = new HashMap<Long, IndicadorFiltroParametroTO>(0);
		List<IndicadorFiltroParametro> lista = query.getLista();
		Map<Long, BigDecimal> valores = calcularValores(lista);
		IndicadorFiltroParametroTO to;
		for (IndicadorFiltroParametro item : lista) {
			to = new IndicadorFiltroParametroTO();
			to.setValor(item.getValor());
			to.setChave(item.getChave());
			to.setIndicadorGraficoTabelaTO(new IndicadorAggregateRepository().indicadorGraficoTabelaToTO(item.getIndicadorGraficoTabela()));
			// When the converted cell id is a key of the aggregated map, the row's own value is
			// replaced by the aggregate for that cell.
			if (valores.containsKey(to.getIndicadorGraficoTabelaTO().getIdGraficoTabela())) {
				to.setValor(valores.get(to.getIndicadorGraficoTabelaTO().getIdGraficoTabela()));
			}
			map.put(to.getIndicadorGraficoTabelaTO().getIdGraficoTabela(), to);
		}
		return map;
	}

	/**
	 * Groups row values by table cell id and picks one operation per cell. If every row of a cell
	 * names the same operation, that operation is used; a null on any row, or two different
	 * operations, falls back to a sum. Example: rows AVG 4 and AVG 8 give 6, while rows AVG 4 and
	 * SUM 8 give 12.
	 */
	private Map<Long, BigDecimal> calcularValores(List<IndicadorFiltroParametro> lista) {
		BigDecimal valorCalculado;
		Map<Long, String> sglOperacaoMap = new HashMap<Long, String>(0);
		Set<Long> operacaoPadrao = new HashSet<Long>(0);
		Map<Long, List<BigDecimal>> valoresOriginais = new HashMap<Long, List<BigDecimal>>(0);
		String sglOperacao;
		for (IndicadorFiltroParametro filtro : lista) {
			long pk = filtro.getIndicadorGraficoTabela().getPK();
			if (!valoresOriginais.containsKey(pk)) {
				valoresOriginais.put(pk, new ArrayList<BigDecimal>(0));
			}
			valoresOriginais.get(pk).add(filtro.getValor());
			// Once a cell falls back to the default sum it stays there, and its recorded operation
			// is removed so later rows cannot bring one back.
			if (!operacaoPadrao.contains(pk)) {
				if (filtro.getSglOperacao() == null) {
					operacaoPadrao.add(pk);
					sglOperacaoMap.remove(pk);
				} else if (sglOperacaoMap.containsKey(pk)) {
					sglOperacao = sglOperacaoMap.get(pk);
					if (!sglOperacao.equals(filtro.getSglOperacao())) {
						operacaoPadrao.add(pk);
						sglOperacaoMap.remove(pk);
					}
				} else {
					sglOperacaoMap.put(pk, filtro.getSglOperacao());
				}
			}
		}
		Map<Long, BigDecimal> valores = new HashMap<Long, BigDecimal>(0);
		for (Map.Entry<Long, List<BigDecimal>> entry : valoresOriginais.entrySet()) {
			if (operacaoPadrao.contains(entry.getKey())) {
				valorCalculado = calcularSomar(entry.getValue());
				valores.put(entry.getKey(), valorCalculado);
			} else {
				// A cell reaching this branch always has a recorded operation, because the only
				// removal from sglOperacaoMap also adds the cell to operacaoPadrao.
				sglOperacao = sglOperacaoMap.get(entry.getKey());
				if (sglOperacao.equalsIgnoreCase("SUM")) {
					valorCalculado = calcularSomar(entry.getValue());
				} else if (sglOperacao.equalsIgnoreCase("AVG")) {
					valorCalculado = calcularMedia(entry.getValue());
				} else {
					valorCalculado = calcularSomar(entry.getValue());
				}
				valores.put(entry.getKey(), valorCalculado);
			}
		}
		return valores;
	}

	/**
	 * Adds the values with DecimalUtils, starting from DecimalUtils.zero(), so a null or empty
	 * list gives zero.
	 */
	private BigDecimal calcularSomar(List<BigDecimal> valores) {
		BigDecimal valor = DecimalUtils.zero();
		if (valores != null) {
			for (BigDecimal val : valores) {
				valor = DecimalUtils.somar(valor, val);
			}
		}
		return valor;
	}

	/**
	 * Divides the sum by the count: 4 and 8 give 12 divided by 2. A null list gives zero, and both
	 * callers pass lists holding at least one value.
	 */
	private BigDecimal calcularMedia(List<BigDecimal> valores) {
		BigDecimal decimal;
		if (valores != null) {
			BigDecimal valor = calcularSomar(valores);
			decimal = DecimalUtils.div(valor, BigDecimal.valueOf(valores.size()));
		} else {
			decimal = DecimalUtils.zero();
		}
		return decimal;
	}

	/**
	 * A dashboard configured for the access profile wins. Otherwise the general home dashboard
	 * from the dashboard DAO is returned, which may be null as well.
	 */
	public Object[] buscarDashboradTelaInicial(PerfilAcesso perfilAcesso) throws Exception {
		IDashboardTelaInicialDAO dtiDao = (IDashboardTelaInicialDAO) DAOFactory.getDao(DashboardTelaInicial.class);
		IDashboardDAO dao = (IDashboardDAO) DAOFactory.getDao(Dashboard.class);
		Object[] dash = dtiDao.getDashboardPorPerfilAcesso(perfilAcesso);
		if (dash == null) {
			dash = dao.getDashboardTelaInicial();
		}
		return dash;
	}

	public Long buscarDashboardPadrao() throws Exception {
		IDashboardDAO dao = (IDashboardDAO) DAOFactory.getDao(Dashboard.class);
		return dao.getDashboardPadrao();
	}

	public Long buscarDashboardPorDashViewIndicador(Long idDashViewIndicador) throws Exception {
		IDashboardDAO dao = (IDashboardDAO) DAOFactory.getDao(Dashboard.class);
		return dao.findByIdDashViewIndicador(idDashViewIndicador);
	}

	/**
	 * Returns 0 when no dashboard has the module code; buscarIdDasbhoardPorModulo does the same
	 * lookup.
	 */
	public Long buscarIndicadorPorSglModulo(String sglModulo) throws WSException {
		DashboardQueryBuilder query = DashboardQueryBuilder.and();
		query.sglModulo(sglModulo);
		Identity<DashboardEntity> id =  new DashboardEntityRepository().getIdentity(query);
		return id != null ? id.longValue() : 0L;
	}

	/**
	 * Lists once each dashboard in which the user can see at least one view (by profile, group or
	 * direct permission), as id and module code. Duplicates are removed through ComboTO equality,
	 * and DAO failures are rethrown as WSException.
	 */
	public List<ComboTO> getDashboardList(long idUsuario) throws WSException {
		try {
			DashboardViewQueryBuilder query;
			query = DashboardViewQueryBuilder.and();
			Identity<UsuarioEntity> usuarioLogado = Identity.createFrom(idUsuario);
			DashboardViewQueryBuilder queryPermissao = DashboardViewQueryBuilder.or();
			queryPermissao.perfilAcessoPermissao(usuarioLogado);
			queryPermissao.grupoUsuarioPermissao(usuarioLogado);
			queryPermissao.usuarioPermissao(usuarioLogado);
			query.addQuery(queryPermissao);
			List<DashboardView> lista = query.getLista();
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			for (DashboardView dv : lista) {
				Dashboard dashboard = dv.getDashboard();
				ComboTO dashBoardTO = new ComboTO(dashboard.getIdDashboard(), dashboard.getSglModulo());
				if (!retorno.contains(dashBoardTO)) {
					retorno.add(dashBoardTO);
				}
			}
			return retorno;
		} catch (DAOException e) {
			throw new WSException(e);
		}
	}

	/**
	 * Returns nothing and hands the rows to the listener instead. Each row becomes a DashboardTO;
	 * repeated ids and inactive dashboards are dropped, and the first row of each id is kept.
	 */
	public void getDashboardList(Usuario usuario) throws Exception {
		if (usuario == null) {
			throw new IllegalArgumentException("usuario deve ser informado");
		}
		Long idUsuario = usuario.getIdUsuario();
		IDashboardDAO dao = (IDashboardDAO) DAOFactory.getDao(Dashboard.class);
		List list = dao.pesquisarDashboard(null, null, null, null, new Byte[] { 0 }, idUsuario, 0, null, null);
		List<DashboardTO> dashs = new ArrayList<DashboardTO>();
		Set<Long> idsDashboards = new HashSet<Long>();
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			Object dashboard = iterator.next();
			DashboardTO to = toDashboardTO((Object[]) dashboard);
			// Null rows are skipped because toDashboardTO returns null for them, and only
			// dashboards whose idnAtivo is 1 pass.
			if ((to != null) && (!idsDashboards.contains(to.getId()))&& (to.getIdnAtivo() == 1)) {
				dashs.add(to);
				idsDashboards.add(to.getId());
			}
		}
		listener.atualizaDashList(dashs);
	}

	/**
	 * Applies the same filtering and listener call as getDashboardList(Usuario), over the rows
	 * from listarDashboard.
	 */
	public void listarDashboard(Usuario usuario) throws Exception {
		if (usuario == null) {
			throw new IllegalArgumentException("usuario deve ser informado");
		}
		Long idUsuario = usuario.getIdUsuario();
		IDashboardDAO dao = (IDashboardDAO) DAOFactory.getDao(Dashboard.class);
		List list = dao.listarDashboard(idUsuario, 0, null, DashboardTO.class);
		List<DashboardTO> dashs = new ArrayList<DashboardTO>();
		Set<Long> idsDashboards = new HashSet<Long>();
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			Object dashboard = iterator.next();
			DashboardTO to = toDashboardTO((Object[]) dashboard);
			if ((to != null) && (!idsDashboards.contains(to.getId()))&& (to.getIdnAtivo() == 1)) {
				dashs.add(to);
				idsDashboards.add(to.getId());
			}
		}
		listener.atualizaDashList(dashs);
	}

	/**
	 * Exports one active indicator's data, using the filters currently cached for it in the given
	 * view.
	 */
	@Override
	public File exportarDadosXLSX(Long idUsuario, Long idDashboardView, Long idIndicador) throws WSException, Exception {
		IndicadorTO indicadorTO;
		IndicadorAggregateRepository indicadorRepository;
		IndicadorQueryBuilder query;
		Identity.createFrom(idUsuario);
		indicadorRepository = new IndicadorAggregateRepository();
		query = IndicadorQueryBuilder.and();
		query.field("idIndicador", idIndicador);
		query.somenteAtivos();
		indicadorTO = indicadorRepository.buscarIndicadorTO(query);
		return exportarXLSX(idUsuario, idDashboardView, indicadorRepository, indicadorTO);
	}

	/**
	 * Builds the parameters with filters first and drill-down second; excluirNivel true cuts
	 * niveisDrillDown back when the view is a level. The SQL then runs directly through
	 * executeSql, bypassing DashboardCacheResultLogic, and criaArquivo writes the rows. A view
	 * without cached filters exports with no filter values.
	 */
	public File exportarXLSX(Long idUsuarioLogado, Long idDashboardView, IndicadorAggregateRepository indicadorRepository, IndicadorTO indicadorTO) throws WSException, Exception {
		Identity<IndicadorAggregate> indicador = Identity.createFrom(indicadorTO.getIdIndicador());
		List<DadosFiltroPesquisaTO> filtros = null;
		if (filtroMap.containsKey(idDashboardView)) {
			filtros = filtroMap.get(idDashboardView).get(indicador.longValue());
		}
		Map<String, Object> params = new HashMap();
		converteFiltros(idDashboardView, filtros, indicador, params);
		params.putAll(getParametrosDrillDown(idDashboardView, indicadorTO.getIdIndicadorSuperior(), true));
		List<String> wheres = getInstrucaoWhereList(filtros);
		IIndicadorDAO indicadorDAO = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
		Conexao conexao = null;
		if (indicadorTO.getIdIndicadorConexao() != 0L) {
			ConexaoQueryBuilder query = ConexaoQueryBuilder.and().indicador(indicadorTO.getIdIndicador());
			IConexaoDAO dao = (IConexaoDAO) DAOFactory.getDao(Conexao.class);
			List<Conexao> list = dao.execute(query.getQueryObject());
			if (ModelUtil.listNotEmpty(list)) {
				conexao = list.get(0);
			} else {
				conexao = null;
			}
		}
		IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
		Usuario u = (Usuario) dao.findByPk(idUsuarioLogado);
		String nomeCampo;
		Object campoValue;
		if (indicadorTO.getCampoUsuarioLogado() != null) {
			ECampoUsuarioLogado campoUsuarioLogado = ECampoUsuarioLogado.valueOf(indicadorTO.getCampoUsuarioLogado().toUpperCase());
			campoUsuarioLogado.setUsuarioLogado(u);
			nomeCampo = campoUsuarioLogado.getCampoName();
			campoValue = campoUsuarioLogado.getCampoValue();
		} else {
			nomeCampo = "idUsuario";
			campoValue = u.getIdUsuario();
		}
		ResultPreparedStatementTO executeSql = indicadorDAO.executeSql(indicadorTO.getSql(), indicadorTO.isDadosUsuarioLogado(), indicadorTO.getNomeParametro(), campoValue, nomeCampo, params, wheres, null, null, conexao);
		return criaArquivo(indicadorRepository, indicadorTO, executeSql);
	}

	/**
	 * Writes the result into a one-sheet workbook and returns the file; a null result creates no
	 * file and returns null. For table indicators only the configured visible columns are
	 * exported, in the natural order of IndicadorGraficoTabelaTO, and each header takes its
	 * display name.
	 */
	private File criaArquivo(IndicadorAggregateRepository indicadorRepository, IndicadorTO indicadorTO, ResultPreparedStatementTO executeSql) throws FileNotFoundException, IOException, WSException {
		File file = null;
		List<String> nomeColunas = executeSql.getHeader();
		Map<String, Class> tiposCelulas = executeSql.getHeaderTypes();
		List<Map<String, Object>> result = executeSql.getResult();
		Map<String, IndicadorGraficoTabelaTO> colunasMap = new HashMap<String, IndicadorGraficoTabelaTO>();
		if (indicadorTO.getSglTipoGrafico().isTabela()) {
			Identity<IndicadorAggregate> indicador = Identity.createFrom(indicadorTO.getIdIndicador());
			IndicadorGraficoTabelaQueryBuilder queryTabela = IndicadorGraficoTabelaQueryBuilder.and().indicador(indicador);
			List<IndicadorGraficoTabelaTO> tabelaList = indicadorRepository.buscarIndicadorGraficoTabelaTOList(queryTabela);
			if (tabelaList != null) {
				for (IndicadorGraficoTabelaTO to : tabelaList) {
					// Hidden columns stay out of colunasMap and therefore out of the export.
					if (to.isExibir()) {
						colunasMap.put(to.getNomeColuna(), to);
					}
				}
			}
			// Keeps the SQL column types only for the chosen columns; a configured column that the
			// SQL does not return gets a null type.
			Map<String, Class> types = tiposCelulas;
			nomeColunas = new ArrayList<String>();
			tiposCelulas = new HashMap<String, Class>();
			List<IndicadorGraficoTabelaTO> list = new ArrayList<IndicadorGraficoTabelaTO>(colunasMap.values());
			Collections.sort(list);
			for (IndicadorGraficoTabelaTO indicadorGraficoTabelaTO : list) {
				nomeColunas.add(indicadorGraficoTabelaTO.getNomeColuna());
				tiposCelulas.put(indicadorGraficoTabelaTO.getNomeColuna(), types.get(indicadorGraficoTabelaTO.getNomeColuna()));
			}
		}
		if (result != null) {
			XSSFWorkbook workbook = new XSSFWorkbook();
			XSSFSheet firstSheet = workbook.createSheet("Aba1");
			CellStyle cellStyle = workbook.createCellStyle();
			cellStyle.setAlignment(CellStyle.ALIGN_CENTER);
			// With a description, the file is named after it with accents and special characters
			// removed, and row 0 holds the title merged across all exported columns. Without one
			// the name is amChart.xlsx. Either name is a path relative to the working directory.
			if (!indicadorTO.getDescricao().equals("")) {

				file = new File(StringUtil.retiraAcentoCarEspeciais(indicadorTO.getDescricao()));
				XSSFRow  row = firstSheet.createRow(0);
				XSSFCell celula = row.createCell(0);
				celula.setCellValue(indicadorTO.getDescricao());
				firstSheet.addMergedRegion(new CellRangeAddress(0, 0, 0, nomeColunas.size() - 1));
				celula.setCellStyle(cellStyle);
			} else {
				file = new File("amChart.xlsx");
			}
			// With or without a title row, n results give n + 2 here. Row 1 holds the headers and rows
			// 2 to n + 1 hold result[0] to result[n - 1]. Example: 3 results loop p over 1 to 4.
			int iteracoesPlanilha = 2 + result.size();
			CellStyle cellStyleNumeric = workbook.createCellStyle();
			// The pattern "#,##0.00" is converted for the default locale, so numbers show two
			// decimals with grouping.
			String fmt = DateFormatConverter.convert(Locale.getDefault(), "#,##0.00");
			cellStyleNumeric.setDataFormat(workbook.createDataFormat().getFormat(fmt));
			Map<String, Object> linha;
			XSSFRow  row;
			XSSFCell celula;
			String value;
			

			for (int p = 1; p < iteracoesPlanilha; p++) {
				if (p == 1) {

					row = firstSheet.createRow(p);
					for (int j = 0; j < nomeColunas.size(); j++) {
						celula = row.createCell(j);
						celula.setCellStyle(cellStyle);
						value = nomeColunas.get(j);

						// Headers use the configured display name when the column is configured,
						// and otherwise the SQL name with underscores turned into spaces, so
						// TOTAL_VENDAS becomes TOTAL VENDAS.
						if (colunasMap.containsKey(nomeColunas.get(j))) {

							value = colunasMap.get(nomeColunas.get(j)).getNomeExibicao();

						} else
							value = value.replace("_", " ");

						celula.setCellValue(value);

						// POI column width is counted in 1/256 of a character, so (length + 3) *
						// 256 leaves three characters of margin. A 7-letter name gets 2560.
						firstSheet.setColumnWidth(j, (nomeColunas.get(j).length() + 3) * 256);

					}
				} else {
					linha = result.get(p - 2);
					row = firstSheet.createRow(p);
					for (int j = 0; j < nomeColunas.size(); j++) {
						String mascara = "";
						String column = nomeColunas.get(j);
						// A configured mask makes the number be written as text formatted by
						// DecimalFormatUtils instead of as a numeric value.
						if (colunasMap.get(column) != null)
							if (colunasMap.get(column).getMascara() != null)
								mascara = colunasMap.get(column).getMascara().getDescricao();

						celula = row.createCell(j);
						// Columns whose SQL type is a Number get the numeric style, and null
						// values in them show " - ".
						if (Number.class.isAssignableFrom(tiposCelulas.get(column))) {
							celula.setCellType(Cell.CELL_TYPE_NUMERIC);
							celula.setCellStyle(cellStyleNumeric);
							if (linha.get(column) != null) {

								if (mascara.equals("")) {

									celula.setCellValue(((Number) (linha.get(column))).doubleValue());

								} else {

									celula.setCellValue(DecimalFormatUtils.formatar((Number) linha.get(column), mascara));
								}

								// Widens the column only when the printed value is longer than the
								// current width. Example: width 2560 holds 10 characters, so a
								// 13-character value sets it to 16 * 256 = 4096.
								if (firstSheet.getColumnWidth(j) < String.valueOf(linha.get(column)).length() * 256)
									firstSheet.setColumnWidth(j, (String.valueOf(linha.get(column)).length() + 3) * 256);

							} else {
								celula.setCellValue(" - ");
								if (firstSheet.getColumnWidth(j) < String.valueOf(linha.get(column)).length() * 256)
									firstSheet.setColumnWidth(j, (String.valueOf(linha.get(column)).length() + 3) * 256);
							}
						} else {
							Object value1 = linha.get(column);
							if (value1 == null) {
								value1 = "";
							}
							// Text is cleaned with the AntiSamy policy, and HTML entities are then
							// unescaped so the cell holds plain characters. A null value becomes
							// an empty string first.
							String stringValue = StringEscapeUtils.unescapeHtml(Sanitize.cleanString(value1+"", policy));
							celula.setCellValue(stringValue);

							// Text widening also stops once the text reaches 256 characters, since
							// POI limits a column to 255 characters of width.
							if (firstSheet.getColumnWidth(j) < String.valueOf(linha.get(column)).length() * 256 && (String.valueOf(linha.get(column)).length() + 3) < 256 && stringValue.length() < 256
									)
								firstSheet.setColumnWidth(j, (String.valueOf(linha.get(column)).length() + 3) * 256);
						}

					}
				}
			}
			// The stream is closed in finally even when writing fails.
			FileOutputStream fos = new FileOutputStream(file);
			try {
				workbook.write(fos);
			} finally {
				fos.close();
			}
		}
		return file;
	}

	/**
	 * Removes accents through NFD normalization by dropping the combining marks. It then keeps
	 * only ASCII letters, digits and spaces, deletes every two-character word and turns each pair
	 * of spaces into one. Example: "Ação de Vendas" gives "Acao Vendas", while a run of three
	 * spaces leaves two.
	 */
	public static String retiraAcento(String x) {
		String s = Normalizer.normalize(x, Normalizer.Form.NFD);
		Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
		return pattern.matcher(s).replaceAll("").replaceAll("[^a-zA-Z0-9 ]", "").replaceAll("\\b\\w{2}\\b", "").replaceAll("  ", " ");
	}

	/**
	 * Loads the drill-down parameter definitions for the indicator and series, rebuilds
	 * descricaoFiltroDDMap from their names and descriptions, and sends the list to the listener.
	 * It has to run before setParamsDrillDown.
	 */
	public void getIndicadorParamsDrillDown(Long idIndicador, Long idDashboardView, Long idIndicadorSerie) throws WSException {
		IIndicadorParametroDAO dao = (IIndicadorParametroDAO) DAOFactory.getDao(IndicadorParametro.class);
		List<IndicadorParametroTO> list = dao.getListByIndicadorAndSerie(idIndicador, idIndicadorSerie, IndicadorParametroTO.class);
		descricaoFiltroDDMap = new HashMap();
		for (IndicadorParametroTO to : list) {
			descricaoFiltroDDMap.put(to.getNome(), to.getDescricao());
		}
		listener.atualizaIndicadorParametroList(list, idIndicador, idDashboardView);
	}

	/**
	 * Records a drill-down selection. mapParams arrives with the clicked values; the indicator's
	 * drill-down filters are added to it and an HTML summary is built. With drilldownVisao the map
	 * is stored for the indicator inside the view and its descendants' maps are cleared; otherwise
	 * it becomes the view's level and the view joins niveisDrillDown once.
	 */
	public void setParamsDrillDown(Map<String, Object> mapParams, Long idIndicador, Long idIndicadorSuperior, Long idDashboardView, boolean drilldownVisao) {
		stringParamsFiltro = new StringBuilder();
		try {
			// A WSException while reading the filters is printed, and the method goes on with
			// whatever was already added.
			for (DadosFiltroPesquisaTO to : getDadosFiltroPesquisaTO(idDashboardView, idIndicador, false)) {
				// Only filters marked idnDrillDown take part in the summary and the parameters.
				if (to.getFiltroPesquisa().isIdnDrillDown()) {
					EFiltroPesquisa efp = EFiltroPesquisa.getByTipoComponente(to.getSglTipoComponente());
					String valorString =efp.getValorApresentacao(to);
					stringParamsFiltro.append("<b>").append(StringEscapeUtils.escapeHtml(to.getFiltroPesquisa().getDescricao())).append(": ").append("</b>").append(StringEscapeUtils.escapeHtml(valorString)).append(" ");
					if ("PS".equals(to.getSglTipoComponente())) {
						String nomeParametro = to.getFiltroPesquisa().getNomeParametro();
						String valorPadrao = to.getFiltroPesquisa().getValorPadraoTabelaOrigem();
						// An empty or missing PS selection binds null. A multi-selection is parsed
						// to Long[], so "3,7" gives {3, 7}, and a single selection gives one Long.
						// A non-numeric id throws NumberFormatException out of this method, since
						// only WSException is caught.
						if (valorPadrao == null || valorPadrao.equals("")) {
							mapParams.put(nomeParametro, null);
						} else if (to.getFiltroPesquisa().isMultiSelecao()) {
							// multiple selection arrives as comma separated ids
							String[] valuesString = valorPadrao.split(",");
							Long[] value = new Long[valuesString.length];
							for (int i = 0; i < valuesString.length; i++) {
								value[i] = Long.valueOf(valuesString[i]);
							}
							mapParams.put(nomeParametro, value);
						} else {
							mapParams.put(nomeParametro, Long.valueOf(valorPadrao));
						}
					} else if ("TX".equals(to.getSglTipoComponente())) {
						if ("AF".equals(to.getSglTipoDado())) {
							String nomeParametro = to.getFiltroPesquisa().getNomeParametro();
								// The text "undefined" or an empty text binds the empty string.
								if (to.getFiltroPesquisa().getValorPadraoText().equals("undefined") || to.getFiltroPesquisa().getValorPadraoText().equals("")) {								
									mapParams.put(nomeParametro, "");
								}else {
									mapParams.put(nomeParametro, to.getFiltroPesquisa().getValorPadraoText());	
								}

						} else if ("DT".equals(to.getSglTipoDado())) {
							String nomeParametro = to.getFiltroPesquisa().getNomeParametro();
							mapParams.put(nomeParametro, to.getFiltroPesquisa().getValorPadraoData());

						} else if ("NF".equals(to.getSglTipoDado())) {
							String nomeParametro = to.getFiltroPesquisa().getNomeParametro();
							mapParams.put(nomeParametro, to.getFiltroPesquisa().getValorPadraoDecimal());

						} else if ("NI".equals(to.getSglTipoDado())) {
							String nomeParametro = to.getFiltroPesquisa().getNomeParametro();
							mapParams.put(nomeParametro, to.getFiltroPesquisa().getValorPadraoInteiro());
						}
					} else if ("FD".equals(to.getSglTipoComponente()) || "DD".equals(to.getSglTipoComponente())) {
						String[] parametros = to.getFiltroPesquisa().getNomeParametro().split(",");
						if (parametros.length > 0) {
							String nomeParametroInicio = parametros[0];
							mapParams.put(nomeParametroInicio, to.getFiltroPesquisa().getFaixaDatade());
							if (parametros.length > 1) {
								String nomeParametroFim = parametros[1];
								mapParams.put(nomeParametroFim, to.getFiltroPesquisa().getFaixaDataate());
							}
						}
					} else if ("RB".equals(to.getSglTipoComponente()) || "CB".equals(to.getSglTipoComponente())) {
						String nomeParametro = to.getFiltroPesquisa().getNomeParametro();
						List<FiltroPesquisaOpcaoTO> opcaoList = to.getFiltroPesquisaOpcaoList();
						// Every option marked padrao is bound in turn, so when more than one is
						// marked the last one wins.
						for (FiltroPesquisaOpcaoTO opcaoTO : opcaoList) {
							if (opcaoTO.isPadrao()) {
								mapParams.put(nomeParametro, opcaoTO.getValor());
							}
						}
					} else if ("CH".equals(to.getSglTipoComponente())) {
						// Checkbox values become a String[] of the checked options in list order,
						// which is empty when none is checked.
						String nomeParametro = to.getFiltroPesquisa().getNomeParametro();
						List<FiltroPesquisaOpcaoTO> opcaoList = to.getFiltroPesquisaOpcaoList();
						List<String> valoresTemp = new ArrayList<String>();
						for (FiltroPesquisaOpcaoTO opcaoTO : opcaoList) {
							if (opcaoTO.isPadrao()) {
								valoresTemp.add(opcaoTO.getValor());
							}
						}
						String[] valores = new String[valoresTemp.size()];
						int contador = 0;
						for (String string : valoresTemp) {
							valores[contador] = string;
							contador++;
						}
						mapParams.put(nomeParametro, valores);
					}
				}
			}
		} catch (WSException e) {
			e.printStackTrace();
		}
		// Entries named as drill-down parameters get a summary line from their description and
		// value, and a Map value is reduced to its coluna entry. Example: {coluna=42,
		// colunaDescricao=Norte} shows Norte and binds 42.
		for (Map.Entry<String, Object> entry : mapParams.entrySet()) {
			if (descricaoFiltroDDMap.containsKey(entry.getKey())) {
				String value = getParamDescricao(entry.getValue());
				stringParamsFiltro.append("<b>").append(StringEscapeUtils.escapeHtml(descricaoFiltroDDMap.get(entry.getKey()))).append(": ").append("</b>").append(StringEscapeUtils.escapeHtml(value)).append(" ");
				entry.setValue(getParamValue(entry.getValue()));
			}
		}
		if (this.mapParams == null) {
			this.mapParams = new HashMap<Long, Map<String, Object>>();
		}
		if (mapParamsDDVisao == null) {
			mapParamsDDVisao = new HashMap<Long, Map<Long, Map<String, Object>>>();
		}
		if (paramsFiltro == null) {
			paramsFiltro = new ArrayList<ComboTO>(0);
		}
		if (drilldownVisao) {
			if (hierarquiaDDVisao == null) {
				hierarquiaDDVisao = new HashMap<Long, List<Long>>();
			}
			Map<Long, Map<String, Object>> mapVisaoAtual = mapParamsDDVisao.get(idDashboardView);
			if (mapVisaoAtual == null) {
				mapVisaoAtual = new HashMap<Long, Map<String, Object>>();
			}
			mapVisaoAtual.put(idIndicador, mapParams);
			// Storing a new selection for an indicator clears the stored selections of every
			// indicator below it in hierarquiaDDVisao.
			removeParamsChildren(mapVisaoAtual, idIndicador);
			mapParamsDDVisao.put(idDashboardView, mapVisaoAtual);
		} else {
			this.mapParams.put(idDashboardView, mapParams);
			// Each call appends a summary entry even when the view is already a level, while
			// niveisDrillDown receives the view only once.
			paramsFiltro.add(new ComboTO(idDashboardView, stringParamsFiltro.toString()));
			if (!niveisDrillDown.contains(idDashboardView)) {
				niveisDrillDown.add(idDashboardView);
			}
		}
	}

	/**
	 * For a Map, shows colunaDescricao unless it is missing or the text "null", then falls back to
	 * coluna, then to an empty string. Other values go through String.valueOf, so null becomes
	 * "null".
	 */
	private String getParamDescricao(Object o) {
		String s;
		if (o instanceof Map) {
			Map<?, ?> m = (Map<?, ?>) o;
			Object r = null;
			if (m.containsKey("colunaDescricao") && !m.get("colunaDescricao").equals("null")) {
				r = m.get("colunaDescricao");
			} else if (m.containsKey("coluna")) {
				r = m.get("coluna");
			}

			s = r != null ? String.valueOf(r) : "";
		} else {
			s = String.valueOf(o);
		}
		return s;
	}

	/**
	 * Only a Map with a coluna key is unwrapped; anything else is returned unchanged.
	 */
	private Object getParamValue(Object o) {
		if (o instanceof Map) {
			Map<?, ?> m = (Map<?, ?>) o;
			if (m.containsKey("coluna")) {
				o = m.get("coluna");
			}
		}
		return o;
	}

	/**
	 * Removes the parameter maps of every descendant of idIndicador, recursively. Example: with
	 * the hierarchy 1 to [2] and 2 to [3], removing under 1 drops both 2 and 3. hierarquiaDDVisao
	 * must be non-null.
	 */
	private void removeParamsChildren(Map<Long, Map<String, Object>> mapVisaoAtual, Long idIndicador) {
		List<Long> children = hierarquiaDDVisao.get(idIndicador);
		if (children != null) {
			for (Long child : children) {
				mapVisaoAtual.remove(child);
				removeParamsChildren(mapVisaoAtual, child);
			}
		}
	}

	public List<ComboTO> getFiltro() {
		return paramsFiltro;
	}

	/**
	 * Follows idDashboardViewIndicadorSuperior upward recursively and returns the path from the
	 * first level down. Example: 3 under 2 under 1 gives [1, 2, 3].
	 */
	public List<IndicadorDrillDownTO> getPathDrillDown(Long idDashViewIndicador) throws WSException {
		List<IndicadorDrillDownTO> list = new ArrayList<IndicadorDrillDownTO>();
		IDashboardViewIndicadorDAO dao = (IDashboardViewIndicadorDAO) DAOFactory.getDao(DashboardViewIndicador.class);
		IndicadorDrillDownTO to = (IndicadorDrillDownTO) dao.getIndicadorDrillDownTO(idDashViewIndicador, IndicadorDrillDownTO.class);
		if (to.getIdDashboardViewIndicadorSuperior() != null) {
			list = getPathDrillDown(to.getIdDashboardViewIndicadorSuperior());
		}
		list.add(to);
		return list;
	}

	/**
	 * Merges the parameters of every remaining drill-down level in order, later levels overwriting
	 * earlier ones, and then adds the in-view drill-down parameters of idIndicador and its
	 * ancestors. With excluirNivel set and the view being a level, that level and every later one
	 * are removed first. Example: levels [10, 20, 30] with view 20 become [10], and only level
	 * 10's parameters are merged.
	 */
	private Map<String, Object> getParametrosDrillDown(Long idDashboardView, Long idIndicador, boolean excluirNivel) {
		int nivel = niveisDrillDown.indexOf(idDashboardView);
		Map<String, Object> result = new HashMap<String, Object>();
		Map<Long, Map<String, Object>> mapParamsTemp = new HashMap<Long, Map<String, Object>>();
		if (nivel >= 0 && excluirNivel) {
			niveisDrillDown = new LinkedList<Long>(niveisDrillDown.subList(0, nivel));
		}
		for (Long l : niveisDrillDown) {
			Map<String, Object> temp = mapParams.get(l);
			result.putAll(temp);
			mapParamsTemp.put(l, temp);
		}
		if (mapParamsDDVisao != null) {
			Map<Long, Map<String, Object>> mapVisaoAtual = mapParamsDDVisao.get(idDashboardView);
			if (mapVisaoAtual != null) {
				result.putAll(getParamsDDVisao(idIndicador, mapVisaoAtual));
			}
		}
		// mapParams is replaced by the kept levels, so the parameters of removed levels are gone
		// for good.
		mapParams = mapParamsTemp;
		return result;
	}

	/**
	 * Starts from the map stored for the indicator and merges in the parameters of its first
	 * parent found, recursively up to the first level, so on a shared key the ancestor's value
	 * wins. When a stored map exists, it receives the merged entries itself.
	 */
	private Map<String, Object> getParamsDDVisao(Long idIndicador, Map<Long, Map<String, Object>> mapVisaoAtual) {
		Map<String, Object> paramsVisaoTemp = mapVisaoAtual.get(idIndicador);
		if (paramsVisaoTemp == null) {
			paramsVisaoTemp = new HashMap<String, Object>();
		}
		List<Long> list = hierarquiaDDVisao.get(idIndicador);
		Iterator<Map.Entry<Long, List<Long>>> it = hierarquiaDDVisao.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<Long, List<Long>> pair = it.next();
			// The search stops at the first parent that lists the indicator; if several lists hold
			// it, HashMap iteration order decides which parent is used.
			if (pair.getValue().contains(idIndicador)) {
				paramsVisaoTemp.putAll(getParamsDDVisao(pair.getKey(), mapVisaoAtual));
				break;
			}
		}
		return paramsVisaoTemp;
	}

	/**
	 * Forgets the in-view drill-down selections of every view.
	 */
	public void clearParamsVisao() {
		mapParamsDDVisao = new HashMap<Long, Map<Long, Map<String, Object>>>();
	}

	/**
	 * Removes this view's drill-down level and every later one through the trimming in
	 * getParametrosDrillDown, and the merged result is discarded.
	 */
	public void clearParams(Long idDashboardView) {
		getParametrosDrillDown(idDashboardView, null, true);
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public Map<Long, Map<String, Object>> getFiltrosAlteradosIndicadores() {
		return filtrosAlteradosIndicadores;
	}

	public boolean isMantemSK() throws WSException {
		return mantemSK;
	}

	public void setMantemSK(boolean mantemSK) throws WSException {
		this.mantemSK = mantemSK;
	}

	public DashboardTO getDashboardParent() {
		return dashboardParent;
	}

	public void setDashboardParent(DashboardTO dashboardParent) {
		this.dashboardParent = dashboardParent;
	}

	private void updateTabelaMapHeaderTypess(Map<Long, List<IndicadorGraficoTabelaTO>> tabelaMap) {
	}
	/**
	 * Reads the table theme from sim3gm.dashboard.tematabela with "material" as the default, and
	 * lowercases it. If the read fails, the empty string is returned.
	 */
	public String getParametroTema() {

		String tema = "";
		String temaPadrao = "material";
		try {
			tema = getParams.getString("sim3gm.dashboard.tematabela",temaPadrao);
		} catch (WSException e) {
			e.printStackTrace();
		}	
		return tema.toLowerCase();
	}
	
	/**
	 * Converts a raw dashboard row, where index 0 is the id, 1 the description, 2 the active flag
	 * and 3 the icon as a Blob or byte array. A null id becomes 0 and a null flag becomes 0, and a
	 * null row gives null.
	 */
	public DashboardTO toDashboardTO(Object[] dashboard) throws SQLException {

		DashboardTO to;
		if (dashboard != null) {
			Number idDashboard = (Number) dashboard[0];
			String descricaoDashboard = (String) dashboard[1];
			Number idnAtivo = (Number) dashboard[2];
			byte[] icone = getIcone(dashboard);
			to = new DashboardTO();
			to.setId(idDashboard != null ? idDashboard.longValue() : 0L);
			to.setDescricao(descricaoDashboard);
			// The flag passes through its string form into Byte, so a Number that prints as 1
			// becomes 1.
			to.setIdnAtivo(idnAtivo != null ? Byte.valueOf(idnAtivo.toString()).byteValue() : 0);
			to.setIcone(icone);
		} else {
			to = null;
		}
		return to;
	}

	/**
	 * A Blob is read whole, with JDBC positions starting at 1 and the length cast to int. Any
	 * other value is cast to byte[], so null stays null.
	 */
	private byte[] getIcone(Object[] dashboard) throws SQLException {
		byte[] bs = null;
		Object icon = null;
		icon = dashboard[3];
		Blob iconeBlb;
		if(icon instanceof Blob ) {
			iconeBlb = (Blob) icon;
			if(iconeBlb != null) {
				int blobLength = (int) iconeBlb.length();
				bs = iconeBlb.getBytes(1,blobLength);
				icon = bs;
			}
		}else {
			icon = (byte[]) icon;
			bs = (byte[])icon; 
			icon = bs;
		}
		return bs;
	}

	public List<DashboardView> getDashboardViewList(Long idDashboard) throws DAOException {
		IDashboardViewDAO dao = (IDashboardViewDAO) DAOFactory.getDao(DashboardView.class);
		return dao.buscaDashboardViewList(idDashboard);
	}

	/**
	 * Does the same lookup as buscarIndicadorPorSglModulo and returns 0 when no dashboard has the
	 * module code.
	 */
	@Override
	public Long buscarIdDasbhoardPorModulo(String modulo) throws RepositoryException {
		DashboardQueryBuilder query = DashboardQueryBuilder.and();
		query.sglModulo(modulo);
		Identity<DashboardEntity> id =  new DashboardEntityRepository().getIdentity(query);
		return id != null ? id.longValue() : 0L;
	}
	


	/**
	 * Both getters return the live maps, not copies.
	 */
	public final Map<Long, DadosFiltroPesquisaTO> getFiltrosVisaoMap() {
		return filtrosVisaoMap;
	}

	public final Map<Long, Map<Long, List<DadosFiltroPesquisaTO>>> getFiltroMap() {
		return filtroMap;
	}
	
	/**
	 * Restores this user's saved filter values into the given filter objects. For each indicator
	 * the stored JSON is parsed, and each entry is written by EFiltroPesquisa.setValor into the
	 * filter with the same id. With idIndicador null the view-wide records of every indicator
	 * cached for the view are read; otherwise only that indicator's own record. The method does
	 * nothing when the view is not cached, and any exception is logged rather than rethrown.
	 */
	public void buscarDadosFiltros(Long idUsuario, Long idDashboardView, Long idIndicador, List<DadosFiltroPesquisaTO> filtros) {
		try {
			IDashboardViewFiltroDadoDAO daoDashboardViewFiltroDado = (IDashboardViewFiltroDadoDAO) DAOFactory.getDao(DashboardViewFiltroDado.class);
			Map<Long, DashboardViewFiltroDado> dashboardFiltroDadoMap = new HashMap<Long, DashboardViewFiltroDado>();
			Map<Long, DadosFiltroPesquisaTO> filtrosMap = new HashMap<Long, DadosFiltroPesquisaTO>();
			boolean idnFiltroVisao = (idIndicador == null) ? true : false;
			if (filtroMap.containsKey(idDashboardView)) {
				Set<Long> idsIndicador;
				if (idnFiltroVisao) {
					idsIndicador = filtroMap.get(idDashboardView).keySet();
				} else {
					idsIndicador = new HashSet<Long>(Arrays.asList(new Long[] { idIndicador }));
				}
				if(idsIndicador != null && !idsIndicador.isEmpty()) {
					List<DashboardViewFiltroDado> dashboardViewFiltroDadoList = daoDashboardViewFiltroDado.getDadosFiltro(Arrays.asList(new Long[] {idDashboardView}), idsIndicador, idUsuario,
							idnFiltroVisao);
					// One stored record is kept per indicator; when the DAO returns several for
					// the same indicator, the last one wins.
					for (DashboardViewFiltroDado dado : dashboardViewFiltroDadoList) {
						dashboardFiltroDadoMap.put(dado.getDashboardViewIndicador().getIndicador().getPK(), dado);
					}
					for (DadosFiltroPesquisaTO to : filtros) {
						filtrosMap.put(to.getFiltroPesquisa().getIdFiltroPesquisa(), to);
					}
					for (Long key : idsIndicador) {
						DashboardViewFiltroDado dashboardViewFiltroDado = dashboardFiltroDadoMap.get(key);
						// An indicator without a stored record yields an empty list and is left
						// alone, and stored ids with no matching filter in the list are ignored.
						List<DadosFiltroPesquisaJsonTO> jsonTOList = getDadosFiltroPesquisaJsonList(dashboardViewFiltroDado);
						for (DadosFiltroPesquisaJsonTO jsonTO : jsonTOList) {
							if (filtrosMap.containsKey(jsonTO.getIdFiltroPesquisa())) {
								DadosFiltroPesquisaTO dadosFiltroPesquisaTO = filtrosMap.get(jsonTO.getIdFiltroPesquisa());
								EFiltroPesquisa efp = EFiltroPesquisa.getByTipoComponente(dadosFiltroPesquisaTO.getSglTipoComponente());
								efp.setValor(dadosFiltroPesquisaTO, jsonTO);
							}
						}
					}									
				}
			}
		} catch (Exception e) {
			Log.getLogger(this.getClass()).error(e.getMessage(), e);
		}
	}

	/**
	 * Saves the current filter values of an indicator as JSON records per user, or with
	 * idIndicador null the view-wide values. The view-wide case writes to every view returned by
	 * getIdsDashboardViewPorDashboardView and every indicator on them. All records go in one
	 * transaction that is rolled back on failure, and errors are logged, not thrown.
	 */
	public void persistirDadosFiltros(Long idIndicador, Long idDashboardView, long idUsuario) throws Exception {
		try {
			IDashboardViewFiltroDadoDAO daoDashboardViewFiltroDado = (IDashboardViewFiltroDadoDAO) DAOFactory.getDao(DashboardViewFiltroDado.class);
			IDashboardViewIndicadorDAO daoDashboardViewIndicador = (IDashboardViewIndicadorDAO) DAOFactory.getDao(DashboardViewIndicador.class);
			IFiltroPesquisaDAO daoFiltroPesquisa = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);
			IDashboardViewDAO daoDashboardView = (IDashboardViewDAO) DAOFactory.getDao(DashboardView.class);
			FiltroPesquisaEntityRepository repository = new FiltroPesquisaEntityRepository();
			Map<String, DashboardViewFiltroDado> dashboardFiltroDadoMap = new HashMap<String, DashboardViewFiltroDado>();
			Map<String, DashboardViewIndicador> dashboardViewIndicadorMap = new HashMap<String, DashboardViewIndicador>();
			// This local filtroMap (indicator id to filter id to filter) hides the field, which is
			// read below as this.filtroMap.
			Map<Long, Map<Long, DadosFiltroPesquisaTO>> filtroMap = new HashMap<Long, Map<Long, DadosFiltroPesquisaTO>>();
			Map<Long, DadosFiltroPesquisaTO> filtroPesquisaMap = new HashMap<Long, DadosFiltroPesquisaTO>();
			Map<Long, Set<Long>> dashboardViewIndicadorIndex = new HashMap<Long, Set<Long>>();
			List<DashboardViewFiltroDado> dadoPersistList = new ArrayList<DashboardViewFiltroDado>();
			Set<Long> idsIndicador;
			List<Long> idsDashboardView = new ArrayList<Long>();
			boolean idnFiltroVisao = (idIndicador == null) ? true : false;
			Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuario);
			// The view must be in this.filtroMap and, in the view-wide case, in
			// filtrosVisaoMapIndex, as a view load leaves them; both are read without null checks.
			Map<Long, List<DadosFiltroPesquisaTO>> mapIndicadores = this.filtroMap.get(idDashboardView);
			if (idnFiltroVisao) {
				for (Long key : mapIndicadores.keySet()) {
					for (DadosFiltroPesquisaTO to : mapIndicadores.get(key)) {
						if (filtrosVisaoMapIndex.get(idDashboardView).contains(to.getFiltroPesquisa().getIdFiltroPesquisa())) {
							filtroPesquisaMap.put(to.getFiltroPesquisa().getIdFiltroPesquisa(), to);
						}
					}
				}
			} else {
				List<DadosFiltroPesquisaTO> filtroList = mapIndicadores.get(idIndicador);
				for (DadosFiltroPesquisaTO to : filtroList) {
					filtroPesquisaMap.put(to.getFiltroPesquisa().getIdFiltroPesquisa(), to);
				}
			}
			if (idnFiltroVisao) {
				idsDashboardView = daoDashboardView.getIdsDashboardViewPorDashboardView(idDashboardView);
				idsIndicador = daoDashboardView.getIdsIndicadorPorDashboardView(idsDashboardView);
			} else {
				idsIndicador = new HashSet<Long>(Arrays.asList(new Long[] { idIndicador }));
				idsDashboardView.add(idDashboardView);
			}
			List<DashboardViewIndicador> dashboardViewIndicadorList = daoDashboardViewIndicador.getDashboardViewIndicador(idsIndicador, idsDashboardView);
			for (DashboardViewIndicador dashboardViewIndicador : dashboardViewIndicadorList) {
				// Placements are indexed by a "view_indicator" string key, so view 12 with
				// indicator 40 gives "12_40". The same key links stored records to placements.
				Long idIndicadorFK = daoDashboardViewIndicador.getFkforIPrimariKey(dashboardViewIndicador, "indicador");
				Long idDashboardViewFK = daoDashboardViewIndicador.getFkforIPrimariKey(dashboardViewIndicador, "dashboardView");
				Set<Long> idsIndicadorFK = dashboardViewIndicadorIndex.get(idDashboardViewFK);
				if (idsIndicadorFK == null) {
					idsIndicadorFK = new HashSet<Long>();
				}
				idsIndicadorFK.add(idIndicadorFK);
				dashboardViewIndicadorIndex.put(idDashboardViewFK, idsIndicadorFK);
				dashboardViewIndicadorMap.put(idDashboardViewFK + "_" + idIndicadorFK, dashboardViewIndicador);
			}
			for (DashboardViewFiltroDado dado : (List<DashboardViewFiltroDado>) daoDashboardViewFiltroDado.getDadosFiltro(idsDashboardView, idsIndicador, idUsuario, idnFiltroVisao)) {
				DashboardViewIndicador dashboardViewIndicador = dado.getDashboardViewIndicador();
				Long idIndicadorFK = daoDashboardViewIndicador.getFkforIPrimariKey(dashboardViewIndicador, "indicador");
				Long idDashboardViewFK = daoDashboardViewIndicador.getFkforIPrimariKey(dashboardViewIndicador, "dashboardView");
				dashboardFiltroDadoMap.put(idDashboardViewFK + "_" + idIndicadorFK, dado);
			}
			// filling the standard filter map
			if (idnFiltroVisao) {
				// In the view-wide case each stored filter row is tied to its indicator. When its
				// own id is not among the current filters, the current filter with its
				// filtroPesquisaGlobal id is used, so a global filter's value is written for every
				// indicator that holds a copy of it.
				for (FiltroPesquisa filtroPesquisa : repository.getFiltroPesquisa(filtroPesquisaMap.keySet())) {
					Long indicador = daoFiltroPesquisa.getFkforIPrimariKey(filtroPesquisa, "indicador");
					if (indicador != null && indicador != 0L && idsIndicador.contains(indicador)) {
						DadosFiltroPesquisaTO to = filtroPesquisaMap.get(filtroPesquisa.getPK());
						if (to == null) {
							Long idFiltroPesquisaGlobal = daoFiltroPesquisa.getFkforIPrimariKey(filtroPesquisa, "filtroPesquisaGlobal");
							to = filtroPesquisaMap.get(idFiltroPesquisaGlobal);
						}
						if (to != null) {
							Map<Long, DadosFiltroPesquisaTO> map = filtroMap.get(indicador);
							if (map == null) {
								map = new HashMap<Long, DadosFiltroPesquisaTO>();
							}
							map.put(to.getFiltroPesquisa().getIdFiltroPesquisa(), to);
							filtroMap.put(indicador, map);
						}
					}
				}
			} else {
				filtroMap.put(idIndicador, filtroPesquisaMap);
			}
			for (Long keyDashView : dashboardViewIndicadorIndex.keySet()) {
				for (Long keyIndicador : dashboardViewIndicadorIndex.get(keyDashView)) {
					// Placements with no filters in the map are not written, and a placement
					// without a stored record gets a new one.
					DashboardViewFiltroDado dashboardViewFiltroDado = dashboardFiltroDadoMap.get(keyDashView + "_" + keyIndicador);
					DashboardViewIndicador dashboardViewIndicador = dashboardViewIndicadorMap.get(keyDashView + "_" + keyIndicador);
					if (dashboardViewIndicador != null) {
						Map<Long, DadosFiltroPesquisaTO> filtroIndicadorMap = filtroMap.get(keyIndicador);
						// Existing JSON entries are kept and only filters of the kind being saved
						// are overwritten. Saving view filters therefore leaves an indicator's own
						// filter values in the record, and the reverse.
						Map<Long, DadosFiltroPesquisaJsonTO> jsonTOMap = getDadosFiltroPesquisaJsonMap(dashboardViewFiltroDado);
						if (filtroIndicadorMap != null) {
							for (Long keyFiltro : filtroIndicadorMap.keySet()) {
								DadosFiltroPesquisaTO to = filtroIndicadorMap.get(keyFiltro);
								if (idnFiltroVisao == to.getFiltroPesquisa().isIdnFiltroVisao()) {
									EFiltroPesquisa efp = EFiltroPesquisa.getByTipoComponente(to.getSglTipoComponente());
									Object valor = efp.getValor(to);
									Long idFiltroPesquisa = to.getFiltroPesquisa().getIdFiltroPesquisa();
									DadosFiltroPesquisaJsonTO dadosFiltroPesquisaJsonTO = jsonTOMap.get(idFiltroPesquisa);
									if (dadosFiltroPesquisaJsonTO == null) {
										dadosFiltroPesquisaJsonTO = new DadosFiltroPesquisaJsonTO();
									}
									dadosFiltroPesquisaJsonTO.setIdFiltroPesquisa(idFiltroPesquisa);
									dadosFiltroPesquisaJsonTO.setSglTipoComponente(to.getSglTipoComponente());
									dadosFiltroPesquisaJsonTO.setSglTipoDado(to.getSglTipoDado());
									dadosFiltroPesquisaJsonTO.setValor(valor);
									jsonTOMap.put(idFiltroPesquisa, dadosFiltroPesquisaJsonTO);
								}
							}
							if (dashboardViewFiltroDado == null) {
								dashboardViewFiltroDado = new DashboardViewFiltroDado();
							}
							dashboardViewFiltroDado.setDashboardViewIndicador(dashboardViewIndicador);
							dashboardViewFiltroDado.setIdnFiltroVisao(idnFiltroVisao ? (byte) 1 : 0);
							dashboardViewFiltroDado.setUsuario(usuario);
							dashboardViewFiltroDado.setFiltroJson(getJsonByte(jsonTOMap));
							dadoPersistList.add(dashboardViewFiltroDado);
						}
					}
				}
			}
			try {
				DAOFactory.getFactory().beginTransaction();
				for (DashboardViewFiltroDado dado : dadoPersistList) {
					daoDashboardViewFiltroDado.persist(dado);
				}
				DAOFactory.getFactory().commitTransaction();
			} catch (Exception e) {
				DAOFactory.getFactory().rollBackTransaction();
				Log.getLogger(this.getClass()).error(e.getMessage(), e);
			}
		} catch (Exception e) {
			Log.getLogger(this.getClass()).error(e.getMessage(), e);
		}
	}

	/**
	 * Serializes the map's values with Gson as a JSON array and encodes it in the platform default
	 * charset, the same charset getDadosFiltroPesquisaJsonList decodes with.
	 */
	private byte[] getJsonByte(Map<Long, DadosFiltroPesquisaJsonTO> jsonTOMap) {
		Gson gson = new Gson();
		String json = gson.toJson(jsonTOMap.values());
		return json.getBytes();
	}

	/**
	 * Indexes the stored entries by filter id, where a later entry with the same id replaces an
	 * earlier one; a null record gives an empty map.
	 */
	private Map<Long, DadosFiltroPesquisaJsonTO> getDadosFiltroPesquisaJsonMap(DashboardViewFiltroDado dashboardViewFiltroDado) {
		Map<Long, DadosFiltroPesquisaJsonTO> jsonTOMap = new HashMap<Long, DadosFiltroPesquisaJsonTO>();
		if (dashboardViewFiltroDado != null) {
			List<DadosFiltroPesquisaJsonTO> jsonTOList = getDadosFiltroPesquisaJsonList(dashboardViewFiltroDado);
			if (ModelUtil.listNotEmpty(jsonTOList)) {
				for (DadosFiltroPesquisaJsonTO jsonTO : jsonTOList) {
					jsonTOMap.put(jsonTO.getIdFiltroPesquisa(), jsonTO);
				}
			}
		}
		return jsonTOMap;
	}

	/**
	 * Parses a stored record into entries; a null record, or JSON that yields null or an empty
	 * list, gives a new empty list.
	 */
	private List<DadosFiltroPesquisaJsonTO> getDadosFiltroPesquisaJsonList(DashboardViewFiltroDado dashboardViewFiltroDado) {
		List<DadosFiltroPesquisaJsonTO> list;
		if (dashboardViewFiltroDado != null) {
			Gson gson = new Gson();
			String json = new String(dashboardViewFiltroDado.getFiltroJson());
			// The anonymous TypeToken subclass keeps the generic element type, so Gson builds
			// DadosFiltroPesquisaJsonTO objects.
			Type listType = new TypeToken<ArrayList<DadosFiltroPesquisaJsonTO>>() {
			}.getType();
			list = gson.fromJson(json, listType);
			if (ModelUtil.listNotEmpty(list)) {
				return list;
			}
		}
		list = new ArrayList<DadosFiltroPesquisaJsonTO>();
		return list;
	}

	/**
	 * Returns the advanced help decoded as UTF-8, or null when none is stored.
	 */
	public String buscarTextoAjudaAvancada(Long idIndicador) throws DAOException {
		Indicador indicador = (Indicador) DAOFactory.getDao(Indicador.class).findByPk(idIndicador);
		byte[] textoAjudaAvancada = indicador.getTextoAjudaAvancada();
		return textoAjudaAvancada == null ? null : new String(textoAjudaAvancada, Charset.forName("UTF-8"));
	}

}
