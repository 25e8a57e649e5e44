/*
 * Builds the option lists for the agenda status and priority combos. Each option is a ValueVO
 * pairing a message key with a two-letter code, and the lists are stored under "STATUSLIST" and
 * "PRIORIDADELIST".
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.ValueVO;

import java.util.ArrayList;
import java.util.List;

public class CriaOpcoesComboAgendaBO implements ICommand {
   public void execute(Context contexto) throws Exception {
      List status = new ArrayList(0);
      // These codes are the values kept on the agenda; AtenderAgendaBO, for example, writes CC,
      // the code paired here with the concluido key.
      status.add(new ValueVO("agenda.compromissos.combostatus.naoiniciado", "NI"));
      status.add(new ValueVO("agenda.compromissos.combostatus.concluido", "CC"));
      status.add(new ValueVO("agenda.compromissos.combostatus.cancelado", "CA"));
      List prioridade = new ArrayList(0);
      prioridade.add(new ValueVO("agenda.compromissos.comboprioridade.baixa", "BX"));
      prioridade.add(new ValueVO("agenda.compromissos.comboprioridade.normal", "NR"));
      prioridade.add(new ValueVO("agenda.compromissos.comboprioridade.alta", "AT"));
      contexto.set("STATUSLIST", status);
      contexto.set("PRIORIDADELIST", prioridade);
   }
}
