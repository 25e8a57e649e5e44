/*
 * Maps each partner search or ordering option to a fixed int code, and lets callers test whether a
 * raw int is a known code or matches one constant.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.positivacao;

import java.util.HashSet;
import java.util.Set;

public enum EParceiroPositivacao {

		NOME(1),
		NOMEFANTASIA(2),
		MATRICULA(4),
		DOCIDENTIFICACAO(8),
		CIDADE(16),
		UF(32),
		BAIRRO(64),
		LOGRADOURO(128),
		TODOS(264),
		POSITIVADOS_NAOPOSITIVADOS(528),
		NAOPOSITIVADOS_POSITIVADOS(1024);


	private final int value;

	private EParceiroPositivacao(final int value) {
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
	
	
	/**
	 * Rebuilds the set of all codes on every call, so 16 (CIDADE) is found while 3 is not.
	 */
	public static boolean containsKey(int chave)
	{
		Set<Integer> valores = new HashSet<Integer>();
		for (EParceiroPositivacao v : EParceiroPositivacao.values()) 
		{
			valores.add(new Integer(v.getValue()));
		}

		return  valores.contains(new Integer(chave));
		
	}
	
	public boolean equals(final int value) {
		
		// Zero is rejected before comparing.
		if (value == 0) return false;
		
		return this.value == value;
	}
	
		
}
