/*
 * Grid callback for general price table rows typed to TabelaPrecoGeralTO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoGeralTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITabelaPrecoGeralListener extends ISlickGridListener<TabelaPrecoGeralTO> {

}
