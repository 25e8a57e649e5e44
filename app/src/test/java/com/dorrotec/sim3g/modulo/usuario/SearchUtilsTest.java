package com.dorrotec.sim3g.modulo.usuario;

import static org.junit.Assert.assertEquals;

import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;

import java.util.Arrays;

import org.junit.Test;

/**
 * The selection window's grid: a link column has no column in the result rows, so the sort column
 * of a field that follows it is counted without it.
 */
public class SearchUtilsTest {

	@Test
	public void colunaDeOrdenacaoDepoisDeUmLink() {
		assertEquals(1, SearchUtils.getColumnIndexOrder("nome", Arrays.asList("codigo", "editarLINKCOLUMN", "nome")));
	}
}
