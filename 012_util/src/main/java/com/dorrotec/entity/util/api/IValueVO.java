/*
 * Exposes the value that ValueVO pairs with a description.
 */
package com.dorrotec.entity.util.api;

public interface IValueVO {

	public Object getValue();
	
}
