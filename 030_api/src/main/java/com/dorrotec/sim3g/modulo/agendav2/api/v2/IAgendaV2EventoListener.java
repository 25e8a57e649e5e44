/*
 * Callback for the event form. It receives the whole agenda TO, each participant kind as all
 * options plus the selected ones, and the count of other participants.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.v2;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2TO;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

public interface IAgendaV2EventoListener {

	void atualizarAgenda(AgendaV2TO agenda);
	void atualizarProfissional(List<ComboTO> profissionals, List<ComboTO> profissionaisSelecionados);
	void atualizarCliente(List<ComboTO> clientes, List<ComboTO> clientesSelecionados);
	void atualizarContato(List<ComboTO> contatos, List<ComboTO> contatosSelecionados);
	void atualizarQuantidadeOutrosParticipantes(BigDecimal quantidade);

}
