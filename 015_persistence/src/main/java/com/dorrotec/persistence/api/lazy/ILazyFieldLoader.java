/*
 * Resolves a lazy reference from its id and expected class.
 */
package com.dorrotec.persistence.api.lazy;

import com.dorrotec.entity.api.IPrimaryKey;

public interface ILazyFieldLoader {
	public <T> T loadLazyField(Object field, long fieldId, Class<T> fieldClass);
}
