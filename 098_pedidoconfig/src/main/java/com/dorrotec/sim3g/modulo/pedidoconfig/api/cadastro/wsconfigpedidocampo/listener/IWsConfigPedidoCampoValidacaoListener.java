/*
 * Binds the generic SlickGrid listener contract to PedidoCampoValidacaoTO rows and declares no
 * methods beyond those it inherits.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.to.PedidoCampoValidacaoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IWsConfigPedidoCampoValidacaoListener extends ISlickGridListener<PedidoCampoValidacaoTO>{

}
