package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.entity.util.api.fieldreturn.ReturnDescricao;

import java.util.Comparator;

/**
 * Compara a descrição retornando IRetornaString.getString retornando o valor
 * De fabrica o valor é retornado pelo IDescricao
 * 
 */
public class ComparaDescricao implements Comparator {

	private IRetornaString retornaString;
	private boolean inverse;
	
	/**
	 * Compere descriçoes de objetos que implementam IDescricao
	 */
	public ComparaDescricao() {
		this(new ReturnDescricao());
	}
	
	/**
	 * Compara String
	 * @param descricao
	 */
	public ComparaDescricao(IRetornaString descricao) {
		this(descricao, false);
	}
	
	/**
	 * Inverte a ordem da comparação de acordo com inverse
	 * @param data
	 * @param inverse
	 */
	public ComparaDescricao(IRetornaString data, boolean inverse) {
		this.retornaString = data;
		this.inverse = inverse;
	}
	
	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object objA, Object objB) {
		// A raw String on either side is used as is, so a search key can be compared with
		// elements. Neither description may be null.
		final String descricaoA;
		if (objA instanceof String) {
			descricaoA = (String) objA;
		} else {
			descricaoA = retornaString.getString(objA);
		}
		final String descricaoB;
		if (objB instanceof String) {
			descricaoB = (String) objB;
		} else {
			descricaoB = retornaString.getString(objB);
		}
		// Case is ignored: "abc" and "ABC" give 0.
		int retorno = descricaoA.compareToIgnoreCase(descricaoB);
		if (inverse) {
			retorno *= -1;
		}
		return retorno;
	}
	
}
