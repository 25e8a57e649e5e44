/*
 * Contract for the tipologia field of the order configurator. It adds to the shared search
 * contract a change handler, a getter for the selected tipologia id and one for its ERP code.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipologia;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.util.api.exception.WSException;

public interface IPedidoConfigTipologiaLogic extends IPedidoConfigBusca {

	void onValueChanged(Identity<TipologiaEntity> idTipologia) throws WSException;

	Identity<TipologiaEntity> getIdTipologia();

	String getCodigoERP();
}
