/*
 * Lists the comparison conditions. Each carries a short stored code, a message key for its display
 * text and a sort position. The code is also what toString returns, and getInstance maps a code
 * back to its constant.
 */
package com.dorrotec.sim3g.entity.api.enums;


public enum ESglTipoCondicao {
	
	BETWEEN    	 ("BETWEEN", 	"indicador.texto.sgltipocondicao.between", 1),
	NOT_BETWEEN  ("N_BETWEEN", 	"indicador.texto.sgltipocondicao.not.between", 2),
	EQUAL 		 ("EQUAL", 		"indicador.texto.sgltipocondicao.equal", 3),
	NOT_EQUAL 	 ("N_EQUAL", 	"indicador.texto.sgltipocondicao.not.equal", 4),
	GREATER 	 ("GREATER", 	"indicador.texto.sgltipocondicao.greater", 5),
	LESS 		 ("LESS", 		"indicador.texto.sgltipocondicao.less", 6),
	GREATER_EQUAL("G_EQUAL", 	"indicador.texto.sgltipocondicao.greate.equal", 7),
	LESS_EQUAL 	 ("L_EQUAL", 	"indicador.texto.sgltipocondicao.less.equal", 8);
	
	private String 	valor;
	private String 	label;
	/**
	 * Sort position, numbered 1 to 8 in declaration order.
	 */
	private long 	ordem;
	
	ESglTipoCondicao(final String valor, final String label, final long ordem) {
		this.valor = valor;
		this.label = label;
		this.ordem = ordem;
	}
	
	public String getValor() {
		return this.valor;
	}

	public void setValor(final String valor) {
		this.valor = valor;
	}	
	
	public String getLabel() {
		return this.label;
	}

	public void setLabel(final String label) {
		this.label = label;
	}	
	
	public long getOrdem() { return this.ordem; }

	public void setOrdem(final long ordem) {
		this.ordem = ordem;
	}
	
	/**
	 * Upper-cases the argument and compares it with each code, so "n_between" finds NOT_BETWEEN,
	 * while the constant name "NOT_BETWEEN" matches no code and yields null; a null argument
	 * throws NullPointerException from toUpperCase.
	 */
	public static ESglTipoCondicao getInstance(final String sglTipoGrafico) {
		
		for (ESglTipoCondicao item : ESglTipoCondicao.values()) {
			if (item.toString().equals(sglTipoGrafico.toUpperCase())) {
				return item;
			}
		}
		
		return null;
		
	}	
	
	@Override
	public String toString() {
		return getValor();
	}

}
