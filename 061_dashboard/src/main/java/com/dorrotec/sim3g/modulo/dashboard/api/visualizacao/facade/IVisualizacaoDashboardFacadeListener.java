/*
 * Callbacks through which the visualization facade pushes results to the screen side: dashboard
 * lists, indicator parameter lists, view-to-indicator maps, filter summaries and full indicator
 * payloads. A payload bundles the indicator with its dimension, series, goal-level, chart-table,
 * map category and interval, text and footer formatting, totals and raw data rows. It comes singly
 * or in a batch keyed by Long, and any data method may throw Exception back to the facade.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorAgrupamentoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorDimensaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorGraficoTabelaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaCategoriaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaIntervaloTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMetaNivelTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorParametroTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTabelaTotalTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTextoFormatacaoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Listener para eventos que ocorrem na facade.
 *
 * Interface no pacote com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.facade.
 *
 */
public interface IVisualizacaoDashboardFacadeListener {

	/**
	 * Replaces the shown dashboard list with the given DashboardTO list.
	 */
	public void atualizaDashList(List<DashboardTO> dashList);
	/**
	 * Each parameter list arrives with the dashboard id and view id it belongs to, so the
	 * implementation can tell which view to refresh.
	 */
	public void atualizaIndicadorParametroList(
			List<IndicadorParametroTO> indicadorParametroList, Long dashboardId,
			Long dashboardViewId);
	/**
	 * Each Long key maps to a Set of Long ids, so a given id appears at most once under any one
	 * key.
	 */
	public void atualizaViewListIndicador(
			Map<Long, Set<Long>> indicadorViewMap);
	/**
	 * Notificado para atualizar os dados do indicador na tela.
	 * Pode ser um call-back para requisição ajax que foi inicializada pela view (que implementa a interface).
	 *
	 * @param indicadorStaticTO
	 * @param dimensao
	 * @param serie
	 * @param meta
	 * @param indicadorGraficoTabelaList
	 * @param indicadorMapaCategoriaList
	 * @param indicadorMapaIntervaloList
	 * @param indicadorTextoFormatacaoList
	 * @param textoIndicador
	 * @param indicadorRodapeFormatacaoList
	 * @param indicadorTotalMap
	 * @param dados
	 * @param indicadorAgrupamentoList
	 * @throws Exception
	 */
	void atualizarDadosIndicador(
			IndicadorTO indicadorStaticTO,
			List<IndicadorDimensaoTO> dimensao, List<IndicadorSerieTO> serie,
			List<IndicadorMetaNivelTO> meta,
			List<IndicadorGraficoTabelaTO> indicadorGraficoTabelaList,
			List<IndicadorMapaCategoriaTO> indicadorMapaCategoriaList,
			List<IndicadorMapaIntervaloTO> indicadorMapaIntervaloList,
			Map<String, List<IndicadorTextoFormatacaoTO>> indicadorTextoFormatacaoList,
			Map<String, String> textoIndicador, Map<String, List<IndicadorTextoFormatacaoTO>> indicadorRodapeFormatacaoList,
			Map<String, List<IndicadorTabelaTotalTO>> indicadorTotalMap,
			List<Map<String, Object>> dados,
			List<ComboTO> indicadorAgrupamentoList) throws Exception;

	/**
	 * Batch form of atualizarDadosIndicador: each per-indicator argument becomes a map keyed by
	 * Long, and the indicators themselves come as a list. The grouping argument differs here,
	 * carrying IndicadorAgrupamentoTO lists where the single form takes ComboTO.
	 */
	public void atualizarDadosIndicadores(
			List<IndicadorTO> indicadorStaticTOList,
			Map<Long, List<IndicadorDimensaoTO>> dimensaoIndicadorMap,
			Map<Long, List<IndicadorSerieTO>> serieIndicadorMap,
			Map<Long, List<IndicadorMetaNivelTO>> metaNivelIndicadorMap,
			Map<Long, List<IndicadorGraficoTabelaTO>> indicadorGraficoTabelaIndicadorMap,
			Map<Long, List<IndicadorMapaCategoriaTO>> indicadorMapaCategoriaIndicadorMap,
			Map<Long, List<IndicadorMapaIntervaloTO>> indicadorMapaIntervaloIndicadorMap,
			Map<Long, Map<String, List<IndicadorTextoFormatacaoTO>>> indicadorTextoFormatacaoIndicadorMap,
			Map<Long, Map<String, String>> textoIndicadorMap,
			Map<Long, Map<String, List<IndicadorTextoFormatacaoTO>>> indicadorRodapeFormatacaoIndicadorMap,
			Map<Long, Map<String, List<IndicadorTabelaTotalTO>>> indicadorTotalIndicadoMap,
			Map<Long, List<Map<String, Object>>> dadosIndicadorMap,
			Map<Long, List<IndicadorAgrupamentoTO>> indicadorAgrupamentoList) throws Exception;

	/**
	 * Same payload as atualizarDadosIndicador except that the ComboTO grouping list is absent and
	 * a leading Long id comes first.
	 */
	void atualizarIndicadorEHora(Long id,
			IndicadorTO indicadorStaticTO,
			List<IndicadorDimensaoTO> dimensao, List<IndicadorSerieTO> serie,
			List<IndicadorMetaNivelTO> meta,
			List<IndicadorGraficoTabelaTO> indicadorGraficoTabelaList,
			List<IndicadorMapaCategoriaTO> indicadorMapaCategoriaList,
			List<IndicadorMapaIntervaloTO> indicadorMapaIntervaloList,
			Map<String, List<IndicadorTextoFormatacaoTO>> indicadorTextoFormatacaoList,
			Map<String, String> textoIndicador, Map<String, List<IndicadorTextoFormatacaoTO>> indicadorRodapeFormatacaoList,
			Map<String, List<IndicadorTabelaTotalTO>> indicadorTotalMap,
			List<Map<String, Object>> dados) throws Exception;

	/**
	 * Takes exactly the same parameters in the same order as atualizarIndicadorEHora, so a caller
	 * can pass one payload to either method.
	 */
	public void serializaDadosIndicadorSync(Long id,
			IndicadorTO indicadorStaticTO,
			List<IndicadorDimensaoTO> dimensao, List<IndicadorSerieTO> serie,
			List<IndicadorMetaNivelTO> meta,
			List<IndicadorGraficoTabelaTO> indicadorGraficoTabelaList,
			List<IndicadorMapaCategoriaTO> indicadorMapaCategoriaList,
			List<IndicadorMapaIntervaloTO> indicadorMapaIntervaloList,
			Map<String, List<IndicadorTextoFormatacaoTO>> indicadorTextoFormatacaoList,
			Map<String, String> textoIndicador, Map<String, List<IndicadorTextoFormatacaoTO>> indicadorRodapeFormatacaoList,
			Map<String, List<IndicadorTabelaTotalTO>> indicadorTotalMap,
			List<Map<String, Object>> dados) throws Exception;

	/**
	 * The parameter is typed as HashMap rather than Map, so callers must supply a HashMap. Each
	 * Long key carries a list of ComboTO entries for the filter summary.
	 */
	public void atualizarResumoFiltrosVisao(HashMap<Long, List<ComboTO>> resumoMap) throws Exception;

}
