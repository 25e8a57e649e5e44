/*
 * Accepts a CotaEntity only when its TipoCota is PEGP or PEFG, the same kinds utilizaGrupoProduto
 * accepts; a null tipo throws NullPointerException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cota.specification;

import com.dorrotec.model.api.ISpecification;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.TipoCota;

public class UtilizaGrupoProdutoSpecification implements ISpecification<CotaEntity> {

	@Override
	public boolean isSatisfiedBy(CotaEntity cota) {
		return cota.getTipoCota().equals(TipoCota.PEGP) || cota.getTipoCota().equals(TipoCota.PEFG);
	}
}
