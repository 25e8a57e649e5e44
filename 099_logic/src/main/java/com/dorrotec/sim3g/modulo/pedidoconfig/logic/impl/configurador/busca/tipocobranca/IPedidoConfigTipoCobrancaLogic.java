/*
 * Declares the charge-type field of the order configuration. Callers pass the chosen id to
 * onValueChanged, optionally asking for the full record to be loaded, and then read that charge
 * type's cached attributes through the getters. The generic search-field behaviour comes from
 * IPedidoConfigBusca.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipocobranca;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.util.api.exception.WSException;

import java.math.BigDecimal;

public interface IPedidoConfigTipoCobrancaLogic extends IPedidoConfigBusca {

	void onValueChanged(Identity<TipoCobrancaEntity> id) throws WSException;

	void onValueChanged(Identity<TipoCobrancaEntity> id, boolean buscarTodosCamposEntidade) throws WSException;

	Identity<TipoCobrancaEntity> getIdTipoCobranca();

	String getDescricao();

	boolean isDispPrimeiroPedido();

	boolean isPadrao();

	boolean isPermiteAlterarReembolso();

	boolean isReembolsavel();

	boolean isRequerAprovacao();

	boolean isRequerBanco();

	boolean isValidaValorLimite();

	String getSglTipoCobranca();

	BigDecimal getValorMinimo();

	String getCodigo();

}
