/*
 * Converts a persistent attendance type into the domain entity and returns null for null input.
 * Each byte indicator becomes true only when it equals 1, so 0 or any other value, such as 2,
 * reads as false.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.model;

import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;

import java.math.BigDecimal;

public class TipoAtendimentoEntityFactory
{
	public TipoAtendimentoEntity createFrom(TipoAtendimento tipoAtendimento)
	{
		if (tipoAtendimento == null)
		{
			return null;
		}
		else
		{
			BigDecimal distanciaMaxima = tipoAtendimento.getDistanciaPermitidaGps();
			return new TipoAtendimentoEntity(tipoAtendimento.getPK(), tipoAtendimento.getDescricao(), tipoAtendimento.getCodigo(), tipoAtendimento.getSglTipoAtendimento(), distanciaMaxima, tipoAtendimento.getIdnAutenticarGps() == 1, tipoAtendimento.getIdnSolicitaJustificativa() == 1, tipoAtendimento.getIdnCertificacaoGPSInicial() == 1, tipoAtendimento.getIdnCertificacaoGPSFinal() == 1, tipoAtendimento.getIdnJustSemPedido() == 1);
		}
	}
}
