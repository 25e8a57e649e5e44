package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.cadastro;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.executesql.to.ResultPreparedStatementTO;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoCondicao;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoGrafico;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.EFonte;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.ETamanho;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacadeListener;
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
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.sequence.ISequenceGenerator;
import com.dorrotec.util.api.to.ComboTO;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the editing state for one indicator aggregate and copies transfer-object values into it;
 * map- and table-related temp state lives here between calls.
 */
public class IndicadorFacade implements IIndicadorFacade {
	
	private ISequenceGenerator sequence = null;

	private IIndicadorAggregate indicador;
	
	private IIndicadorFacadeListener listener;
	private IIndicadorTextoFormatacaoListener textoFormatacaoListener;
	
	private String seqGenTextoFormatacaoKey;

	/**
	 * Outer key is the table chave and inner key the entry id; atualizarTabelasIds looks entries
	 * up again by exactly these two values.
	 */
	private Map<String, Map<Long, IndicadorTextoFormatacaoTO>> tabelaFormatacaoMapTemp;
	private Map<String, Map<Long, IndicadorTabelaTotalTO>> tabelaTotalMapTemp;

	/**
	 * Each map kind clears the fields owned by the other kinds so no stale settings survive a
	 * switch. Other chart types are left untouched.
	 */
	private void alterarTipoMapa(IndicadorTO to, ESglTipoGrafico sglTipoGrafico) {
		if(sglTipoGrafico.isMapaPontos()) {
			indicador.alterarOrdemPontos(null);
			indicador.alterarIdentificacaoArea(null);
			indicador.alterarDescricaoArea(null);
			indicador.alterarCorArea(null);

			indicador.alterarAgruparPontos(to.isAgruparPontos());
			indicador.alterarMarcador(to.getMarcador());
			indicador.alterarIsCategoria(to.isIdnCategoria());
			// Category and interval modes exclude each other: the unused side is nulled, its count
			// zeroed and its list removed.
			if(to.isIdnCategoria()) {
				indicador.alterarCategoria(to.getCategoria());
				indicador.alterarIntervalo(null);
				indicador.alterarQuantidadeIntervalos(0L);
				indicador.removerIndicadorMapaIntervaloList();
			} else {
				indicador.alterarCategoria(null);
				indicador.alterarIntervalo(to.getIntervalo());
				indicador.alterarQuantidadeIntervalos(to.getQuantidadeIntervalos());
				indicador.removerIndicadorMapaCategoriaList();
			}
		} else if(sglTipoGrafico.isMapaAreas()) {
			indicador.alterarOrdemPontos(to.getOrdemPontos());
			indicador.alterarIdentificacaoArea(to.getIdentificacaoArea());
			indicador.alterarDescricaoArea(to.getDescricaoArea());
			indicador.alterarCorArea(to.getCorArea());

			indicador.alterarAgruparPontos(false);
			indicador.alterarMarcador(null);
			// Area maps are always categorical, whatever the transfer object says.
			indicador.alterarIsCategoria(true);
			indicador.alterarCategoria(to.getCategoria());
			indicador.alterarIntervalo(null);
			indicador.alterarQuantidadeIntervalos(0L);
			indicador.removerIndicadorMapaIntervaloList();
		} else if(sglTipoGrafico.isMapaCalor()) {
			indicador.alterarOrdemPontos(to.getOrdemPontos());
			indicador.alterarIdentificacaoArea(null);
			indicador.alterarDescricaoArea(null);
			indicador.alterarCorArea(null);

			indicador.alterarIntensidade(to.getIntensidade());

			indicador.alterarAgruparPontos(false);
			indicador.alterarMarcador(null);
			indicador.alterarIsCategoria(false);
			indicador.alterarCategoria(null);
			indicador.alterarIntervalo(null);
			indicador.alterarQuantidadeIntervalos(0L);
			// Heat maps use neither categories nor intervals, so both lists are dropped.
			indicador.removerIndicadorMapaCategoriaList();
			indicador.removerIndicadorMapaIntervaloList();
		} else if(sglTipoGrafico.isMapaRota()) {
			// Route maps only set route fields; point, area and category fields keep their
			// previous values.
			indicador.alterarMapaDescricaoRota(to.getDescricaoRota());
			indicador.alterarMapaDescricaoPonto(to.getDescricaoPonto());
			indicador.alterarMapaIdentificacaoRota(to.getIdentificadorRota());
			indicador.alterarImagemRota(to.getImagem());
			indicador.alterarMapaCorRota(to.getMapaCorRota());
			indicador.alterarMapaSglCorRota(to.getMapaSglCorRota());
			indicador.alterarOrdemPontos(to.getOrdemPontos());
			indicador.alterarDataPonto(to.getDataPonto());
			indicador.alterarHoraPonto(to.getHoraPonto());
		}
	}
	
