/*
 * Builds a new ViagemAdiantamentoEntity through GenericBuilder. The constructor seeds the value
 * with zero and clears the date, so data() must be called before createEntity, which rejects a
 * missing date with a WSException.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemadiantamento.model;

import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.Date;

public class ViagemAdiantamentoBuilder
	extends
		GenericBuilder<ViagemAdiantamentoEntity, ViagemAdiantamento> {

	public ViagemAdiantamentoBuilder()
		throws WSException {
		super(ViagemAdiantamentoEntity.class);
		entidade.setValor(DecimalUtils.zero());
		entidade.setData(null);
	}

	public ViagemAdiantamentoBuilder data(Date pData)
		throws Exception {
		this.entidade.setData(pData);
		return this;
	}

	@Override
	public void createEntity()
		throws WSException {
		// The date is the only field checked here, so the value stays at its seeded zero unless it
		// is changed.
		if(this.entidade.getData() == null){
			throw new WSException("A data não pode ser nula.");
		}
	}

}
