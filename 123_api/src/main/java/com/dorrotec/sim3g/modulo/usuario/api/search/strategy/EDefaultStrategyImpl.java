/*
 * Maps each search kind to the strategy interface that serves it, which getStrategy returns as a
 * raw Class.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.strategy;

public enum EDefaultStrategyImpl {
	
	/**
	 * DEFAULT keeps the base behaviour, so it yields IDefaultSearchStrategy.
	 */
	DEFAULT {
		
		@Override
		public Class getStrategy() {
		
			// Calling super reaches the enum's own getStrategy, not an Object method.
			return super.getStrategy();
		}
	},	
	DEPARTAMENTO {
		@Override
		public Class getStrategy() {
			return IDepartamentoSearchStrategy.class;
		}
	},
	FABRICANTE {
		@Override
		public Class getStrategy() {
			return IFabricanteSearchStrategy.class;
		}
	},
	TIPOCOMPONENTE{
		@Override
		public Class getStrategy() {
			return ITipoComponenteSearchStrategy.class;
		}
	},	
	FILTROPESQUISAGLOBAL{
		@Override
		public Class getStrategy() {
			return IFiltroPesquisaGlobalSearchStrategy.class;
		}
	},
	
	DEMANDATIPO {
		
		@Override
		public Class getStrategy() {
			
			return IDemandaTipoSearchStrategy.class;
		}
	},
	LEAD{
		@Override
		public Class getStrategy() {
			
			return ILeadSearchStrategy.class;
		}
	},
	CLIENTE{
		@Override
		public Class getStrategy() {
			
			return IClienteSearchStrategy.class;
		}
	},
	CONSULTA{
		@Override
		public Class getStrategy() {
			
			return IConsultaSearchStrategy.class;
		}
	},
	/**
	 * OPERACAO_CUSTOM, USUARIO_CUSTOM and CONTROLEFLEX map to interfaces that extend
	 * IDefaultSearchStrategy, so their implementations also satisfy the DEFAULT type.
	 */
	OPERACAO_CUSTOM{
		@Override
		public Class getStrategy() {
			
			return IOperacaoCustomSearchStrategy.class;
		}
	},
	USUARIO_CUSTOM{
		@Override
		public Class getStrategy() {
			
			return IUsuarioCustomSearchStrategy.class;
		}
	},
	CONTROLEFLEX{
		@Override
		public Class getStrategy() {
			
			return IControleFlexSearchStrategy.class;	
		}
	};
	
	/**
	 * This base result is used only by DEFAULT, because every other constant overrides it with its
	 * own interface.
	 */
	public Class getStrategy(){
		return IDefaultSearchStrategy.class;
	}

}
