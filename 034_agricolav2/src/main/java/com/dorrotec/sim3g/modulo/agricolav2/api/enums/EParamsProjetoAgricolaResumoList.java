/*
 * Kinds of project summary list, each with a fixed int from 1 to 6. toString maps that int back to
 * the name, so SERVICO (5) prints "SERVICO".
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.enums;

public enum EParamsProjetoAgricolaResumoList {

	ESTIMATIVA(1),
	OCORRENCIA(2),
	RECOMENDACAO(3),
	APLICACAO(4),
	SERVICO(5),
	LOCACAO(6);
	
	
	private final int valorParametro;

	private EParamsProjetoAgricolaResumoList(int valor) {
		this.valorParametro = valor;
	}

	public int getValorParametro() {
		return this.valorParametro;
	}

	@Override
	public String toString() {
		switch (this.valorParametro) {
		case 1:
			return "ESTIMATIVA";
		case 2:
			return "OCORRENCIA";
		case 3:
			return "RECOMENDACAO";
		case 4:
			return "APLICACAO";
		case 5:
			return "SERVICO";
		case 6:
			return "LOCACAO";
		default:
			// Cannot be reached, because the constructor only ever receives 1 to 6.
			return "";
		}
	}
}
