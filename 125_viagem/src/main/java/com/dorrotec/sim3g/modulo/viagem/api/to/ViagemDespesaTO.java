/*
 * Read-only snapshot of one trip expense row: all thirteen values are fixed by the constructor and
 * exposed through getters, with no setters. The expense type and the charge type are each carried
 * both as an id string and as its description. Instances sort by date in ascending order.
 */
package com.dorrotec.sim3g.modulo.viagem.api.to;

import java.math.BigDecimal;
import java.util.Date;

public class ViagemDespesaTO implements Comparable<ViagemDespesaTO> {

	private String pk;

	private Date data;

	private BigDecimal km;

	private BigDecimal valor;

	private BigDecimal quantidade;

	private String fornecedor;

	private String numeroDocumento;

	private String idTipoDespesa;

	private String descricaoTipoDespesa;

	private String idTipoCobranca;

	private String descricaoTipoCobranca;

	private String observacao;

	private BigDecimal valorDiferenca;

	/**
	 * Arguments are stored in the listed order without checks, so nulls pass through, and swapping
	 * two adjacent String or BigDecimal arguments still compiles but fills the wrong fields.
	 */
	public ViagemDespesaTO(String pk, Date data, BigDecimal km, BigDecimal valor, BigDecimal quantidade, String fornecedor, String numeroDocumento, String idTipoDespesa, String descricaoTipoDespesa, String idTipoCobranca, String descricaoTipoCobranca, String observacao, BigDecimal valorDiferenca) {
		this.pk = pk;
		this.data = data;
		this.km = km;
		this.valor = valor;
		this.quantidade = quantidade;
		this.fornecedor = fornecedor;
		this.numeroDocumento = numeroDocumento;
		this.idTipoDespesa = idTipoDespesa;
		this.descricaoTipoDespesa = descricaoTipoDespesa;
		this.idTipoCobranca = idTipoCobranca;
		this.descricaoTipoCobranca = descricaoTipoCobranca;
		this.observacao = observacao;
		this.valorDiferenca = valorDiferenca;
	}

	public String getPk() {
		return pk;
	}

	public Date getData() {
		return data;
	}

	public BigDecimal getKm() {
		return km;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public String getFornecedor() {
		return fornecedor;
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public String getIdTipoDespesa() {
		return idTipoDespesa;
	}

	public String getDescricaoTipoDespesa() {
		return descricaoTipoDespesa;
	}

	public String getIdTipoCobranca() {
		return idTipoCobranca;
	}

	public String getDescricaoTipoCobranca() {
		return descricaoTipoCobranca;
	}

	public String getObservacao() {
		return observacao;
	}

	public BigDecimal getValorDiferenca() {
		return valorDiferenca;
	}

	@Override
	public int compareTo(ViagemDespesaTO despesa) {
		return data.compareTo(despesa.getData());
	}
}
