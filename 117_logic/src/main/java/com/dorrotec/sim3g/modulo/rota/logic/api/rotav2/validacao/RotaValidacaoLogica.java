/*
 * Registers field rules for a route transfer object before it is saved. A user id of zero is
 * passed as null, so the not-null rule rejects it. The end of the validity period must not be
 * before its start. Which frequency fields are required depends on whether the route is daily and
 * whether it uses a fixed date.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.validacao;

import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

public class RotaValidacaoLogica extends EntityValidatorTemplate{

	@Override
	protected void configure(Object obj) {
		
		RotaTO rotaTO = (RotaTO) obj;
		
		
		get("usuario").add(new NotNullValidator()).value(rotaTO.getIdUsuario() == 0 ? null : rotaTO.getIdUsuario());
		
		get("descricao").add(new LengthValidator().max(80L))
						.add(new NotEmptyStringValidator())
						.value(rotaTO.getDescricao());
						
		get("dataCadastro").add(new NotNullValidator())
						   .value(rotaTO.getDataCadastro());
		
		get("dataInicioVigencia").add(new NotNullValidator())
								 .value(rotaTO.getDataInicioVigencia());
		
		get("dataFimVigencia").add(new NotNullValidator())
							  .add(new RangeDateValidator(AppMessages.get("datafim.maior.datainicio"), null).min(rotaTO.getDataInicioVigencia()))
							  .value(rotaTO.getDataFimVigencia());
		
		// The TO passed in is changed in place: a "Daily" description becomes "Diario". This
		// happens before the daily and fixed-date flags are read below, and the caller also sees
		// the change.
		if (rotaTO.getTipoFrequencia() != null) {
			if (rotaTO.getTipoFrequencia().getDescricao() != null && rotaTO.getTipoFrequencia().getDescricao().equals("Daily")) {
				rotaTO.getTipoFrequencia().setDescricao("Diario");
			}			
		}
		
		// Worked days are required unless the route is daily without a fixed date. For example, a
		// daily route with a fixed date still needs them.
		if (!rotaTO.isDiaria() || rotaTO.isDataFixa()) {
			get("tipoFrequencia").add(new NotEmptyStringValidator(AppMessages.get("standard.rota.tipo.frequencia.validacao"))).value(rotaTO.getDiasTrabalhados());
		}
		
		// A non-null, non-zero recurrence interval is needed only when the route has neither a
		// fixed date nor a daily frequency.
		if (!rotaTO.isDataFixa() && !rotaTO.isFrequenciaDiaria()) {
			get("intervaloRecorrencia").add(new NotNullValidator()).add(new NotZeroValidator()).value(rotaTO.getIntervaloRecorrencia());
		}		
		
	}

}
