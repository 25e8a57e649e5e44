package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.cadastro;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoGrafico;
import com.dorrotec.sim3g.entity.api.enums.ESglVisualizacaoMapa;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaFormat;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.EFonte;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.ETamanho;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorTabelaTotalListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorTextoFormatacaoListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorDimensaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorGraficoTabelaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMetaNivelTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTabelaTotalTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTextoFormatacaoTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IIndicadorAggregate;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.tipografico.model.TipoGraficoEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.to.ComboTO;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Applies an edited IndicadorTO to the held aggregate. It also serves the editing screen's grids
 * and combos from the temporary maps kept in this facade.
 */
public class IndicadorFacade implements IIndicadorFacade {

	private IIndicadorAggregate indicador;
	private IIndicadorTabelaTotalListener indicadorTabelaTotalListener;
	private IIndicadorTextoFormatacaoListener textoFormatacaoListener;

	private SlickGridComponent<IndicadorTabelaTotalTO> slickGridTabelaTotal;

	private SlickGridComponent<IndicadorTextoFormatacaoTO> slickGridTextoFormatacao;
	private SlickGridComponent<IndicadorTextoFormatacaoTO> slickGridTabelaFormatacao;

	private Map<String, IndicadorGraficoTabelaTO> graficoTabelaListTemp;
	private String tabelaTotalColunaTemp;

	private Map<String, Map<Long, IndicadorTextoFormatacaoTO>> textoFormatacaoMapTemp;
	private Map<String, String> textoValorVazioMapTemp;
	private Map<String, Map<Long, IndicadorTextoFormatacaoTO>> tabelaFormatacaoMapTemp;
	private Map<String, Map<Long, IndicadorTabelaTotalTO>> tabelaTotalMapTemp;

	/**
	 * Remembers the key as the current total column and rebuilds the totals grid from the map
	 * entry for that key. tabelaTotalMapTemp and the listener must be set before the call, or it
	 * throws.
	 */
	public void getIndicadorTabelaTotal(final String key) throws Exception {
		this.tabelaTotalColunaTemp = key;

		// A new grid on every call drops the rows of the previously selected column. An unknown
		// key therefore sends the listener an empty grid rather than stale rows.
		this.slickGridTabelaTotal = new SlickGridComponent<>(IndicadorTabelaFormat.class,
				IndicadorTabelaTotalTO.class);

		if (this.tabelaTotalMapTemp.containsKey(key)) {
			final Map<Long, IndicadorTabelaTotalTO> indicadorTabelaTotalTOMap = this.tabelaTotalMapTemp.get(key);

			// Row order follows the iteration order of the inner map.
			final List<IndicadorTabelaTotalTO> indicadorTabelaTotalTOList = new ArrayList<>(
					indicadorTabelaTotalTOMap.values());

			this.slickGridTabelaTotal.addItens(indicadorTabelaTotalTOList);
		}

		this.indicadorTabelaTotalListener.atualizaItems(this.slickGridTabelaTotal.getItens());
	}

	/**
	 * The cast assumes the grid holds IndicadorTextoFormatacaoTO items. The grid must have been
	 * built before this is called.
	 */
	public IndicadorTextoFormatacaoTO getIndicadorTextoFormatacao(final Long uniqueId) throws Exception {
		return (IndicadorTextoFormatacaoTO) this.slickGridTextoFormatacao.getItem(uniqueId);
	}

	public IndicadorTextoFormatacaoTO getIndicadorTabelaFormatacao(final Long uniqueId) throws Exception {
		return (IndicadorTextoFormatacaoTO) this.slickGridTabelaFormatacao.getItem(uniqueId);
	}

	public void getTextoFormatacaoFonte() {
		this.textoFormatacaoListener.atualizaComboTO(EFonte.getComboTOList());
	}

	public void getTextoFormatacaoTamanho() {
		this.textoFormatacaoListener.atualizaComboTO(ETamanho.getComboTOList());
	}

