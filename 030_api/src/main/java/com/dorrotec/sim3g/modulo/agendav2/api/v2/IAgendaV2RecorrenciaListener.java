/*
 * Callback that receives a recurrence TO and the list of selected agenda ids.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.v2;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2RecorrenciaTO;

import java.util.List;

public interface IAgendaV2RecorrenciaListener {

	void atualizarRecorrencia(AgendaV2RecorrenciaTO recorrenciaTO);
	void atualizarSelecionados(List<Long> idAgendaList);
}
