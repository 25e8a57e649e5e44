package com.dorrotec.sim3g.modulo.parceiro.android.api.consulta;

import java.util.HashSet;
import java.util.Set;

/**
 * Enum para EConsultaCliente (Types of customer searches).
 */
public enum EConsultaCliente {
	/** Nome */
	NOME(1),
	/** Nome Fantasia */
	NOMEFANTASIA(2),
	/** Matrícula */
	MATRICULA(4),
	/** Cnpj */
	CNPJ(8),
	/** Cpf */
	CPF(16),
	/** Cidade */
	CIDADE(32),
	/** UF */
	UF(64),
	/** Todos */
	TODOS(128),
	/** Bairro */
	BAIRRO(256),
	/** Logradouro */
	LOGRADOURO(512),
	/** DOCIDENTIFICACAO */
	DOCIDENTIFICACAO(1024),
	/** TIPO_SALDO_A_RETIRAR */
	TIPO_SALDO_A_RETIRAR(2048),
	/** TIPO_POSITIVACAO_PRODUTOS */
	TIPO_POSITIVACAO_PRODUTOS(4096);

	/**
	 * Propriedade que armazena a key do tipo.
	 */
	private final int value;

	/**
	 * Construtor do Enumerador.
	 * 
	 * @param value
	 *            key
	 */
	private EConsultaCliente(final int value) {
		// Each value is a distinct power of two, from 1 up to 4096.
		this.value = value;
	}

	/**
	 * Metodo usado para retornar a key do tipo.
	 * 
	 * @return key
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Método usado para verificar se um tipo existe.
	 * 
	 * @param chave
	 *            Chave do tipo.
	 * @return Verdadeiro se o tipo existe.
	 */
	public static boolean containsKey(int chave) {
		// containsKey only matches a single exact value. A combination such as 3 (NOME |
		// NOMEFANTASIA) returns false. The set is rebuilt on every call.
		Set<Integer> valores = new HashSet<Integer>();
		for (EConsultaCliente v : values()) {
			valores.add(new Integer(v.getValue()));
		}
		return valores.contains(new Integer(chave));
	}
}
