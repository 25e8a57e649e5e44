/*
 * Enumerates four comparison kinds for checking an approval observation value against a reference
 * value. Each constant supplies its own validator, a name string identical to its identifier, and
 * a dotted label string. Callers pick a constant, call getValidador, and pass the value and the
 * reference value to that validator's validar method, which throws when the check fails.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model;

import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.validador.PesquisaObservacaoAprovacaoMaiorIgualValidador;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.validador.PesquisaObservacaoAprovacaoMaiorValidador;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.validador.PesquisaObservacaoAprovacaoMenorIgualValidador;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.validador.PesquisaObservacaoAprovacaoMenorValidador;

public enum EPesquisaTipoValidacaoObservacaoAprovacao {
	
	MAIOR{
		@Override
		public IPesquisaObservacaoAprovacaoValidador getValidador() {
			// A new validator is created on every call, so no validator instance is cached or
			// shared between callers.
			return new PesquisaObservacaoAprovacaoMaiorValidador();
		}

		@Override
		public String getName() {
			return "MAIOR";
		}

		@Override
		public String getLabel() {
			return "pesquisav2.tipo.validacao.maior";
		}
	},
	MENOR{
		@Override
		public IPesquisaObservacaoAprovacaoValidador getValidador() {
			return new PesquisaObservacaoAprovacaoMenorValidador();
		}

		@Override
		public String getName() {
			return "MENOR";
		}

		@Override
		public String getLabel() {
			return "pesquisav2.tipo.validacao.menor";
		}
	},
	MAIOR_OU_IGUAL{
		@Override
		public IPesquisaObservacaoAprovacaoValidador getValidador() {
			return new PesquisaObservacaoAprovacaoMaiorIgualValidador();
		}

		@Override
		public String getName() {
			return "MAIOR_OU_IGUAL";
		}

		@Override
		public String getLabel() {
			return "pesquisav2.tipo.validacao.maior.ou.igual";
		}
	},
	MENOR_OU_IGUAL{
		@Override
		public IPesquisaObservacaoAprovacaoValidador getValidador() {
			return new PesquisaObservacaoAprovacaoMenorIgualValidador();
		}

		@Override
		public String getName() {
			return "MENOR_OU_IGUAL";
		}

		@Override
		public String getLabel() {
			return "pesquisav2.tipo.validacao.menor.ou.igual";
		}
	};
	
	public abstract IPesquisaObservacaoAprovacaoValidador getValidador();
	
	public abstract String getName();
	
	/**
	 * Returns a dotted key rather than the constant's name. All four keys share one prefix and
	 * differ only in the comparison suffix.
	 */
	public abstract String getLabel();
}
