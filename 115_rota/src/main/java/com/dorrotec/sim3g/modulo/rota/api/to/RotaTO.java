/*
 * Holds fourteen values describing a route as a mutable bean: identifiers, description, three
 * validity-related dates, frequency data, registration date, user and code. The fields are
 * package-private, so same-package classes can use them directly. The no-argument constructor
 * leaves the dates and strings null and the numbers 0, while the fourteen-argument one stores each
 * argument unchanged.
 */
package com.dorrotec.sim3g.modulo.rota.api.to;

import java.util.Date;

public class RotaTO
{
	long idRota;
	long idUsuario;
	String descricao;
	Date dataBase;
	Date dataInicioVigencia;
	Date dataFimVigencia;
	String sglTipoFrequencia;
	long valor;
	/**
	 * Kept as a long rather than a boolean, so it holds whatever number was stored, not only 0 or
	 * 1.
	 */
	long idnOrdemObrigatoria;
	Date dataCadastro;
	long idTipoFrequencia;
	String usuario;
	String codigo;
	String diaSemana;

	public RotaTO() {
	}

	/**
	 * Parameters follow the field declaration order. Runs of the same type, such as dataBase,
	 * dataInicioVigencia and dataFimVigencia or the long ids, mean a swapped argument still
	 * compiles.
	 */
	public RotaTO(long idRota, long idUsuario, String descricao, Date dataBase, Date dataInicioVigencia, Date dataFimVigencia, String sglTipoFrequencia, long valor, long idnOrdemObrigatoria, Date dataCadastro, long idTipoFrequencia, String usuario, String codigo, String diaSemana) {
		this.idRota = idRota;
		this.idUsuario = idUsuario;
		this.descricao = descricao;
		this.dataBase = dataBase;
		this.dataInicioVigencia = dataInicioVigencia;
		this.dataFimVigencia = dataFimVigencia;
		this.sglTipoFrequencia = sglTipoFrequencia;
		this.valor = valor;
		this.idnOrdemObrigatoria = idnOrdemObrigatoria;
		this.dataCadastro = dataCadastro;
		this.idTipoFrequencia = idTipoFrequencia;
		this.usuario = usuario;
		this.codigo = codigo;
		this.diaSemana = diaSemana;
	}

	public Date getDataBase() {
		return dataBase;
	}

	public void setDataBase(Date dataBase) {
		this.dataBase = dataBase;
	}

	public String getSglTipoFrequencia() {
		return sglTipoFrequencia;
	}

	public void setSglTipoFrequencia(String sglTipoFrequencia) {
		this.sglTipoFrequencia = sglTipoFrequencia;
	}

	public long getValor() {
		return valor;
	}

	public void setValor(long valor) {
		this.valor = valor;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public long getIdRota() {
		return idRota;
	}

	public void setIdRota(long idRota) {
		this.idRota = idRota;
	}

	public long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	/**
	 * Null after the no-argument constructor until the setter is called. The stored Date is
	 * returned itself, so mutating it changes this object.
	 */
	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	public long getIdnOrdemObrigatoria() {
		return idnOrdemObrigatoria;
	}

	public void setIdnOrdemObrigatoria(long idnOrdemObrigatoria) {
		this.idnOrdemObrigatoria = idnOrdemObrigatoria;
	}

	public Date getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	/**
	 * A separate numeric id stored next to sglTipoFrequencia. Neither constructor nor setter keeps
	 * the two consistent with each other.
	 */
	public long getIdTipoFrequencia() {
		return idTipoFrequencia;
	}

	public void setIdTipoFrequencia(long idTipoFrequencia) {
		this.idTipoFrequencia = idTipoFrequencia;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDiaSemana() {
		return diaSemana;
	}

	public void setDiaSemana(String diaSemana) {
		this.diaSemana = diaSemana;
	}
}
