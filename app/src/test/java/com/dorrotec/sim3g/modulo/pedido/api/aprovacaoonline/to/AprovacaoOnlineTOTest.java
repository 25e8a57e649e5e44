/*
 * Serializes an online approval entry, built from a new Cota with nothing set and an empty key
 * list, through Jackson and checks that the JSON keeps the id as an explicit null instead of
 * leaving it out.
 */
package com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to;

import static org.junit.Assert.assertTrue;

import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;

import org.junit.Test;

/**
 * An online approval entry, as sent serialized to JSON.
 */
public class AprovacaoOnlineTOTest {

	@Test
	public void cotaSemControleSeSerializaSemId() throws Exception {
		AprovacaoOnlineTO to = new AprovacaoOnlineTO(new Cota(), new ArrayList<PedidoAprovacaoSlickGridKeyTO>());

		assertTrue(new ObjectMapper().writeValueAsString(to).contains("\"id\":null"));
	}
}
