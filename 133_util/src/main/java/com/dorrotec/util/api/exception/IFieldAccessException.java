/*
 * Declares two string getters, getClasseAcessada and getClassePai, for implementing exceptions to
 * report.
 */
package com.dorrotec.util.api.exception;

public interface IFieldAccessException {

	public String getClasseAcessada();

	public String getClassePai();

}
