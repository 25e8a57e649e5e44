/*
 * Wraps a persisted ViagemAdiantamento and keeps the owning trip's running advance total in step
 * with this advance's value. Getters read straight from the db entity, and the trip is resolved to
 * a ViagemEntity through EntityHelper. setValor validates the new value, stores it and pushes the
 * change to the trip. setViagem only links, so an advance whose value was set before it had a trip
 * adds nothing to that trip's total through this class.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemadiantamento.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemAdiantamentoTO;
import com.dorrotec.sim3g.modulo.viagem.api.validacao.ViagemAdiantamentoValidacaoLogica;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.ViagemEntity;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;

import java.math.BigDecimal;
import java.util.Date;

public class ViagemAdiantamentoEntity
	extends
		AEntity<ViagemAdiantamento>
	implements
		IViagemAdiantamentoEntity {

	public ViagemAdiantamentoEntity() {
		super(new ViagemAdiantamento());
	}

	public ViagemAdiantamentoEntity(ViagemAdiantamento pDbEntity) {
		super(pDbEntity);
	}

	@Override
	public BigDecimal getValor() {
		return this.dbEntity.getValor();
	}

	@Override
	public Date getData() {
		return this.dbEntity.getData();
	}

	@Override
	public ViagemEntity getViagem() {
		return EntityHelper.getEntity(this.dbEntity.getViagem(), ViagemEntity.class);
	}

	// SET's

	@Override
	public void setValor(BigDecimal pValor)
		throws ValidationException {

		// The value must be non-null and non-zero; these checks run before the subtraction below,
		// which needs a non-null pValor.
		EntityValidatorTemplate techIV = new EmptyEntityValidator();
		techIV.get( "valor" ) //
			.add( new NotNullValidator() ) //
			.add( new NotZeroValidator() ) //
			.value( pValor ) //
		;
		techIV.isValid(null);

		// This is the delta against the stored value: a stored 100 and a new 150 give 50, so the
		// trip total grows by 50 rather than by the full amount.
		BigDecimal diferenca = pValor.subtract(this.dbEntity.getValor());
		this.dbEntity.setValor(pValor);

		// Without a linked trip the delta is not recorded anywhere.
		ViagemEntity viagem = getViagem();
		if(viagem != null){
			viagem.editSomaValorAdiantamentos(diferenca);
		}

	}

	@Override
	public void setData(Date pData) {
		this.dbEntity.setData(pData);
	}

	@Override
	public void setViagem(ViagemEntity pViagemEntity)
		throws Exception {
		this.dbEntity.setViagem(EntityHelper.<Viagem>getDbEntity(pViagemEntity));
	}

	@Override
	public void validarGravarViagemAdiantamento()
		throws ValidationException {
		new ViagemAdiantamentoValidacaoLogica().isValid(dbEntity);
	}

	@Override
	public ViagemAdiantamentoTO toTO() {
		return new ViagemAdiantamentoTO(this.getPkString(), this.getValor(), this.getData());
	}

}
