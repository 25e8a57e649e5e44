package com.dorrotec.dao.api.queryobject;

/**
 * Esta classe define um filtro simples, ou seja, baseado em apenas um campo onde define qual valor este filtro deve manter no campo deste filtro para pertencer ao resultado de uma query.
 * @see RestrictionGroup
 * @see QueryObject
 */
public class Restriction<T> implements IRestriction {
	private String field;
	private int type;
	/**
	 * When the value is a QueryObject, RestrictionGroup treats the restriction as a sub-query in
	 * its debug check.
	 */
	private T value;
	
	/**
	 * 
	 * @param comparator Constantes definidas nesta interface para delimitar qual lógica será feita para representar este filtro.
	 * @param field Nome do campo da entidade associada a query que será filtrada.
	 * @param value Valor indicado para comparação na query.
	 */
	public Restriction(final int comparator, final String field, final T value) {		
		// The comparator is stored without checking it against the IRestriction constants. Field
		// and value may be null.
		this.field = field;
		this.type = comparator;
		this.value = value;
	}
	
	/** Nome do campo da entidade associada a query que será filtrada. */
	public String getField() {
		return field;
	}
	
	/** Valor indicado para comparação na query. */
	public T getValue() {
		return value;
	}

	/** Constantes cuja valor está definido nesta interface para delimitar qual lógica será feita para representar este filtro.
	 * @see IRestriction#getType()
	 */
	public int getType() {
		return type;
	}


}
