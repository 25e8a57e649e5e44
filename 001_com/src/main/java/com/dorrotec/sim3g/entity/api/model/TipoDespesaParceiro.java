/*
 * Holds references to a Parceiro and a TipoDespesa together with its own valorLimite, an exported
 * flag, an ERP code and a ws version. Unlike TipoDespesa, it implements only IPrimaryKey, whose
 * getPK and setPK delegate to the id accessors. @Audited records its changes with Envers.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Classe que representa a tabela tipo_despesa_parceiro.
 */
@Audited
public class TipoDespesaParceiro implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idTipoDespesaParceiro;

	/**
	 * Held as object references rather than ids, and both start null.
	 */
	private Parceiro parceiro;

	private TipoDespesa tipoDespesa;

	/**
	 * This field is separate from TipoDespesa's own valorLimite. Nothing here combines or compares
	 * the two, so each is read on its own.
	 */
	private BigDecimal valorLimite;

	/**
	 * Starts at 0, and the setter accepts any byte.
	 */
	private byte idnExportadoErp = 0; // Deve vir por padrão “0”.

	private String codigoErp;

	private long wsVersao;

	public long getPK() {
		return getIdTipoDespesaParceiro();
	}

	public void setPK(final long pkValue) {
		setIdTipoDespesaParceiro(pkValue);
	}

	public long getIdTipoDespesaParceiro() {
		return idTipoDespesaParceiro;
	}

	public void setIdTipoDespesaParceiro(final long idTipoDespesaParceiro) {
		this.idTipoDespesaParceiro = idTipoDespesaParceiro;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}

	public void setParceiro(final Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public TipoDespesa getTipoDespesa() {
		return tipoDespesa;
	}

	public void setTipoDespesa(final TipoDespesa tipoDespesa) {
		this.tipoDespesa = tipoDespesa;
	}

	public BigDecimal getValorLimite() {
		return valorLimite;
	}

	public void setValorLimite(final BigDecimal valorLimite) {
		this.valorLimite = valorLimite;
	}

	public byte getIdnExportadoErp() {
		return idnExportadoErp;
	}

	public void setIdnExportadoErp(final byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
	}

	public String getCodigoErp() {
		return codigoErp;
	}

	public void setCodigoErp(final String codigoErp) {
		this.codigoErp = codigoErp;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
