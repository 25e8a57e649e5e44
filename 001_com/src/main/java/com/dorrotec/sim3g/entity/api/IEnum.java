/*
 * Shared contract for enums holding a mutable numeric id and description.
 */
package com.dorrotec.sim3g.entity.api;

public interface IEnum {
	
	long getId();
	void setId(long id);

	String getDescricao();
	void setDescricao(String descricao);
	
	String toString();
}
