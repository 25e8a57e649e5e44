/*
 * Sets the rules for a RegistroPonto: configure casts the argument and, for each property,
 * registers validators followed by the value to check. The id, usuario, dataRegistro, horaRegistro
 * and the three byte flags get a null or non-empty check. The other time fields, observacao and
 * imagem get only upper length limits.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RegistroPontoValidacao extends EntityValidatorTemplate
{
	protected void configure(Object entityObject) 
	{
		RegistroPonto entity = (RegistroPonto)entityObject;
		
		this.get("idRegistroPonto").add(new NotNullValidator()).value(new Long(entity.getIdRegistroPonto()));
		this.get("usuario").add(new NotNullValidator()).value(entity.getUsuario());
		this.get("dataRegistro").add(new NotNullValidator()).value(entity.getDataRegistro());
		// Among the time fields, only horaRegistro gets a NotEmptyStringValidator;
		// horaRegistroOriginal and the absence start and end times take just the 8-character
		// maximum.
		this.get("horaRegistro").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(entity.getHoraRegistro());
		this.get("horaRegistroOriginal").add(new LengthValidator().max(8)).value(entity.getHoraRegistroOriginal());
		this.get("observacao").add(new LengthValidator().max(4000)).value(entity.getObservacao());
		// The idn flags are wrapped with new Byte, so value receives a non-null object for each.
		this.get("idnAusencia").add(new NotNullValidator()).value(new Byte(entity.getIdnAusencia()));
		this.get("horaInicioAusencia").add(new LengthValidator().max(8)).value(entity.getHoraInicioAusencia());
		this.get("horaFimAusencia").add(new LengthValidator().max(8)).value(entity.getHoraFimAusencia());
		// imagem uses the 5242880 limit that the BI report validators also apply to their icone
		// and arquivo fields.
		this.get("imagem").add(new LengthValidator().max(5242880)).value(entity.getImagem());
		this.get("idnDiaTodo").add(new NotNullValidator()).value(new Byte(entity.getIdnDiaTodo()));
		this.get("idnExportadoErp").add(new NotNullValidator()).value(new Byte(entity.getIdnExportadoErp()));
	}
}
