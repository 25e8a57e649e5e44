/*
 * Carries one financial title row, with its type, barcode, document and instalment numbers,
 * amount, dates, branch and partner, for a grid keyed through ASlickGridKey. Every field is a
 * plain getter/setter pair except the due date: setDataVencimento also derives situacaoTitulo from
 * that date and the pago flag. Because of this, setPago must run before setDataVencimento, or the
 * status is worked out as if the title were unpaid. A later setSituacaoTitulo call overwrites the
 * derived value.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;
import java.util.Date;

public class TitulosFinanceiroTO extends ASlickGridKey {

	private String tipo;
	private String codigoBarras;
	private String situacaoTitulo;
	private String numeroDocumento;
	private BigDecimal valorOriginal;
	private Date dataVencimento;
	private Date dataPagamento;
	private String descricao;
	private String localFilial;
	private String nomeParceiro;
	/**
	 * Only the value 1 counts as paid when the status is derived; the default 0 and any other
	 * value count as unpaid.
	 */
	private byte pago;
	private Date dataEmissao;
	private String numeroParcela;
	private String tipoTitulo;
	
	/**
	 * These are the two codes setDataVencimento writes into situacaoTitulo: VC for a due date
	 * before now, AV for one after now.
	 */
	private static String AV = "AV";
	private static String VC = "VC";
	
	public TitulosFinanceiroTO(){}

	public byte getPago() {
		return pago;
	}

	public void setPago(byte pago) {
		this.pago = pago;
	}

	public String getSituacaoTitulo() {
	    return situacaoTitulo;
	}

	public void setSituacaoTitulo(String situacaoTitulo) {
	    this.situacaoTitulo = situacaoTitulo;
	}
	
	public String getTipoTitulo() {
		return tipoTitulo;
	}

	public void setTipoTitulo(String tipoTitulo) {
		this.tipoTitulo = tipoTitulo;
	}

	
	public String getNumeroDocumento() {
		return numeroDocumento;
	}
	
	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public BigDecimal getValorOriginal() {
		return valorOriginal;
	}

	public void setValorOriginal(BigDecimal valorOriginal) {
		this.valorOriginal = valorOriginal;
	}

	public Date getDataVencimento() {
		return dataVencimento;
	}

	/**
	 * Stores the due date and, for an unpaid title, sets the status by comparing the date with the
	 * clock at the time of the call. For example, with pago 0, yesterday gives VC and tomorrow
	 * gives AV. With pago 1, or a date equal to now to the millisecond, situacaoTitulo keeps its
	 * earlier value.
	 */
	public void setDataVencimento(Date dataVencimento) {
		//situacao titulo
		if(dataVencimento.before(new Date()) && pago != 1 ){
			setSituacaoTitulo(VC);
		}
		else if(dataVencimento.after(new Date()) && pago != 1 ){
			setSituacaoTitulo(AV);
		}
		this.dataVencimento = dataVencimento;
	}

	public Date getDataPagamento() {
		return dataPagamento;
	}

	public void setDataPagamento(Date dataPagamento) {
		this.dataPagamento = dataPagamento;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public IPrimaryKey toEntity() {
		return null;
	}

	public IPrimaryKey toEntity(IPrimaryKey entity) {
		return null;
	}

	public String getCodigoBarras() {
		return codigoBarras;
	}

	public void setCodigoBarras(String codigoBarras) {
		this.codigoBarras = codigoBarras;
	}

	public String getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(String localFilial) {
		this.localFilial = localFilial;
	}

	public Date getDataEmissao() {
	    return dataEmissao;
	}

	public void setDataEmissao(Date dataEmissao) {
	    this.dataEmissao = dataEmissao;
	}

	public String getNumeroParcela() {
	    return numeroParcela;
	}

	public void setNumeroParcela(String numeroParcela) {
	    this.numeroParcela = numeroParcela;
	}

	public String getNomeParceiro() {
	    return nomeParceiro;
	}

	public void setNomeParceiro(String nomeParceiro) {
	    this.nomeParceiro = nomeParceiro;
	}

}
