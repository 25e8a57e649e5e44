/*
 * Callback that fills in a lazy entity's data when asked.
 */
package com.dorrotec.persistence.api.lazy;

public interface ILazyLoader {

	public void load(ILazy entity);
}
