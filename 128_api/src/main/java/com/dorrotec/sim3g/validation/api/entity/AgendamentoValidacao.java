/*
 * Declares the validation rules for an Agendamento, one named entry per field: each line fetches
 * the entry with get, chains validators onto it with add, then hands it the field's value. The id
 * and the seven idnSeg to idnDom flags get a not-null check, and idnAtivo gets IdnValidator
 * instead. descricao (80), sglAgendamento (10) and horario (8) get a length limit plus a non-empty
 * check, while horaExecutado gets only a limit of 8 and may be left empty.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Agendamento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * @see Agendamento
 */
public class AgendamentoValidacao extends EntityValidatorTemplate {
	/**
	 * Every entry adds its validators before it supplies its value, and the id and flags are
	 * wrapped in new Long or new Byte before they are passed in.
	 */
	protected void configure(Object object) {
		// A non-Agendamento argument throws ClassCastException here, and a null one passes the
		// cast but throws NullPointerException at the first getter.
		Agendamento obj = (Agendamento) object;
		get("idAgendamento").add(new NotNullValidator()).value(new Long(obj.getIdAgendamento()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(obj.getDescricao());
		get("sglAgendamento").add(new LengthValidator().max(10L)).add(new NotEmptyStringValidator()).value(obj.getSglAgendamento());
		get("idnSeg").add(new NotNullValidator()).value(new Byte(obj.getIdnSeg()));
		get("idnTer").add(new NotNullValidator()).value(new Byte(obj.getIdnTer()));
		get("idnQua").add(new NotNullValidator()).value(new Byte(obj.getIdnQua()));
		get("idnQui").add(new NotNullValidator()).value(new Byte(obj.getIdnQui()));
		get("idnSex").add(new NotNullValidator()).value(new Byte(obj.getIdnSex()));
		get("idnSab").add(new NotNullValidator()).value(new Byte(obj.getIdnSab()));
		get("idnDom").add(new NotNullValidator()).value(new Byte(obj.getIdnDom()));
		get("horario").add(new LengthValidator().max(8L)).add(new NotEmptyStringValidator()).value(obj.getHorario());
		get("horaExecutado").add(new LengthValidator().max(8L)).value(obj.getHoraExecutado());
		get("idnAtivo").add(new IdnValidator()).value(new Byte(obj.getIdnAtivo()));
	}
}
