/*
 * Declares load, reload and clear of integrity control with a parent class loader.
 */
package com.dorrotec.dao.serialization.api.integrity;

public interface IIntegrityControlLoader
{
	public void load(ClassLoader auxParentClassLoader);

	public void reload(ClassLoader auxParentClassLoader);

	public void clear();
}
