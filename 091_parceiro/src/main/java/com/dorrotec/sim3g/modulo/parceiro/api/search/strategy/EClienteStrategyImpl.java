/*
 * Maps each client search variant to the strategy interface its implementation must provide;
 * DEFAULT reaches IClienteSearchStrategy through the base method.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.search.strategy;

public enum EClienteStrategyImpl {
	
	DEFAULT {
		@Override
		public Class getStrategy() {
			return super.getStrategy();
		}
	},
	
	CLIENTEATENDIMENTO {
		@Override
		public Class getStrategy() {
			return IClienteAtendimentoSearchStrategy.class;
		}
	};
	
    public Class getStrategy() {
		return IClienteSearchStrategy.class;
    }
}
