/*
 * Records a financed part of a ProjetoAgricolaArea: tamanhoArea and valor as BigDecimal, the
 * Parceiro in banco, the Local in agencia, and two byte flags. getKey returns the
 * ProjetoAgricolaArea, so the IProjetoAgricolaCache key is the owning area, as
 * ProdutoRecomendado.getKey also returns. getPK and setPK forward to idProjetoAgrArFinanciada, and
 * getClone makes a shallow copy with that id set to 0.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.IProjetoAgricolaCache;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class ProjetoAgrArFinanciada implements IPrimaryKey, IProjetoAgricolaCache, Cloneable {

	private static final long serialVersionUID = 1L;

	private Local agencia;
	private Parceiro banco;
	private String codigoERP;
	private long idProjetoAgrArFinanciada;
	/**
	 * Unlike idnFinanciamentoInterno this flag has no explicit initializer and starts at the byte
	 * default 0; getClone copies it unchanged.
	 */
	private byte idnExportadoERP;
	private ProjetoAgricolaArea projetoAgricolaArea;
	private BigDecimal tamanhoArea;
	private BigDecimal valor;
	private long wsVersao;
	/**
	 * Starts at 0, the same as the byte default. getClone copies it, so every clone holds the
	 * same value as its source.
	 */
	private byte idnFinanciamentoInterno = 0;

	public long getPK() {
		return getIdProjetoAgrArFinanciada();
	}

	public void setPK(final long pkValue) {
		setIdProjetoAgrArFinanciada(pkValue);
	}

	public long getIdProjetoAgrArFinanciada() {
		return idProjetoAgrArFinanciada;
	}

	public void setIdProjetoAgrArFinanciada(final long idProjetoAgrArFinanciada) {
		this.idProjetoAgrArFinanciada = idProjetoAgrArFinanciada;
	}

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public void setTamanhoArea(final BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(final BigDecimal valor) {
		this.valor = valor;
	}

	public ProjetoAgricolaArea getProjetoAgricolaArea() {
		return projetoAgricolaArea;
	}

	public void setProjetoAgricolaArea(final ProjetoAgricolaArea projetoAgricolaArea) {
		this.projetoAgricolaArea = projetoAgricolaArea;
	}

	public Parceiro getBanco() {
		return banco;
	}

	public void setBanco(final Parceiro banco) {
		this.banco = banco;
	}

	public Local getAgencia() {
		return agencia;
	}

	public void setAgencia(final Local agencia) {
		this.agencia = agencia;
	}

	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(final byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * Passes projetoAgricolaArea straight through, so it returns null while that field is unset.
	 */
	@Override
	public IPrimaryKey getKey() {
		return getProjetoAgricolaArea();
	}

	/**
	 * Every field is copied except the id, which becomes 0; banco, agencia, the area and the
	 * BigDecimal values are shared references. For a source with id 7 and valor 1000.00, the clone
	 * reports getPK 0 and returns the very same valor object, so nothing is recomputed or rounded.
	 */
	public ProjetoAgrArFinanciada getClone() {
		final ProjetoAgrArFinanciada clone = new ProjetoAgrArFinanciada();
		clone.setAgencia(getAgencia());
		clone.setBanco(getBanco());
		clone.setCodigoERP(getCodigoERP());
		clone.setIdnExportadoERP(getIdnExportadoERP());
		clone.setIdnFinanciamentoInterno(getIdnFinanciamentoInterno());
		clone.setIdProjetoAgrArFinanciada(0l);
		clone.setProjetoAgricolaArea(getProjetoAgricolaArea());
		clone.setTamanhoArea(getTamanhoArea());
		clone.setValor(getValor());
		clone.setWsVersao(getWsVersao());
		return clone;
	}

	public byte getIdnFinanciamentoInterno() {
		return idnFinanciamentoInterno;
	}

	public void setIdnFinanciamentoInterno(final byte idnFinanciamentoInterno) {
		this.idnFinanciamentoInterno = idnFinanciamentoInterno;
	}
}
