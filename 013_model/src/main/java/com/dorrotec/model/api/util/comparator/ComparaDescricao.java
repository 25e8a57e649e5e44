package com.dorrotec.model.api.util.comparator;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.IEntity;

import java.util.Comparator;

/**
 * Implenta o comprador generico de ordenacao por descricao de entidades. <br>
 * <b>Nome do Arquivo:</b> ComparaDescricao.java
 * 
 * @param <T>
 *            entidades que separa os campos para ordenacao
 */
public class ComparaDescricao<T extends IEntity<? extends IPrimaryKey>> implements Comparator<T> {
	/**
	 * When true, compare negates the result, so the order runs from Z to A instead of A to Z.
	 */
	private boolean ordemInversa;

	/**
	 * Cria o comparador com ordem crescente
	 */
	public ComparaDescricao() {
		ordemInversa = false;
	}

	/**
	 * Cria o comparador ordenando conforme o parâmetro de ordem
	 * 
	 * @param ordemInversa
	 *            {@link Boolean#TRUE} para ordem inversa ou {@link Boolean#FALSE} para ordem
	 *            crescente.
	 */
	public ComparaDescricao(boolean ordemInversa) {
		this.ordemInversa = ordemInversa;
	}

	/**
	 * @see {@link Comparator#compare(Object, Object)}
	 */
	public int compare(T o1, T o2) {
		// Compares the toString of each entity, ignoring case. Neither argument may be null.
		int retorno = o1.toString().compareToIgnoreCase(o2.toString());
		if (ordemInversa) {
			retorno *= -1;
		}
		return retorno;
	}
}
