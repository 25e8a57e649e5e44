/*
 * Bundles the ComboTO option lists that seed an approval filter screen: approval types, clients,
 * approval kinds, situations, branches, segments, professionals and approver users. The
 * seven-argument constructor fills every list except usuarioAprovadorList, which only its setter
 * assigns, so that list is null unless it is set separately. Each list is stored by reference
 * exactly as given, with no copy and no null check. toString prints JSON, nulls included, only
 * when the sim3g.debug property is set.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao;

import com.google.gson.GsonBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class CdaAprovacaoOnlineDadosIniciaisFiltroTO {

	/**
	 * This is not a constructor argument, so it stays null after either constructor until
	 * setUsuarioAprovadorList is called.
	 */
	private List<ComboTO> usuarioAprovadorList;
	private List<ComboTO> aprovacaoTipoList;
	private List<ComboTO> clientes;
	private List<ComboTO> tipoAprovacoes;
	private List<ComboTO> situacoes;
	private List<ComboTO> filiais;
	private List<ComboTO> segmentos;
	private List<ComboTO> profissionais;

	public CdaAprovacaoOnlineDadosIniciaisFiltroTO() {}
	
	/**
	 * The first argument, tipoList, goes into aprovacaoTipoList, and the rest go to the fields of
	 * the same name in declared order. Because every parameter is a List, swapping two arguments
	 * still compiles and puts the data in the wrong field.
	 */
	public CdaAprovacaoOnlineDadosIniciaisFiltroTO( List<ComboTO> tipoList, 
													List<ComboTO> clientes,
													List<ComboTO> tipoAprovacoes,
													List<ComboTO> situacoes,
													List<ComboTO> filiais,
													List<ComboTO> segmentos,
													List<ComboTO> profissionais
													) {
		this.aprovacaoTipoList = tipoList;
		this.clientes = clientes;
		this.tipoAprovacoes = tipoAprovacoes;
		this.situacoes = situacoes;
		this.filiais = filiais;
		this.segmentos = segmentos;
		this.profissionais = profissionais;
	}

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

	public List<ComboTO> getUsuarioAprovadorList() {
		return usuarioAprovadorList;
	}

	public void setUsuarioAprovadorList(List<ComboTO> usuarioAprovadorList) {
		this.usuarioAprovadorList = usuarioAprovadorList;
	}

	@Override
	public String toString() {
		if (System.getProperty("sim3g.debug") == null) {
			return super.toString();
		}
		return new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues()
				.create().toJson(this);
	}

	
}
