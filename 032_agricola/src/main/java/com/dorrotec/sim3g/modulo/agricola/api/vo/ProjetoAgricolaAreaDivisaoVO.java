/*
 * Holds one area together with four Boolean flags so they travel as a single value; it has no
 * logic, defaults or checks, only a getter and setter per field.
 */
package com.dorrotec.sim3g.modulo.agricola.api.vo;

import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

public class ProjetoAgricolaAreaDivisaoVO {

	private ProjetoAgricolaArea area;
	/**
	 * The flags are Boolean wrappers, so each is null until set, and unboxing an unset one into a
	 * boolean throws a NullPointerException.
	 */
	private Boolean idnManterEstivas;
	private Boolean idnManterLocacao;
	private Boolean idnManterMapeamentoGPS;
	private Boolean idnManterServicos;
	
	public ProjetoAgricolaArea getArea() {
		return area;
	}
	public void setArea(ProjetoAgricolaArea area) {
		this.area = area;
	}
	public Boolean getIdnManterEstivas() {
		return idnManterEstivas;
	}
	public void setIdnManterEstivas(Boolean idnManterEstivas) {
		this.idnManterEstivas = idnManterEstivas;
	}
	public Boolean getIdnManterLocacao() {
		return idnManterLocacao;
	}
	public void setIdnManterLocacao(Boolean idnManterLocacao) {
		this.idnManterLocacao = idnManterLocacao;
	}
	public Boolean getIdnManterServicos() {
		return idnManterServicos;
	}
	public void setIdnManterServicos(Boolean idnManterServicos) {
		this.idnManterServicos = idnManterServicos;
	}
	public Boolean getIdnManterMapeamentoGPS() {
		return idnManterMapeamentoGPS;
	}
	public void setIdnManterMapeamentoGPS(Boolean idnManterMapeamentoGPS) {
		this.idnManterMapeamentoGPS = idnManterMapeamentoGPS;
	}

	
	
}
