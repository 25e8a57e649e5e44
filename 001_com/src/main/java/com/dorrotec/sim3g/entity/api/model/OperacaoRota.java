/*
 * Holds one audited record that ties an Operacao to a Rota, optionally linking a Local, Parceiro,
 * Segmento and Usuario. It carries a value, a volume, a validity window, a description exposed
 * through IDescricao and a note. Nothing computes or checks values; fields are stored and returned
 * as given. getPK and setPK go through the named id accessors, so generic and specific code share
 * one id.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Envers keeps a revision history of persisted changes to this entity, so renaming or retyping a
 * field also affects its audit records.
 */
@Audited
public class OperacaoRota implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive id, 0 until assigned.
	 */
	private long idOperacaoRota;

	private String descricao;

	private String observacao;

	/**
	 * Dates are stored by reference; mutating the same Date instance later changes this record.
	 */
	private Date dataInicioVigencia;

	private Date dataFimVigencia;

	/**
	 * valor and volume are independent; neither is derived from the other here.
	 */
	private BigDecimal valor;

	private BigDecimal volume;

	private Operacao operacao;

	private Rota rota;

	private Local local;

	private Parceiro parceiro;

	private Segmento segmento;

	private Usuario usuario;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Reads through the named getter, so an override of getIdOperacaoRota also drives the generic
	 * key.
	 */
	public long getPK() {
		return getIdOperacaoRota();
	}

	public void setPK(long idOperacaoRota) {
		this.setIdOperacaoRota(idOperacaoRota);
	}

	public long getIdOperacaoRota() {
		return this.idOperacaoRota;
	}

	public void setIdOperacaoRota(long idOperacaoRota) {
		this.idOperacaoRota = idOperacaoRota;
	}

	/**
	 * Fulfils IDescricao by returning the stored text, or null if it was never set.
	 */
	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public Date getDataInicioVigencia() {
		return this.dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return this.dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getVolume() {
		return this.volume;
	}

	public void setVolume(BigDecimal volume) {
		this.volume = volume;
	}

	public Operacao getOperacao() {
		return this.operacao;
	}

	public void setOperacao(Operacao operacao) {
		this.operacao = operacao;
	}

	public Rota getRota() {
		return this.rota;
	}

	public void setRota(Rota rota) {
		this.rota = rota;
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public Segmento getSegmento() {
		return this.segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