	public void alterarIndicador(final IndicadorTO indicadorTO, final List<IndicadorDimensaoTO> dimensaoTOList,
			final List<IndicadorSerieTO> serieTOList, final List<IndicadorMetaNivelTO> metaNivelList) throws Exception {

		// Only 1 marks the indicator active; every other value stores inactive.
		this.indicador.alterarAtivo((indicadorTO.getIdnAtivo() == 1));
		this.indicador.alterarDescricao(indicadorTO.getDescricao());
		// Converts with the platform default charset. A null SQL throws here.
		this.indicador.alterarSql(indicadorTO.getSql().getBytes());
		this.indicador.alterarDadosUsuarioLogado(indicadorTO.isDadosUsuarioLogado());
		this.indicador.alterarNomeParametro(indicadorTO.getNomeParametro());

		// The chart type is set before alterarDadosIndicadorAggregate, which branches on the
		// aggregate's chart type.
		Identity<TipoGraficoEntity> identity = Identity.createFrom(indicadorTO.getIdTipoGrafico());
		this.indicador.alterarTipoGrafico(identity);

		this.indicador.alterarExibirTitulo(indicadorTO.isExibirTitulo());
		this.indicador.alterarTitulo(indicadorTO.getTitulo());
		this.indicador.alterarNegritoTitulo(indicadorTO.isNegritoTitulo());
		this.indicador.alterarCorFonteTitulo(indicadorTO.getCorFonteTitulo());
		this.indicador.alterarTamanhoFonteTinulo(indicadorTO.getTamanhoFonteTitulo());
		this.indicador.getIndicadorConexaoVO().alterarIdIndicadorConexao(indicadorTO.getIdIndicadorConexao());

		this.indicador.alterarAlinhamentoLegenda(indicadorTO.getAlinhamentoLegenda());
		this.indicador.alterarPosicaoLegenda(indicadorTO.getPosicaoLegenda());
		this.indicador.alterarValorAnguloRotulos(indicadorTO.getValorAnguloRotulos());
		this.indicador.alterarValorAnguloRotulosDados(indicadorTO.getValorAnguloRotulosDados());
		this.indicador.alterarCampoUsuarioLogado(indicadorTO.getCampoUsuarioLogado());
		this.indicador.setTimeoutSql(indicadorTO.getTimeoutSql());
		this.indicador.setIdnTimeoutSQL(indicadorTO.getIdnTimeoutSQL() == 1);
		this.indicador.setSglFrequencia(indicadorTO.getSglFrequencia());
		this.indicador.setIdnExibirFiltros(indicadorTO.getIdnExibirFiltros());
		this.indicador.alterartextoAjuda(indicadorTO.getTextoAjuda());
		this.indicador.alterarTextoAjudaAvancada(indicadorTO.getTextoAjudaAvancada());
		this.indicador.setIdnInconsistente(indicadorTO.getIdnInconsistente());
		this.indicador.alterarSglDistribuicaoValores(indicadorTO.getSglDistribuicaoValores());
		this.indicador.alterarPercentualPorDimensao(indicadorTO.getIdnPercentualPorDimensao());
		this.indicador.setQtdRegistrosExibir(indicadorTO.getQtdRegistrosExibir());

		this.indicador.confirmarFiltroPesquisa();

		// The consulta is optional. When absent, the aggregate's current consulta is left as it
		// is.
		ComboTO consultaComboTO = indicadorTO.getConsulta();
		if (consultaComboTO != null) {
			this.indicador.alterarConsulta(consultaComboTO.getIdLong(), consultaComboTO.getDescricao());
		}

		this.alterarGantt();

		this.alterarDadosIndicadorAggregate(indicadorTO, dimensaoTOList, serieTOList, metaNivelList);

	}

