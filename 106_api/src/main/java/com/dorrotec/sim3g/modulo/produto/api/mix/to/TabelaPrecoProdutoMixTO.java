/*
 * Mutable transfer object pairing a price-table combo with a sale price and an optional discount
 * for a product in a mix. The two shorter constructors delegate to the six-argument one, passing
 * null for what they omit. No constructor sets descricao or quantidade, so these read null and 0
 * until their setters run.
 */
package com.dorrotec.sim3g.modulo.produto.api.mix.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class TabelaPrecoProdutoMixTO{

	/**
	 * This is a primitive long, so an unset id reads as 0 rather than null, unlike idProduto and
	 * idMixProduto, which stay null.
	 */
	private long id;
	private String descricao;
	private long quantidade;
	private ComboTO tabelaPreco;
	private BigDecimal precoVenda;
	private BigDecimal percentualDesconto;
	private String idProduto;
	private String idMixProduto;
	
	public TabelaPrecoProdutoMixTO() {
    }
	
	/**
	 * Delegates with idProduto, idMixProduto and percentualDesconto all null.
	 */
	public TabelaPrecoProdutoMixTO(final long id, final BigDecimal preco, ComboTO tabelaPreco) {
	    this(id, preco, tabelaPreco, null, null, null);
    }
	
	/**
	 * Same as the full constructor, with percentualDesconto left null.
	 */
	public TabelaPrecoProdutoMixTO(final long id, final BigDecimal preco, ComboTO tabelaPreco, final String idProduto, final String idMixProduto) {
        this(id, preco, tabelaPreco, idProduto, idMixProduto, null);
    }
	
	/**
	 * The preco argument is stored as precoVenda. No argument is validated, so a null price or
	 * table is kept as given.
	 */
	public TabelaPrecoProdutoMixTO(final long id, final BigDecimal preco, ComboTO tabelaPreco, final String idProduto, final String idMixProduto, final BigDecimal percentualDesconto) {
        this.id = id;
        this.precoVenda = preco;
        this.tabelaPreco = tabelaPreco;
        this.idProduto = idProduto;
        this.idMixProduto = idMixProduto;
        this.percentualDesconto = percentualDesconto;
    }

	public long getId() {
    	return id;
    }

	public void setId(long id) {
    	this.id = id;
    }

	public String getIdProduto() {
    	return idProduto;
    }

	public void setIdProduto(String idProduto) {
    	this.idProduto = idProduto;
    }

	public String getDescricao() {
    	return descricao;
    }

	public void setDescricao(String descricao) {
    	this.descricao = descricao;
    }

	public long getQuantidade() {
    	return quantidade;
    }

	public void setQuantidade(long quantidade) {
    	this.quantidade = quantidade;
    }

	public ComboTO getTabelaPreco() {
    	return tabelaPreco;
    }

	public void setTabelaPreco(ComboTO tabelaPreco) {
    	this.tabelaPreco = tabelaPreco;
    }

	public BigDecimal getPrecoVenda() {
    	return precoVenda;
    }

	public void setPrecoVenda(BigDecimal precoVenda) {
    	this.precoVenda = precoVenda;
    }

	public String getIdMixProduto() {
    	return idMixProduto;
    }

	public void setIdMixProduto(String idMixProduto) {
    	this.idMixProduto = idMixProduto;
    }

    public BigDecimal getPercentualDesconto() {
        return percentualDesconto;
    }

    public void setPercentualDesconto(final BigDecimal percentualDesconto) {
        this.percentualDesconto = percentualDesconto;
    }

}
