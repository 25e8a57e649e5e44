/*
 * Builds the by-days installment facade. Each create call makes new instances of the VO factory,
 * the days-to-next-installment date strategy and the default value strategy, and passes them with
 * the given aggregate to the facade's protected constructor, which this class can reach because
 * both share a package.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.facade;

import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.facade.IPedidoParcelaFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.IPedidoParcelaAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.data.DiasProximaParcelaDataParcelaStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.data.ICalculoDataParcelaStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.valor.DefaultCalculoValorParcela;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.valor.ICalculoValorParcelaStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.model.IPedidoParcelaVOFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.model.PedidoParcelaVOFactory;

public class PedidoParcelaPorDiasProximaParcelaFacadeFactory
{
   /**
    * Cria uma instancia de PedidoParcelaFacade...
    * @param parcela
    * @return o facade
    * @throws Exception
    */
   public IPedidoParcelaFacade create(IPedidoParcelaAggregate parcela) throws Exception
   {
      // No state is kept between calls, so two facades never share a factory or a strategy
      // instance.
      IPedidoParcelaVOFactory ppFactory = new PedidoParcelaVOFactory();
      ICalculoDataParcelaStrategy calcData = new DiasProximaParcelaDataParcelaStrategy();
      ICalculoValorParcelaStrategy calcValor = new DefaultCalculoValorParcela();
      
      return new PedidoParcelaPorDiasProximaParcelaFacade(parcela, calcData, calcValor, ppFactory);
   }           

}
