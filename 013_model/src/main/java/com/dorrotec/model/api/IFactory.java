/*
 * Factory contract turning a database entity into a domain entity.
 */
package com.dorrotec.model.api;

import com.dorrotec.entity.api.IPrimaryKey;

public interface IFactory<T extends IPrimaryKey> {
    IEntity<?> createFrom(T entidade);    
}
