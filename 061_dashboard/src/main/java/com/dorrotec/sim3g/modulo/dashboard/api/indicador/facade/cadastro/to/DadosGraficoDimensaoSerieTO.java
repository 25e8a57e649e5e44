/*
 * Mutable holder that pairs two boolean flags with a list of dimensions and a list of series. Its
 * setters store the given list references without copying, so later changes made by the caller
 * show through the getters.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import java.util.List;

public class DadosGraficoDimensaoSerieTO {
	
	/**
	 * Kept separately from indicadorDimensaoList, as multiSerie is from indicadorSerieList.
	 * Nothing here checks that a true value matches a list with more than one entry.
	 */
	private boolean multiDimensao;
	
	private boolean multiSerie;
	
	private List<IndicadorDimensaoTO> indicadorDimensaoList;
	
	private List<IndicadorSerieTO> indicadorSerieList;

	public boolean isMultiDimensao() {
		return multiDimensao;
	}

	public void setMultiDimensao(boolean multiDimensao) {
		this.multiDimensao = multiDimensao;
	}

	public boolean isMultiSerie() {
		return multiSerie;
	}

	public void setMultiSerie(boolean multiSerie) {
		this.multiSerie = multiSerie;
	}

	public List<IndicadorDimensaoTO> getIndicadorDimensaoList() {
		return indicadorDimensaoList;
	}

	public void setIndicadorDimensaoList(List<IndicadorDimensaoTO> indicadorDimensaoList) {
		this.indicadorDimensaoList = indicadorDimensaoList;
	}

	public List<IndicadorSerieTO> getIndicadorSerieList() {
		return indicadorSerieList;
	}

	public void setIndicadorSerieList(List<IndicadorSerieTO> indicadorSerieList) {
		this.indicadorSerieList = indicadorSerieList;
	}
}
