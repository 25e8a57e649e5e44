/*
 * Grid callback for indexer rows typed to TabelaPrecoIndexadorTO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoIndexadorTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITabelaPrecoIndexadorFacadeListener extends ISlickGridListener<TabelaPrecoIndexadorTO> {

}
