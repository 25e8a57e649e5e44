/*
 * Types the ISlickGridListener callbacks to SugestaoClassificacaoParceiroTO grid rows and declares
 * no methods of its own.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener;

import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoClassificacaoParceiroTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ISugestaoClassifiParcListener extends ISlickGridListener<SugestaoClassificacaoParceiroTO> {

}
