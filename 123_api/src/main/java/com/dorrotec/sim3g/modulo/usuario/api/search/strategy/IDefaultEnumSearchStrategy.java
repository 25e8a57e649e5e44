/*
 * Empty subtype of ISearchStrategy that names the default enum search.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.strategy;

public interface IDefaultEnumSearchStrategy extends ISearchStrategy {
	
}
