/*
 * Types the ISlickGridListener callbacks to SugestaoProdutoTO grid rows and declares no methods of
 * its own.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener;

import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoProdutoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ISugestaoProdutoFacadeListener extends ISlickGridListener<SugestaoProdutoTO> {

}
