/*
 * Converts a persisted MixPremiacao into a MixPremiacaoEntity. It copies the key, quantity and
 * discount percentage, and turns the mix, prize mix and product references into identities.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.mixpremiacao.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.MixPremiacao;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.math.BigDecimal;

/**
 * Classe MixPremiacaoEntityFactory.
 * 
 */
public class MixPremiacaoEntityFactory implements IFactory<MixPremiacao> {
	
	/**
	 *	Default constructor.
	 */
	public MixPremiacaoEntityFactory() {
		super();
	}

	/**
	 * @param mixPremiacao MixPremiacao
	 * @return MixPremiacaoEntity
	 * 
	 */
	@Override
	public MixPremiacaoEntity createFrom(MixPremiacao mixPremiacao) {
		
		long pk = mixPremiacao.getPK();
		BigDecimal quantidade = mixPremiacao.getQuantidade();
				
		// The entity keeps only identities, not the related objects, so the related aggregates are
		// loaded separately through their own repositories.
		Identity<MixAggregate> mix = Identity.createFrom(mixPremiacao.getMix());
		Identity<MixAggregate> mixPremio = Identity.createFrom(mixPremiacao.getMixPremio());
		Identity<ProdutoAggregate> produto = Identity.createFrom(mixPremiacao.getProduto());
		BigDecimal percentualDesconto = mixPremiacao.getPercentualDesconto();
				
		// Arguments follow the constructor order; mix and mixPremio share a type, so swapping them
		// would still compile.
		return new MixPremiacaoEntity(pk, quantidade, mix, mixPremio, produto, percentualDesconto); 
	}

}
