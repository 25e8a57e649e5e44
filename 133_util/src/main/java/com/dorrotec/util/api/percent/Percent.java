package com.dorrotec.util.api.percent;

/**
 * Classe para ajudar calcular a porcentagem completada de operacoes
 */
public class Percent {
	private long quantidadeAtual;
	private long qtdeProcessos;
	
	/**
	 * The remaining count starts at the full total and minus() counts it down.
	 */
	public Percent(long qtdeProcessos) {
		this.qtdeProcessos = qtdeProcessos;
		quantidadeAtual = this.qtdeProcessos;
	}
	
	public Percent(long qtdeProcessos, long fatorMultiplicador) {
		this.qtdeProcessos = qtdeProcessos;
		this.qtdeProcessos *= fatorMultiplicador;
		quantidadeAtual = this.qtdeProcessos;
	}
	
	public void minus(long minus) {
		quantidadeAtual -= minus;
	}
	
	public long getPercentToComplet() {
		return 100 - getPercent();
	}
	
	/**
	 * Integer share still remaining, truncated. A total of 200 after minus(50) gives 150*100/200 =
	 * 75. A zero total throws ArithmeticException.
	 */
	public long getPercent() {
		return  quantidadeAtual * 100 / qtdeProcessos;
	}

	/**
	 * Retorno:
	 *  1- indica que falta 1% para a operacao ser completada
	 *	2- indica que faltam 2% para a operacao ser completada
	 *  etc...
	 *
	 * @return
	 */

	public byte percentToComplet() {
		Long l = new Long(getPercentToComplet());
		return l.byteValue();
	}
}
