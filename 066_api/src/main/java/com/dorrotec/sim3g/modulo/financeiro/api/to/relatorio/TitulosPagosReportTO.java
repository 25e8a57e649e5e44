/*
 * Converts one FinanceiroTitulo into a row of the paid section of the report. create copies
 * document number, due date as a string, original value, discount, interest, partial payment and
 * barcode, and derives valorTotal and aPagar with DecimalUtils from those same amounts. compareTo
 * orders rows by the due-date text, which is the order LocalTitulosFinanceirosReportTO uses for
 * its sorted copy of the paid list.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.to.relatorio;

import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

/**
 * Classe de transporte para as informações de um relatorio de titulos de PAGOS
 *
 */
public class TitulosPagosReportTO implements Comparable<TitulosPagosReportTO> {

	private String numeroDoc;
	/**
	 * Formatted by DateUtil.dateToString; sorting compares this text, so the string format decides
	 * the order.
	 */
	private String dataVencimento;
	private BigDecimal valorOriginal;
	private BigDecimal desconto;
	private BigDecimal juros;
	/**
	 * Comes from getValorPagoParcial, which create also uses to derive aPagar.
	 */
	private BigDecimal valorPago;
	private BigDecimal aPagar;
	private BigDecimal valorTotal;
	private BigDecimal valorTotalAPagar;
	private String codigoBarras;

	

	public String getNumeroDoc() {
		return this.numeroDoc;
	}

	public String getDataVencimento() {
		return this.dataVencimento;
	}

	public BigDecimal getValorOriginal() {
		return this.valorOriginal;
	}

	public BigDecimal getDesconto() {
		return this.desconto;
	}

	public BigDecimal getJuros() {
		return this.juros;
	}

	public BigDecimal getValorPago() {
		return this.valorPago;
	}

	public BigDecimal getaPagar() {
		return this.aPagar;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public BigDecimal getValorTotalAPagar() {
		return valorTotalAPagar;
	}

	public void setNumeroDoc(String numeroDoc) {
		this.numeroDoc = numeroDoc;
	}

	public void setDataVencimento(String dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	public void setValorOriginal(BigDecimal valorOriginal) {
		this.valorOriginal = valorOriginal;
	}

	public void setDesconto(BigDecimal desconto) {
		this.desconto = desconto;
	}

	public void setJuros(BigDecimal juros) {
		this.juros = juros;
	}

	public void setValorPago(BigDecimal valorPago) {
		this.valorPago = valorPago;
	}

	public void setaPagar(BigDecimal aPagar) {
		this.aPagar = aPagar;
	}
	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public void setValorTotalAPagar(BigDecimal valorTotalAPagar) {
		this.valorTotalAPagar = valorTotalAPagar;
	}
	

	public String getCodigoBarras() {
		return codigoBarras;
	}

	public void setCodigoBarras(String codigoBarras) {
		this.codigoBarras = codigoBarras;
	}

	/**
	 * Returns a row with all fields null when the FinanceiroTitulo is null.
	 */
	public static TitulosPagosReportTO create(FinanceiroTitulo financeiroTitulo, ContextoRelatorioTitulosVencidos context) {
		TitulosPagosReportTO to = new TitulosPagosReportTO();
		BigDecimal totalAvencer = DecimalUtils.zero();
		BigDecimal totalAvencerMes = DecimalUtils.zero();
		
		if (financeiroTitulo != null) {
			to.setNumeroDoc(financeiroTitulo.getNumeroDocumento());
			to.setDataVencimento(DateUtil.dateToString(financeiroTitulo.getDataVencimento()));
			to.setValorOriginal(financeiroTitulo.getValorOriginal());
			to.setDesconto(financeiroTitulo.getValorDesconto());
			to.setJuros(financeiroTitulo.getValorJuros());
			to.setValorPago(financeiroTitulo.getValorPagoParcial());

			BigDecimal aPagar;
			// The inner part (diminuir of original and desconto, then somar with juros) is the
			// same expression valorTotal uses next; aPagar then applies diminuir with the partial
			// payment, so both formulas must be edited together to stay consistent.
			aPagar = DecimalUtils.diminuir(DecimalUtils.somar(
					DecimalUtils.diminuir(financeiroTitulo.getValorOriginal(), financeiroTitulo.getValorDesconto()),
					financeiroTitulo.getValorJuros()), financeiroTitulo.getValorPagoParcial());

			BigDecimal valorTotal = DecimalUtils.somar(
					DecimalUtils.diminuir(financeiroTitulo.getValorOriginal(), financeiroTitulo.getValorDesconto()),
					financeiroTitulo.getValorJuros());
			
			to.setValorTotal(valorTotal);

			to.setaPagar(aPagar);
			
			// Copied as is; a null barcode stays null.
			to.setCodigoBarras(financeiroTitulo.getCodigoBarras());
		}
		return to;
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(TitulosPagosReportTO to) {
		int compare = 0;
		// Gives 0 when either date is null, so undated rows are treated as equal to every other
		// row while the paid list is sorted.
		if (this.getDataVencimento() != null && to.getDataVencimento() != null)
			compare = StringUtil.comparar(this.getDataVencimento(), to.getDataVencimento());
		return compare;
	}
}
