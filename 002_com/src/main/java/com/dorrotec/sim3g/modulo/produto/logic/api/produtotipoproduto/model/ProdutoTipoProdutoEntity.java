/*
 * Holds one link between a product type, a product and a segment, optionally narrowed to a size
 * and a color. Instances are built by ProdutoTipoProdutoEntityFactory from a persisted
 * ProdutoTipoProduto record, and state is set only in the constructor because the class exposes
 * only getters.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtotipoproduto.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.CorVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.TamanhoVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.model.TipoProdutoEntity;

public class ProdutoTipoProdutoEntity implements IEntity<ProdutoTipoProdutoEntity> {
	private long pk;
	private Identity<TipoProdutoEntity> idTipoProduto;
	private Identity<ProdutoAggregate> idProduto;
	private Identity<SegmentoEntity> idSegmento;
	/**
	 * May be null when the source record has no size; the color field below follows the same rule.
	 */
	private TamanhoVO tamanho;
	private CorVO cor;

	public ProdutoTipoProdutoEntity(long pk, Identity<TipoProdutoEntity> idTipoProduto,
			Identity<ProdutoAggregate> idProduto, Identity<SegmentoEntity> idSegmento, TamanhoVO tamanho, CorVO cor) {
		this.pk = pk;
		this.idTipoProduto = idTipoProduto;
		this.idProduto = idProduto;
		this.idSegmento = idSegmento;
		this.tamanho = tamanho;
		this.cor = cor;
	}

	@Override
	public Identity<ProdutoTipoProdutoEntity> getId() {
		// Builds a fresh Identity wrapping pk on every call instead of keeping a stored one, so
		// each call returns a new Identity object.
		return new Identity<ProdutoTipoProdutoEntity>(this.pk);
	}

	public Identity<TipoProdutoEntity> getIdTipoProduto() {
		return idTipoProduto;
	}

	public Identity<ProdutoAggregate> getIdProduto() {
		return idProduto;
	}

	public Identity<SegmentoEntity> getIdSegmento() {
		return idSegmento;
	}

	public TamanhoVO getTamanho() {
		return tamanho;
	}

	public CorVO getCor() {
		return cor;
	}

}
