/*
 * Callbacks registered through IIndicadorFacade.getEventDelegator, whose type parameter is this
 * interface. Every method returns void, so whatever fires them gets nothing back, and each takes
 * nothing, one value, or a list or map of combos and transfer objects. The error-list methods come
 * in pairs with a Remover twin for agrupamento and parametro, while atualizarRemoverError takes no
 * argument.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade;

import com.dorrotec.sim3g.entity.api.enums.ESglTipoGrafico;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaGlobalTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaOpcaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorGraficoTabelaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IIndicadorFacadeListener {
	void atualizaConexao(ComboTO combotoIdBaseDeDados);
	
	void atualizaCampo(String groupField);

	/**
	 * Receives dtInicio and dtFim as two Date references, either of which may be null.
	 */
	void atualizaPreviewDataDinamica(Date dtInicio, Date dtFim);

	void atualizaNomeParemetro(String tipoFiltro);

	void atualizaRemoverErroAgrupamentoList();

	void atualizaErroAgrupamentoList();

	void atualizaRemoverErroParametroList();

	void atualizaErroParametroList();

	void atualizarColunaIndicadorTextoFormatacaoList(List<ComboTO> colunas);

	void atualizaIndicadoresFilhosInvalids(List<IndicadorTO> indicadorFilhoList);

	void atualizarDateSQLColumns(List<ComboTO> colunas);

	void atualizarSQLColumns(List<ComboTO> colunas);
	
	void atualizarSQLFiltroColumns(List<ComboTO> colunas);

	void atualizarNumericSQLColumns(List<ComboTO> colunas);
	
	/**
	 * Column names arrive as a separate List<String> beside the rows, each row a Map<String,
	 * Object>, the same row shape IIndicadorFacade.getDadosGrafico returns.
	 */
	void atualizarResultSql(List<String> columnList, List<Map<String, Object>> rows);
	
	void atualizarSQLFiltroResult(List<ComboTO> filtroPadraoList);
	
	void atualizarErroFiltroPesquisaGlobal(List<ComboTO> dropDownListFiltroPesquisa, String mensagem);

	void atualizarFiltroPesquisaGlobal(FiltroPesquisaGlobalTO filtroEntity);

	void atualizarFiltroPesquisaOpcaoList(List<FiltroPesquisaOpcaoTO> result);

	void atualizarRemoverError();

	void atualizarFiltroPesquisaOpcao(FiltroPesquisaOpcaoTO filtroOpcaoTO);

	void atualizarFiltroPesquisaTipoCompoenten(Long idTipo);

	void atualizarFiltroPesquisa(FiltroPesquisaTO filtroEntity);


	/**
	 * Receives the full series list in one call, the same element type
	 * IIndicadorFacade.alterarIndicador accepts.
	 */
	void atualizarIndicadoresSeries(List<IndicadorSerieTO> indicadorSerieTOList);

	void atualizarIndicadorGraficoTabelaList(List<IndicadorGraficoTabelaTO> indicadorGraficoTabelaTOList);

	void atualizarFiltroPesquisaSimples(String string);

	void atualizaFiltrosInvalidos(Map<Long, String> mapa);

	void atualizarCategoria(String categoria);

	void atualizarIntervalo(String intervalo);

	void atualizarConexaoBaseDeDados(long id);

	/**
	 * Takes the chart type as ESglTipoGrafico and configTela as a String in one call.
	 */
	void atualizarConfigTipoGrafico(ESglTipoGrafico sglTipoGrafico, String configTela);

	void removerFiltroPesquisa(FiltroPesquisaTO filtroTO);

	void removerFiltroPesquisaOpcao(FiltroPesquisaOpcaoTO filtroOpcaoTO);
}
