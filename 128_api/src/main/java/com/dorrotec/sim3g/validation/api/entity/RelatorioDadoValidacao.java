/*
 * Sets up validation for a RelatorioDado. The id and the relatorio link must not be null, and
 * descricao is a non-empty string of at most 80. The three text-style byte flags (negrito,
 * italico, sublinhado) each get a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RelatorioDado;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RelatorioDadoValidacao extends EntityValidatorTemplate
{
	protected void configure(Object entityObject) 
	{
		RelatorioDado entity = (RelatorioDado)entityObject;
		
		this.get("idRelatorioDado").add(new NotNullValidator()).value(new Long(entity.getIdRelatorioDado()));
		this.get("relatorio").add(new NotNullValidator()).value(entity.getRelatorio());
		// descricao has the length limit and the non-empty check chained on the same property.
		this.get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
		// Each flag is wrapped with new Byte, so value receives an object rather than a primitive.
		this.get("idnNegrito").add(new NotNullValidator()).value(new Byte(entity.getIdnNegrito()));
		this.get("idnItalico").add(new NotNullValidator()).value(new Byte(entity.getIdnItalico()));
		this.get("idnSublinhado").add(new NotNullValidator()).value(new Byte(entity.getIdnSublinhado()));
	}
}
