/*
 * Reads the order-complement length and day limits from configuration and builds a
 * PedidoComplementoFacade with them, together with the caller's order aggregate, finished flag,
 * origin code and validator. The second argument of each getLong call is that limit's default.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidocomplemento.facade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.facade.IPedidoComplementoFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.EntityValidatorTemplate;

public class PedidoComplementoFacadeFactory {
	public IPedidoComplementoFacade create(IPedidoAggregate pedido, boolean finalizado, String sglOrigemPedido, EntityValidatorTemplate validator)throws Exception{
		// Resolved from ServiceManager on every create call rather than held in a field.
		IGetParam param = ServiceManager.get(IGetParam.class);

		long qtdeMaxObservacaoPedido = param.getLong("sim3g.pedido.complemento.observacaopedido.maximocaracteres", 4000L);
		long qtdeMaxObservacaoNotaFiscal = param.getLong("sim3g.pedido.complemento.observacaonotafiscal.maximocaracteres", 4000L);
		long qtdeMaxObservacaoExpedicao = param.getLong("sim3g.pedido.complemento.observacaoexpedicao.maximocaracteres", 4000L);
		long qtdMaxObservacaoSituacao = param.getLong("sim3g.pedido.complemento.observacaosituacao.maximocaracteres", 4000L);
		long qtdMaxNumeroPedido = param.getLong("sim3g.pedido.complemento.numeropedido.maximocaracteres", 4000L);
		// Defaults to 12 characters, while most text limits default to 4000.
		long qtdMaxNumeroPedidoCliente = param.getLong("sim3g.pedido.complemento.numeropedidocliente.maximocaracteres", 12L);
		// Defaults to -1, unlike the positive defaults of the other limits; how it is read is left
		// to PedidoComplementoFacade.
		long diasMaxVencimentoPedido = param.getLong("sim3g.pedido.complemento.datavencimento.maximodias", -1L);
		long qtdeMaxObservacaoCondicao = param.getLong("sim3g.pedido.complemento.observacaocondicao.maximocaracteres", 4000L);
		
		// Arguments are passed in a different order from the reads: the condition limit comes
		// before the due-date days, then the two order-number limits; keep this order matched to
		// the constructor.
		return new PedidoComplementoFacade(pedido, qtdeMaxObservacaoPedido, qtdeMaxObservacaoNotaFiscal, qtdeMaxObservacaoExpedicao, 
					qtdMaxObservacaoSituacao, qtdeMaxObservacaoCondicao, diasMaxVencimentoPedido, qtdMaxNumeroPedido, qtdMaxNumeroPedidoCliente, 
					finalizado, sglOrigemPedido, validator);
	}
}
