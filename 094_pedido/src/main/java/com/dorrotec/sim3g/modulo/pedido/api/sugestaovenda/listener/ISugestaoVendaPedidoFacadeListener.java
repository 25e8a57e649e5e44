/*
 * Types the ISlickGridListener callbacks to the order facade's ProdutoSugeridoTO rows and declares
 * nothing else.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener;

import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.ProdutoSugeridoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ISugestaoVendaPedidoFacadeListener extends ISlickGridListener<ProdutoSugeridoTO> 
{

}
