package com.dorrotec.dao.api.queryobject;

/**
 * Ordenação de uma query: o nome do campo da entidade associada à query e o sentido, ascendente
 * quando não informado.
 * @see QueryObject
 */
public class QueryOrder {
	private String field;
	private boolean asc;

	/**
	 * @param field Nome do campo da entidade associada à query pelo qual o resultado é ordenado.
	 * @param asc true para ordem ascendente, false para descendente.
	 */
	public QueryOrder(final String field, final boolean asc) {
		this.field = field;
		this.asc = asc;
	}

	/** Ordenação ascendente pelo campo informado. */
	public QueryOrder(final String field) {
		this(field, true);
	}

	/** Indica se a ordenação é ascendente. */
	public boolean isAsc() {
		return asc;
	}
}
