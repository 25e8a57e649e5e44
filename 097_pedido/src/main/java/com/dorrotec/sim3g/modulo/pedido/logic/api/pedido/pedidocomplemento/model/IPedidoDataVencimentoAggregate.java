/*
 * Contract exposing a single boolean query, isPermitirAlterarDataVencimento, whose implementations
 * may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidocomplemento.model;

public interface IPedidoDataVencimentoAggregate
{
    boolean isPermitirAlterarDataVencimento() throws Exception;

}
