/*
 * Service that loads order data for a contract, wrapped in CdaSearchReturn, or a single order by
 * id. Unlike the facade, these methods return their data directly.
 */
package com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.cliente.cda.consulta.CdaSearchReturn;
import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.to.CdaConsultaPedidoTO;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;

public interface ICdaConsultaPedidoRepository extends IService {
	/**
	 * The boxed group id type permits null, and the two-argument overload drops the group filter
	 * entirely.
	 */
	CdaSearchReturn<CdaConsultaPedidoTO> getList(long idContrato, Long idGrupoFiltro, IParams pParams) throws WSException;
	CdaSearchReturn<CdaConsultaPedidoTO> getList(long idContrato, IParams pParams) throws WSException;
	CdaConsultaPedidoTO getPedido(long idPedido) throws WSException;
}