	private void alterarIdns(IndicadorTO to) {
		indicador.setIdnFixarPrimeiraLinha(to.isIdnFixarPrimeiraLinha());
		indicador.setIdnFixarUltimaLinha(to.isIdnFixarUltimaLinha());
		indicador.setIdnLinhasTiras(to.isIdnLinhasTiras());
	}
	
	private void alterarLimites(IndicadorTO to) {
		// The zoom start and end values of the transfer object become the lower and upper limits.
		indicador.alterarLimiteInferiorFixo(to.isIdnLimiteInicioZoom());
		indicador.alterarLimiteInferior(to.getLimiteInicioZoom());
		indicador.alterarLimiteSuperiorFixo(to.isIdnLimiteFimZoom());
		indicador.alterarLimiteSuperior(to.getLimiteFimZoom());
	}
	
	private void alterarGraficoFunil() {
		indicador.setIdnExibirRotulosFatia((byte)0);
		indicador.setAlturaFunil(0L);
		indicador.setLarguraFunil(0L);
	}
	
	private void alterarEstiloFonte(IndicadorTO to) {		
		indicador.alterarNegritoTituloColunas(to.isNegritoTituloColunas());
		indicador.alterarNegritoDemaisLinhas(to.isNegritoDemaisLinhas());
		indicador.alterarItalicoTituloColunas(to.isItalicoTituloColunas());
		indicador.alterarItalicoDemaisLinhas(to.isItalicoDemaisLinhas());
		indicador.alterarSublinhadoTituloColunas(to.isSublinhadoTituloColunas());
		indicador.alterarSublinhadoDemaisLinhas(to.isSublinhadoDemaisLinhas());
		indicador.alterarAlinhamentoTituloColunas(to.getAlinhamentoTituloColunas());
		indicador.alterarAlinhamentoDemaisLinhas(to.getAlinhamentoDemaisLinhas());
		indicador.alterarCorFonteTituloColunas(to.getCorFonteTituloColunas());
		indicador.alterarCorFonteDemaisLinhas(to.getCorFonteDemaisLinhas());
		indicador.alterarCorFundoTituloColunas(to.getCorFundoTituloColunas());
		indicador.alterarCorFundoDemaisLinhas(to.getCorFundoDemaisLinhas());
	}
	
	private void alterarGantt(IndicadorTO to) {
		indicador.alterarGanttAgruparPor(to.getGanttAgruparPor());
		indicador.alterarGanttDescricao(to.getGanttDescricao());
		indicador.alterarGanttCor(to.getGanttCor());
		indicador.alterarGanttInicio(to.getGanttInicio());
		indicador.alterarGanttFim(to.getGanttFim());
		indicador.alterarGanttAplicarBrilho(to.isGanttAplicarBrilho());
	}
	
	private void alterarValorAtual(IndicadorTO to) {
		// Any value other than 1, including 0 or 2, means the current value is not manual.
		indicador.alterarValorAtualManual(to.getIdnValorAtualManual() == 1);
		indicador.alterarColunaValorAtual(to.getColunaValorAtual());
		indicador.alterarValorAtual(to.getValorAtual());
	}
	
