/*
 * Bundles one IndicadorTO with a list of TipoGraficoTO and a list of FiltroPesquisaTO in a plain
 * mutable object. Each field starts null, and the setters store the references passed in.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import com.dorrotec.sim3g.modulo.dashboard.api.tipografico.TipoGraficoTO;

import java.util.List;

public class DadosIniciaisIndicadorTO {

	/**
	 * Stays null until setIndicador is called; the getter creates nothing lazily, so callers must
	 * handle null.
	 */
	private IndicadorTO indicador;
	
	private List<TipoGraficoTO> tipoGraficoList;

	private List<FiltroPesquisaTO> filtroPesquisaList;

	public IndicadorTO getIndicador() {
		return indicador;
	}

	public void setIndicador(IndicadorTO indicador) {
		this.indicador = indicador;
	}

	public List<TipoGraficoTO> getTipoGraficoList() {
		return tipoGraficoList;
	}

	public void setTipoGraficoList(List<TipoGraficoTO> tipoGraficoList) {
		this.tipoGraficoList = tipoGraficoList;
	}

	public List<FiltroPesquisaTO> getFiltroPesquisaList() {
		return filtroPesquisaList;
	}

	public void setFiltroPesquisaList(List<FiltroPesquisaTO> filtroPesquisaList) {
		this.filtroPesquisaList = filtroPesquisaList;
	}
}
