/*
 * Slick-grid listener bound to PedidoConfigConsultaNotaFiscalTO with no added members; the nota
 * fiscal facade's event delegator is typed on it.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.notafiscal.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.notafiscal.to.PedidoConfigConsultaNotaFiscalTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IWsConfigConsultaNotaFiscalListener extends ISlickGridListener<PedidoConfigConsultaNotaFiscalTO> {

}
