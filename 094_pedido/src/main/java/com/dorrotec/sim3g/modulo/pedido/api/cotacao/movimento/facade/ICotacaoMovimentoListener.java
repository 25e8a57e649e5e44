/*
 * Fixes the slick-grid listener to CotacaoMovimentoTO rows and adds no methods of its own.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.facade;

import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.to.CotacaoMovimentoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ICotacaoMovimentoListener extends ISlickGridListener<CotacaoMovimentoTO>{

}
