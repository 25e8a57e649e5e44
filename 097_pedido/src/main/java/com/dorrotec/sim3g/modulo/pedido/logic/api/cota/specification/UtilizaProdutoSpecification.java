package com.dorrotec.sim3g.modulo.pedido.logic.api.cota.specification;

import com.dorrotec.model.api.ISpecification;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.TipoCota;

public class UtilizaProdutoSpecification implements ISpecification<CotaEntity> {

	@Override
	public boolean isSatisfiedBy(CotaEntity cota) {
		// True only for PROD, PRFI and PRFS. A null tipo throws NullPointerException.
		return cota.getTipoCota().equals(TipoCota.PROD) || cota.getTipoCota().equals(TipoCota.PRFI) || cota.getTipoCota().equals(TipoCota.PRFS);
	}
}
