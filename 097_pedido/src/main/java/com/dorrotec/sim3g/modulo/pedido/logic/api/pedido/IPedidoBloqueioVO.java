package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido;

/**
 * Interface para classes que representam tipos de pedido que têm elementos especiais, que possivelmente serão
 * bloqueados
 */
public interface IPedidoBloqueioVO {

}
