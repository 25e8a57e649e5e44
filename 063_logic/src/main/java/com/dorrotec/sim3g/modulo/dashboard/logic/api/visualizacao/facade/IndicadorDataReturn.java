/*
 * Carries everything gathered for displaying one indicator back to the facade as one value. It
 * holds the indicator itself; its dimension, series, goal level, table and map category and
 * interval lists; formatting, empty-value and total maps keyed by String; the result rows; and a
 * summary of the applied filters as combo entries. The fields are package-private with no getters,
 * so only code in this package can read them.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.visualizacao.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorDimensaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorGraficoTabelaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaCategoriaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaIntervaloTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMetaNivelTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTabelaTotalTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTextoFormatacaoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Map;

public class IndicadorDataReturn {

    IndicadorTO indicadorTO;
    List<IndicadorDimensaoTO> dimensaoList;
    List<IndicadorSerieTO> serieList;
    List<IndicadorMetaNivelTO> nivelList;
    List<IndicadorGraficoTabelaTO> tabelaList;
    List<IndicadorMapaCategoriaTO> mapaCategoriaList;
    List<IndicadorMapaIntervaloTO> mapaIntervaloList;

    Map<String, List<IndicadorTextoFormatacaoTO>> textoFormatacaoMap;
    Map<String, String> textoValorVazioMap;
    Map<String, List<IndicadorTextoFormatacaoTO>> tabelaFormatacaoMap;
    Map<String, List<IndicadorTabelaTotalTO>> tabelaTotalMap;

    /**
     * Result rows, each a map from a String key to a value of any type.
     */
    List<Map<String, Object>> result;
    /**
     * Summary of the applied filters, expressed as combo entries.
     */
    List<ComboTO> resumoFiltros;

    public IndicadorDataReturn(
            IndicadorTO indicadorTO,
            List<IndicadorDimensaoTO> dimensaoList,
            List<IndicadorSerieTO> serieList,
            List<IndicadorMetaNivelTO> nivelList,
            List<IndicadorGraficoTabelaTO> tabelaList,
            List<IndicadorMapaCategoriaTO> mapaCategoriaList,
            List<IndicadorMapaIntervaloTO> mapaIntervaloList,
            Map<String, List<IndicadorTextoFormatacaoTO>> textoFormatacaoMap,
            Map<String, String> textoValorVazioMap,
            Map<String, List<IndicadorTextoFormatacaoTO>> tabelaFormatacaoMap,
            Map<String, List<IndicadorTabelaTotalTO>> tabelaTotalMap,
            List<Map<String, Object>> result,
            List<ComboTO> resumoFiltros
    ) {
        // Each argument is assigned by reference without copying, so later changes the caller
        // makes to these lists or maps show through this object.
        this.indicadorTO = indicadorTO;
        this.dimensaoList = dimensaoList;
        this.serieList = serieList;
        this.nivelList = nivelList;
        this.tabelaList = tabelaList;
        this.mapaCategoriaList = mapaCategoriaList;
        this.mapaIntervaloList = mapaIntervaloList;

        this.textoFormatacaoMap = textoFormatacaoMap;
        this.textoValorVazioMap = textoValorVazioMap;
        this.tabelaFormatacaoMap = tabelaFormatacaoMap;
        this.tabelaTotalMap = tabelaTotalMap;

        this.result = result;
        this.resumoFiltros = resumoFiltros;
    }
}
