/*
 * Declares two ways to obtain tax figures for the order identified by idPedido. One takes a login,
 * the other takes a prepared ImpostoWebServiceRequestTO. Both return the parsed
 * ImpostoWebServiceResponseTO and can fail with WSException or IOException.
 */
package com.dorrotec.sim3g.modulo.pedido.api.facade.imposto;

import com.dorrotec.sim3g.modulo.pedido.api.facade.imposto.to.ImpostoWebServiceRequestTO;
import com.dorrotec.sim3g.modulo.pedido.api.facade.imposto.to.ImpostoWebServiceResponseTO;
import com.dorrotec.util.api.exception.WSException;

import java.io.IOException;

public interface IPedidoImpostoFacade {
	
	ImpostoWebServiceResponseTO callWebServiceFromMobile(String login, long idPedido) throws WSException, IOException;

	ImpostoWebServiceResponseTO callWebServiceInMobile(ImpostoWebServiceRequestTO imposto, long idPedido) throws WSException, IOException;
}
