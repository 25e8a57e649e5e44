/*
 * Contract for a travel advance entity wrapping the persisted ViagemAdiantamento: it exposes
 * value, date and owning trip, a pre-save validation hook and conversion to ViagemAdiantamentoTO.
 * The value and date setters carry @AlteraInformacoes, while setViagem does not.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemadiantamento.model;

import com.dorrotec.model.api.IEntityNovo;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemAdiantamentoTO;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.ViagemEntity;
import com.dorrotec.util.api.helper.AlteraInformacoes;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Date;

public interface IViagemAdiantamentoEntity
	extends
		IEntityNovo<ViagemAdiantamento> {

	BigDecimal getValor();

	Date getData();

	ViagemEntity getViagem();

	@AlteraInformacoes
	void setValor(BigDecimal pValor)
		throws ValidationException;

	@AlteraInformacoes
	void setData(Date pData);

	/**
	 * The implementation only links the trip here and does not change the trip's advance total.
	 */
	void setViagem(ViagemEntity pViagemEntity)
		throws Exception;

	void validarGravarViagemAdiantamento()
		throws ValidationException;

	ViagemAdiantamentoTO toTO();

}
