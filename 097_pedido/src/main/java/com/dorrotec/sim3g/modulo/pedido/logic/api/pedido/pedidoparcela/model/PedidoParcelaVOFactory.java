/*
 * Builds PedidoParcelaVO instances and uses the parcel number as both the VO's key and its
 * starting position.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Date;

public class PedidoParcelaVOFactory implements IPedidoParcelaVOFactory {

	@Override
	public PedidoParcelaVO create(long numParcela, Date vencimento,
			BigDecimal valor, Identity<TipoCobrancaEntity> idTipoCobranca)
			throws LogicException {
		// The long number is narrowed to int, so it must lie in int range to keep its value.
		// Interest starts at DecimalUtils.zero().
		return new PedidoParcelaVO(
				new Integer((int) numParcela), 
				idTipoCobranca,
				vencimento,
				valor,
				DecimalUtils.zero());
	}

	@Override
	public PedidoParcelaVO create(long numParcela, PedidoParcela pedidoParcela) throws LogicException {
		// Copies the due date, value and interest from the stored row, and wraps its charge type
		// as an identity.
		Identity<TipoCobrancaEntity> idTipoCobranca = Identity.createFrom(pedidoParcela.getTipoCobranca());
		return new PedidoParcelaVO(
				new Integer((int) numParcela), 
				idTipoCobranca,
				pedidoParcela.getDataVencimento(),
				pedidoParcela.getValor(),
				pedidoParcela.getValorJuros());
	}

}