	/**
	 * Each branch writes the fields its chart type uses and passes null or a neutral value for the
	 * rest. This stops dimensions, series, goals, table columns and formatting from a previous
	 * type surviving a type change. Only the first matching predicate runs. A type matching none
	 * leaves the aggregate untouched here.
	 */
	private void alterarDadosIndicadorAggregate(IndicadorTO indicadorTO, List<IndicadorDimensaoTO> dimensaoTOList,
			List<IndicadorSerieTO> serieTOList, List<IndicadorMetaNivelTO> metaNivelList) throws Exception {

		ESglTipoGrafico sglTipoGrafico = this.indicador.getSglTipoGrafico();

		if (sglTipoGrafico.isDimensaoSerie()) {

			this.indicador.alterarDisposicao(indicadorTO.getDisposicao());
			this.indicador.alterarEstilo3D(indicadorTO.getIdnEstilo3D());
			this.indicador.alterarExibirLinhasGrade(indicadorTO.isExibirLinhasGrade());
			this.indicador.setExibirPercentual(indicadorTO.isExibirPercentual());
			this.indicador.alterarExibirRotuloDados(indicadorTO.isExibirRotuloDados());
			this.indicador.alterarExibirLegenda(indicadorTO.isExibirLegenda());
			this.indicador.alterarLimiteInferiorFixo(indicadorTO.getIdnLimiteInferiorFixo() == 1);
			this.indicador.alterarLimiteInferior(indicadorTO.getLimiteInferior());
			this.indicador.alterarLimiteSuperiorFixo(indicadorTO.getIdnLimiteSuperiorFixo() == 1);
			this.indicador.alterarLimiteSuperior(indicadorTO.getLimiteSuperior());
			this.indicador.alterarLimiteInferiorFixoDir(indicadorTO.getIdnLimiteInferiorFixoDir() == 1);
			this.indicador.alterarLimiteInferiorDir(indicadorTO.getLimiteInferiorDir());
			this.indicador.alterarLimiteSuperiorFixoDir(indicadorTO.getIdnLimiteSuperiorFixoDir() == 1);
			this.indicador.alterarLimiteSuperiorDir(indicadorTO.getLimiteSuperiorDir());
			this.indicador.alterarSglAgruparDados(indicadorTO.getSglAgruparDados());
			// In this branch the TO must carry a mascara, or getIdLong() throws.
			this.indicador.alterarMascara(this.getMascaraComboTO(indicadorTO.getMascara().getIdLong()));
			this.indicador.alterarExemploMascara(indicadorTO.getExemploMascara());
			this.indicador.alterarUnidadeMedida(indicadorTO.getUnidadeMedida());

			// Only the text branch keeps a text body; every other type clears it.
			this.indicador.alterarIndicadorTexto(null);
			this.alterarRotulo();
			this.alterarEstiloFonte();
			this.alterarMapStuff();
			this.alterarValores();

			// Runs after the generic settings above so its overrides win. For example, disposicao
			// is first copied from the TO, then set back to null for LNHA, PZA and FUN. Grid lines
			// are forced off for PZA and FUN.
			this.alterarDadosTipoGraficoDimensaoSerie(indicadorTO, sglTipoGrafico);

			this.alterarDimensoes(dimensaoTOList);
			this.alterarSeries(serieTOList);
			this.alterarMetas(null);
			this.alterarTabela(null);
			this.alterarTextoFormatacao(null);
			this.alterarTabelaFormatacao(null);

		} else if (sglTipoGrafico.isMeta()) {

			// Only meta types that support a layout keep the TO's disposicao.
			if (sglTipoGrafico.isDisposicao()) {
				this.indicador.alterarDisposicao(indicadorTO.getDisposicao());
			} else {
				this.indicador.alterarDisposicao(null);
			}

			// Grid lines are always off for meta charts, whatever the TO says.
			this.indicador.alterarExibirLinhasGrade(false);

			this.indicador.alterarIndicadorTexto(null);
			this.alterarEstiloFonte();
			this.alterarLimites();
			this.alterarRotulo();
			this.alterarMapStuff();

			this.indicador.alterarExemploMascara(indicadorTO.getExemploMascara());
			this.indicador.alterarExibirRotuloDados(indicadorTO.isExibirRotuloDados());
			this.indicador.alterarExibirLegenda(indicadorTO.isExibirLegenda());
			this.indicador.alterarMascara(this.getMascaraComboTO(indicadorTO.getMascara().getIdLong()));
			this.indicador.alterarSglAgruparDados(indicadorTO.getSglAgruparDados());
			this.indicador.alterarUnidadeMedida(indicadorTO.getUnidadeMedida());

			this.alterarMeta(indicadorTO);
			this.alterarValorAtual(indicadorTO);

			this.alterarDimensoes(null);
			this.alterarSeries(null);
			this.alterarMetas(metaNivelList);
			this.alterarTabela(null);
			this.alterarTextoFormatacao(null);
			this.alterarTabelaFormatacao(null);

		} else if (sglTipoGrafico.isTabela()) {

			this.alterarDadosTipoGrafico();
			this.alterarLimites();
			this.alterarMapStuff();
			this.alterarRotulo();
			this.alterarValores();

			this.indicador.alterarExibirLegenda(false);
			this.indicador.alterarIndicadorTexto(null);

			this.indicador.alterarSglAgruparDados(indicadorTO.getSglAgruparDados());

			this.alterarEstiloFonte(indicadorTO);
			this.alterarIdns(indicadorTO);

			this.alterarDimensoes(null);
			this.alterarSeries(null);
			this.alterarMetas(null);

			List<IndicadorGraficoTabelaTO> indicadorGraficoTabelaTOList;

			// With no pending table columns an empty list is passed, never null.
			if (this.graficoTabelaListTemp != null) {
				indicadorGraficoTabelaTOList = new ArrayList<>(this.graficoTabelaListTemp.values());
			} else {
				indicadorGraficoTabelaTOList = new ArrayList<>();
			}

			this.alterarTabela(indicadorGraficoTabelaTOList);
			this.alterarTextoFormatacao(null);
			this.alterarTabelaFormatacao(this.tabelaFormatacaoMapTemp);

			this.atualizarGraficoTabelaListTemp();
			this.atualizarIndicadorTabelaTOList();

		} else if (sglTipoGrafico.isMapa()) {

			this.alterarDadosTipoGrafico();
			this.alterarEstiloFonte();
			this.alterarLimites();
			this.alterarRotulo();
			this.alterarValores();

			this.indicador.alterarIndicadorTexto(null);

			this.indicador.alterarExibirLegenda(indicadorTO.isExibirLegenda());
			this.indicador.alterarLatitude(indicadorTO.getLatitude());
			this.indicador.alterarLongitude(indicadorTO.getLongitude());
			this.indicador.alterarSglVisualizacaoMapa(ESglVisualizacaoMapa.getInstance(indicadorTO
					.getSglVisualizacaoMapa()));

			this.alterarTipoMapa(indicadorTO, sglTipoGrafico);

			this.indicador.alterarSglAgruparDados(indicadorTO.getSglAgruparDados());

			this.alterarDimensoes(null);
			this.alterarSeries(null);
			this.alterarMetas(null);
			this.alterarTabela(null);
			this.alterarTextoFormatacao(null);
			this.alterarTabelaFormatacao(null);

		} else if (sglTipoGrafico.isTexto()) {

			this.alterarDadosTipoGrafico();
			this.alterarEstiloFonte();
			this.alterarLimites();
			this.alterarMapStuff();
			this.alterarRotulo();
			this.alterarValores();

			this.indicador.alterarExibirLegenda(false);

			// Funnel size is stored only for FUN. Other text types leave the funnel height and
			// width as they were.
			if (ESglTipoGrafico.FUN.equals(sglTipoGrafico)) {
				this.indicador.setAlturaFunil(indicadorTO.getAlturaFunil());
				this.indicador.setLarguraFunil(indicadorTO.getLarguraFunil());
			}

			// The text body and its formatting maps are stored only for text types.
			this.indicador.alterarIndicadorTexto(indicadorTO.getTexto());
			this.indicador.alterarSglAgruparDados(indicadorTO.getSglAgruparDados());
			this.alterarDimensoes(null);
			this.alterarSeries(null);
			this.alterarMetas(null);
			this.alterarTabela(null);
			this.alterarTextoFormatacao(this.textoFormatacaoMapTemp);
			this.alterarTextoValorVazio(this.textoValorVazioMapTemp);
			this.alterarTabelaFormatacao(null);

		} else if (sglTipoGrafico.isVelocimetroSolido()) {

			this.alterarDadosTipoGrafico();
			this.alterarEstiloFonte();
			this.alterarLimites();
			this.alterarMapStuff();
			this.alterarRotulo();
			// Clears any manually entered current value before alterarMeta applies the TO's goal.
			this.alterarValorAtual();
			this.setIdns();

			this.indicador.alterarColunaValorAtual(null);
			this.indicador.alterarIndicadorTexto(null);
			this.indicador.alterarAnguloInicial(indicadorTO.getAnguloInicial());
			this.indicador.alterarAnguloFinal(indicadorTO.getAnguloFinal());
			this.indicador.alterarSglAgruparDados(indicadorTO.getSglAgruparDados());
			this.indicador.alterarExibirLegenda(indicadorTO.isExibirLegenda());

			this.alterarMeta(indicadorTO);
			this.alterarDimensoes(null);
			// Solid gauges keep their series but drop dimensions, goals and table data.
			this.alterarSeries(serieTOList);
			this.alterarMetas(null);
			this.alterarTabela(null);
			this.alterarTextoFormatacao(null);
			this.alterarTabelaFormatacao(null);

		} else if (sglTipoGrafico.isTabelaAvancada()) {

			this.alterarDadosTipoGrafico();
			this.alterarLimites();
			this.alterarMapStuff();
			this.alterarRotulo();
			this.alterarValores();

			this.indicador.alterarExibirLegenda(false);
			this.indicador.alterarIndicadorTexto(null);

			this.indicador.alterarSglAgruparDados(indicadorTO.getSglAgruparDados());

			this.alterarEstiloFonte(indicadorTO);
			this.alterarIdns(indicadorTO);

			this.alterarDimensoes(null);
			this.alterarSeries(null);
			this.alterarMetas(null);

			this.indicador.alterarTabelaPaginacao(indicadorTO.getIdnTabelaPaginacao());
			this.indicador.alterarTabelaAgrupamento(indicadorTO.getIdnTabelaAgrupamento());
			this.indicador.alterarTabelaFiltros(indicadorTO.getIdnTabelaFiltros());

			List<IndicadorGraficoTabelaTO> indicadorGraficoTabelaTOList;

			if (this.graficoTabelaListTemp != null) {
				indicadorGraficoTabelaTOList = new ArrayList<>(this.graficoTabelaListTemp.values());
			} else {
				indicadorGraficoTabelaTOList = new ArrayList<>();
			}

			this.alterarTabela(indicadorGraficoTabelaTOList);
			this.alterarTextoFormatacao(null);
			this.alterarTabelaFormatacao(this.tabelaFormatacaoMapTemp);
			// Only the advanced table stores per-column totals. The plain table branch never
			// passes tabelaTotalMapTemp.
			this.alterarTabelaAvancada(this.tabelaTotalMapTemp);

			this.atualizarGraficoTabelaListTemp();
			this.atualizarIndicadorTabelaTOList();

		} else if (sglTipoGrafico.isGantt()) {

			this.indicador.alterarIndicadorTexto(null);
			this.indicador.setIdnOcultarPontos(false);

			this.alterarRotulo();
			this.alterarEstiloFonte();
			this.alterarGraficoFunil();
			this.alterarMapStuff();
			this.alterarValores();

			// Gantt charts are always horizontal and never 3D, regardless of the TO.
			this.indicador.alterarDisposicao("HOR");
			this.indicador.alterarEstilo3D((byte) 0);
			this.indicador.alterarExibirLinhasGrade(indicadorTO.isExibirLinhasGrade());
			this.indicador.setExibirPercentual(indicadorTO.isExibirPercentual());
			this.indicador.alterarExibirRotuloDados(indicadorTO.isExibirRotuloDados());
			this.indicador.alterarExibirLegenda(indicadorTO.isExibirLegenda());

			this.alterarGantt(indicadorTO);
			this.alterarLimites(indicadorTO);

			this.indicador.alterarSglAgruparDados(indicadorTO.getSglAgruparDados());
			this.indicador.alterarUnidadeMedida(indicadorTO.getUnidadeMedida());

			this.indicador.setExibirLinhasVerticais(indicadorTO.isExibirLinhasVerticais());

			this.alterarDimensoes(null);
			this.alterarSeries(null);
			this.alterarMetas(null);
			this.alterarTabela(null);
			this.alterarTextoFormatacao(null);
			this.alterarTabelaFormatacao(null);
		}
	}

