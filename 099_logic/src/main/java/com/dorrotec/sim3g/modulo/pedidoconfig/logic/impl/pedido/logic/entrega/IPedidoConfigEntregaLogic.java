/*
 * Describes the delivery section of an order's configuration. It exposes the sub-logic objects for
 * freight type, freight value, delivery location and four partner lookups. It also offers two ways
 * to read the whole section: as one ConfigPedidoEntregaTO or as a flat list of field settings.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega;

import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operadorlogistico.OperadorLogisticoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora.TransportadoraEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.entrega.ConfigPedidoEntregaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.localentrega.IPedidoConfigLocalEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.tipofrete.IPedidoConfigTipoFreteLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.valorfrete.IPedidoConfigValorFreteLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro.IPedidoConfigParceiroLogic;

import java.util.List;

public interface IPedidoConfigEntregaLogic {

	IPedidoConfigTipoFreteLogic getTipoFreteLogic();

	IPedidoConfigValorFreteLogic getValorFreteLogic();

	IPedidoConfigLocalEntregaLogic getLocalEntregaLogic();

	/**
	 * Entrega and redespacho both return ClienteEntity lookups. In PedidoConfigEntregaLogic they
	 * are the same class, told apart only by the entity constant they were built with.
	 */
	IPedidoConfigParceiroLogic<ClienteEntity> getParceiroEntregaLogic();

	IPedidoConfigParceiroLogic<OperadorLogisticoEntity> getParceiroOperadorLogisticoLogic();

	IPedidoConfigParceiroLogic<TransportadoraEntity> getParceiroTransportadorLogic();

	IPedidoConfigParceiroLogic<ClienteEntity> getParceiroRedespachoLogic();

	ConfigPedidoEntregaTO getConfigTO();

	/**
	 * Holds the same field settings that getConfigTO carries, flattened into one list; the
	 * implementation sorts them by their natural order.
	 */
	List<ConfigPedidoCampoTO> getList();

}
