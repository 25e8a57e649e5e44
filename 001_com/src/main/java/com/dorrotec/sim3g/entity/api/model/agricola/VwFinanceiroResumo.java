package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * The persistent class for the VW_FINANCEIRO_RESUMO database table.
 * 
 */
@Audited
public class VwFinanceiroResumo implements IPrimaryKey{

	private static final long serialVersionUID = 1L;

	/**
	 * Date and time are held separately, the date as a Date and the time as a String. Combining or
	 * comparing them is left to the caller.
	 */
	private Date dataPosicao;

	private String horaPosicao;

	private long idVwFinanceiroResumo;

	private Local local;

	private Parceiro parceiro;

	/**
	 * The name is spelled as it stands. This long defaults to 0.
	 */
	private long quantidadedeRegistro;

	/**
	 * Expected to hold one of the two-letter codes in the nested SglTipoFinanceiro class, but the
	 * setter does not check this. The codes don't all follow the initials of their names:
	 * TITULO_VENCIDO is "TA" and TITULO_A_VENCER is "TV". Compare against the constants rather
	 * than building a code from a name.
	 */
	private String sglTipoFinanceiro;

	/**
	 * Null until set. Compare values with compareTo, because BigDecimal.equals also compares
	 * scale: 2.0 and 2.00 are not equal under equals.
	 */
	private BigDecimal valor;

	/**
	 * PK access goes through the idVwFinanceiroResumo accessors.
	 */
	public long getPK() {
		return getIdVwFinanceiroResumo();
	}

	public void setPK(long pkValue) {
		setIdVwFinanceiroResumo(pkValue);
	}

	public long getIdVwFinanceiroResumo() {
		return this.idVwFinanceiroResumo;
	}

	public void setIdVwFinanceiroResumo(long idVwFinanceiroResumo) {
		this.idVwFinanceiroResumo = idVwFinanceiroResumo;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public long getQuantidadedeRegistro() {
		return this.quantidadedeRegistro;
	}

	public void setQuantidadedeRegistro(long quantidadedeRegistro) {
		this.quantidadedeRegistro = quantidadedeRegistro;
	}

	public String getSglTipoFinanceiro() {
		return this.sglTipoFinanceiro;
	}

	public void setSglTipoFinanceiro(String sglTipoFinanceiro) {
		this.sglTipoFinanceiro = sglTipoFinanceiro;
	}

	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public Date getDataPosicao() {
		return this.dataPosicao;
	}

	public void setDataPosicao(Date dataPosicao) {
		this.dataPosicao = dataPosicao;
	}

	/**
	 * @return the horaPosicao
	 */
	public String getHoraPosicao() {
		return horaPosicao;
	}

	/**
	 * @param horaPosicao the horaPosicao to set
	 */
	public void setHoraPosicao(String horaPosicao) {
		this.horaPosicao = horaPosicao;
	}

	/**
	 * Siglas dos tipos financeiros.
	 */
	public class SglTipoFinanceiro {

		/** Valor de Cheque Atrasado ou Vencidos. */
		public static final String CHEQUE_ATRASADO_OU_VENCIDO = "CA";

		/** Valor de Cheque a Vencer. */
		public static final String CHEQUE_A_VENCER = "CV";

		/** Valor d CPR. */
		public static final String CPR = "CP";

		/** Valor de LIMITE DE CREDITO DISPONIVEL. */
		public static final String LIMITE_CREDITO_DISPONIVEL = "LC";

		/** Valor de SALDO AGRICOLA. */
		public static final String SALDO_AGRICOLA = "SA";

		/** Valor para TITULO A VENCER. */
		public static final String TITULO_A_VENCER = "TV";

		/** Valor de Titulo de Crédito. */
		public static final String TITULO_DE_CREDITO = "TC";

		/** Valor de Titulo Pago. */
		public static final String TITULO_PAGO = "TP";

		/** Valor de Título Vencido. */
		public static final String TITULO_VENCIDO = "TA";
	}
}
