/*
 * Holds one ControleCotaTransfere record linking an origin and a destination ControleCota, with a
 * planned and an effective quantity, a date, a reason text and the idnLiberado flag, audited by
 * Envers. No method moves balances or validates quantities, so this class does not apply the
 * transfer to either ControleCota. ControleCotaMovimento refers to it through its
 * controleCotaTransfere field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class ControleCotaTransfere implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private long idControleCotaTransfere;
	/**
	 * Byte flag with no range check; it starts at 0 on a new instance.
	 */
	private byte idnLiberado;
	/**
	 * quantidadePrevista and quantidadeEfetivada are kept apart, so the effective amount can
	 * differ from the planned one; neither is checked against the origin's balances.
	 */
	private BigDecimal quantidadePrevista;
	private BigDecimal quantidadeEfetivada;
	private Date data;
	private String motivo;
	/**
	 * Origin and destination are separate references, and nothing here stops both from naming the
	 * same ControleCota.
	 */
	private ControleCota controleCotaOrigem;
	private ControleCota controleCotaDestino;
	private String codigoERP;
	private long wsVersao;

	public long getIdControleCotaTransfere() {
		return idControleCotaTransfere;
	}

	public void setIdControleCotaTransfere(long idControleCotaTransfere) {
		this.idControleCotaTransfere = idControleCotaTransfere;
	}

	public byte getIdnLiberado() {
		return idnLiberado;
	}

	public void setIdnLiberado(byte idnLiberado) {
		this.idnLiberado = idnLiberado;
	}

	public BigDecimal getQuantidadePrevista() {
		return quantidadePrevista;
	}

	public void setQuantidadePrevista(BigDecimal quantidadePrevista) {
		this.quantidadePrevista = quantidadePrevista;
	}

	
	public BigDecimal getQuantidadeEfetivada() {
		return quantidadeEfetivada;
	}

	public void setQuantidadeEfetivada(BigDecimal quantidadeEfetivada) {
		this.quantidadeEfetivada = quantidadeEfetivada;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public long getPK() {
		return getIdControleCotaTransfere();
	}

	public void setPK(long pk) {
		setIdControleCotaTransfere(pk);
	}

	public ControleCota getControleCotaOrigem() {
		return controleCotaOrigem;
	}

	public void setControleCotaOrigem(ControleCota controleCotaOrigem) {
		this.controleCotaOrigem = controleCotaOrigem;
	}

	public ControleCota getControleCotaDestino() {
		return controleCotaDestino;
	}

	public void setControleCotaDestino(ControleCota controleCotaDestino) {
		this.controleCotaDestino = controleCotaDestino;
	}

}
