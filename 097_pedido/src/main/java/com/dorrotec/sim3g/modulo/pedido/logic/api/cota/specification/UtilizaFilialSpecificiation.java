package com.dorrotec.sim3g.modulo.pedido.logic.api.cota.specification;

import com.dorrotec.model.api.ISpecification;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.TipoCota;

public class UtilizaFilialSpecificiation implements ISpecification<CotaEntity> {

	@Override
	public boolean isSatisfiedBy(CotaEntity cota) {
		TipoCota tipo = cota.getTipoCota();
		// True only for PEFI, PEFG, PRFI and PRFS. A cota whose tipo is null throws
		// NullPointerException.
		return tipo.equals(TipoCota.PEFI) ||tipo.equals(TipoCota.PEFG)|| tipo.equals(TipoCota.PRFI) || tipo.equals(TipoCota.PRFS);
	}

}