	/**
	 * Overrides for LNHA, PZA and FUN only. Other dimension/series types keep the generic
	 * settings.
	 */
	private void alterarDadosTipoGraficoDimensaoSerie(IndicadorTO indicadorTO, ESglTipoGrafico sglTipoGrafico) {
		if (ESglTipoGrafico.LNHA.equals(sglTipoGrafico)) {

			this.indicador.alterarDisposicao(null);
			this.indicador.alterarEstilo3D((byte) 0);

			this.indicador.setExibirLinhasVerticais(indicadorTO.isExibirLinhasVerticais());

			this.indicador.setIdnOcultarPontos(indicadorTO.isIdnOcultarPontos());

		} else if (ESglTipoGrafico.PZA.equals(sglTipoGrafico)) {
			// alterarRotulo() has already nulled both label fields. "AGRUPADO" sets the threshold
			// and the group label. "SEMROTULOS" sets only the threshold and leaves the label null.
			// Any other value leaves both null.
			if ("AGRUPADO".equals(indicadorTO.getSglAgruparDados())) {
				this.indicador.alterarPercentualMinimoRotulo(indicadorTO.getPercentAgrupamento());
				this.indicador.alterarRotuloAgrupamento(indicadorTO.getRotuloAgrupamento());
			} else if ("SEMROTULOS".equals(indicadorTO.getSglAgruparDados())) {
				this.indicador.alterarPercentualMinimoRotulo(indicadorTO.getPercentOcultamento());
			}

			this.indicador.setSglRotuloPizza(indicadorTO.getSglRotuloPizza());
			this.indicador.setIdnExibirRotulosFatia(indicadorTO.getIdnExibirRotulosFatia());

			this.indicador.alterarDisposicao(null);
			this.indicador.alterarExibirLinhasGrade(false);
			this.alterarLimites();

		} else if (ESglTipoGrafico.FUN.equals(sglTipoGrafico)) {
			if ("AGRUPADO".equals(indicadorTO.getSglAgruparDados())) {
				this.indicador.alterarPercentualMinimoRotulo(indicadorTO.getPercentAgrupamento());
				this.indicador.alterarRotuloAgrupamento(indicadorTO.getRotuloAgrupamento());
			} else if ("SEMROTULOS".equals(indicadorTO.getSglAgruparDados())) {
				this.indicador.alterarPercentualMinimoRotulo(indicadorTO.getPercentOcultamento());
			}

			this.indicador.setAlturaFunil(indicadorTO.getAlturaFunil());
			this.indicador.setLarguraFunil(indicadorTO.getLarguraFunil());

			this.indicador.alterarDisposicao(null);
			this.indicador.alterarExibirLinhasGrade(false);
			this.alterarLimites();
		}
	}

