/*
 * Four product positivity options, each holding a distinct power of two (1, 2, 4, 8), so every
 * value sets exactly one bit.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao;

import java.util.HashSet;
import java.util.Set;

public enum EProdutoPositivacao {
	CODIGO(0x01),
	DESCRICAO(0x02),
	POSITIVADOS_NAOPOSITIVADOS(0x04),
	NAOPOSITIVADOS_POSITIVADOS(0x08);
	
	private final int value;
	
	private EProdutoPositivacao(int value){
		this.value = value;
	}
	
	public int getValue() {return value;}
	
	/**
	 * Rebuilds the set of all four values on every call and tests for exact membership.
	 * containsKey(4) is true, but containsKey(3), which is the bits of CODIGO and DESCRICAO
	 * together, is false, and so is containsKey(0).
	 */
	public static boolean containsKey(int chave) {
		Set<Integer> valores = new HashSet<Integer>();
		for(EProdutoPositivacao v : EProdutoPositivacao.values()) {
			valores.add(new Integer(v.getValue()));
		}
		return valores.contains(new Integer(chave));
	}
	
}
