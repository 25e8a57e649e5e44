/*
 * Subtype of IDefaultSearchStrategy that EDefaultStrategyImpl returns for USUARIO_CUSTOM.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.strategy;

public interface IUsuarioCustomSearchStrategy extends IDefaultSearchStrategy{

}
