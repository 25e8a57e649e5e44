/*
 * Chooses which product weight, maximum, average or minimum, converts an item quantity into quota
 * units when the quota type uses a unit of measure; each constant returns the matching product
 * getter.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.logic;

import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.math.BigDecimal;

public enum TipoPeso {
	MAXIMO {

		@Override
		public BigDecimal getPeso( ProdutoAggregate produto ) {

			return produto.getPesoMaximo();
		}
	},
	MEDIO {

		@Override
		public BigDecimal getPeso( ProdutoAggregate produto ) {
			return produto.getPesoMedio();
		}
	},
	MINIMO {

		@Override
		public BigDecimal getPeso( ProdutoAggregate produto ) {
			return produto.getPesoMinimo();
		}
	};

	public abstract BigDecimal getPeso( ProdutoAggregate produto );
}
