/*
 * Entity whose data can be loaded on demand by injected loaders, with a modified flag, and
 * identified through IPrimaryKey.
 */
package com.dorrotec.persistence.api.lazy;

import com.dorrotec.entity.api.IPrimaryKey;

public interface ILazy extends IPrimaryKey {

	public void setLazyLoader(final ILazyLoader lazyLoader);
	
	public void setLazyFieldLoader(ILazyFieldLoader lazyLoaderField);

	public void setModificado(final boolean modificado);

	public boolean modificado();

	public void lazyLoad();
}
