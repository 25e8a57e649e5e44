/*
 * Validates a RotaTO when it is registered. For each field key it adds validators and sets a
 * value: the description must be non-empty and at most 80 characters, and the start, end and base
 * dates and the frequency type are required. The dates are cross-checked as a range, with the
 * start bounded by the end and the base date kept within both.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.validacao;

import com.dorrotec.sim3g.modulo.rota.api.to.RotaTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

/**
 * Classe utilizada para realizar validacao dos dados (CADASTRO).
 * 
 */
public class ValidarDadosRota extends EntityValidatorTemplate
{

	@Override
    protected void configure(final Object entidade) 
	{
		// The cast throws ClassCastException if the entity is not a RotaTO.
		final RotaTO to = (RotaTO)entidade;

		// Descricao
		get("descricao_").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(to.getDescricao());

		// DataInicioVigencia
		get("iniciovigencia_").add(new NotNullValidator()).add(new RangeDateValidator().max(to.getDataFimVigencia())).value(to.getDataInicioVigencia());

		// DataFimVigencia
		get("fimvigencia_").add(new NotNullValidator()).add(new RangeDateValidator().min(to.getDataInicioVigencia())).value(to.getDataFimVigencia());

		// DataBase
		get("database_").add(new NotNullValidator()).value(to.getDataBase());
		
		// TipoFrequencia
		get("tipofrequencia_").add(new NotNullValidator()).value(to.getIdTipoFrequencia() == 0 ? null : to.getIdTipoFrequencia());
		
		// DataInicioVigencia / DataFimVigencia:
		get("vigencia_").add(new RangeDateValidator().min(to.getDataInicioVigencia())).value( to.getDataFimVigencia() );
		
		
		// DataBase
		get("database_")
			.add(new RangeDateValidator()
			.min(to.getDataInicioVigencia())
			.max(to.getDataFimVigencia()))
			.value(to.getDataBase());

	}
}
