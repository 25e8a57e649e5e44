/*
 * Joins ICommand with IService, so one registered service also acts as a command.
 */
package com.dorrotec.sim3g.modulo.pedido.api.service.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.ICommand;
import com.dorrotec.osgi.api.services.IService;

public interface IControlaCotaAoExcluirPedidoProdutoBOService extends ICommand, IService {

}
