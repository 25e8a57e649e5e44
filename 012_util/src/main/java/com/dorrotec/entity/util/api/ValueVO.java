/*
 * Pairs a display description with any value, so a value can be shown through the description
 * contract while being compared by the value alone.
 */
package com.dorrotec.entity.util.api;

import com.dorrotec.entity.api.IDescricao;

public class ValueVO implements IValueVO, IDescricao {

	private static final long serialVersionUID = 1L;
	
	private String descricao;
	private Object value;
	
	public ValueVO(String descricao, Object value) {
		this.descricao = descricao;
		this.value = value;
	}
	
	public Object getValue() {
		return value;
	}
	
	public String getDescricao() {
		return descricao;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	/**
	 * Equality uses only the value and ignores the description; the argument is cast to ValueVO.
	 */
	@Override 
	public boolean equals(Object obj) {
		return this.value.equals(((ValueVO) obj).getValue());
	}
}
