/*
 * Carries one search filter for the dashboard view: the entity name, the component and data type
 * codes, the registered filter, and its options in two forms, one as filter option objects and one
 * as combo entries. It holds no logic; each field is set and read as is.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.to;

import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaOpcaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosFiltroPesquisaTO {

	private String entityName;

	/**
	 * Kept apart from filtroPesquisa; nothing in this class copies this code from that object or
	 * checks the two against each other.
	 */
	private String sglTipoComponente;

	private String sglTipoDado;

	private FiltroPesquisaTO filtroPesquisa;
	
	private List<FiltroPesquisaOpcaoTO> filtroPesquisaOpcaoList;
	
	/**
	 * Holds the options as combo entries next to filtroPesquisaOpcaoList; neither setter fills or
	 * updates the other list.
	 */
	private List<ComboTO> filtroPesquisaOpcaoListTO;


	public FiltroPesquisaTO getFiltroPesquisa() {
		return filtroPesquisa;
	}

	public void setFiltroPesquisa(FiltroPesquisaTO filtroPesquisa) {
		this.filtroPesquisa = filtroPesquisa;
	}

	public String getSglTipoComponente() {
		return sglTipoComponente;
	}

	public void setSglTipoComponente(String sglTipoComponente) {
		this.sglTipoComponente = sglTipoComponente;
	}

	public String getSglTipoDado() {
		return sglTipoDado;
	}

	public void setSglTipoDado(String sglTipoDado) {
		this.sglTipoDado = sglTipoDado;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public List<FiltroPesquisaOpcaoTO> getFiltroPesquisaOpcaoList() {
		return filtroPesquisaOpcaoList;
	}

	public void setFiltroPesquisaOpcaoList(
			final List<FiltroPesquisaOpcaoTO> filtroPesquisaOpcaoList) {
		this.filtroPesquisaOpcaoList = filtroPesquisaOpcaoList;
	}

	public List<ComboTO> getFiltroPesquisaOpcaoListTO() {
		return filtroPesquisaOpcaoListTO;
	}

	public void setFiltroPesquisaOpcaoListTO(
			List<ComboTO> filtroPesquisaOpcaoListTO) {
		this.filtroPesquisaOpcaoListTO = filtroPesquisaOpcaoListTO;
	}
	
	
}
