/*
 * Grid callback for operation rows typed to TabelaPrecoOperacaoTO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoOperacaoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITabelaPrecoOperacaoListener extends ISlickGridListener<TabelaPrecoOperacaoTO> {

}
