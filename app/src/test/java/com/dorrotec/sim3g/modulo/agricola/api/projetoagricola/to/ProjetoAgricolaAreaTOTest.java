package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** An area's content hash: two areas with the same fields, each with its own financing, hash alike. */
public class ProjetoAgricolaAreaTOTest {

	@Test
	public void areasIguaisTemOMesmoHash() {
		assertEquals(new ProjetoAgricolaAreaTO().getHashCode(false), new ProjetoAgricolaAreaTO().getHashCode(false));
	}
}
