/*
 * Copies pk, rota and tipoAtendimento from a TipoAtendimentoRotaTO into a new
 * RotaTipoAtendimentoEntity; null input yields null.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.model;

import com.dorrotec.sim3g.modulo.rota.api.to.TipoAtendimentoRotaTO;

public class RotaTipoAtendimentoEntityFactory 
{
	public RotaTipoAtendimentoEntity createFrom(TipoAtendimentoRotaTO to)
	{
		return to==null ? null : new RotaTipoAtendimentoEntity(to.getPk(), to.getRota(), to.getTipoAtendimento());
	}
}
