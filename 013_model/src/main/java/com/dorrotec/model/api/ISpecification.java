/*
 * Predicate contract deciding whether a domain entity satisfies a rule.
 */
package com.dorrotec.model.api;

public interface ISpecification<T extends IEntity<?>> {

    public boolean isSatisfiedBy(T item);

}
