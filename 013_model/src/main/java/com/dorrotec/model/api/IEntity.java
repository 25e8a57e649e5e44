package com.dorrotec.model.api;

/**
 * Entidade do dominio identificada por uma {@link Identity}.
 */
public interface IEntity<T extends IEntity<?>> {
    
    /**
     * T is bounded to IEntity, so the Identity is typed by an entity.
     */
    Identity<T> getId();
    
}
