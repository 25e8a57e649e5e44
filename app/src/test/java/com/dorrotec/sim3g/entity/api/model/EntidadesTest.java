package com.dorrotec.sim3g.entity.api.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntidadesTest {

	@Test
	public void agendaEntraNaClassificacaoNova() {
		AgendaClassificacao classificacao = new AgendaClassificacao();
		classificacao.addAgenda(new Agenda());
		assertEquals(1, classificacao.getAgendaList().size());
	}
}
