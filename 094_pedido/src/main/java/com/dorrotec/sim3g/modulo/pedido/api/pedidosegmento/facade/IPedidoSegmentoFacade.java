/*
 * Supplies segment data for an order: initial data, the default segment's abbreviation and the
 * list of available segments, with changes reported to IPedidoSegmentoFacadeListener subscribers
 * through the delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidosegmento.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.segmento.to.SegmentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidosegmento.to.DadosIniciaisPedidoSegmentoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IPedidoSegmentoFacade {
    DadosIniciaisPedidoSegmentoTO getDadosIniciaisPedidoSegmentoTO() throws Exception;

    String getSiglaSegmentoPadrao() throws Exception;

    List<SegmentoTO> getSegmentoLista() throws Exception;

    EventDelegatorFactory.IEventDelegator<IPedidoSegmentoFacadeListener> getEventDelegator();
}
