/*
 * Slickgrid listener fixed to SegmentoCondPagamentoTO rows; it adds nothing to ISlickGridListener
 * beyond that row type.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.segmento.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.segmento.to.SegmentoCondPagamentoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ISegmentoCondPagamentoListener extends ISlickGridListener<SegmentoCondPagamentoTO> {


}