	private void alterarMeta(IndicadorTO to) {
		// Same rule as the current value: only 1 means manual.
		indicador.alterarMetaManual(to.getIdnMetaManual() == 1);
		indicador.alterarColunaMeta(to.getColunaMeta());
		indicador.alterarValorMeta(to.getValorMeta());
	}
	
	private void alterarGantt() {
		indicador.alterarGanttAgruparPor(null);
		indicador.alterarGanttDescricao(null);
		indicador.alterarGanttCor(null);
		indicador.alterarGanttInicio(null);
		indicador.alterarGanttFim(null);
		indicador.alterarGanttAplicarBrilho(false);
	}
	
	private void alterarLimites() {
		indicador.alterarLimiteInferiorFixo(false);
		indicador.alterarLimiteInferior(null);
		indicador.alterarLimiteSuperiorFixo(false);
		indicador.alterarLimiteSuperior(null);
	}
	
	/**
	 * Resets map fields to defaults; note the default is categorical (true), not false.
	 */
	private void alterarMapStuff() {
		indicador.alterarLatitude(null);
		indicador.alterarLongitude(null);
		indicador.alterarMarcador(null);
		indicador.alterarIsCategoria(true);
		indicador.alterarIntervalo(null);
		indicador.alterarCategoria(null);
		indicador.alterarQuantidadeIntervalos(0L);
		indicador.alterarSglVisualizacaoMapa(null);
		indicador.alterarAgruparPontos(false);
	}
	
	private void alterarValores() {
		alterarValorAtual();
		indicador.alterarColunaValorAtual(null);
		indicador.alterarMetaManual(false);
		indicador.alterarColunaMeta(null);
		indicador.alterarValorMeta(null);
	}
	
	private void alterarEstiloFonte() {
		indicador.alterarNegritoTituloColunas(false);
		indicador.alterarNegritoDemaisLinhas(false);
		indicador.alterarItalicoTituloColunas(false);
		indicador.alterarItalicoDemaisLinhas(false);
		indicador.alterarSublinhadoTituloColunas(false);
		indicador.alterarSublinhadoDemaisLinhas(false);
		indicador.alterarAlinhamentoTituloColunas(null);
		indicador.alterarAlinhamentoDemaisLinhas(null);
		indicador.alterarCorFonteTituloColunas(null);
		indicador.alterarCorFonteDemaisLinhas(null);
		indicador.alterarCorFundoTituloColunas(null);
		indicador.alterarCorFundoDemaisLinhas(null);
	}
	
	/**
	 * Emptiness is tested before pruning, so a map whose columns all vanished is passed to
	 * atualizar as an empty map rather than removed.
	 */
	private void alterarTextoFormatacao(Map<String, Map<Long, IndicadorTextoFormatacaoTO>> textoFormatacaoMap) throws Exception {
		if(textoFormatacaoMap != null && textoFormatacaoMap.size() > 0) {
			alterarFormatacaoMap(textoFormatacaoMap);
			indicador.atualizarIndicadorTextoFormatacaoMap(textoFormatacaoMap);
		} else {
			indicador.removerIndicadorTextoFormatacaoMap();
		}
	}
	
	private void alterarTextoValorVazio(Map<String, String> map) throws Exception {
		if(map != null && map.size() > 0) {
			indicador.atualizarIndicadorTextoValorVazioMap(map);
		} else {
			indicador.removerIndicadorTextoValorVazioMap();
		}
	}
	
	private void alterarTabelaFormatacao(Map<String, Map<Long, IndicadorTextoFormatacaoTO>> textoFormatacaoMap) throws Exception {
		if(textoFormatacaoMap != null && textoFormatacaoMap.size() > 0) {
			alterarFormatacaoMap(textoFormatacaoMap);
			indicador.atualizarIndicadorTabelaFormatacaoMap(textoFormatacaoMap);
		} else {
			indicador.removerIndicadorTabelaFormatacaoMap();
		}
	}
	
