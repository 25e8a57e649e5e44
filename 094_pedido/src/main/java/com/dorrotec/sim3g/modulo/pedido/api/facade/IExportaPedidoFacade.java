package com.dorrotec.sim3g.modulo.pedido.api.facade;

/**
 * Representa a fachada relacionada à exportação de um pedido.
 */
public interface IExportaPedidoFacade
{
  /**
   * Atualiza o status do pedido para informar que tentou exportar e não conseguiu.
   */
  void atualizarPedidoErroExportacao()
    throws Exception;
}
