/*
 * Maps each local search variant to a strategy interface; DEFAULT defers to the base method, which
 * gives ILocalSearchStrategy.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.search.strategy;

public enum ELocalStrategyImpl {
	
	DEFAULT {
		@Override
		public Class getStrategy() {
			return super.getStrategy();
		}
	},
	
	LOCALATENDIMENTO {
		@Override
		public Class getStrategy() {
			return ILocalAtendimentoSearchStrategy.class;
		}
	};
	
    public Class getStrategy() {
		return ILocalSearchStrategy.class;
    }
}
