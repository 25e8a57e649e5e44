/*
 * Types the ISlickGridListener callbacks to SugestaoCidadeTO grid rows and declares no methods of
 * its own.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener;

import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoCidadeTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ISugestaoCidadeFacadeListener extends ISlickGridListener<SugestaoCidadeTO> {

}
