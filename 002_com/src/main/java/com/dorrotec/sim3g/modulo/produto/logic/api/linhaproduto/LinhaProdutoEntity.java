/*
 * Holds one link between a product and a line as identities, along with the product description,
 * line description and line code copied in for display. The constructor and fields are
 * package-private, so instances come from LinhaProdutoEntityFactory, and
 * LinhaProdutoEntityRepository writes pk and the line data back after persisting.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.linhaproduto;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.produto.logic.api.linha.model.LinhaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class LinhaProdutoEntity implements IEntity<LinhaProdutoEntity> {

    long pk;
    Identity<ProdutoAggregate> produto;
    String descricaoProduto;
    Identity<LinhaEntity> linha;
    String descricaoLinha;
    String codigoLinha;

    LinhaProdutoEntity(long pk, Identity<ProdutoAggregate> produto, String descricaoProduto, Identity<LinhaEntity> linha, String descricaoLinha, String codigoLinha) {
	this.pk = pk;
	this.produto = produto;
	this.descricaoProduto = descricaoProduto;
	this.linha = linha;
	this.descricaoLinha = descricaoLinha;
	this.codigoLinha = codigoLinha;
    }

    @Override
    public Identity<LinhaProdutoEntity> getId() {
	// A new Identity is built from pk on each call, so two calls return distinct objects for the
	// same id.
	return new Identity(this.pk);
    }

    public Identity<ProdutoAggregate> getProduto() {
	return produto;
    }

    public Identity<LinhaEntity> getLinha() {
	return linha;
    }

    public String getDescricaoProduto() {
	return descricaoProduto;
    }

    public String getDescricaoLinha() {
	return descricaoLinha;
    }

    public String getCodigoLinha() {
	return codigoLinha;
    }
}
