/*
 * Declares the two ways to build a PedidoParcelaVO: from separate values (number, due date,
 * amount, charge type identity) or by copying a stored PedidoParcela under a given parcel number.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;

import java.math.BigDecimal;
import java.util.Date;

public interface IPedidoParcelaVOFactory {

	PedidoParcelaVO create(long numParcela, Date vencimento,
			BigDecimal valor, Identity<TipoCobrancaEntity> idTipoCobranca) throws LogicException;

	PedidoParcelaVO create(long numParcela, PedidoParcela pedidoParcela) throws LogicException;

}
