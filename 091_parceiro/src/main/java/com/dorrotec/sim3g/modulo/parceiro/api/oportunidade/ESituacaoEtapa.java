/*
 * Stage situations whose toString gives a short code, such as "AND" for ANDAMENTO, while name()
 * keeps the constant name.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade;

public enum ESituacaoEtapa {

	CONCLUIDA{
		@Override
		public String toString(){
			return "CONC";
		}
	},
	ANDAMENTO{
		@Override
		public String toString(){
			return "AND";
		}
	},
	PERDIDA{
		@Override
		public String toString(){
			return "PER";
		}
	};
	
}
