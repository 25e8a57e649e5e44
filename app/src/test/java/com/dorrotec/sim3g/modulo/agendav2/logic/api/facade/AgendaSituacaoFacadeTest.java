/*
 * Turns one in-memory agenda situation entity into transfer objects with addList and checks that
 * the first row carries its id, description and both flags.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import static org.junit.Assert.assertEquals;

import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.entity.api.model.AgendaSituacao;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaSituacaoTO;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The situations handed to addList, as the grid receives them.
 */
public class AgendaSituacaoFacadeTest extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.AGENDA.regra };
	}

	/**
	 * Nothing is written: the situation goes straight to addList without being stored.
	 */
	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
	}

	@Test
	public void addListLevaOsDadosDaSituacao() throws Exception {
		AgendaSituacao confirmada = new AgendaSituacao();
		confirmada.setPK(3L);
		confirmada.setDescricao("Confirmada");
		confirmada.setIdnPadrao((byte) 1);
		confirmada.setIdnAtivo((byte) 1);

		List<AgendaSituacaoTO> linhas = new AgendaSituacaoFacade().addList(Collections.singletonList(confirmada));

		// The entity's PK reaches the transfer object as its situation id.
		assertEquals(3L, linhas.get(0).getIdAgendaSituacao());
		assertEquals("Confirmada", linhas.get(0).getDescricao());
		assertEquals(1, linhas.get(0).getIdnPadrao());
		assertEquals(1, linhas.get(0).getIdnAtivo());
	}
}
