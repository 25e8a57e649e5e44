/*
 * Types the ISlickGridListener callbacks to SugestaoUnidadeFederativaTO grid rows and declares no
 * methods of its own, adding nothing else.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener;

import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoUnidadeFederativaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ISugestaoUnidadeFederativaFacadeListener extends ISlickGridListener<SugestaoUnidadeFederativaTO> {

}