	// Removes formatting entries whose column is no longer among the current text columns
	private void alterarFormatacaoMap(Map<String, Map<Long, IndicadorTextoFormatacaoTO>> textoFormatacaoMap) {
		// With no column list yet, nothing is pruned. The passed map is changed in place.
		if(textoColunaMap != null) {
			// Iterate over a copy of the keys so removing from the map does not break the
			// iteration.
			Set<String> colunas = new HashSet<>(textoFormatacaoMap.keySet());
			Set<String> colunasAtuais = new HashSet<>();
			for(Iterator it = textoColunaMap.values().iterator(); it.hasNext();) {
				ComboTO cmbTO = (ComboTO) it.next();
				// The map is keyed by column name, which the combo entries hold as descricao.
				colunasAtuais.add(cmbTO.getDescricao());
			}
			for(Iterator it = colunas.iterator(); it.hasNext();) {
				String coluna = (String) it.next();
				if(!colunasAtuais.contains(coluna)) {
					textoFormatacaoMap.remove(coluna);
				}
			}
		}
	}
	
	private void alterarTabelaAvancada(Map<String, Map<Long, IndicadorTabelaTotalTO>> tabelaTotalMap) throws Exception {
		if(tabelaTotalMap != null && tabelaTotalMap.size() > 0) {
			indicador.atualizarIndicadorTabelaTotalMap(tabelaTotalMap);
		} else {
			indicador.removerIndicadorTabelaTotalMap();
		}
	}
	
	private void alterarTabela(List<IndicadorGraficoTabelaTO> indicadorGraficoTabelaTOList) throws WSException {
		if(indicadorGraficoTabelaTOList != null && indicadorGraficoTabelaTOList.size() > 0) {
			List<IndicadorGraficoTabelaTO> aggregateUpdatedTO = new ArrayList<IndicadorGraficoTabelaTO>();
			// The list returned by the aggregate carries the assigned table ids; they are pushed
			// into the pending formatting and total maps. The empty branch leaves those maps
			// unchanged.
			aggregateUpdatedTO.addAll(indicador.atualizarIndicadorTabelaList(indicadorGraficoTabelaTOList));
			atualizarTabelasIds(aggregateUpdatedTO);
		}else {
			indicador.removerIndicadorTabelaList();
		}
	}
	
	// Propagates the table ids assigned by the aggregate to the pending formatting and total entries
	private void atualizarTabelasIds(List<IndicadorGraficoTabelaTO> indicadorGraficoTabelaTOList) {
		// When two tables share a chave, the last one's id wins. A chave with no table yields a
		// null id.
		Map<String, Long> chavePK = new HashMap<>();
		for(Iterator<IndicadorGraficoTabelaTO> it = indicadorGraficoTabelaTOList.iterator(); it.hasNext();) {
			IndicadorGraficoTabelaTO gtTO = it.next();
			chavePK.put(gtTO.getChave(), gtTO.getIdGraficoTabela());
		}
		
		if(tabelaFormatacaoMapTemp != null && tabelaFormatacaoMapTemp.size() > 0) {
			for(Iterator<Map<Long, IndicadorTextoFormatacaoTO>> itMapFormat = tabelaFormatacaoMapTemp.values().iterator(); itMapFormat.hasNext();) {
				// The inner maps must be HashMap instances, or this cast throws
				// ClassCastException.
				Map<Long, IndicadorTextoFormatacaoTO> tfTOMap = (HashMap)itMapFormat.next();
				for(Iterator<IndicadorTextoFormatacaoTO> itFormat = tfTOMap.values().iterator(); itFormat.hasNext();) {
					IndicadorTextoFormatacaoTO tfTO = itFormat.next();
					// Each entry is found again through its own chave and id, so it must be stored
					// under those keys. If it is not, get returns null here.
					tabelaFormatacaoMapTemp.get(tfTO.getChave()).get(tfTO.getId()).setIdGraficoTabela(chavePK.get(tfTO.getChave()));
				}
			}
		}
		
		if(tabelaTotalMapTemp != null && tabelaTotalMapTemp.size() > 0) {
			for(Iterator<Map<Long, IndicadorTabelaTotalTO>> itMapTotal = tabelaTotalMapTemp.values().iterator(); itMapTotal.hasNext();) {
				Map<Long, IndicadorTabelaTotalTO> ttTOMap = (HashMap)itMapTotal.next();
				for(Iterator<IndicadorTabelaTotalTO> itTotal = ttTOMap.values().iterator(); itTotal.hasNext();) {
					IndicadorTabelaTotalTO ttTO = itTotal.next();
					tabelaTotalMapTemp.get(ttTO.getChave()).get(ttTO.getId()).setIdGraficoTabela(chavePK.get(ttTO.getChave()));
				}
			}
		}
	}
	
