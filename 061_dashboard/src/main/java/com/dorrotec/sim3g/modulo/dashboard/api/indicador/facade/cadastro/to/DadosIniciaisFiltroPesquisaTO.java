/*
 * Groups a FiltroPesquisaTO with three option lists into one mutable object so they can be passed
 * together. Two of the lists hold ComboTO and one holds FiltroPesquisaTipoDadoTO. Every field
 * starts null, and the setters keep the given references as they are, with no copies or checks.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosIniciaisFiltroPesquisaTO {

	private FiltroPesquisaTO filtroPesquisa;

	/**
	 * Both ComboTO lists share a type, so passing the period list to
	 * setFiltroPesquisaTipoComponenteList, or the reverse, compiles without error; match them by
	 * accessor name.
	 */
	private List<ComboTO> filtroPesquisaTipoComponenteList;

	private List<FiltroPesquisaTipoDadoTO> filtroPesquisaTipoDadoList;

	private List<ComboTO> filtroPesquisaSglPeriodoList;

	public FiltroPesquisaTO getFiltroPesquisa() {
		return filtroPesquisa;
	}

	public void setFiltroPesquisa(FiltroPesquisaTO filtroPesquisa) {
		this.filtroPesquisa = filtroPesquisa;
	}

	public List<ComboTO> getFiltroPesquisaTipoComponenteList() {
		return filtroPesquisaTipoComponenteList;
	}

	public void setFiltroPesquisaTipoComponenteList(List<ComboTO> filtroPesquisaTipoComponenteList) {
		this.filtroPesquisaTipoComponenteList = filtroPesquisaTipoComponenteList;
	}

	public List<FiltroPesquisaTipoDadoTO> getFiltroPesquisaTipoDadoList() {
		return filtroPesquisaTipoDadoList;
	}

	public void setFiltroPesquisaTipoDadoList(List<FiltroPesquisaTipoDadoTO> filtroPesquisaTipoDadoList) {
		this.filtroPesquisaTipoDadoList = filtroPesquisaTipoDadoList;
	}

	public List<ComboTO> getFiltroPesquisaSglPeriodoList() {
		return filtroPesquisaSglPeriodoList;
	}

	public void setFiltroPesquisaSglPeriodoList(List<ComboTO> filtroPesquisaSglPeriodoList) {
		this.filtroPesquisaSglPeriodoList = filtroPesquisaSglPeriodoList;
	}

}
