/*
 * Wraps one list of IndicadorGraficoTabelaTO. The field starts null, and the setter keeps the
 * caller's list itself rather than a copy.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import java.util.List;

public class DadosGraficoTabelaTO {

	private List<IndicadorGraficoTabelaTO> indicadorTabelaTOList;

	public List<IndicadorGraficoTabelaTO> getIndicadorTabelaTOList() {
		return indicadorTabelaTOList;
	}

	public void setIndicadorTabelaTOList(List<IndicadorGraficoTabelaTO> indicadorTabelaTOList) {
		this.indicadorTabelaTOList = indicadorTabelaTOList;
	}
	
	
}
