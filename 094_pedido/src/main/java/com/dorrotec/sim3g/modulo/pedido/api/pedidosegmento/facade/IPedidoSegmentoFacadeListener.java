/*
 * Receives a segment chosen by its abbreviation and the refreshed segment list from
 * IPedidoSegmentoFacade.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidosegmento.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.segmento.to.SegmentoTO;

import java.util.List;

public interface IPedidoSegmentoFacadeListener {
    void atualizarSegmento(String sigla);

    void atualizarSegmentoLista(List<SegmentoTO> segmentoLista);
}
