/*
 * Adds checks to the inherited commemorative-date rules: month and day are required, with 0
 * treated as unset. The year is required only when the date is not marked as repeating every year.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.validacao;

import com.dorrotec.sim3g.entity.api.model.DataComemorativa;
import com.dorrotec.sim3g.validation.api.entity.DataComemorativaValidacao;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DataComemorativaValidacaoLogica extends DataComemorativaValidacao {
	@Override
	protected void configure(Object obj) {
		super.configure(obj);

		DataComemorativa entity = (DataComemorativa) obj;

		// Mapping 0 to null makes NotNullValidator reject a zero month or day.
		this.get("mes").add(new NotNullValidator()).value(
				entity.getMes() == 0 ? null : entity.getMes());
		this.get("dia").add(new NotNullValidator()).value(
				entity.getDia() == 0 ? null : entity.getDia());
		
		if (entity.getIdnRepeteTodoAno() == 0){				
			this.get("ano").add(new NotNullValidator()).value(entity.getAno());
		}
	}
}
