/*
 * Supplies a default appointment when the context holds no "AGENDA". The new entry starts and
 * concludes on the current date and time, with status "NI" and priority "BX". An existing entry is
 * left untouched.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.compromissos;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

public class CriaNovoCompromissoBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Agenda agenda = (Agenda) contexto.getUnsafe("AGENDA");
		if (agenda == null) {
			Agenda novoAgenda = new Agenda();
			novoAgenda.setData(DateUtil.newDate());
			novoAgenda.setHora(TimeUtils.newTime());
			novoAgenda.setDataConclusao(DateUtil.newDate());
			novoAgenda.setSglStatus("NI");
			novoAgenda.setSglPrioridade("BX");
			contexto.set("AGENDA", novoAgenda);
		}
	}

}
