/*
 * Callbacks for the service-type facade: one gets a list of combo options, the other a single
 * TipoAtendimentoRotaTO item.
 */
package com.dorrotec.sim3g.modulo.rota.api.facade;

import com.dorrotec.sim3g.modulo.rota.api.to.TipoAtendimentoRotaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ITipoAtendimentoListener {

	/**
	 * @param tiposAtendimento
	 */
	public void atualizaTipoAtendimento(List<ComboTO> tiposAtendimento);

	/**
	 * @param tipoAtendimento
	 */
	public void atualizaItemGravado(TipoAtendimentoRotaTO tipoAtendimento);
}
