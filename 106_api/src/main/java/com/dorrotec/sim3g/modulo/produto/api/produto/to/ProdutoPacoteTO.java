/*
 * Holds one product line of a package as plain mutable data: identifiers kept as strings, a
 * product code and description, a quantity and sale price as BigDecimal, and the chosen price
 * table as a combo entry plus its price-table-product id. The no-argument constructor leaves every
 * field null so setters can fill them one by one, while the full constructor sets all nine fields
 * in one call.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class ProdutoPacoteTO {

	/**
	 * Free-form key string; the class never derives it from the other ids, so callers must set it
	 * themselves.
	 */
	private       String     chave;
	private       String     idPacote;
	private       String     idProduto;
	private       String     codProduto;
	private       String     descricao;
	/**
	 * Quantity and price stay as BigDecimal so decimal values keep their exact scale; nothing in
	 * this class combines them into a total.
	 */
	private       BigDecimal quantidade;
	private       BigDecimal precoVenda;
	private       ComboTO    tabelaPreco;
	private       String     idTabelaPrecoProduto;

	public ProdutoPacoteTO() {

	}

	/**
	 * Arguments are taken in field order and stored as given, with no null or range checks.
	 */
	public ProdutoPacoteTO(final String chave, final String idPacote, final String idProduto, final String codProduto, final String descricao, final BigDecimal quantidade, final BigDecimal precoVenda, final ComboTO tabelaPreco, final String idTabelaPrecoProduto) {
		super();
		this.chave = chave;
		this.idPacote = idPacote;
		this.idProduto = idProduto;
		this.codProduto = codProduto;
		this.descricao = descricao;
		this.quantidade = quantidade;
		this.precoVenda = precoVenda;
		this.tabelaPreco = tabelaPreco;
		this.idTabelaPrecoProduto = idTabelaPrecoProduto;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(final String chave) {
		this.chave = chave;
	}

	public String getIdPacote() {
		return idPacote;
	}

	public void setIdPacote(final String idPacote) {
		this.idPacote = idPacote;
	}

	public String getIdProduto() {
		return idProduto;
	}

	public void setIdProduto(final String idProduto) {
		this.idProduto = idProduto;
	}

	public String getCodProduto() {
		return codProduto;
	}

	public void setCodProduto(final String codProduto) {
		this.codProduto = codProduto;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(final BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public BigDecimal getPrecoVenda() {
		return precoVenda;
	}

	public void setPrecoVenda(final BigDecimal precoVenda) {
		this.precoVenda = precoVenda;
	}

	public ComboTO getTabelaPreco() {
		return tabelaPreco;
	}

	public void setTabelaPreco(final ComboTO tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}

	public String getIdTabelaPrecoProduto() {
		return idTabelaPrecoProduto;
	}

	public void setIdTabelaPrecoProduto(final String idTabelaPrecoProduto) {
		this.idTabelaPrecoProduto = idTabelaPrecoProduto;
	}

}
