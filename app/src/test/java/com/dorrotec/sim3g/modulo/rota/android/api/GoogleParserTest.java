package com.dorrotec.sim3g.modulo.rota.android.api;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

/**
 * Directions service answering over its quota: the request is repeated once, not without end.
 */
public class GoogleParserTest {

	@Test
	public void cotaExcedidaDevolveRotaVazia() throws Exception {
		File resposta = File.createTempFile("directions", ".json");
		resposta.deleteOnExit();
		FileWriter escritor = new FileWriter(resposta);
		escritor.write("{\"status\":\"OVER_QUERY_LIMIT\"}");
		escritor.close();

		Route rota = new GoogleParser(resposta.toURI().toString()).parse();

		assertEquals(0, rota.getPoints().size());
	}
}
