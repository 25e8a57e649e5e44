/*
 * Listener for ITabelaPrecoTipologiaFacade that adds nothing to ISlickGridListener over
 * TabelaPrecoTipologiaTO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTipologiaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITabelaPrecoTipologiaListener extends ISlickGridListener<TabelaPrecoTipologiaTO> {}
