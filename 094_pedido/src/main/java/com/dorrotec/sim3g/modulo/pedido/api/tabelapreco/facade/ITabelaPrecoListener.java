/*
 * Grid callback for price table rows. It also receives the indexer and discount/interest-type
 * combo lists that ITabelaPrecoFacade loads by code.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ITabelaPrecoListener extends ISlickGridListener<TabelaPrecoTO> {
	
	void atualizaIndexadorTOList(List<ComboTO> indexadorTO);
	void atualizaTipoDescJuroTOList(List<ComboTO> tipoDescJuroTO);

}
