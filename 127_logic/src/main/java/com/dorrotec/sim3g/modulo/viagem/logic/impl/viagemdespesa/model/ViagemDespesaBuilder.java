/*
 * Builds a new ViagemDespesaEntity through GenericBuilder. The constructor seeds value, km and
 * quantity with zero and clears the date, so data() must be set before createEntity, which throws
 * a WSException when the date is still null.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemdespesa.model;

import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.Date;

public class ViagemDespesaBuilder
	extends
		GenericBuilder<ViagemDespesaEntity, ViagemDespesa> {

	public ViagemDespesaBuilder()
		throws WSException {
		super(ViagemDespesaEntity.class);
		this.entidade.setValor(DecimalUtils.zero());
		this.entidade.setKm(DecimalUtils.zero());
		this.entidade.setQuantidade(DecimalUtils.zero());
		this.entidade.setData(null);
	}

	public ViagemDespesaBuilder data(Date pData)
		throws Exception {
		this.entidade.setData(pData);
		return this;
	}

	@Override
	public void createEntity()
		throws WSException {
		// The date is the only field checked.
		if(this.entidade.getData() == null){
			throw new WSException("A data não pode ser nula.");
		}
	}

}
