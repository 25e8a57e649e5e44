/*
 * Holds a holiday's id and description, three single ComboTO values and two lists of ComboTO, with
 * plain getters and setters and no logic. The lists are stored as the references passed in, not
 * copied, and every reference field is null until set; idFeriado defaults to 0.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class FeriadoTO {

	private long idFeriado;
	private String descricao;
	private ComboTO dias;
	private ComboTO mes;
	private ComboTO tipoFeriado;
	
	/**
	 * Returned as the same List, so changes a caller makes to it show through getMeses.
	 */
	private List<ComboTO> meses;
	private List<ComboTO> tipoFeriadoList;
	
	public long getIdFeriado() {
		return idFeriado;
	}
	public void setIdFeriado(long idFeriado) {
		this.idFeriado = idFeriado;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public ComboTO getDias() {
		return dias;
	}
	public void setDias(ComboTO dias) {
		this.dias = dias;
	}
	public ComboTO getMes() {
		return mes;
	}
	public void setMes(ComboTO mes) {
		this.mes = mes;
	}
	public ComboTO getTipoFeriado() {
		return tipoFeriado;
	}
	public void setTipoFeriado(ComboTO tipoFeriado) {
		this.tipoFeriado = tipoFeriado;
	}
	public List<ComboTO> getMeses() {
		return meses;
	}
	public void setMeses(List<ComboTO> meses) {
		this.meses = meses;
	}
	public List<ComboTO> getTipoFeriadoList() {
		return tipoFeriadoList;
	}
	public void setTipoFeriadoList(List<ComboTO> tipoFeriadoList) {
		this.tipoFeriadoList = tipoFeriadoList;
	}
	
}
