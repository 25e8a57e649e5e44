package com.dorrotec.sim3g.modulo.parceiro.api.to.camposadicionaiscustomizados;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * One customizable additional field of the client lookup screens, as ICamposAdicionaisCustomService
 * delivers it: id (used as the view tag), label, kind of component (an ECamposAdicionaisCustom
 * campo), combo options, the selected value and the editable and mandatory flags.
 */
public class CamposAdicionaisCustomTO {

	private String id;
	private String label;
	private String componente;
	private List<ComboTO> valores;
	private String selecionado;
	private boolean editavel;
	private boolean obrigatorio;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getComponente() {
		return componente;
	}

	public void setComponente(String componente) {
		this.componente = componente;
	}

	public List<ComboTO> getValores() {
		return valores;
	}

	public void setValores(List<ComboTO> valores) {
		this.valores = valores;
	}

	public String getSelecionado() {
		return selecionado;
	}

	public void setSelecionado(String selecionado) {
		this.selecionado = selecionado;
	}

	public boolean isEditavel() {
		return editavel;
	}

	public void setEditavel(boolean editavel) {
		this.editavel = editavel;
	}

	public boolean isObrigatorio() {
		return obrigatorio;
	}

	public void setObrigatorio(boolean obrigatorio) {
		this.obrigatorio = obrigatorio;
	}
}