	private void alterarMetas(List<IndicadorMetaNivelTO> indicadorMetaNivelTOList) throws WSException  {
		if(indicadorMetaNivelTOList != null && indicadorMetaNivelTOList.size() > 0) {
			// The last level's percentual is always overwritten with DecimalUtils.cem(), changing
			// the caller's list. Whatever was sent for it is ignored.
			indicadorMetaNivelTOList.get(indicadorMetaNivelTOList.size() - 1).setPercentual(DecimalUtils.cem());
			indicador.atualizarIndicadorMetaNivelList(indicadorMetaNivelTOList);
		} else {
			indicador.removerIndicadorMetaNivelList();
		}
	}
	
	private void alterarDimensoes(List<IndicadorDimensaoTO> dimensaoTOList) throws WSException {
		if(dimensaoTOList != null && dimensaoTOList.size() > 0) {
			indicador.atualizarIndicadorDimensaoList(dimensaoTOList);
		} else {
			indicador.removerIndicadorDimensaoList();
		}
	}
	
	private void alterarSeries(List<IndicadorSerieTO> serieTOList) throws WSException {
		if(serieTOList != null && serieTOList.size() > 0) {
			indicador.atualizarIndicadorSerieList(serieTOList);
		} else {
			indicador.removerIndicadorSerieList();
		}
	}
	
	public boolean verificaParametro() throws WSException {		
		// True when at least one map category exists.
		return (indicador.getIndicadorMapaCategoriaList().size() > 0);
	}
	
	public void alterarTipoGrafico(String idTipoGrafico) throws WSException {
		Identity<TipoGraficoEntity> tipoGrafico = Identity.createFrom(idTipoGrafico);
		indicador.alterarTipoGrafico(tipoGrafico);
		
		ESglTipoGrafico sglTipoGrafico = indicador.getSglTipoGrafico();
		
		// Temp state from the previous chart type is cleared before the listener runs and before
		// the rebuild, so the column map is rebuilt from scratch.
		graficoTabelaListTemp = null;
		textoColunaTemp = null;
		textoColunaMap = null;
		
		tabelaTotalColunaTemp = null;
		tabelaColunaTemp = null;
		// With no type code the listener is not notified and all temp state stays null.
		if(sglTipoGrafico != null) {
			listener.atualizarConfigTipoGrafico(sglTipoGrafico, indicador.getDescricaoTipoGrafico());
			if(sglTipoGrafico.isTabela() || sglTipoGrafico.isTabelaAvancada()) {
				atualizarGraficoTabelaListTemp();
			}
			if(sglTipoGrafico.isTexto()) {
				atualizarColunaIndicadorTextoFormatacaoTOListTemp();
			}
		}
	}

	/**
	 * Keyed by the sequence-generated ComboTO id; descricao holds the column name.
	 */
	private Map<String, ComboTO> textoColunaMap;
	private List<String> headerColumnLocal;
	private ResultPreparedStatementTO executeSql;

