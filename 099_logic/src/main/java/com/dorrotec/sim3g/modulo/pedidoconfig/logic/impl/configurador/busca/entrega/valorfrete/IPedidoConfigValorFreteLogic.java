/*
 * Contract for the freight field of an order configuration. It exposes the selected freight id and
 * a freight value that callers can read or overwrite. onValueChanged records a new id and can
 * reload the value.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.valorfrete;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.FreteEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.util.api.exception.WSException;

import java.math.BigDecimal;

public interface IPedidoConfigValorFreteLogic extends IPedidoConfigBusca {

	Identity<FreteEntity> getIdFrete();

	BigDecimal getValorFrete();

	void setValorFrete(BigDecimal valorFrete);

	void onValueChanged(Identity<FreteEntity> id, boolean buscar) throws WSException;
}
