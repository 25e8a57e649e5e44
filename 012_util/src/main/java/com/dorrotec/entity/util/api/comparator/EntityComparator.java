/*
 * Contract for testing a candidate object against a required search value.
 */
package com.dorrotec.entity.util.api.comparator;

public interface EntityComparator
{
	public boolean equals(Object requerido, Object objeto);
}
