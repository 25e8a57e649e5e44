/*
 * Declares the freight-type field of an order configuration: on top of the shared lookup contract,
 * it exposes the chosen freight type's identity, its acronym and its percentage, plus two
 * onValueChanged forms for recording a selection.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.tipofrete;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.util.api.exception.WSException;

import java.math.BigDecimal;

public interface IPedidoConfigTipoFreteLogic extends IPedidoConfigBusca
{
	Identity<TipoFreteEntity> getIdTipoFrete();

	String getSglTipoFrete();

	BigDecimal getPercentual();

	void onValueChanged(Identity<TipoFreteEntity> id) throws WSException;

	void onValueChanged(Identity<TipoFreteEntity> id, boolean buscar) throws WSException;
}
