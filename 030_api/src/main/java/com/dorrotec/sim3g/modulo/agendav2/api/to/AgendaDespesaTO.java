/*
 * Holds one expense entry of an appointment: the expense and charge types with their descriptions,
 * date, quantity, supplier, document number, amount, note and the limit and difference amounts.
 * All values are stored exactly as given; no amount is computed or checked here, so valorDiferenca
 * is whatever the caller put in. Two fields sit outside the full constructor: a String form of the
 * reimbursable flag and a saved marker.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import java.math.BigDecimal;
import java.util.Date;

public class AgendaDespesaTO {

	/**
	 * Kept apart from the byte idnReembolsavel; setting one never updates the other, so callers
	 * must keep both in step themselves.
	 */
	private String idnReembolsavelString;

	/**
	 * Starts false and is never set by a constructor; only setGravado changes it. The bean
	 * accessors are isGravado() and setGravado(), not getIsGravado().
	 */
	private boolean isGravado = false;

	private String chave;

	private long idDespesa;

	private long idTipoDespesa;

	private String descricaoTipoDespesa;

	private Date data;

	/**
	 * Quantity and money amounts are BigDecimal and may be null; no scale or rounding is applied
	 * in this class.
	 */
	private BigDecimal quantidade;

	private String fornecedor;

	private String numeroDocumento;

	private BigDecimal valor;

	private String observacao;

	/**
	 * Plain long link to the appointment, 0 when unset, rather than an entity reference.
	 */
	private long idAgendamento;

	private long idTipoCobranca;

	private byte idnReembolsavel;

	private String descricaoTipoCobranca;

	private BigDecimal valorLimite;

	private BigDecimal valorDiferenca;

	/**
	 * Leaves every id at 0, every object field null and isGravado false.
	 */
	public AgendaDespesaTO() {
	}

	/**
	 * Assigns every field except idnReembolsavelString, which stays null, and isGravado, which
	 * stays false.
	 */
	public AgendaDespesaTO(String chave, long idDespesa, long idTipoDespesa, String descricaoTipoDespesa, Date data,
			BigDecimal quantidade, String fornecedor, String numeroDocumento, BigDecimal valor, String observacao,
			long idAgendamento, long idTipoCobranca, byte idnReembolsavel, String descricaoTipoCobranca,
			BigDecimal valorLimite, BigDecimal valorDiferenca) {

		this.chave = chave;
		this.idDespesa = idDespesa;
		this.idTipoDespesa = idTipoDespesa;
		this.descricaoTipoDespesa = descricaoTipoDespesa;
		this.data = data;
		this.quantidade = quantidade;
		this.fornecedor = fornecedor;
		this.numeroDocumento = numeroDocumento;
		this.valor = valor;
		this.observacao = observacao;
		this.idAgendamento = idAgendamento;
		this.idTipoCobranca = idTipoCobranca;
		this.idnReembolsavel = idnReembolsavel;
		this.descricaoTipoCobranca = descricaoTipoCobranca;
		this.valorLimite = valorLimite;
		this.valorDiferenca = valorDiferenca;
	}

	public String getChave() {
		return this.chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public long getIdDespesa() {
		return this.idDespesa;
	}

	public void setIdDespesa(long idDespesa) {
		this.idDespesa = idDespesa;
	}

	public long getIdTipoDespesa() {
		return this.idTipoDespesa;
	}

	public void setIdTipoDespesa(long idTipoDespesa) {
		this.idTipoDespesa = idTipoDespesa;
	}

	public Date getData() {
		return this.data;
	}

	/**
	 * Stores the caller's Date object itself, so later changes to that Date show through
	 * getData().
	 */
	public void setData(Date data) {
		this.data = data;
	}

	public BigDecimal getQuantidade() {
		return this.quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public String getFornecedor() {
		return this.fornecedor;
	}

	public void setFornecedor(String fornecedor) {
		this.fornecedor = fornecedor;
	}

	public String getNumeroDocumento() {
		return this.numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getDescricaoTipoDespesa() {
		return this.descricaoTipoDespesa;
	}

	public void setDescricaoTipoDespesa(String descricaoTipoDespesa) {
		this.descricaoTipoDespesa = descricaoTipoDespesa;
	}

	public long getIdAgendamento() {
		return this.idAgendamento;
	}

	public void setIdAgendamento(long idAgendamento) {
		this.idAgendamento = idAgendamento;
	}

	public boolean isGravado() {
		return this.isGravado;
	}

	public void setGravado(boolean isGravado) {
		this.isGravado = isGravado;
	}

	public long getIdTipoCobranca() {
		return this.idTipoCobranca;
	}

	public void setIdTipoCobranca(long idTipoCobranca) {
		this.idTipoCobranca = idTipoCobranca;
	}

	public byte getIdnReembolsavel() {
		return this.idnReembolsavel;
	}

	public void setIdnReembolsavel(byte idnReembolsavel) {
		this.idnReembolsavel = idnReembolsavel;
	}

	public String getDescricaoTipoCobranca() {
		return this.descricaoTipoCobranca;
	}

	public void setDescricaoTipoCobranca(String descricaoTipoCobranca) {
		this.descricaoTipoCobranca = descricaoTipoCobranca;
	}

	public BigDecimal getValorLimite() {
		return this.valorLimite;
	}

	public void setValorLimite(BigDecimal valorLimite) {
		this.valorLimite = valorLimite;
	}

	/**
	 * @return the idnReembolsavelString
	 */
	public String getIdnReembolsavelString() {
		return this.idnReembolsavelString;
	}

	/**
	 * @param idnReembolsavelString
	 *            the idnReembolsavelString to set
	 */
	public void setIdnReembolsavelString(String idnReembolsavelString) {
		this.idnReembolsavelString = idnReembolsavelString;
	}

	/**
	 * Returns the stored value only; it is not derived from valor or valorLimite.
	 */
	public BigDecimal getValorDiferenca() {
		return this.valorDiferenca;
	}

	public void setValorDiferenca(BigDecimal valorDiferenca) {
		this.valorDiferenca = valorDiferenca;
	}

}
