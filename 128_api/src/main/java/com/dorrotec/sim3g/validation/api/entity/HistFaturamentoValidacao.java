/*
 * Registers a single rule for a billing history record: its id, wrapped in a Long, must be
 * non-null. No other field of the record is checked.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.HistFaturamento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class HistFaturamentoValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unused")
	protected void configure(Object value) {
		HistFaturamento model = (HistFaturamento) value;
		get("idHistFaturamento").add(new NotNullValidator()).value(
				new Long(model.getIdHistFaturamento()));
	}
}
