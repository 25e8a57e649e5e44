/*
 * Builds the average-term installment facade for a given aggregate. Each call to create wires new
 * PedidoParcelaVOFactory, PrazoMedioDataParcelaStrategy and DefaultCalculoValorParcela instances
 * into a new PedidoParcelaPorPrazoMedioParcelaFacade, so separate facades never share these
 * helpers. The aggregate passed in becomes the facade's only source of state.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.facade;

import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.facade.IPedidoParcelaFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.IPedidoParcelaAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.data.ICalculoDataParcelaStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.data.PrazoMedioDataParcelaStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.valor.DefaultCalculoValorParcela;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.valor.ICalculoValorParcelaStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.model.IPedidoParcelaVOFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.model.PedidoParcelaVOFactory;

public class PedidoParcelaPorPrazoMedioParcelaFacadeFactory {

   public PedidoParcelaPorPrazoMedioParcelaFacadeFactory() {
      super();
   }

   /**
    * Returns the facade through the IPedidoParcelaFacade interface. The aggregate is passed on
    * without checks, and a null aggregate is not rejected here.
    */
   public IPedidoParcelaFacade create(IPedidoParcelaAggregate parcela) throws Exception {
      IPedidoParcelaVOFactory ppFactory = new PedidoParcelaVOFactory();
      ICalculoDataParcelaStrategy calcData = new PrazoMedioDataParcelaStrategy();
      ICalculoValorParcelaStrategy calcValor = new DefaultCalculoValorParcela();
      return new PedidoParcelaPorPrazoMedioParcelaFacade(calcData, calcValor, ppFactory, parcela);
   }
  
}