	/**
	 * Resets the axis and value formatting for types that do not use it: no layout, mask, mask
	 * example, unit, grid lines or data labels.
	 */
	private void alterarDadosTipoGrafico() {
		this.indicador.alterarDisposicao(null);
		this.indicador.alterarExemploMascara(null);
		this.indicador.alterarExibirLinhasGrade(false);
		this.indicador.alterarExibirRotuloDados(false);
		this.indicador.alterarMascara(null);
		this.indicador.alterarUnidadeMedida(null);
	}

	/**
	 * Clears the minimum label percentage and the grouping label. Callers that use them set them
	 * again afterwards.
	 */
	private void alterarRotulo() {
		this.indicador.alterarPercentualMinimoRotulo(null);
		this.indicador.alterarRotuloAgrupamento(null);
	}

	/**
	 * Turns off fixing of the first and last rows and striped rows.
	 */
	private void setIdns() {
		this.indicador.setIdnFixarPrimeiraLinha(false);
		this.indicador.setIdnFixarUltimaLinha(false);
		this.indicador.setIdnLinhasTiras(false);
	}

	/**
	 * Drops both the manual flag and the stored current value.
	 */
	private void alterarValorAtual() {
		this.indicador.alterarValorAtualManual(false);
		this.indicador.alterarValorAtual(null);
	}

}
