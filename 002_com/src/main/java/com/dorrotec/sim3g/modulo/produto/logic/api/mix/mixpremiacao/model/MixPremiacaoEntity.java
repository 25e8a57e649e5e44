package com.dorrotec.sim3g.modulo.produto.logic.api.mix.mixpremiacao.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.math.BigDecimal;

/**
 * Entity que representa o objeto MixPremiacao.
 * 
 */
public class MixPremiacaoEntity implements IEntity<MixPremiacaoEntity> {
	
	long pk;
	BigDecimal quantidade;
	
	/**
	 * mix and mixPremio are both MixAggregate identities. The constructor and the factory rely on
	 * this order, so swapping them compiles without error.
	 */
	Identity<MixAggregate> mix;
	Identity<MixAggregate> mixPremio;
	Identity<ProdutoAggregate> produto;
	
	BigDecimal  percentualDesconto;            // percentual do desconto de um produto em um Mix
	

	/**
	 * Construtor padrão.
	 * 
	 * @param pk
	 * @param quantidade
	 * @param mix
	 * @param mixPremio
	 * @param produto
	 * @param percentualDesconto
	 */
    public MixPremiacaoEntity(long pk, BigDecimal quantidade,
			Identity<MixAggregate> mix, Identity<MixAggregate> mixPremio,
			Identity<ProdutoAggregate> produto, BigDecimal percentualDesconto) {
		super();
		this.pk = pk;
		this.quantidade = quantidade;
		this.mix = mix;
		this.mixPremio = mixPremio;
		this.produto = produto;
		this.percentualDesconto = percentualDesconto;
	}


	/**
	 * Identidade da entidade MixPremicao.
	 * 
	 * @return
	 */
	public Identity<MixPremiacaoEntity> getId() {
    	// A new Identity is built from pk on each call. After setPk, the identity reported changes
    	// with it.
    	return new Identity<MixPremiacaoEntity>(pk);
    }
    
    
    /**
     * @return
     */
    public BigDecimal getQuantidade() {
		return quantidade;
	}

	/**
	 * @return
	 */
	public Identity<MixAggregate> getMix() {
		return mix;
	}

	/**
	 * @return
	 */
	public Identity<MixAggregate> getMixPremio() {
		return mixPremio;
	}

	/**
	 * @return
	 */
	public Identity<ProdutoAggregate> getProduto() {
		return produto;
	}

	/**
	 * @param quantidade
	 */
	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	/**
	 * @param mix
	 */
	public void setMix(Identity<MixAggregate> mix) {
		this.mix = mix;
	}

	/**
	 * @param mixPremio
	 */
	public void setMixPremio(Identity<MixAggregate> mixPremio) {
		this.mixPremio = mixPremio;
	}

	/**
	 * @param produto
	 */
	public void setProduto(Identity<ProdutoAggregate> produto) {
		this.produto = produto;
	}

    
	/**
	 * @return
	 */
	public long getPk() {
		return pk;
	}

	/**
	 * @param pk
	 */
	public void setPk(long pk) {
		this.pk = pk;
	}

	/**
	 * @return
	 */
	public BigDecimal getPercentualDesconto() {
		return percentualDesconto;
	}

	/**
	 * @param percentualDesconto
	 */
	public void setPercentualDesconto(BigDecimal percentualDesconto) {
		this.percentualDesconto = percentualDesconto;
	}
}
