/*
 * Stores two appointments and an invitation of the user to the first one. It then hands the
 * repository an entity with the invitation's key that points at the second appointment, and reads
 * the stored invitation back to check it now points at appointment 92.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import static org.junit.Assert.assertEquals;

import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;

import java.util.Date;

import org.junit.Test;

/**
 * A user's invitation to an appointment, moved to another appointment through the repository.
 */
public class AgendaUsuarioEntityRepositoryTest extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.AGENDA.regra, "mobile.regra.acesso.agenda.visualizar" };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		Agenda reuniao = agenda(91L, "Reunião");
		Agenda visita = agenda(92L, "Visita");
		AgendaUsuario convite = new AgendaUsuario();
		convite.setPK(50L);
		convite.setAgenda(reuniao);
		convite.setUsuario(usuario);
		gravarDat(Agenda.class, reuniao, visita);
		gravarDat(AgendaUsuario.class, convite);
	}

	/**
	 * Builds an appointment for the test user, dated at setup time with a 10:00 to 11:00 slot;
	 * only the PK and description vary.
	 */
	private Agenda agenda(long pk, String descricao) {
		Agenda agenda = new Agenda();
		agenda.setPK(pk);
		agenda.setDescricao(descricao);
		agenda.setUsuarioResponsavel(usuario);
		agenda.setDataInicio(new Date());
		agenda.setHoraInicio("10:00");
		agenda.setDataFim(new Date());
		agenda.setHoraFim("11:00");
		return agenda;
	}

	@Test
	public void addGravaAAgendaDoVinculo() throws Exception {
		AgendaUsuarioEntity convite = new AgendaUsuarioEntity();
		convite.setPk(50L);
		// Identity.createFrom gives a reference by key alone, 92, without the rest of that
		// appointment's fields.
		convite.setAgenda(Identity.<AgendaEntity>createFrom(92L));

		new AgendaUsuarioEntityRepository().add(convite);

		// Reads back the first invitation row stored; before add, the invitation pointed at 91.
		AgendaUsuario gravado = todos(AgendaUsuario.class).get(0);
		assertEquals(92L, gravado.getAgenda().getPK());
	}
}
