package com.dorrotec.persistence.api.lazy;

import com.dorrotec.entity.api.IPrimaryKey;

/**
 * Resolves a referenced entity field that may not be loaded yet.
 */
public interface ILazyFieldLoader {
	public IPrimaryKey loadLazyField(IPrimaryKey field, long fieldId, Class fieldClass);
}
