/*
 * An immutable snapshot of one packaging option of a product, holding its ids, description,
 * acronym, and its packaging, default-packaging, price and sales-multiple factors. It is built
 * either from loose values through createNew or from a ProdutoEmbalagem entity through createFrom.
 * toCdaProdutoEmbalagemTO hands it on as a CdaProdutoEmbalagemTO.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoEmbalagemTO;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;

import java.math.BigDecimal;

public class CdaProdutoEmbalagemVO {

    private final Long idProdutoEmbalagem;
    private final String descricao;
    private final String sglTipoEmbalagem;
    private final BigDecimal fatorEmbalagem;
    /**
     * No getter exposes this value; it reaches callers only through toCdaProdutoEmbalagemTO.
     */
    private final BigDecimal fatorEmbalagemPadrao;
    private final BigDecimal fatorPreco;
    private final Long idEmbalagem;
    private final Long idProduto;
    private final BigDecimal quantidadeMultiplaVenda;

    /**
     * The parameter order puts quantidadeMultiplaVenda before the two ids, unlike createNew, which
     * takes it last.
     */
    public CdaProdutoEmbalagemVO(Long idProdutoEmbalagem, String descricao, String sglTipoEmbalagem, BigDecimal fatorEmbalagem, BigDecimal fatorEmbalagemPadrao, BigDecimal fatorPreco, BigDecimal quantidadeMultiplaVenda, Long idEmbalagem, Long idProduto) {

	this.idProdutoEmbalagem = idProdutoEmbalagem;
	this.descricao = descricao;
	this.sglTipoEmbalagem = sglTipoEmbalagem;
	this.fatorEmbalagem = fatorEmbalagem;
	this.fatorEmbalagemPadrao = fatorEmbalagemPadrao;
	this.fatorPreco = fatorPreco;
	this.idEmbalagem = idEmbalagem;
	this.idProduto = idProduto;
	this.quantidadeMultiplaVenda = quantidadeMultiplaVenda;

    }

    public String getDescricao() {
	return descricao;
    }

    public String getSglTipoEmbalagem() {
	return sglTipoEmbalagem;
    }

    public BigDecimal getFatorEmbalagem() {
	return fatorEmbalagem;
    }

    public BigDecimal getFatorPreco() {
	return fatorPreco;
    }

    public Long getIdEmbalagem() {
	return idEmbalagem;
    }

    public Long getIdProduto() {
	return idProduto;
    }

    public BigDecimal getQuantidadeMultiplaVenda() {
	return quantidadeMultiplaVenda;
    }

    public Long getIdProdutoEmbalagem() {
	return idProdutoEmbalagem;
    }

    static public CdaProdutoEmbalagemVO createNew(Long idProdutoEmbalagem, String descricao, String sglTipoEmbalagem, BigDecimal fatorEmbalagem, BigDecimal fatorEmbalagemPadrao, BigDecimal fatorPreco, Long idEmbalagem, Long idProduto, BigDecimal quantidadeMultiplaVenda) {
	// Reorders the arguments into the constructor's order; calling the constructor with
	// createNew's argument order would put values in the wrong fields.
	return new CdaProdutoEmbalagemVO(idProdutoEmbalagem, descricao, sglTipoEmbalagem, fatorEmbalagem, fatorEmbalagemPadrao, fatorPreco, quantidadeMultiplaVenda, idEmbalagem, idProduto);
    }

    static public CdaProdutoEmbalagemVO createFrom(ProdutoEmbalagem produtoEmbalagem) {

	Embalagem embalagem = produtoEmbalagem.getEmbalagem();
	Produto produto = produtoEmbalagem.getProduto();

	// Embalagem, Produto and both their keys must be non-null, because the keys are unboxed into
	// long here.
	long idEmbalagem = embalagem.getPK();
	long idProduto = produto.getPK();

	String descricao = embalagem.getDescricao();
	String sglTipoEmbalagem = embalagem.getSglEmbalagem();
	BigDecimal fatorEmbalagem = produtoEmbalagem.getFatorEmbalagem();
	BigDecimal fatorEmbalagemPadrao = produtoEmbalagem.getFatorEmbalagemPadrao();
	BigDecimal fatorPreco = produtoEmbalagem.getFatorPreco();
	BigDecimal quantidadeMultiplaVenda = produtoEmbalagem.getQuantidadeMultiploVenda();

	// The VO's own id is the key of the ProdutoEmbalagem row, not of the Embalagem.
	return new CdaProdutoEmbalagemVO(produtoEmbalagem.getPK(), descricao, sglTipoEmbalagem, fatorEmbalagem, fatorEmbalagemPadrao, fatorPreco, quantidadeMultiplaVenda, idEmbalagem, idProduto);
    }

    @Override
    public String toString() {

	// Returns the default identity string unless the sim3g.debug system property is set; with it,
	// returns pretty JSON of all fields.
	if (System.getProperty("sim3g.debug") == null) {
	    return super.toString();
	}

	Gson create = new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create();
	return create.toJson(this);
    }

    public CdaProdutoEmbalagemTO toCdaProdutoEmbalagemTO() {
	// Copies all nine fields into the fluent TO, including fatorEmbalagemPadrao.
	return new CdaProdutoEmbalagemTO().
		idProdutoEmbalagem(idProdutoEmbalagem).
		descricao(descricao).
		fatorEmbalagem(fatorEmbalagem).
		fatorEmbalagemPadrao(fatorEmbalagemPadrao).
		fatorPreco(fatorPreco).
		idEmbalagem(idEmbalagem).
		idProduto(idProduto).
		quantidadeMultiplaVenda(quantidadeMultiplaVenda).
		sglTipoEmbalagem(sglTipoEmbalagem);

    }

}
