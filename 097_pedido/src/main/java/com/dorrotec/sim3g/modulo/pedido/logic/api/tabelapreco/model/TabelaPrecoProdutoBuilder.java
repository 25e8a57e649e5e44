/*
 * Supplies GenericBuilder with TabelaPrecoProdutoEntity as the concrete class used for the
 * TabelaPrecoProduto type.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.model;

import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;

public class TabelaPrecoProdutoBuilder extends GenericBuilder<TabelaPrecoProdutoEntity, TabelaPrecoProduto> {

	public TabelaPrecoProdutoBuilder() {
		super(TabelaPrecoProdutoEntity.class);
	}

}
