/*
 * Extends IPedidoOpcoes with what a consultation screen asks of each option. This covers a message
 * and a confirmation flag, visibility checks, creating an IPedidoFacade, an activity address, a
 * type, a task message, an image and a sort order.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido;

import com.dorrotec.sim3g.modulo.pedido.api.PedidoResumoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoListagemFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.pedidoopcoes.IPedidoOpcoes;

public interface IPedidoOpcoesTelaConsulta extends IPedidoOpcoes
{
  public static final int     RESULT_ATUALIZAR_PEDIDO      = 250;
  public static final String  ID_PEDIDO_EDITADO            = "IDPEDIDOEDITADO";

  public String     exibirMensagem();
  public boolean    necessitaConfirmacao();
  /**
   * This overload decides visibility by querying through a facade with the user and order id, and
   * may throw. The overload below decides from an already loaded PedidoResumoListagemTO.
   */
  public boolean    isVisivel(long idUsuario, IConsultaPedidoListagemFacade facade, String idPedido) throws Exception;
  public boolean    isVisivel(PedidoResumoListagemTO to);
  public IPedidoFacade   iniciarFacadePedido( long idUsuario, long idPedido, int modoOperacao ) throws Exception;
  public String     getEnderecoActivityPedido();
  public String     getTipo();
  public String     getMessagemViewTask();
  public int        getImage();
  public int        getOrdem();
}
