/*
 * Plain serializable holder for one expense entry: a date, ids held as strings, document and
 * supplier text, decimal amounts, a byte flag and a note. It has no logic beyond its getters and
 * setters.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@SuppressWarnings("javadoc")
public class ViagemDespesaActivityTO implements Serializable
{

	/**
	 * A fixed version id keeps serialized instances readable across builds as long as the field
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = -6539559076970078766L;

	/**
	 * The getter returns the same mutable Date instance, so a caller that changes it changes this
	 * object.
	 */
	private Date data;

	private String idTipoDespesa;

	private String idCliente;

	private String numeroDocumento;

	private String fornecedor;

	private BigDecimal km;

	private String idTipoCobranca;

	/**
	 * A primitive byte, so it is 0 when never set and, unlike the other fields, can't be null.
	 */
	private byte idnReembolsavel;

	/**
	 * BigDecimal keeps these values exact in decimal; nothing here computes a total from them.
	 */
	private BigDecimal quantidade;

	private BigDecimal valorUnitario;

	private String observacao;

	public Date getData()
	{
		return data;
	}

	public void setData(Date data)
	{
		this.data = data;
	}

	public String getIdTipoDespesa()
	{
		return idTipoDespesa;
	}

	public void setIdTipoDespesa(String idTipoDespesa)
	{
		this.idTipoDespesa = idTipoDespesa;
	}

	public String getIdCliente()
	{
		return idCliente;
	}

	public void setIdCliente(String idCliente)
	{
		this.idCliente = idCliente;
	}

	public String getNumeroDocumento()
	{
		return numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento)
	{
		this.numeroDocumento = numeroDocumento;
	}

	public String getFornecedor()
	{
		return fornecedor;
	}

	public void setFornecedor(String fornecedor)
	{
		this.fornecedor = fornecedor;
	}

	public BigDecimal getKm()
	{
		return km;
	}

	public void setKm(BigDecimal km)
	{
		this.km = km;
	}

	public String getIdTipoCobranca()
	{
		return idTipoCobranca;
	}

	public void setIdTipoCobranca(String idTipoCobranca)
	{
		this.idTipoCobranca = idTipoCobranca;
	}

	public byte getIdnReembolsavel()
	{
		return idnReembolsavel;
	}

	public void setIdnReembolsavel(byte idnReembolsavel)
	{
		this.idnReembolsavel = idnReembolsavel;
	}

	public BigDecimal getQuantidade()
	{
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade)
	{
		this.quantidade = quantidade;
	}

	public BigDecimal getValorUnitario()
	{
		return valorUnitario;
	}

	public void setValorUnitario(BigDecimal valorUnitario)
	{
		this.valorUnitario = valorUnitario;
	}

	public String getObservacao()
	{
		return observacao;
	}

	public void setObservacao(String observacao)
	{
		this.observacao = observacao;
	}

}
