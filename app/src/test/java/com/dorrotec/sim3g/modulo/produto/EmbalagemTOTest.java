/*
 * Checks that an Embalagem turned into EmbalagemTO and back with toEntity keeps its unit of
 * measure; the unit is compared by its id 9, not by its code "12".
 */
package com.dorrotec.sim3g.modulo.produto;

import static org.junit.Assert.assertEquals;

import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.produto.api.embalagem.EmbalagemTO;

import org.junit.Test;

public class EmbalagemTOTest {

	@Test
	public void unidadeDaEmbalagemVoltaPeloId() {
		UnidadeMedida um = new UnidadeMedida();
		um.setIdUnidadeMedida(9L);
		um.setCodigo("12");
		Embalagem emb = new Embalagem();
		emb.setUnidadeMedida(um);
		Embalagem volta = (Embalagem) new EmbalagemTO(emb).toEntity();
		assertEquals(9L, volta.getUnidadeMedida().getIdUnidadeMedida());
	}
}