	// Syncs the text columns with the query header: keeps known columns, adds new ones and drops the missing ones
	private void atualizarColunaIndicadorTextoFormatacaoTOListTemp() throws WSException {
		// sequence and seqGenTextoFormatacaoKey must be set before this runs, since every new
		// entry draws an id from them.
		if(textoColunaMap == null) {
			textoColunaMap = new HashMap<>();
		}
		
		try {
			
			// A query result takes precedence over headerColumnLocal.
			if(executeSql != null) {
				Set<String> colunasTextoFormatacaoSet = indicador.getColunaIndicadorTextoFormatacaoSet();
				
				Map<String, ComboTO> columnsTextoMap = new HashMap<>();
				
				if(colunasTextoFormatacaoSet != null) {
					for(Iterator<String> it = colunasTextoFormatacaoSet.iterator(); it.hasNext();) {
						String coluna = it.next();
						// Every saved column draws a fresh id on each call, even if the header
						// never uses it.
						ComboTO to = new ComboTO(sequence.next(seqGenTextoFormatacaoKey), coluna);
						columnsTextoMap.put(coluna, to);
					}
				}
				
				// Maps column name to current id so existing columns keep their ids across syncs.
				Map<String, String> columnsKeyMap = new HashMap<>();
				
				for(Iterator it = textoColunaMap.values().iterator(); it.hasNext();) {
					ComboTO to = (ComboTO)it.next();
					columnsKeyMap.put(to.getDescricao(), to.getId());
				}
				
				List<String> header = executeSql.getHeader();
				// Starts as all current ids; each header column found removes its id, so what
				// remains at the end are columns no longer in the header.
				Set<String> keys = new HashSet<>(textoColunaMap.keySet());

				if(header != null) {
					for(Iterator it = header.iterator(); it.hasNext();) {
						String column = (String)it.next();
						if(columnsKeyMap.containsKey(column)) {
							keys.remove(columnsKeyMap.get(column));
						} else 
							if(columnsTextoMap.containsKey(column)) {
							ComboTO to = columnsTextoMap.get(column);
							
							// Added only if the id is not already a current key.
							if(!keys.remove(to.getId())) {
								textoColunaMap.put(to.getId(), to);
							}
						} else {
							// A header column that is neither current nor saved gets a new id.
							ComboTO to = new ComboTO(sequence.next(seqGenTextoFormatacaoKey), column);
							textoColunaMap.put(to.getId(), to);
						}
					}
					
					// Drops columns missing from the header. With a null header nothing is
					// dropped.
					for(Iterator it = keys.iterator(); it.hasNext();) {
						String key = (String)it.next();
						ComboTO to = textoColunaMap.remove(key);
					}
				}
			} else if(headerColumnLocal != null) {
				// Nothing is deduplicated here: a repeated column gets one entry per occurrence.
				for(String column : headerColumnLocal) {
					ComboTO to = new ComboTO(sequence.next(seqGenTextoFormatacaoKey), column);
					textoColunaMap.put(to.getId(), to);
				}
			}
		} catch (Exception e) {
			// Any failure, including from the sequence, is rethrown wrapped in WSException.
			throw new WSException(e);
		}
	}
	
	private String textoColunaTemp;
	private String tabelaColunaTemp;
	private SlickGridComponent<IndicadorTextoFormatacaoTO> slickGridTextoFormatacao;
	
	public void adicionarIndicadorTextoFormatacao() throws Exception {
		// The new row goes last: with 3 rows already in the grid its ordem is 3.
		long ordem = slickGridTextoFormatacao.getItens().size();

		IndicadorTextoFormatacaoTO to = new IndicadorTextoFormatacaoTO(0L, false, ESglTipoCondicao.EQUAL.toString(), textoColunaTemp, DecimalUtils.zero(), DecimalUtils.zero(), null, null, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0, "#000000", "#ffffff", EFonte.ARIAL.getComboTO(), ETamanho.T_12.getComboTO(), ordem, null, tabelaColunaTemp);
		slickGridTextoFormatacao.addItem(to);
		// The listener is told about the new row after it is in the grid.
		textoFormatacaoListener.atualizaItem(to);
	}
	
	/* Tabela Total Avançado */
	private String tabelaTotalColunaTemp;
	
	/* Tabela */
	private Map<String, IndicadorGraficoTabelaTO> graficoTabelaListTemp;
}
