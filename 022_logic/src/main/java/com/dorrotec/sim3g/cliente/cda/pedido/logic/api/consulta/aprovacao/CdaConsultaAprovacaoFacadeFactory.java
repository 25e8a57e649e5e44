/*
 * Hands out approval facades: each create call, with or without a pedido id, returns a new
 * CdaConsultaAprovacaoFacade with an empty grid, which the caller fills through
 * buscaPedidoAprovacao.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.consulta.aprovacao;

import com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.facade.ICdaConsultaAprovacaoFacade;
import com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.facade.ICdaConsultaAprovacaoFacadeFactory;

public class CdaConsultaAprovacaoFacadeFactory implements ICdaConsultaAprovacaoFacadeFactory {

  public ICdaConsultaAprovacaoFacade create() {

    return new CdaConsultaAprovacaoFacade();
  }

  @Override
  public ICdaConsultaAprovacaoFacade create(Long idPedido) {

    return new CdaConsultaAprovacaoFacade();
  }

}
