/*
 * Converts a dosage between units of measure using conversion factors read through the conversion
 * DAO, and derives a pump dose from it. converter first brings the dosage back to the default
 * unit, computes the pump dose from that value, then scales it to the destination unit. Results
 * stay in fields read by the two getters, so converter must run before them, and each run
 * overwrites the previous values.
 */
package com.dorrotec.sim3g.modulo.agricola.impl.service;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IConversaoUnidadeMedidaDAO;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaFatorConversao {

	private BigDecimal dosagemOriginal = null;
	private BigDecimal novaDosagem = null;
	private BigDecimal novaDoseBomba = null;

	public void converter(BigDecimal dosagem, BigDecimal vazao, BigDecimal capacidadePulverizador, UnidadeMedida unidadeMedidaAntiga, UnidadeMedida unidadeMedidaDestino, UnidadeMedida unidadeMedidaPadrao)
			throws Exception {
		Validate.notNull(unidadeMedidaAntiga);
		Validate.notNull(unidadeMedidaDestino);
		Validate.notNull(unidadeMedidaPadrao);

		IConversaoUnidadeMedidaDAO dao = (IConversaoUnidadeMedidaDAO) DAOFactory.getDao(ConversaoUnidadeMedida.class);

		dosagemOriginal = calculaDosagemOriginal(dosagem, unidadeMedidaAntiga, unidadeMedidaPadrao);
		
		// Uses the default-unit dosage, so the pump dose does not depend on the destination unit.
		novaDoseBomba = calculaDoseBomba(capacidadePulverizador, vazao, dosagemOriginal);

		ConversaoUnidadeMedida conversaoUnidadeMedida = dao.conversaoUnidadeMedida(unidadeMedidaPadrao, unidadeMedidaDestino);
		if (conversaoUnidadeMedida != null) {
			// With a factor of 1000 from default to destination, a default-unit dosage of 2
			// becomes 2000; with no conversion row the value is kept unchanged.
			BigDecimal dividir = DecimalUtils.mul(dosagemOriginal, conversaoUnidadeMedida.getFatorConversao());
			novaDosagem = dividir;
		} else
			novaDosagem = dosagemOriginal;
	}

	public BigDecimal calculaDosagemOriginal(BigDecimal dosagem, UnidadeMedida unidadeMedida, UnidadeMedida unidadeMedidaPadrao) throws Exception {

		IConversaoUnidadeMedidaDAO dao = (IConversaoUnidadeMedidaDAO) DAOFactory.getDao(ConversaoUnidadeMedida.class);
		// Converts the dosage back to the default unit when a different unit with a conversion row is given
		ConversaoUnidadeMedida conversao = unidadeMedida != null && unidadeMedida.getPK() != unidadeMedidaPadrao.getPK() ? dao.conversaoUnidadeMedida(
				unidadeMedidaPadrao, unidadeMedida) : null;
		// Reverses the stored factor: a dosage of 500 with a factor of 1000 gives 0.5 in the
		// default unit.
		return conversao != null ? DecimalUtils.dividir(dosagem, conversao.getFatorConversao()) : dosagem;
	}
	
	public static BigDecimal calculaDoseBomba(BigDecimal capacidadePulverizador, BigDecimal vazao, BigDecimal dosagem) {
		// (capacidadePulverizador / vazao) * dosagem, or zero when any value is missing or vazao is zero
		return vazao != null && vazao.doubleValue() != 0 && dosagem != null && capacidadePulverizador != null ? DecimalUtils.mul(
				DecimalUtils.div(capacidadePulverizador, vazao), dosagem) : DecimalUtils.zero();
	}

	public BigDecimal getNovaDoseBomba() {
		return novaDoseBomba;
	}

	public BigDecimal getNovaDosagem() {
		return novaDosagem;
	}
}
