/*
 * Common contract for the strategies that compute an order's charge-type combo list from the order
 * aggregate and a charge-type DAO, typed as an IService.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.buscas;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.dao.api.ITipoCobrancaDAO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IBuscaTipoCobrancaListParaPedidoStrategy
extends IService{

      List<ComboTO> exec(IPedidoAggregate pedidoAggr, ITipoCobrancaDAO tcDao) throws RepositoryException;
}
