/*
 * Extends IDefaultSearchStrategy, so a controle flex strategy is also a default one.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.strategy;

public interface IControleFlexSearchStrategy extends IDefaultSearchStrategy {

}
