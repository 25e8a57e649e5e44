package com.dorrotec.sim3g.modulo.pedido.logic.api.cota.specification;

import static org.junit.Assert.assertTrue;

import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntityFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.TipoCota;

import org.junit.Test;

/**
 * A quota by product, branch and segment (PRFS) uses a branch and a product, as its type says.
 */
public class UtilizaFilialSpecificiationTest {

	@Test
	public void cotaPorProdutoFilialESegmentoUsaFilialEProduto() {
		CotaEntity cota = new CotaEntityFactory().createNew("Cota", null, TipoCota.PRFS, null, (byte) 1);

		assertTrue(new UtilizaFilialSpecificiation().isSatisfiedBy(cota));
		assertTrue(new UtilizaProdutoSpecification().isSatisfiedBy(cota));
	}
}
