/*
 * Declares the order header's currency field: the shared search contract, the selected indexador
 * id, its abbreviation, and onValueChanged to set the selection, which may throw WSException.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.moeda;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.util.api.exception.WSException;

public interface IPedidoConfigMoedaLogic extends IPedidoConfigBusca {

	public Identity<IndexadorEntity> getIdMoeda();
	
	public String getAbreviatura();
	
	public void onValueChanged(Identity<IndexadorEntity> idMoeda) throws WSException;


}
