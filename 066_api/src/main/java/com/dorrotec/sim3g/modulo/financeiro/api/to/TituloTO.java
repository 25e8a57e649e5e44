/*
 * Holds one title's key, type, document number, original value, issue, due and payment dates, and
 * its pago and vencido flags, and formats dates for display. Each format getter writes a date with
 * DateUtil.dateToString. When that getter's flag is set and a DateUtil day difference is above 0,
 * it appends a space and an AppMessages text built from a message key and that difference. The
 * difference is taken against DateUtil.newDate on every call, so the output can change from one
 * call to the next.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.to;

import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

@SuppressWarnings("serial")
public class TituloTO {

	private String chave;
	private String tipoTitulo;
	private String numeroDocumento;
	private BigDecimal valorOriginal;
	private Date dataEmissao;
    private Date dataVencimento;
    private Date dataPagamento;

    private boolean pago;
    private boolean vencido;
	/**
	 * Overwritten with the last string built by the private getDataVencimentoComDias, through
	 * either of its public callers. Nothing else in this class reads it.
	 */
	private String dataVencimentoComDias;

	public boolean isPago() {
		return pago;
	}

	public void setPago(boolean pago) {
		this.pago = pago;
	}

	public boolean isVencido() {
		return vencido;
	}

	public void setVencido(boolean vencido) {
		this.vencido = vencido;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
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

	public Date getDataEmissao() {
		return dataEmissao;
	}

	public void setDataEmissao(Date dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	public Date getDataVencimento() {
		return dataVencimento;
	}

	public void setDataVencimento(Date dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	public Date getDataPagamento() {
		return dataPagamento;
	}

	public void setDataPagamento(Date dataPagamento) {
		this.dataPagamento = dataPagamento;
	}

	/**
	 * Uses the same builder as getDataVencimentoTituloVencido; only the message key passed in
	 * differs.
	 */
	public String getDataVencimentoComDias(){
		return getDataVencimentoComDias("standard.visao360.financeiro.vencido.dias");
	}

	private String getDataVencimentoComDias(String message){
		final StringBuffer sb = new StringBuffer();
		sb.append(DateUtil.dateToString(dataVencimento));

		// For example, with vencido true and dif 5 the result is the due date, a space and the
		// message built with 5. With dif 0 or below, or vencido false, only the date is returned.
		final long dif = DateUtil.calculaDiferencaEntreDatas(DateUtil.newDate(), dataVencimento);

		if(vencido && dif > 0 ){
			sb.append(" ");
			sb.append(AppMessages.getString(message, dif));
		}
		dataVencimentoComDias = sb.toString();
		return dataVencimentoComDias;
	}

	public String getDataVencimentoTituloVencido(){
		return getDataVencimentoComDias("standard.financeiro.vencido.dias");
	}

	public String getDataVencimentoTituloAVencer(){
		final StringBuffer sb = new StringBuffer();
		sb.append(DateUtil.dateToString(dataVencimento));

		// The arguments are in the opposite order from the overdue case. The suffix appears only
		// when vencido is false and dif is above 0.
		final long dif = DateUtil.calculaDiferencaEntreDatas(dataVencimento, DateUtil.newDate());

		if(!vencido && dif>0 ){
			sb.append(" ");
			sb.append(AppMessages.getString("standard.financeiro.avencer.dias", dif));
		}
		return sb.toString();
	}

	public String getDataVencimentoTituloPagos(){
		final StringBuffer sb = new StringBuffer();
		sb.append(DateUtil.dateToString(dataVencimento));

		// The date shown is dataVencimento, while dif is computed from dataPagamento. The suffix
		// is added only when pago is true.
		final long dif = DateUtil.calculaDiferencaEntreDatas(DateUtil.newDate(),dataPagamento);

		if(pago && dif>0){
			sb.append(" ");
			sb.append(AppMessages.getString("standard.financeiro.pago.dias", dif));
		}
		return sb.toString();
	}

	/**
	 * Uses the same day count and message key as getDataVencimentoTituloPagos, but the leading
	 * date is dataPagamento.
	 */
	public String getDataPagamentoComDias(){
		final StringBuffer sb = new StringBuffer();
		sb.append(DateUtil.dateToString(dataPagamento));

		final long dif = DateUtil.calculaDiferencaEntreDatas(DateUtil.newDate(),dataPagamento);

		if(pago && dif>0){
			sb.append(" ");
			sb.append(AppMessages.getString("standard.financeiro.pago.dias", dif));
		}
		return sb.toString();
	}

}
