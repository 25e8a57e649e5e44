/*
 * Registers validation rules for a LocalEntrega: the Long-boxed id and seven idnRecebe byte flags
 * must be non-null. horaInicio and horaFim are capped at 8, and cepInicial and cepFinal at 10.
 * None of the four text fields is required to be non-empty, and nothing here compares the start
 * and end values of each pair.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalEntrega;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LocalEntregaValidacao extends EntityValidatorTemplate
{
	
	protected void configure(Object dominio)
	{		
		// Throws ClassCastException unless dominio is a LocalEntrega, and a null dominio fails at
		// the first getter.
		LocalEntrega entity = (LocalEntrega)dominio;
		get("idLocalEntrega").add(new NotNullValidator()).value(new Long(entity.getIdLocalEntrega()));
		get("idnRecebeDomingo").add(new NotNullValidator()).value(new Byte(entity.getIdnRecebeDomingo()));
		get("idnRecebeSegunda").add(new NotNullValidator()).value(new Byte(entity.getIdnRecebeSegunda()));
		get("idnRecebeTerca").add(new NotNullValidator()).value(new Byte(entity.getIdnRecebeTerca()));
		get("idnRecebeQuarta").add(new NotNullValidator()).value(new Byte(entity.getIdnRecebeQuarta()));
		get("idnRecebeQuinta").add(new NotNullValidator()).value(new Byte(entity.getIdnRecebeQuinta()));
		get("idnRecebeSexta").add(new NotNullValidator()).value(new Byte(entity.getIdnRecebeSexta()));
		get("idnRecebeSabado").add(new NotNullValidator()).value(new Byte(entity.getIdnRecebeSabado()));
		get("horaInicio").add(new LengthValidator().max(8L)).value(entity.getHoraInicio());
		get("horaFim").add(new LengthValidator().max(8L)).value(entity.getHoraFim());
		get("cepInicial").add(new LengthValidator().max(10L)).value(entity.getCepInicial());
		get("cepFinal").add(new LengthValidator().max(10L)).value(entity.getCepFinal());
	}

}
