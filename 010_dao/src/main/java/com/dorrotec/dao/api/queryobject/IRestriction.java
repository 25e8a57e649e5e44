package com.dorrotec.dao.api.queryobject;

/**
 * Esta interface define um filtro que pode ser aplicado a uma query. Ela pode ser usada por dois outros objetos (implementadores) que são {@link Restriction} e {@link RestrictionGroup}.
 */
public interface IRestriction {
	/**
	 * AND and OR are the only values a RestrictionGroup should carry; the remaining constants, EQ
	 * through NOT_EXISTS, are comparators for a single Restriction. Nothing here checks which kind
	 * gets which.
	 */
	public static final int AND = 1;
	public static final int OR = 2;
	public static final int EQ = 3;
	public static final int NE = 4;
	public static final int CONTAINS = 5;
	public static final int START_WITH = 6;
	public static final int IS_NULL = 7;
	public static final int GE = 8;
	public static final int GT = 9;
	public static final int LE = 10;
	public static final int LT = 11;
	public static final int IN = 12;
	public static final int IS_NOT_NULL = 13;
	public static final int IS_TRANSMITTED = 14;
	public static final int EQ_IGNORE_CASE = 15;
	public static final int NOT_IN = 16;
	public static final int DIVISIBLE = 17;
	public static final int EXISTS = 18;
	public static final int NOT_EXISTS = 19;

	/** Em uma {@link Restriction} esta constante retornada por este método deve me uma das outras contastes desta interface.<br/>
	 *  No caso de {@link RestrictionGroup}, ele será {@link IRestriction#OR} ou {@link IRestriction#AND}.
	 * 
	 * @return Retorna uma constante desta classe.
	 */
	int getType();

}
