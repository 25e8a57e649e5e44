/*
 * Pairs an attribute name and its value with an order number so lists can be sorted: compareTo
 * orders first by ordem and breaks ties by comparing the values according to their type.
 */
package com.dorrotec.util.api.to;

import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

public class InformacaoEntidadeTO implements Comparable<InformacaoEntidadeTO>{

	String atributo;
	Object valor;
	int ordem;

	public InformacaoEntidadeTO(String atributo, Object valor, int ordem){
		this.atributo = atributo;
		this.valor = valor;
		this.ordem = ordem;
	}

	/**
	 * @return the atributo
	 */
	public String getAtributo() {
		return atributo;
	}

	/**
	 * @param atributo the atributo to set
	 */
	public void setAtributo(String atributo) {
		this.atributo = atributo;
	}

	/**
	 * @return the valor
	 */
	public Object getValor() {
		return valor;
	}

	/**
	 * @param valor the valor to set
	 */
	public void setValor(Object valor) {
		this.valor = valor;
	}

	/**
	 * @return the ordem
	 */
	public int getOrdem() {
		return ordem;
	}

	/**
	 * @param ordem the ordem to set
	 */
	public void setOrdem(int ordem) {
		this.ordem = ordem;
	}

	/**
	 * A smaller ordem always comes first, whatever the values. On equal ordem, Strings compare
	 * ignoring case, Dates go through DateUtil, BigDecimals compare numerically, and any other
	 * type counts as equal. For example, ordem 2 with "beta" against ordem 2 with "Alpha" gives a
	 * positive result, so "Alpha" sorts first. The type check looks only at this object's value,
	 * so both values must be of the same type or the cast throws ClassCastException.
	 */
	public int compareTo(InformacaoEntidadeTO o) {

		Long l1 = new Long(this.getOrdem());
		Long l2 = new Long(o.getOrdem());
		int compareMes = l1.compareTo(l2);

		if(compareMes == 0)
		{
			// valores nulos ficam por último
			if(this.getValor() == null && o.getValor() == null)
				compareMes = 0;
			else if(this.getValor() == null)
				compareMes = 1;

			else if(o.getValor() == null)
				compareMes = -1;

			else if(this.getValor() instanceof String)
				compareMes = ((String) this.getValor()).compareToIgnoreCase((String) o.getValor());

			else if(this.getValor() instanceof Date)
				compareMes = DateUtil.compareTo((Date) this.getValor(), (Date) o.getValor());

			else if(this.getValor() instanceof BigDecimal)
				compareMes = ((BigDecimal) this.getValor()).compareTo((BigDecimal) o.getValor());

			else
				compareMes = 0;
		}

		return compareMes;
	}
}
