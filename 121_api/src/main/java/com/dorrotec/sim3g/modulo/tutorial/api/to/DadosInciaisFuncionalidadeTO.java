/*
 * Holds a functionality's editable fields together with the module and environment option lists
 * that fill the master-detail combos. It is a plain holder with no logic: callers fill it through
 * the setters and read it back through the getters.
 */
package com.dorrotec.sim3g.modulo.tutorial.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * DTO de Dados Iniciais Funcionalidade.
 * 
 *
 */
public class DadosInciaisFuncionalidadeTO {
	
	/**
	 * A primitive long, so an unset functionality id reads as 0 and never as null.
	 */
	private long idFuncionalidade;
	private byte idnAtivo;
	private String codigo;
	private String descricao1;
	private String descricao2;
	private String descricao3;
	/**
	 * Module and environment ids are strings, matching the selected value of a combo rather than a
	 * numeric key.
	 */
	private String idModulo;
	private String idAmbiente;
	/**
	 * The option lists start null and stay null until a setter runs, so readers must not assume an
	 * empty list.
	 */
	private List<ComboTO> moduloList;
	private List<ComboTO> ambienteList;
	
	
	public long getIdFuncionalidade() {
		return idFuncionalidade;
	}
	public void setIdFuncionalidade(long idFuncionalidade) {
		this.idFuncionalidade = idFuncionalidade;
	}
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public String getDescricao1() {
		return descricao1;
	}
	public void setDescricao1(String descricao1) {
		this.descricao1 = descricao1;
	}
	public String getDescricao2() {
		return descricao2;
	}
	public void setDescricao2(String descricao2) {
		this.descricao2 = descricao2;
	}
	public String getDescricao3() {
		return descricao3;
	}
	public void setDescricao3(String descricao3) {
		this.descricao3 = descricao3;
	}
	public String getIdModulo() {
		return idModulo;
	}
	public void setIdModulo(String idModulo) {
		this.idModulo = idModulo;
	}
	public String getIdAmbiente() {
		return idAmbiente;
	}
	public void setIdAmbiente(String idAmbiente) {
		this.idAmbiente = idAmbiente;
	}
	public List<ComboTO> getModuloList() {
		return moduloList;
	}
	public void setModuloList(List<ComboTO> moduloList) {
		this.moduloList = moduloList;
	}
	public List<ComboTO> getAmbienteList() {
		return ambienteList;
	}
	public void setAmbienteList(List<ComboTO> ambienteList) {
		this.ambienteList = ambienteList;
	}

}
