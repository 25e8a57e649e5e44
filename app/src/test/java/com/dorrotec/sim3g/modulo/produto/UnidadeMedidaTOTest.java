/*
 * Checks that a UnidadeMedida turned into UnidadeMedidaTO and back with toEntity keeps its type
 * sigla "P"; the id 7 is set but not asserted.
 */
package com.dorrotec.sim3g.modulo.produto;

import static org.junit.Assert.assertEquals;

import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;

import org.junit.Test;

public class UnidadeMedidaTOTest {

	@Test
	public void tipoDaUnidadeVoltaIgualNaEntidade() {
		UnidadeMedida um = new UnidadeMedida();
		um.setIdUnidadeMedida(7L);
		um.setSglTipoUnidadeMedida("P");
		UnidadeMedida volta = (UnidadeMedida) new UnidadeMedidaTO(um).toEntity();
		assertEquals("P", volta.getSglTipoUnidadeMedida());
	}
}
