/*
 * Carries the option lists that fill the approval filter screen, one list of ComboTO per filter
 * field. It does nothing besides storing and returning the lists.
 */
package com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class AprovacaoOnlineDadosIniciaisFiltroTO {
	
	private List<ComboTO> aprovacaoTipoList;
	private List<ComboTO> clientes;
	private List<ComboTO> tipoAprovacoes;
	private List<ComboTO> situacoes;
	private List<ComboTO> filiais;
	private List<ComboTO> segmentos;
	private List<ComboTO> profissionais;
	
	/**
	 * Leaves every list null until a setter assigns it.
	 */
	public AprovacaoOnlineDadosIniciaisFiltroTO(){}
	
	/**
	 * Takes the arguments in the same order as the fields, with tipoList filling
	 * aprovacaoTipoList. Each list is kept by reference, so later changes by the caller show
	 * through.
	 */
	public AprovacaoOnlineDadosIniciaisFiltroTO(List<ComboTO> tipoList, List<ComboTO> clientes, List<ComboTO> tipoAprovacoes, List<ComboTO> situacoes,
			List<ComboTO> filiais, List<ComboTO> segmentos, List<ComboTO> profissionais) {
		this.aprovacaoTipoList = tipoList;
		this.clientes = clientes;
		this.tipoAprovacoes = tipoAprovacoes;
		this.situacoes = situacoes;
		this.filiais = filiais;
		this.segmentos = segmentos;
		this.profissionais = profissionais;
	}

	/**
	 * Getters return the stored list itself, so a caller that modifies it changes this object's
	 * contents.
	 */
	public List<ComboTO> getAprovacaoTipoList() {
		return aprovacaoTipoList;
	}

	public void setAprovacaoTipoList(List<ComboTO> aprovacaoTipoList) {
		this.aprovacaoTipoList = aprovacaoTipoList;
	}

	public List<ComboTO> getClientes() {
		return clientes;
	}

	public void setClientes(List<ComboTO> clientes) {
		this.clientes = clientes;
	}

	public List<ComboTO> getTipoAprovacoes() {
		return tipoAprovacoes;
	}

	public void setTipoAprovacoes(List<ComboTO> tipoAprovacoes) {
		this.tipoAprovacoes = tipoAprovacoes;
	}

	public List<ComboTO> getSituacoes() {
		return situacoes;
	}

	public void setSituacoes(List<ComboTO> situacoes) {
		this.situacoes = situacoes;
	}

	public List<ComboTO> getFiliais() {
		return filiais;
	}

	public void setFiliais(List<ComboTO> filiais) {
		this.filiais = filiais;
	}

	public List<ComboTO> getSegmentos() {
		return segmentos;
	}

	public void setSegmentos(List<ComboTO> segmentos) {
		this.segmentos = segmentos;
	}

	public List<ComboTO> getProfissionais() {
		return profissionais;
	}

	public void setProfissionais(List<ComboTO> profissionais) {
		this.profissionais = profissionais;
	}

}
