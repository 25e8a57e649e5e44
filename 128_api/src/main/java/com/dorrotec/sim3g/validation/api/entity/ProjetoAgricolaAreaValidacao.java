/*
 * Declares the validation rules for a ProjetoAgricolaArea. configure casts the incoming object,
 * then for each named property attaches validators through get(name).add(...) and passes the
 * entity's current value with value(...). The strings given to get are the property keys the
 * template works with, so they have to match the entity's property names.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProjetoAgricolaAreaValidacao extends EntityValidatorTemplate
{
	protected void configure(Object entityObject) 
	{
		ProjetoAgricolaArea entity = (ProjetoAgricolaArea)entityObject;
		
		// Wrapping the id in new Long hands value a non-null object.
		this.get("idProjetoAgricolaArea").add(new NotNullValidator()).value(new Long(entity.getIdProjetoAgricolaArea()));
		this.get("descricao").add(new LengthValidator().max(80)).value(entity.getDescricao());
		this.get("numeroART").add(new LengthValidator().max(80)).value(entity.getNumeroART());
		this.get("observacaoIntegracao").add(new LengthValidator().max(80)).value(entity.getObservacaoIntegracao());
		this.get("projetoAgricola").add(new NotNullValidator()).value(entity.getProjetoAgricola());
		// The two formulation texts get a limit of 4000, against 80 for the other text fields
		// above.
		this.get("formulacaoAdubacao").add(new LengthValidator().max(4000)).value(entity.getFormulacaoAdubacao());
		this.get("formulacaoComplemento").add(new LengthValidator().max(4000)).value(entity.getFormulacaoComplemento());
	}
}
