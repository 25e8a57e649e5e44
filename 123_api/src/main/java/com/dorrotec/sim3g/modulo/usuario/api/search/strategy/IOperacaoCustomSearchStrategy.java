/*
 * Extends IDefaultSearchStrategy, so it can stand wherever the default type is expected.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.strategy;

public interface IOperacaoCustomSearchStrategy extends IDefaultSearchStrategy{

}
