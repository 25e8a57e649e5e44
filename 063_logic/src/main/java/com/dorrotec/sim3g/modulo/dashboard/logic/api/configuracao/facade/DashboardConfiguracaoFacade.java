/*
 * Serves dashboard configuration and indicator data for a user. It builds dashboard lists filtered
 * by permission, and it assembles configuration transfer objects for dashboards, their views and
 * the indicators in those views. To show an indicator, it loads the active IndicadorTO and gathers
 * the settings for its chart type. It then applies series masks and turns the filters and request
 * parameters into named query parameters plus extra WHERE fragments. Finally it hands the rows
 * from DashboardCacheResultLogic to the event delegator. Saved filter values are stored as a JSON
 * array per view-indicator: persistirDadosFiltros writes them for the constructor's user in one
 * transaction, and buscarDadosFiltros reads them back into filter objects.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.configuracao.facade;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.util.api.comparator.ComparaEntidadesPorOrdem;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IAtualizacaoDAO;
import com.dorrotec.sim3g.dao.api.IConexaoDAO;
import com.dorrotec.sim3g.dao.api.IDashboardDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewFiltroDadoDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewIndicadorDAO;
import com.dorrotec.sim3g.dao.api.IFiltroPesquisaDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorParametroDAO;
import com.dorrotec.sim3g.dao.api.IParametroDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoFiltro;
import com.dorrotec.sim3g.entity.api.model.Atualizacao;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.entity.api.model.DashboardViewFiltroDado;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.dashboard.api.configuracao.facade.IDashboardConfiguracaoFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.enumeration.EFiltroPesquisa;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.AtualizacaoControleTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.AtualizacaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardConfiguracaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardConfiguracaoTODDMob;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardViewConfiguracaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardViewIndicadorConfiguracaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.ECampoUsuarioLogado;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaOpcaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorDimensaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorGraficoTabelaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaCategoriaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaIntervaloTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMetaNivelTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTabelaTotalTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTextoFormatacaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.facade.IVisualizacaoDashboardFacadeListener;
import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.to.DadosFiltroPesquisaJsonTO;
import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.to.DadosFiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.query.DashboardQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardcache.DashboardCacheResultLogic;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardview.query.DashboardViewQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardviewindicador.query.DashboardViewIndicadorQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntityRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.query.FiltroPesquisaQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregate;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregateRepository;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.query.IndicadorQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadordimensao.query.IndicadorDimensaoQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadorserie.query.IndicadorSerieQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadortabelatotal.IndicadorTabelaTotalQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadortextoformatacao.query.IndicadorTabelaFormatacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadortextoformatacao.query.IndicadorTextoFormatacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.mapacategoria.query.IndicadorMapaCategoriaQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.mapaintervalo.query.IndicadorMapaIntervaloQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.metanivel.query.IndicadorMetaNivelQueryBuilder;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tabela.query.IndicadorGraficoTabelaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.conexao.query.ConexaoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DashboardConfiguracaoFacade implements IDashboardConfiguracaoFacade {
	/**
	 * Event delegator for the visualization listener. getEventDelegator hands it out so callers
	 * can attach handlers, and both indicator loaders publish their finished results through it.
	 */
	private IVisualizacaoDashboardFacadeListener listener = EventDelegatorFactory.createEventDelegator(IVisualizacaoDashboardFacadeListener.class);
	/**
	 * Parameter service fetched from ServiceManager when the facade is built. getParametroTema
	 * reads the table theme from it.
	 */
	private IGetParam getParams = ServiceManager.get(IGetParam.class);
	/**
	 * Owner of saved filter rows. buscarDadosFiltros and persistirDadosFiltros use this value,
	 * while every other method takes the user as an argument.
	 */
	private Long idUsuario;

	/**
	 * Every new facade clears the parameter service caches before it stores the user, so each
	 * instance starts with fresh cache state.
	 */
	public DashboardConfiguracaoFacade(Long idUsuario) {
		getParams.clearCaches();
		this.idUsuario = idUsuario;
	}

	/**
	 * Returns the same listener object, cast to its raw delegator type, so handlers registered
	 * through it receive the events this facade raises.
	 */
	@Override
	public EventDelegatorFactory.IEventDelegator<IVisualizacaoDashboardFacadeListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) listener;
	}

	/**
	 * Loads everything one view needs to draw one indicator and publishes it with
	 * atualizarIndicadorEHora. A null indicadorTO does nothing. The chart type decides which extra
	 * settings are read; the ones a type does not use stay null, except textoValorVazioMap, which
	 * starts as an empty map. params is passed in but not read here, and any failing query throws
	 * straight to the caller.
	 */
	private void carregarDadosPorIndicador(Long idDashboardView, IndicadorTO indicadorTO, Long idUsuarioLogado, List<DadosFiltroPesquisaTO> filtros, HashMap<String, Object> parametroList, IParams params, Map<Long, Long> mascaraMap) throws Exception {
		IndicadorAggregateRepository indicadorRepository = new IndicadorAggregateRepository();

		if (indicadorTO != null) {
			Identity<IndicadorAggregate> indicador = Identity.createFrom(indicadorTO.getIdIndicador());
			List<IndicadorDimensaoTO> dimensaoList = null;
			List<IndicadorSerieTO> serieList = null;
			List<IndicadorMetaNivelTO> nivelList = null;
			List<IndicadorGraficoTabelaTO> tabelaList = null;
			List<IndicadorMapaCategoriaTO> mapaCategoriaList = null;
			List<IndicadorMapaIntervaloTO> mapaIntervaloList = null;
			Map<String, List<IndicadorTextoFormatacaoTO>> textoFormatacaoMap = null;
			Map<String, String> textoValorVazioMap = new HashMap<>();
			Map<String, List<IndicadorTextoFormatacaoTO>> tabelaFormatacaoMap = null;
			Map<String, List<IndicadorTabelaTotalTO>> tabelaTotalMap = null;

			// The type tests run in this order and only the first true branch runs.
			// Dimension-series types read both dimensions and series, while the solid speedometer
			// type reads only series.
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

				// Replaces the empty default with this indicator's texts for empty values, looked
				// up by the indicator's numeric id.
				textoValorVazioMap = indicadorRepository.getTextoValorVazioMap(indicador.longValue());
			} else if (indicadorTO.getSglTipoGrafico().isVelocimetroSolido()) {
				IndicadorSerieQueryBuilder querySerie = IndicadorSerieQueryBuilder.and().indicador(indicador);
				serieList = indicadorRepository.buscarIndicadorSerieTOList(querySerie);

			}
			// SETA A MASCARA E EXEMPLO DA MASCARA QUANDO O GRAFICO
			// POSSUIR TIPO GRAFICO COM EXIBICAO DE ALTERAR ROTULOS E POSSUIR MASCARA
			if (indicadorTO.getSglTipoGrafico().isAlterarRotulos()) {
				// With isExibeMascara each series gets its own mask. If a mapped mask id is not
				// found, that series loses its mask and so does the indicator.
				if ((serieList != null) && (indicadorTO.getSglTipoGrafico().isExibeMascara())) {
					for (IndicadorSerieTO serieTo : serieList) {
						if ((mascaraMap != null) && (mascaraMap.containsKey(serieTo.getIdIndicadorSerie()))) {
							Mascara mascara = indicadorRepository.buscarMascara(mascaraMap.get(serieTo.getIdIndicadorSerie()).longValue());

							if (mascara != null) {
								serieTo.setMascara(ModelUtil.iDescricaoToComboTO(mascara));
								serieTo.setExemploMascara(mascara.getExemplo());
							} else {
								serieTo.setMascara(null);
								serieTo.setExemploMascara(null);

								indicadorTO.setMascara(null);
								indicadorTO.setExemploMascara(null);
							}
						}
					}
				} else if ((serieList != null) && (indicadorTO.getSglTipoGrafico().isConfigMascara())) {
					for (IndicadorSerieTO serieTo : serieList) {
						if ((mascaraMap != null) && (mascaraMap.containsKey(serieTo.getIdIndicadorSerie()))) {
							Mascara mascara = indicadorRepository.buscarMascara(mascaraMap.get(serieTo.getIdIndicadorSerie()).longValue());

							if (mascara != null) {
								indicadorTO.setMascara(ModelUtil.iDescricaoToComboTO(mascara));
								indicadorTO.setExemploMascara(mascara.getExemplo());
							} else {
								indicadorTO.setMascara(null);
								indicadorTO.setExemploMascara(null);
							}
						}
					}
				}
			}

			// Filter defaults go in first and request parameters are written over them. A key
			// present in both ends up with the converted request value.
			Map<String, Object> parametros = converteFiltros(idDashboardView, filtros, indicador);

			for (Map.Entry<String, Object> entry : parametroList.entrySet()) {
				String key = entry.getKey();
				Object value = entry.getValue();
				parametros.put(key, convertParamValue(key, value));
			}
			// For an indicator with a parent, the parameter name returned for the parent is added
			// as an empty string, unless a filter or request value already supplied it. This way
			// the query receives a value for that name.
			if (indicadorTO.getIdIndicadorSuperior() != 0L) {
				IIndicadorParametroDAO dao = (IIndicadorParametroDAO) DAOFactory.getDao(IndicadorParametro.class);
				String parametro = dao.buscaParametro(indicadorTO.getIdIndicadorSuperior());

				if ((parametro != null) && (!parametros.containsKey(parametro))) {
					parametros.put(parametro, "");
				}
			}
			// Non-blank WHERE fragments from the filters travel separately from the named
			// parameters.
			List<String> wheres = getInstrucaoWhereList(filtros);

			IIndicadorDAO indicadorDAO = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);

			Conexao conexao = null;
			// A nonzero connection id makes the code look up the connection linked to this
			// indicator and take the first match. With no match, or with id 0, retornaResult
			// receives a null connection.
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
			IUsuarioDAO usuarioDAO = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
			// The logged-in user is read by primary key and dereferenced in both branches below,
			// so the user must exist.
			Usuario u = (Usuario) usuarioDAO.findByPk(idUsuarioLogado);

			String nomeCampo;
			Object campoValue;

			// The stored field name is upper-cased and matched to an ECampoUsuarioLogado constant,
			// which supplies a column name and a value from the user. valueOf throws
			// IllegalArgumentException for a name with no constant. Without a field name, the
			// query is scoped by idUsuario and the user's id.
			if (indicadorTO.getCampoUsuarioLogado() != null) {
				ECampoUsuarioLogado campoUsuarioLogado = ECampoUsuarioLogado.valueOf(indicadorTO.getCampoUsuarioLogado().toUpperCase());
				campoUsuarioLogado.setUsuarioLogado(u);
				nomeCampo = campoUsuarioLogado.getCampoName();
				campoValue = campoUsuarioLogado.getCampoValue();
			} else {
				nomeCampo = "idUsuario";
				campoValue = u.getIdUsuario();
			}

			// The timeout flag is true only when idnTimeoutSQL equals 1. The trailing false and
			// empty-string arguments are identical in both loaders.
			List<Map<String, Object>> result = DashboardCacheResultLogic.retornaResult(indicadorTO, campoValue, nomeCampo, parametros, wheres, conexao, indicadorTO.getIdnTimeoutSQL() == 1, indicadorDAO, false, "", false, "");
			// The listener receives every collected setting, with null for the ones this chart
			// type did not load, together with the result rows.
			listener.atualizarIndicadorEHora(idDashboardView, indicadorTO, dimensaoList, serieList, nivelList, tabelaList, mapaCategoriaList, mapaIntervaloList, textoFormatacaoMap, textoValorVazioMap, tabelaFormatacaoMap, tabelaTotalMap, result);
		}
	}

	/**
	 * Same pipeline as carregarDadosPorIndicador, but it publishes through
	 * serializaDadosIndicadorSync, and the parent-parameter step follows a different rule. A null
	 * indicadorTO does nothing, and params is passed in but not read.
	 */
	private void getIndicadorDadosParaAndroid(Long idDashboardView, IndicadorTO indicadorTO, Long idUsuarioLogado, List<DadosFiltroPesquisaTO> filtros, HashMap<String, Object> parametroList, IParams params, Map<Long, Long> mascaraMap) throws Exception {
		IndicadorAggregateRepository indicadorRepository = new IndicadorAggregateRepository();

		if (indicadorTO != null) {
			Identity<IndicadorAggregate> indicador = Identity.createFrom(indicadorTO.getIdIndicador());
			List<IndicadorDimensaoTO> dimensaoList = null;
			List<IndicadorSerieTO> serieList = null;
			List<IndicadorMetaNivelTO> nivelList = null;
			List<IndicadorGraficoTabelaTO> tabelaList = null;
			List<IndicadorMapaCategoriaTO> mapaCategoriaList = null;
			List<IndicadorMapaIntervaloTO> mapaIntervaloList = null;
			Map<String, List<IndicadorTextoFormatacaoTO>> textoFormatacaoMap = null;
			Map<String, String> textoValorVazioMap = new HashMap<>();
			Map<String, List<IndicadorTextoFormatacaoTO>> tabelaFormatacaoMap = null;
			Map<String, List<IndicadorTabelaTotalTO>> tabelaTotalMap = null;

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

				textoValorVazioMap = indicadorRepository.getTextoValorVazioMap(indicador.longValue());
			} else if (indicadorTO.getSglTipoGrafico().isVelocimetroSolido()) {
				IndicadorSerieQueryBuilder querySerie = IndicadorSerieQueryBuilder.and().indicador(indicador);
				serieList = indicadorRepository.buscarIndicadorSerieTOList(querySerie);
			}
			// SETA A MASCARA E EXEMPLO DA MASCARA QUANDO O GRAFICO
			// POSSUIR TIPO GRAFICO COM EXIBICAO DE ALTERAR ROTULOS E POSSUIR MASCARA
			if (indicadorTO.getSglTipoGrafico().isAlterarRotulos()) {
				if ((serieList != null) && (indicadorTO.getSglTipoGrafico().isExibeMascara())) {
					for (IndicadorSerieTO serieTo : serieList) {
						if ((mascaraMap != null) && (mascaraMap.containsKey(serieTo.getIdIndicadorSerie()))) {
							Mascara mascara = indicadorRepository.buscarMascara(mascaraMap.get(serieTo.getIdIndicadorSerie()).longValue());

							if (mascara != null) {
								serieTo.setMascara(ModelUtil.iDescricaoToComboTO(mascara));
								serieTo.setExemploMascara(mascara.getExemplo());
							} else {
								serieTo.setMascara(null);
								serieTo.setExemploMascara(null);

								indicadorTO.setMascara(null);
								indicadorTO.setExemploMascara(null);
							}
						}
					}
				} else if ((serieList != null) && (indicadorTO.getSglTipoGrafico().isConfigMascara())) {
					for (IndicadorSerieTO serieTo : serieList) {
						if ((mascaraMap != null) && (mascaraMap.containsKey(serieTo.getIdIndicadorSerie()))) {
							Mascara mascara = indicadorRepository.buscarMascara(mascaraMap.get(serieTo.getIdIndicadorSerie()).longValue());

							if (mascara != null) {
								indicadorTO.setMascara(ModelUtil.iDescricaoToComboTO(mascara));
								indicadorTO.setExemploMascara(mascara.getExemplo());
							} else {
								indicadorTO.setMascara(null);
								indicadorTO.setExemploMascara(null);
							}
						}
					}
				}
			}
			Map<String, Object> parametros = converteFiltros(idDashboardView, filtros, indicador);

			for (Map.Entry<String, Object> entry : parametroList.entrySet()) {
				String key = entry.getKey();
				Object value = entry.getValue();
				parametros.put(key, convertParamValue(key, value));
			}
			// The parent's parameter is looked up only when filters and request values produced no
			// parameters at all. Unlike the other loader, there is no check for a nonzero parent
			// id, and the name is added whenever the lookup returns one.
			if (parametros.size() == 0) {
				IIndicadorParametroDAO dao = (IIndicadorParametroDAO) DAOFactory.getDao(IndicadorParametro.class);
				String parametro = dao.buscaParametro(indicadorTO.getIdIndicadorSuperior());

				if (parametro != null) {
					parametros.put(parametro, "");
				}
			}
			List<String> wheres = getInstrucaoWhereList(filtros);

			IIndicadorDAO indicadorDAO = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);

			Conexao conexao = null;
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
			IUsuarioDAO usuarioDAO = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
			Usuario u = (Usuario) usuarioDAO.findByPk(idUsuarioLogado);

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

			List<Map<String, Object>> result = DashboardCacheResultLogic.retornaResult(indicadorTO, campoValue, nomeCampo, parametros, wheres, conexao, indicadorTO.getIdnTimeoutSQL() == 1, indicadorDAO, false, "", false, "");
			// Same arguments as the other loader's event, delivered through the synchronous
			// serialization event instead.
			listener.serializaDadosIndicadorSync(idDashboardView, indicadorTO, dimensaoList, serieList, nivelList, tabelaList, mapaCategoriaList, mapaIntervaloList, textoFormatacaoMap, textoValorVazioMap, tabelaFormatacaoMap, tabelaTotalMap, result);
		}
	}

	/**
	 * Converts a request parameter value to the type the query expects. JSON numbers typically
	 * arrive here as Double. A List becomes an Object array in which each Double is converted and
	 * other items are kept as they are. A single Double is converted on its own. Any other value
	 * is tried as a date from its string form. key is not read.
	 */
	private Object convertParamValue(String key, Object value) throws Exception {
		Object result = null;

		if ((value instanceof List)) {
			Object[] items = ((List) value).toArray();
			Object[] resultArray = new Object[items.length];

			for (int i = 0; i < items.length; i++) {
				if ((items[i] instanceof Double)) {
					resultArray[i] = convertJsonNumber((Double) items[i]);
				} else {
					resultArray[i] = items[i];
				}
			}

			result = resultArray;
		} else if ((value instanceof Double)) {
			result = convertJsonNumber((Double) value);
		} else {
			// String.valueOf turns null into "null", so a null value also goes through the date
			// parse. If the parse throws or returns null, the value is returned unchanged.
			try {
				Date date = DateUtil.stringToDate(String.valueOf(value), false);
				if (date != null) {
					result = date;
					return result;
				}
			} catch (Exception e) {
				result = value;
			}

			// Reached both after a parse exception and after a null date, so a non-date value
			// always comes back as given.
			result = value;
		}

		return result;
	}

	/**
	 * Whole numbers become Integer and fractions become BigDecimal: 5.0 gives Integer 5 and 2.5
	 * gives BigDecimal 2.5. intValue narrows by Java's rules, so a whole value such as 3.0E9 comes
	 * out as 2147483647.
	 */
	private Object convertJsonNumber(Double number) throws Exception {
		return Math.ceil(number.doubleValue()) == number.doubleValue() ? Integer.valueOf(number.intValue()) : BigDecimal.valueOf(number.doubleValue());
	}

	/**
	 * Builds an active-only query on the primary key and maps the match to an IndicadorTO through
	 * the aggregate repository. Both loaders do nothing when this returns null.
	 */
	@Override
	public IndicadorTO getIndicadorTO(long idIndicador) throws Exception {
		IndicadorQueryBuilder query = IndicadorQueryBuilder.and();
		query.somenteAtivos();
		query.pk(idIndicador);
		IndicadorAggregateRepository indicadorRepository = new IndicadorAggregateRepository();
		IndicadorTO indicadorTO = indicadorRepository.buscarIndicadorTO(query);
		return indicadorTO;
	}

	/**
	 * Reads the series of the given indicator through the aggregate repository, using only the
	 * TO's indicator id.
	 */
	public List<IndicadorSerieTO> buscaSerieListTo(IndicadorTO indicadorTO) throws RepositoryException, DAOException {
		IndicadorAggregateRepository indicadorRepository = new IndicadorAggregateRepository();
		Identity<IndicadorAggregate> indicador = Identity.createFrom(indicadorTO.getIdIndicador());

		return indicadorRepository.buscarSerieList(indicador);
	}

	/**
	 * Builds the named-parameter map from the stored defaults of each filter, keyed by the
	 * filter's parameter name. Each filter first gets an empty string, and its component type then
	 * decides the replacement. The data type picks the conversion: AF stays a String, DT is parsed
	 * as a date, NF becomes a BigDecimal and NI becomes a Long. A null filter list gives an empty
	 * map, and idDashboardView and indicador are not read.
	 */
	private Map<String, Object> converteFiltros(Long idDashboardView, List<DadosFiltroPesquisaTO> filtros, Identity<IndicadorAggregate> indicador) throws WSException {
		Map<String, Object> params = new HashMap<>();
		if (filtros != null) {
			for (DadosFiltroPesquisaTO to : filtros) {
				params.put(to.getFiltroPesquisa().getNomeParametro(), "");
				// A multi-select PS default is a comma-separated string. With NI, "1,,3" gives [1,
				// null, 3], because empty pieces leave their slot null. When every piece is empty,
				// or there is no default at all (a single null slot), the parameter is set to
				// null.
				if ("PS".equals(to.getSglTipoComponente())) {
					if (to.getFiltroPesquisa().isMultiSelecao()) {
						String[] parametros;

						if (to.getFiltroPesquisa().getValorPadraoTabelaOrigem() != null) {
							parametros = to.getFiltroPesquisa().getValorPadraoTabelaOrigem().split(",");
						} else {
							parametros = new String[1];
						}
						Object[] paramsObj = new Object[parametros.length];
						boolean nulo = true;
						for (int i = 0; i < parametros.length; i++) {
							if ((parametros[i] != null) && (!parametros[i].isEmpty())) {
								String valorFiltro = parametros[i];
								// A data type outside these four leaves the slot null but still
								// counts as a value, so the array is kept.
								if ("AF".equals(to.getSglTipoDado())) {
									paramsObj[i] = valorFiltro;
								} else if ("DT".equals(to.getSglTipoDado())) {
									paramsObj[i] = DateUtil.stringToDate(valorFiltro);
								} else if ("NF".equals(to.getSglTipoDado())) {
									paramsObj[i] = new BigDecimal(valorFiltro);
								} else if ("NI".equals(to.getSglTipoDado())) {
									paramsObj[i] = new Long(valorFiltro);
								}
								nulo = false;
							}
						}
						if (nulo) {
							params.put(to.getFiltroPesquisa().getNomeParametro(), null);
						} else {
							params.put(to.getFiltroPesquisa().getNomeParametro(), paramsObj);
						}
					} else {
						// A single-select PS filter with no default gets null. An unknown data
						// type falls through to Long, so a non-numeric default throws
						// NumberFormatException, which propagates to the loader.
						String valorFiltro = to.getFiltroPesquisa().getValorPadraoTabelaOrigem();
						if (valorFiltro == null) {
							params.put(to.getFiltroPesquisa().getNomeParametro(), null);
						} else if ("AF".equals(to.getSglTipoDado())) {
							params.put(to.getFiltroPesquisa().getNomeParametro(), valorFiltro);
						} else if ("DT".equals(to.getSglTipoDado())) {
							params.put(to.getFiltroPesquisa().getNomeParametro(), DateUtil.stringToDate(valorFiltro));
						} else if ("NF".equals(to.getSglTipoDado())) {
							params.put(to.getFiltroPesquisa().getNomeParametro(), new BigDecimal(valorFiltro));
						} else if ("NI".equals(to.getSglTipoDado())) {
							params.put(to.getFiltroPesquisa().getNomeParametro(), new Long(valorFiltro));
						} else {
							params.put(to.getFiltroPesquisa().getNomeParametro(), new Long(valorFiltro));
						}
					}
				} else if ("TX".equals(to.getSglTipoComponente())) {
					// TX filters take the typed default getter for their data type. Any other data
					// type keeps the empty string put in first.
					if ("AF".equals(to.getSglTipoDado())) {
						params.put(to.getFiltroPesquisa().getNomeParametro(), to.getFiltroPesquisa().getValorPadraoText());
					} else if ("DT".equals(to.getSglTipoDado())) {
						params.put(to.getFiltroPesquisa().getNomeParametro(), to.getFiltroPesquisa().getValorPadraoData());
					} else if ("NF".equals(to.getSglTipoDado())) {
						params.put(to.getFiltroPesquisa().getNomeParametro(), to.getFiltroPesquisa().getValorPadraoDecimal());
					} else if ("NI".equals(to.getSglTipoDado())) {
						params.put(to.getFiltroPesquisa().getNomeParametro(), to.getFiltroPesquisa().getValorPadraoInteiro());
					}
				} else if ("FD".equals(to.getSglTipoComponente())) {
					// The parameter name may hold two comma-separated names, such as
					// "dtIni,dtFim". They receive the range start and end, and a single name gets
					// only the start. The empty string put in first stays under the full name
					// "dtIni,dtFim".
					String[] parametros = to.getFiltroPesquisa().getNomeParametro().split(",");
					if (parametros.length > 0) {
						params.put(parametros[0], to.getFiltroPesquisa().getFaixaDatade());
						if (parametros.length > 1) {
							params.put(parametros[1], to.getFiltroPesquisa().getFaixaDataate());
						}
					}
				} else if ("DD".equals(to.getSglTipoComponente())) {
					// Handled exactly like FD: the same split and the same start and end getters.
					String[] parametros = to.getFiltroPesquisa().getNomeParametro().split(",");
					if (parametros.length > 0) {
						params.put(parametros[0], to.getFiltroPesquisa().getFaixaDatade());
						if (parametros.length > 1) {
							params.put(parametros[1], to.getFiltroPesquisa().getFaixaDataate());
						}
					}
				} else if (("RB".equals(to.getSglTipoComponente())) || ("CB".equals(to.getSglTipoComponente()))) {
					// Radio and combo filters take the value of the first option marked as
					// default. If no option is marked, the empty string stays.
					List<FiltroPesquisaOpcaoTO> opcaoList = to.getFiltroPesquisaOpcaoList();

					// Usa apenas a primeira opcao marcada como padrao
					Iterator<FiltroPesquisaOpcaoTO> it = opcaoList.iterator();
					while (it.hasNext()) {
						FiltroPesquisaOpcaoTO opcaoTO = it.next();
						if (opcaoTO.isPadrao()) {
							params.put(to.getFiltroPesquisa().getNomeParametro(), opcaoTO.getObjectValue(to.getSglTipoDado()));
							break;
						}
					}
				} else if ("CH".equals(to.getSglTipoComponente())) {
					// Checkbox filters collect the values of every default option into an array,
					// which is empty when none is marked.
					List<FiltroPesquisaOpcaoTO> opcaoList = to.getFiltroPesquisaOpcaoList();

					List<Object> valores = new ArrayList<>();
					for (int i = 0; i < opcaoList.size(); i++) {
						FiltroPesquisaOpcaoTO opcaoTO = opcaoList.get(i);
						if (opcaoTO.isPadrao()) {
							valores.add(opcaoTO.getObjectValue(to.getSglTipoDado()));
						}
					}
					params.put(to.getFiltroPesquisa().getNomeParametro(), valores.toArray());
				}
			}
		}
		return params;
	}

	/**
	 * Collects each filter's WHERE fragment that is neither null nor blank, untrimmed and in
	 * filter order. A null filter list gives an empty list.
	 */
	private List<String> getInstrucaoWhereList(List<DadosFiltroPesquisaTO> filtros) {
		List<String> wheres = new ArrayList<>();
		if (filtros != null) {
			Iterator<DadosFiltroPesquisaTO> itF = filtros.iterator();
			while (itF.hasNext()) {
				DadosFiltroPesquisaTO filtroTO = itF.next();
				String instrucaoWhere = filtroTO.getFiltroPesquisa().getInstrucaoWhere();
				if ((instrucaoWhere != null) && (instrucaoWhere.trim().length() > 0)) {
					wheres.add(instrucaoWhere);
				}
			}
		}
		return wheres;
	}

	/**
	 * Entry point for the web view: loads the active IndicadorTO and then runs the full
	 * load-and-publish pipeline for it.
	 */
	@Override
	public void carregarIndicador(Long idDashboardView, Long idIndicador, Long idUsuarioLogado, List<DadosFiltroPesquisaTO> filtros, HashMap<String, Object> parametroList, IParams params, HashMap<Long, Long> mascaraMap) throws WSException, Exception {
		Identity<IndicadorAggregate> indicador = Identity.createFrom(idIndicador);

		final FiltroPesquisaEntityRepository repository = new FiltroPesquisaEntityRepository();
		IndicadorTO indicadorTO = getIndicadorTO(idIndicador);
		carregarDadosPorIndicador(idDashboardView, indicadorTO, idUsuarioLogado, filtros, parametroList, params, mascaraMap);

	}

	/**
	 * Returns two groups of dashboards. The first group holds active dashboards granted to the
	 * user's access profile through perfilAcessoDashboard, each marked as default. The second
	 * group holds active, non-drill-down dashboards reachable through the user's profile, group or
	 * user permissions, each marked as not default. DAO errors are wrapped in a plain Exception.
	 */
	@Override
	public List<ComboTO> getDashboardList(long idUsuario) throws Exception {
		try {
			DashboardViewQueryBuilder queryPermissaoPerfil = DashboardViewQueryBuilder.or();
			Identity<UsuarioEntity> usuarioPerfil = Identity.createFrom(idUsuario);
			queryPermissaoPerfil.perfilAcessoDashboard(usuarioPerfil);

			DashboardQueryBuilder queryPerfil = DashboardQueryBuilder.and();
			queryPerfil.dashboardView(queryPermissaoPerfil);
			queryPerfil.somenteAtivos();
			List<Dashboard> listaTelaPorFiltro = queryPerfil.getLista();

			DashboardViewQueryBuilder queryPermissao = DashboardViewQueryBuilder.or();
			Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
			queryPermissao.perfilAcessoPermissao(usuario);
			queryPermissao.grupoUsuarioPermissao(usuario);
			queryPermissao.usuarioPermissao(usuario);

			DashboardQueryBuilder query = DashboardQueryBuilder.and();
			query.dashboardView(queryPermissao);
			// Excludes the ids the first query selects, so a dashboard never appears in both
			// groups.
			query.not_in("idDashboard", queryPerfil.getQueryObject());
			query.somenteAtivos();
			query.isNotDrillDown();

			List<Dashboard> lista = query.getLista();
			List<ComboTO> retorno = new ArrayList<>();

			boolean existePadrao = false;
			if ((listaTelaPorFiltro != null) && (!listaTelaPorFiltro.isEmpty())) {
				for (Dashboard dashboard : listaTelaPorFiltro) {
					retorno.add(new ComboTO(dashboard.getIdDashboard(), dashboard.getDescricao(), true));
					existePadrao = true;
				}

			}

			int indexPadrao = 0;
			int indexInicial = 0;
			int i = 0;
			if ((lista != null) && (!lista.isEmpty())) {
				for (Dashboard dashboard : lista) {
					// Positions are tracked only when the first group is empty. Later matches
					// overwrite earlier ones, so the last dashboard flagged as initial screen or
					// as default is the one remembered.
					if (!existePadrao) {
						if (dashboard.getIdnTelaInicial() == 1) {
							indexInicial = i;
						}
						if (dashboard.getIdnPadrao() == 1) {
							indexPadrao = i;
						}
					}
					retorno.add(new ComboTO(dashboard.getIdDashboard(), dashboard.getDescricao(), false));
					i++;
				}

				// Here retorno holds only the second group, so its positions line up with lista.
				// Position 0 for the initial screen reads as "none": with the initial screen at 0
				// and the default at 2, position 2 is marked. When neither flag is set, position 0
				// is marked.
				if ((!existePadrao) && (ModelUtil.listNotEmpty(retorno))) {
					retorno.get(indexInicial != 0 ? indexInicial : indexPadrao).setPadrao(true);
				}
			}

			return retorno;
		} catch (DAOException e) {
			throw new Exception(e);
		}
	}

	/**
	 * Mobile list with no drill-down exclusion and no profile-default group. Default dashboards
	 * without a parent dashboard come first. Default dashboards that have a parent are left out.
	 * All non-default dashboards follow in query order.
	 */
	@Override
	public List<ComboTO> getDashboardListDrillDownMobile(long idUsuario) throws Exception {
		try {
			DashboardViewQueryBuilder queryPermissao = DashboardViewQueryBuilder.or();
			Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
			queryPermissao.perfilAcessoPermissao(usuario);
			queryPermissao.grupoUsuarioPermissao(usuario);
			queryPermissao.usuarioPermissao(usuario);

			DashboardQueryBuilder query = DashboardQueryBuilder.and();
			query.dashboardView(queryPermissao);
			query.somenteAtivos();

			List<Dashboard> lista = query.getLista();
			List<ComboTO> retorno = new ArrayList<>();
			List<ComboTO> retornoTemp = new ArrayList<>();
			for (Dashboard dashboard : lista) {
				boolean padrao = false;
				if (dashboard.getIdnPadrao() == 1) {
					padrao = true;
					if (dashboard.getDashboardSuperior() == null) {
						retorno.add(new ComboTO(dashboard.getIdDashboard(), dashboard.getDescricao(), padrao));
					}

				} else {
					retornoTemp.add(new ComboTO(dashboard.getIdDashboard(), dashboard.getDescricao(), padrao));
				}

			}
			for (ComboTO comboTO : retornoTemp) {
				retorno.add(comboTO);
			}

			return retorno;
		} catch (DAOException e) {
			throw new Exception(e);
		}
	}

	/**
	 * Returns the dashboard whose drill-down link is the given view-indicator. An empty result
	 * makes get(0) throw IndexOutOfBoundsException, which is not a DAOException and so is not
	 * wrapped.
	 */
	@Override
	public Dashboard getDashboardDrillDown(long idDashboardViewIndicador) throws Exception {
		try {

			new DashboardQueryBuilder();
			DashboardQueryBuilder query = DashboardQueryBuilder.and();
			query.field("dashboardViewIndicador.idDashboardViewIndicador", Long.valueOf(idDashboardViewIndicador));
			return (Dashboard) query.getLista().get(0);
		} catch (DAOException e) {
			throw new Exception(e);
		}
	}

	/**
	 * Collects the parameter rows of the indicator and then of each ancestor, walking up the
	 * parent chain, child level first. For example, indicator 7 with parent 3, where 3 has no
	 * parent, yields 7's rows and then 3's. The walk stops at an indicator that is not found or
	 * has no parent. An empty result is returned as null, not as an empty list.
	 */
	@Override
	public List<IndicadorParametro> getIndicadorParametro(long idIndicador) throws Exception {

		List<IndicadorParametro> result = new LinkedList<>();
		boolean isFilho = true;
		Long id = idIndicador;
		do {
			IndicadorQueryBuilder indicadorQuery = new IndicadorQueryBuilder();
			indicadorQuery.pk(id);
			Indicador i = (Indicador) indicadorQuery.getUniqueResult();
			if (i != null) {
				id = i.getIdIndicador();
				QueryBuilder query = new QueryBuilder(IndicadorParametro.class);
				query.field("indicador.idIndicador", id);
				result.addAll(query.getLista());
				if (i.getIndicadorSuperior() != null) {
					id = i.getIndicadorSuperior().getIdIndicador();
				} else {
					isFilho = false;
				}
			} else {
				isFilho = false;
			}
		} while (isFilho);
		if (result.size() == 0) {
			result = null;
		}
		return result;
	}

	/**
	 * Returns the first parameter row of the indicator, or null. getLista is called once for the
	 * size check and again for the element.
	 */
	@Override
	public IndicadorParametro getIndicadorParametroMobileTO(long idIndicador) throws Exception {
		QueryBuilder query = new QueryBuilder(IndicadorParametro.class);
		query.field("indicador.idIndicador", Long.valueOf(idIndicador));
		try {
			return query.getLista().size() > 0 ? (IndicadorParametro) query.getLista().get(0) : null;
		} catch (DAOException e) {
			throw new Exception(e);
		}
	}

	/**
	 * Pairs each permitted active dashboard with a text count of the view-indicators across all of
	 * its views. For example, two views with 3 and 4 indicators give "7". A null view list gives
	 * "0", and the count covers every view of the dashboard, not only the ones the user may see.
	 */
	@Override
	public List<ComboTO> getDashboardListNroIndicadores(long idUsuario) throws Exception {
		try {
			DashboardViewQueryBuilder queryPermissao = DashboardViewQueryBuilder.or();
			Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
			queryPermissao.perfilAcessoPermissao(usuario);
			queryPermissao.grupoUsuarioPermissao(usuario);
			queryPermissao.usuarioPermissao(usuario);

			DashboardQueryBuilder query = DashboardQueryBuilder.and();
			query.dashboardView(queryPermissao);
			query.somenteAtivos();

			List<Dashboard> lista = query.getLista();
			List<ComboTO> retorno = new ArrayList<>();
			for (Dashboard dashboard : lista) {
				String nroIndicadores = "0";
				if (dashboard.getDashboardViewList() != null) {
					int nro = 0;
					for (Object view : dashboard.getDashboardViewList()) {
						nro += ((DashboardView) view).getDashboardViewIndicadorList().size();
					}

					nroIndicadores = "" + nro;
				}
				retorno.add(new ComboTO(dashboard.getIdDashboard(), nroIndicadores));
			}
			return retorno;
		} catch (DAOException e) {
			throw new Exception(e);
		}
	}

	/**
	 * Builds a dashboard's configuration for a user. Views the user may reach are keyed by view
	 * id. Then each view-indicator of those views whose indicator is active is placed under its
	 * view, with a flag telling whether its indicator has local search filters. The indicator
	 * count is the number of view-indicators found.
	 */
	@Override
	public DashboardConfiguracaoTO getDashboardTO(long idDashboard, long idUsuario) throws Exception {

		IDashboardDAO dao = (IDashboardDAO) DAOFactory.getDao(Dashboard.class);
		Dashboard dashboard = (Dashboard) dao.findByPk(idDashboard);

		DashboardConfiguracaoTO dashboard_TO = new DashboardConfiguracaoTO(dashboard);
		List<DashboardView> dashboardViewList = getDashboardViewPorDashboardEUsuario(idDashboard, idUsuario);

		Iterator<DashboardView> iterator = dashboardViewList.iterator();
		while (iterator.hasNext()) {
			DashboardView dv = iterator.next();
			DashboardViewConfiguracaoTO dvTO = new DashboardViewConfiguracaoTO(dv);
			HashMap<Long, DashboardViewConfiguracaoTO> mapDashboardView = dashboard_TO.getMapDashboardView();
			mapDashboardView.put(dvTO.getIdDashboardView(), dvTO);
		}

		IDashboardViewDAO dvDAO = (IDashboardViewDAO) DAOFactory.getDao(DashboardView.class);

		Set<Long> idDashboardViewSet = dvDAO.getIdSet(dashboardViewList);

		DashboardViewIndicadorQueryBuilder query = DashboardViewIndicadorQueryBuilder.and();
		query.dashboardViews(idDashboardViewSet);
		query.indicadoresAtivos();
		List<DashboardViewIndicador> dashboardViewIndicadorList = query.getLista();

		Iterator<DashboardViewIndicador> iterator1 = dashboardViewIndicadorList.iterator();
		while (iterator1.hasNext()) {
			DashboardViewIndicador dvi = iterator1.next();
			long idDashboardView = dvi.getDashboardView().getIdDashboardView();

			FiltroPesquisaQueryBuilder fpqb = new FiltroPesquisaQueryBuilder();
			fpqb.indicador(dvi.getIndicador().getIdIndicador());
			fpqb.somenteLocais();

			DashboardViewIndicadorConfiguracaoTO dviTO = new DashboardViewIndicadorConfiguracaoTO(dvi, fpqb.count().intValue() > 0);
			// The view lookup always finds a TO, because the view-indicator query was limited to
			// the ids of the views already put in the map.
			DashboardViewConfiguracaoTO dashboardView_TO = dashboard_TO.getMapDashboardView().get(Long.valueOf(idDashboardView));
			Map<Long, DashboardViewIndicadorConfiguracaoTO> mapDashboardViewIndicadores = dashboardView_TO.getMapDashboardViewIndicadores();
			mapDashboardViewIndicadores.put(dviTO.getIdDashboardViewIndicador(), dviTO);
		}

		dashboard_TO.setDashboardSuperior(dashboard.getDashboardSuperior());
		dashboard_TO.setIdDashboard(dashboard.getIdDashboard());
		dashboard_TO.setQuantidadeIndicadores(Integer.valueOf(dashboardViewIndicadorList.size()));

		return dashboard_TO;
	}

	/**
	 * Combines an AND query on the dashboard with an OR over the profile, group and user
	 * permissions, so a view qualifies through any one of the three.
	 */
	private List<DashboardView> getDashboardViewPorDashboardEUsuario(long idDashboard, long idUsuario) throws Exception {
		DashboardViewQueryBuilder queryDv = DashboardViewQueryBuilder.and();
		queryDv.dashboard(Long.valueOf(idDashboard));

		DashboardViewQueryBuilder queryPermissao = DashboardViewQueryBuilder.or();
		Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
		queryPermissao.perfilAcessoPermissao(usuario);
		queryPermissao.grupoUsuarioPermissao(usuario);
		queryPermissao.usuarioPermissao(usuario);

		queryDv.addQuery(queryPermissao);

		return queryDv.getLista();
	}

	/**
	 * Mobile drill-down variant. It takes every view of the dashboard without a user filter, and
	 * every view-indicator of those views whether or not the indicator is active. The parent id is
	 * null for a top-level dashboard, and the view-indicator id is 0 when no drill-down link is
	 * set.
	 */
	@Override
	public DashboardConfiguracaoTODDMob getDashboardTODrillDownMob(long idDashboard) throws Exception {

		IDashboardDAO dao = (IDashboardDAO) DAOFactory.getDao(Dashboard.class);
		Dashboard dashboard = (Dashboard) dao.findByPk(idDashboard);

		DashboardConfiguracaoTODDMob dashboard_TO = new DashboardConfiguracaoTODDMob(dashboard);
		List<DashboardView> dashboardViewList = dashboard.getDashboardViewList();

		Iterator<DashboardView> iterator = dashboardViewList.iterator();
		while (iterator.hasNext()) {
			DashboardView dv = iterator.next();
			DashboardViewConfiguracaoTO dvTO = new DashboardViewConfiguracaoTO(dv);
			HashMap<Long, DashboardViewConfiguracaoTO> mapDashboardView = dashboard_TO.getMapDashboardView();
			mapDashboardView.put(dvTO.getIdDashboardView(), dvTO);
		}

		IDashboardViewDAO dvDAO = (IDashboardViewDAO) DAOFactory.getDao(DashboardView.class);

		Set<Long> idDashboardViewSet = dvDAO.getIdSet(dashboardViewList);

		DashboardViewIndicadorQueryBuilder query = DashboardViewIndicadorQueryBuilder.and();
		query.dashboardViews(idDashboardViewSet);
		List<DashboardViewIndicador> dashboardViewIndicadorList = query.getLista();

		Iterator<DashboardViewIndicador> iterator1 = dashboardViewIndicadorList.iterator();
		while (iterator1.hasNext()) {
			DashboardViewIndicador dvi = iterator1.next();
			long idDashboardView = dvi.getDashboardView().getIdDashboardView();

			FiltroPesquisaQueryBuilder fpqb = new FiltroPesquisaQueryBuilder();
			fpqb.indicador(dvi.getIndicador().getIdIndicador());
			fpqb.somenteLocais();

			DashboardViewIndicadorConfiguracaoTO dviTO = new DashboardViewIndicadorConfiguracaoTO(dvi, fpqb.count().intValue() > 0);
			DashboardViewConfiguracaoTO dashboardView_TO = dashboard_TO.getMapDashboardView().get(Long.valueOf(idDashboardView));
			Map<Long, DashboardViewIndicadorConfiguracaoTO> mapDashboardViewIndicadores = dashboardView_TO.getMapDashboardViewIndicadores();
			mapDashboardViewIndicadores.put(dviTO.getIdDashboardViewIndicador(), dviTO);
		}

		if (dashboard.getDashboardSuperior() != null) {
			dashboard_TO.setIdDashboardSuperior(dashboard.getDashboardSuperior().getIdDashboard());
		} else {
			dashboard_TO.setIdDashboardSuperior(null);
		}
		if (dashboard.getDashboardViewIndicador() != null) {
			dashboard_TO.setIdDashboardViewIndicador(dashboard.getDashboardViewIndicador().getIdDashboardViewIndicador());
		} else {
			dashboard_TO.setIdDashboardViewIndicador(Long.valueOf(0L));
		}
		dashboard_TO.setIdDashboard(dashboard.getIdDashboard());
		dashboard_TO.setQuantidadeIndicadores(Integer.valueOf(dashboardViewIndicadorList.size()));

		return dashboard_TO;
	}

	/**
	 * Narrows the indicator's filters with tipoFiltroOrTipoFiltroGlobal using the SQL filter type,
	 * and returns true when at least one filter matches.
	 */
	@Override
	public boolean indicadorContainsFiltroSQL(long idIndicador) throws Exception {
		FiltroPesquisaQueryBuilder query = new FiltroPesquisaQueryBuilder();
		query.indicador(Long.valueOf(idIndicador));
		query.tipoFiltroOrTipoFiltroGlobal(ESglTipoFiltro.SQL.toString());
		List<FiltroPesquisa> result = query.getLista();
		return (result != null) && (result.size() > 0);
	}

	/**
	 * Checks each active filter of the view in turn. The type of the global filter it points to
	 * takes precedence over its own type, and the first SQL type returns true.
	 */
	@Override
	public boolean viewContainsFiltroSQL(Long idDashboardView) throws Exception {
		FiltroPesquisaQueryBuilder query = new FiltroPesquisaQueryBuilder();
		query.dashboardView(idDashboardView);
		query.somenteAtivos();
		List<FiltroPesquisa> result = query.getLista();
		if (result != null) {
			for (FiltroPesquisa fp : result) {
				FiltroPesquisa fpg = fp.getFiltroPesquisaGlobal();
				String s;
				if (fpg != null) {
					s = fpg.getSglTipoFiltro();
				} else {
					s = fp.getSglTipoFiltro();
				}
				if (ESglTipoFiltro.SQL.toString().equals(s)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Loads the filter TOs of one indicator through the filter repository, passing true and the
	 * logged-in user.
	 */
	@Override
	public List<DadosFiltroPesquisaTO> getDadosFiltroPesquisaTO(Long idIndicador, Long idUsuarioLogado) throws WSException {

		Identity<IndicadorAggregate> indicador = Identity.createFrom(idIndicador);
		List<DadosFiltroPesquisaTO> filtros = new FiltroPesquisaEntityRepository().buscarFiltroPesquisaTOList(indicador, true, idUsuarioLogado);

		return filtros;
	}

	@Override
	public List<DadosFiltroPesquisaTO> getDadosFiltroPesquisaTOGlobal(Long idDashboardView, Long idUsuarioLogado) throws WSException {
		List<DadosFiltroPesquisaTO> filtros = new FiltroPesquisaEntityRepository().buscarFiltroPesquisaTOListGlobal(idDashboardView, true, idUsuarioLogado);

		return filtros;
	}

	/**
	 * Reads the dashboard URL parameter, trimmed, or null when the parameter has no value. DAO
	 * errors are wrapped in a plain Exception.
	 */
	@Override
	public String getUrl() throws Exception {
		try {
			String url = ((IParametroDAO) DAOFactory.getDao(Parametro.class)).buscaValorPorChave("sim3gm.dashboard.url");
			return url != null ? url.trim() : null;
		} catch (DAOException e) {
			throw new Exception(e);
		}
	}

	/**
	 * Builds the update control for the mobile client. When no timestamp is given, the current
	 * time is used. The last row returned by busca supplies the control's date, version and id,
	 * even if that row's dashboard is not visible to the user. Only updates for dashboards in the
	 * user's getDashboardList are listed.
	 */
	@Override
	public AtualizacaoControleTO getAtualizacao(Long idUsuario, Long dataAtualizacao) throws Exception {
		List<ComboTO> lista = getDashboardList(idUsuario.longValue());

		IAtualizacaoDAO dao = (IAtualizacaoDAO) DAOFactory.getDao(Atualizacao.class);
		Date aux = new Date();
		List<Atualizacao> attLista = dao.busca(dataAtualizacao != null ? new Date(dataAtualizacao.longValue()) : aux);
		AtualizacaoControleTO to;
		if ((attLista != null) && (attLista.size() != 0)) {
			Atualizacao ultimo = attLista.get(attLista.size() - 1);
			long idAtualizacao = ultimo.getPK();
			long wsVersao = ultimo.getWsVersao();
			Date dataHora = ultimo.getDataHora();
			ArrayList<AtualizacaoTO> listaTO = new ArrayList<>();
			for (Atualizacao att : attLista) {
				long iddash = att.getDashboard().getPK();
				// Dashboard ids in the list are unique, because the two query groups exclude each
				// other, so each visible update is added once.
				for (ComboTO comboTO : lista) {
					if (iddash == comboTO.getIdLong()) {
						listaTO.add(new AtualizacaoTO(att.getIdAtualizacao(), att.getDashboard().getPK(), att.getDescricao(), att.getNomeDashboard(), att.getSglTipoAtualizacao(), att.getDataHora(), att.getWsVersao()));
					}
				}
			}
			to = new AtualizacaoControleTO(dataHora, wsVersao, idAtualizacao, listaTO);
		} else {
			// With no updates, the control carries id 0, version 0, the current time and an empty
			// list.
			long idAtualizacao = 0L;
			long wsVersao = 0L;
			Date dataHora = aux;
			ArrayList<AtualizacaoTO> listaTO = new ArrayList<>(0);
			to = new AtualizacaoControleTO(dataHora, wsVersao, idAtualizacao, listaTO);
		}
		return to;
	}

	/**
	 * Returns the ids of the dashboard's views that the user reaches by profile, group or user
	 * permission, sorted with ComparaEntidadesPorOrdem.
	 */
	@Override
	public List<Long> getIdDashboardViewList(Long idDashboard, Long idUsuario) throws WSException {
		List<Long> retorno = new ArrayList<>(0);

		Identity<UsuarioEntity> usuarioLogado = Identity.createFrom(idUsuario);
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
			retorno.add(Long.valueOf(dv.getPK()));
		}
		return retorno;
	}

	/**
	 * Returns every view-indicator linked to the view, selected only by the view id.
	 */
	@Override
	public List<DashboardViewIndicador> getIndicadoresPorDashboardView(long idDashboardView, long idUsuario) throws WSException {
		DashboardViewIndicadorQueryBuilder query = new DashboardViewIndicadorQueryBuilder();
		query.dashboardView(Long.valueOf(idDashboardView));
		List<DashboardViewIndicador> dashboardViewIndicadorList = query.getLista();
		return dashboardViewIndicadorList;
	}

	/**
	 * Reads the table theme parameter, defaulting to "material", and lower-cases it. If the
	 * service throws WSException, the stack trace is printed and the empty string is returned.
	 */
	@Override
	public String getParametroTema() {
		String tema = "";
		String temaPadrao = "material";
		try {
			tema = getParams.getString("sim3gm.dashboard.tematabela", temaPadrao);
		} catch (WSException e) {
			e.printStackTrace();
		}
		return tema.toLowerCase();
	}

	/**
	 * Android entry point: loads the active IndicadorTO and runs the pipeline that publishes
	 * through serializaDadosIndicadorSync.
	 */
	@Override
	public void getDadosIndicadorParaAndroid(Long idDashboardView, Long idIndicador, Long idUsuarioLogado, List<DadosFiltroPesquisaTO> filtros, HashMap<String, Object> parametroList, IParams params, HashMap<Long, Long> mascaraMap) throws WSException, Exception {
		IndicadorTO indicadorTO = getIndicadorTO(idIndicador.longValue());
		getIndicadorDadosParaAndroid(idDashboardView, indicadorTO, idUsuarioLogado, filtros, parametroList, params, mascaraMap);
	}

	/**
	 * Fills the given filter TOs with values saved for this facade's user. A null idIndicador
	 * selects view mode and uses all indicators of the view; otherwise only that indicator is
	 * used. An empty filter list or an empty indicator set returns without changes. Any exception
	 * is logged and not rethrown.
	 */
	@Override
	public void buscarDadosFiltros(Long idDashboardView, Long idIndicador, List<DadosFiltroPesquisaTO> filtroList) {
		try {
			// inicializacao
			final FiltroPesquisaEntityRepository repository = new FiltroPesquisaEntityRepository();
			Map<Long, DashboardViewFiltroDado> dashboardFiltroDadoMap = new HashMap<>();
			Map<Long, DadosFiltroPesquisaTO> filtrosMap = new HashMap<>();
			Set<Long> idsIndicador = new HashSet<>();
			boolean idnFiltroVisao = idIndicador == null;

			if (ModelUtil.listIsEmpty(filtroList)) {
				return;
			}
			if (idnFiltroVisao) {
				idsIndicador = repository.getIndicadores(idDashboardView);
			} else {
				idsIndicador = new HashSet<>(Arrays.asList(idIndicador));
			}

			if ((idsIndicador == null) || (idsIndicador.isEmpty())) {
				return;
			}
			// Montagem do Map com os dados da tabela DashboardViewFiltroDado e
			// DashboardViewIndicador
			List<DashboardViewFiltroDado> dashboardViewFiltroDadoList = repository.getDadosFiltro(Arrays.asList(idDashboardView), idsIndicador, idUsuario, idnFiltroVisao);
			for (DashboardViewFiltroDado dado : dashboardViewFiltroDadoList) {
				// Only one view is queried, so rows are keyed by indicator id alone. If two rows
				// share an indicator, the later one wins.
				dashboardFiltroDadoMap.put(dado.getDashboardViewIndicador().getIndicador().getPK(), dado);
			}

			for (DadosFiltroPesquisaTO to : filtroList) {
				filtrosMap.put(to.getFiltroPesquisa().getIdFiltroPesquisa(), to);
			}

			for (Long key : idsIndicador) {
				DashboardViewFiltroDado dashboardViewFiltroDado = dashboardFiltroDadoMap.get(key);

				// An indicator without a saved row yields an empty list, so its filters keep their
				// current values.
				List<DadosFiltroPesquisaJsonTO> jsonTOList = getDadosFiltroPesquisaJsonList(dashboardViewFiltroDado);

				for (DadosFiltroPesquisaJsonTO jsonTO : jsonTOList) {
					if (filtrosMap.containsKey(jsonTO.getIdFiltroPesquisa())) {
						DadosFiltroPesquisaTO dadosFiltroPesquisaTO = filtrosMap.get(jsonTO.getIdFiltroPesquisa());
						// filtrosMap holds one TO per filter id, so when several indicators saved
						// the same filter id, the last indicator in set iteration order sets the
						// value.
						EFiltroPesquisa efp = EFiltroPesquisa.getByTipoComponente(dadosFiltroPesquisaTO.getSglTipoComponente());
						efp.setValor(dadosFiltroPesquisaTO, jsonTO);
					}
				}
			}
		} catch (Exception e) {
			Log.getLogger(getClass()).error(e.getMessage(), e);
		}
	}

	/**
	 * Saves the current filter values as JSON for each view-indicator pair and this facade's user.
	 * In view mode (null idIndicador), it covers every view returned for the given one and all
	 * their indicators. Otherwise it covers one view and one indicator. Existing JSON entries are
	 * merged, rows are created when missing, and all rows are persisted in one transaction. Errors
	 * are logged and never rethrown.
	 */
	@Override
	public void persistirDadosFiltros(List<DadosFiltroPesquisaTO> filtroList, Long idDashboardView, Long idIndicador) {
		try {
			// Daos e repository de uso para esse metodo
			final IDashboardViewFiltroDadoDAO daoDashboardViewFiltroDado = (IDashboardViewFiltroDadoDAO) DAOFactory.getDao(DashboardViewFiltroDado.class);

			final IDashboardViewIndicadorDAO daoDashboardViewIndicador = (IDashboardViewIndicadorDAO) DAOFactory.getDao(DashboardViewIndicador.class);

			final IFiltroPesquisaDAO daoFiltroPesquisa = (IFiltroPesquisaDAO) DAOFactory.getDao(FiltroPesquisa.class);

			final IDashboardViewDAO dao = (IDashboardViewDAO) DAOFactory.getDao(DashboardView.class);

			final FiltroPesquisaEntityRepository repository = new FiltroPesquisaEntityRepository();

			// inicializacao
			Map<String, DashboardViewFiltroDado> dashboardFiltroDadoMap = new HashMap<>();
			Map<String, DashboardViewIndicador> dashboardViewIndicadorMap = new HashMap<>();
			Map<Long, Map<Long, DadosFiltroPesquisaTO>> filtroMap = new HashMap<>();
			Map<Long, DadosFiltroPesquisaTO> filtroPesquisaMap = new HashMap<>();
			Map<Long, Set<Long>> dashboardViewIndicadorIndex = new HashMap<>();
			List<DashboardViewFiltroDado> dadoPersistList = new ArrayList<>();
			Set<Long> idsIndicador = new HashSet<>();
			List<Long> idsDashboardView = new ArrayList<>();
			boolean idnFiltroVisao = idIndicador == null;
			// The facade's user, not a per-call argument, owns every row saved here.
			Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuario);

			for (DadosFiltroPesquisaTO to : filtroList) {
				filtroPesquisaMap.put(to.getFiltroPesquisa().getIdFiltroPesquisa(), to);
			}
			if (idnFiltroVisao) {
				idsDashboardView = repository.getIdsDashboardViewPorDashboardView(idDashboardView);
				idsIndicador = repository.getIdsIndicadorPorDashboardView(idsDashboardView);
			} else {
				idsIndicador = new HashSet<>(Arrays.asList(idIndicador));
				idsDashboardView.add(idDashboardView);
			}
			List<DashboardViewIndicador> dashboardViewIndicadorList = repository.getDashboardViewIndicador(idsIndicador, idsDashboardView);
			for (DashboardViewIndicador dashboardViewIndicador : dashboardViewIndicadorList) {
				Long idIndicadorFK = daoDashboardViewIndicador.getFkforIPrimariKey(dashboardViewIndicador, "indicador");

				Long idDashboardViewFK = daoDashboardViewIndicador.getFkforIPrimariKey(dashboardViewIndicador, "dashboardView");

				Set<Long> idsIndicadorFK = (Set) dashboardViewIndicadorIndex.get(idDashboardViewFK);
				if (idsIndicadorFK == null) {
					idsIndicadorFK = new HashSet<>();
				}
				idsIndicadorFK.add(idIndicadorFK);
				dashboardViewIndicadorIndex.put(idDashboardViewFK, idsIndicadorFK);

				// Composite keys join the view and indicator ids: view 4 with indicator 9 becomes
				// "4_9". The saved rows below use the same key, so the two maps match.
				dashboardViewIndicadorMap.put(idDashboardViewFK + "_" + idIndicadorFK, dashboardViewIndicador);
			}

			List<DashboardViewFiltroDado> dashboardViewFiltroDadoList = repository.getDadosFiltro(idsDashboardView, idsIndicador, idUsuario, idnFiltroVisao);
			for (DashboardViewFiltroDado dado : dashboardViewFiltroDadoList) {
				DashboardViewIndicador dashboardViewIndicador = dado.getDashboardViewIndicador();
				Long idIndicadorFK = daoDashboardViewIndicador.getFkforIPrimariKey(dashboardViewIndicador, "indicador");
				Long idDashboardViewFK = daoDashboardViewIndicador.getFkforIPrimariKey(dashboardViewIndicador, "dashboardView");
				dashboardFiltroDadoMap.put(idDashboardViewFK + "_" + idIndicadorFK, dado);
			}

			// Montagem do Map com os dados da tabela FiltroPesquisa
			if (idnFiltroVisao) {
				// In view mode each given filter is tied to its indicator. Filters with no
				// indicator, or with an indicator outside the set, are skipped. A filter is
				// matched to a TO by its own id or else by its global filter's id. This lets one
				// TO given for a global filter reach every indicator whose filter points to it.
				for (FiltroPesquisa filtroPesquisa : repository.getFiltroPesquisa(filtroPesquisaMap.keySet())) {
					Long indicador = daoFiltroPesquisa.getFkforIPrimariKey(filtroPesquisa, "indicador");
					if ((indicador == null) || (indicador.longValue() == 0L) || (!idsIndicador.contains(indicador))) {
						continue;
					}
					DadosFiltroPesquisaTO to = filtroPesquisaMap.get(filtroPesquisa.getPK());
					if (to == null) {
						Long idFiltroPesquisaGlobal = daoFiltroPesquisa.getFkforIPrimariKey(filtroPesquisa, "filtroPesquisaGlobal");
						to = filtroPesquisaMap.get(idFiltroPesquisaGlobal);
					}
					if (to != null) {
						Map<Long, DadosFiltroPesquisaTO> map = (Map) filtroMap.get(indicador);
						if (map == null) {
							map = new HashMap<>();
						}
						map.put(to.getFiltroPesquisa().getIdFiltroPesquisa(), to);
						filtroMap.put(indicador, map);
					}
				}
			} else {
				// Indicator mode applies the whole input map to the single indicator.
				filtroMap.put(idIndicador, filtroPesquisaMap);
			}

			for (Long keyDashView : dashboardViewIndicadorIndex.keySet()) {
				for (Long keyIndicador : dashboardViewIndicadorIndex.get(keyDashView)) {
					DashboardViewFiltroDado dashboardViewFiltroDado = dashboardFiltroDadoMap.get(keyDashView + "_" + keyIndicador);
					DashboardViewIndicador dashboardViewIndicador = dashboardViewIndicadorMap.get(keyDashView + "_" + keyIndicador);
					// Pairs without a view-indicator are skipped. Pairs whose indicator has no
					// filter map produce no row, and their saved JSON stays untouched.
					if (dashboardViewIndicador != null) {
						Map<Long, DadosFiltroPesquisaTO> filtroIndicadorMap = (Map) filtroMap.get(keyIndicador);

						Map<Long, DadosFiltroPesquisaJsonTO> jsonTOMap = getDadosFiltroPesquisaJsonMap(dashboardViewFiltroDado);
						if (filtroIndicadorMap != null) {
							for (Long keyFiltro : filtroIndicadorMap.keySet()) {
								DadosFiltroPesquisaTO to = filtroIndicadorMap.get(keyFiltro);

								// Only filters whose view flag matches the mode are written.
								// Saving in view mode therefore keeps indicator-level entries
								// already in the JSON, and the reverse is also true.
								if (idnFiltroVisao == to.getFiltroPesquisa().isIdnFiltroVisao()) {
									EFiltroPesquisa efp = EFiltroPesquisa.getByTipoComponente(to.getSglTipoComponente());

									// The component type decides how the current value is read
									// from the TO before it is stored in the JSON entry.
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

							// An existing row is reused with its merged JSON, and a missing one is
							// created. In both cases the owner, link and mode flag are reset.
							if (dashboardViewFiltroDado == null) {
								dashboardViewFiltroDado = new DashboardViewFiltroDado();
							}

							dashboardViewFiltroDado.setDashboardViewIndicador(dashboardViewIndicador);
							// The mode is stored as 1 for view mode and 0 for indicator mode.
							dashboardViewFiltroDado.setIdnFiltroVisao(idnFiltroVisao ? (byte) 1 : (byte) 0);
							dashboardViewFiltroDado.setUsuario(usuario);
							dashboardViewFiltroDado.setFiltroJson(getJsonByte(jsonTOMap));

							dadoPersistList.add(dashboardViewFiltroDado);
						}
					}
				}
			}
			// Inicio da Transaction
			try {
				// All rows go in a single transaction. Any failure rolls back the whole batch and
				// is logged, so either every pair is saved or none is.
				DAOFactory.getFactory().beginTransaction();
				for (DashboardViewFiltroDado dado : dadoPersistList) {
					// Loop de persistencia
					daoDashboardViewFiltroDado.persist(dado);
				}
				DAOFactory.getFactory().commitTransaction();
			} catch (Exception e) {
				DAOFactory.getFactory().rollBackTransaction();
				Log.getLogger(getClass()).error(e.getMessage(), e);
			}
		} catch (Exception e) {
			Log.getLogger(getClass()).error(e.getMessage(), e);
		}

	}

	/**
	 * Serializes only the map's values as a JSON array, encoded with the platform default charset.
	 * The order of a HashMap's values is not defined.
	 */
	private byte[] getJsonByte(Map<Long, DadosFiltroPesquisaJsonTO> jsonTOMap) {
		String json = new Gson().toJson(jsonTOMap.values());
		return json.getBytes();
	}

	/**
	 * Decodes a saved row into a map keyed by filter id, where a later duplicate id wins. A null
	 * row or an empty JSON array gives an empty map.
	 */
	private Map<Long, DadosFiltroPesquisaJsonTO> getDadosFiltroPesquisaJsonMap(DashboardViewFiltroDado dashboardViewFiltroDado) {

		Map<Long, DadosFiltroPesquisaJsonTO> jsonTOMap = new HashMap<>();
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
	 * Decodes the stored bytes with the platform default charset, the same one getJsonByte uses,
	 * and parses them as a list. A null row, a null parse result or an empty list all give a new
	 * empty list, so callers never receive null.
	 */
	private List<DadosFiltroPesquisaJsonTO> getDadosFiltroPesquisaJsonList(DashboardViewFiltroDado dashboardViewFiltroDado) {
		if (dashboardViewFiltroDado != null) {
			String json = new String(dashboardViewFiltroDado.getFiltroJson());
			Type listType = new TypeToken<ArrayList<DadosFiltroPesquisaJsonTO>>() {
			}.getType();
			List<DadosFiltroPesquisaJsonTO> list = (List) new Gson().fromJson(json, listType);
			if (ModelUtil.listNotEmpty(list)) {
				return list;
			}

		}
		return new ArrayList<>();
	}

}
