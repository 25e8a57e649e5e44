/*
 * Configures validation of a Funcionalidade. codigo is limited to 100 and descricao1 to 4000, both
 * with a NotEmptyStringValidator, while descricao2 and descricao3 get the 4000 limit alone. The
 * id, idnExcluido and the moduloAmbiente reference get a NotNullValidator, and idnAtivo gets an
 * IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Funcionalidade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class FuncionalidadeValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		Funcionalidade funcionalidade = (Funcionalidade) entity;

		this.get("idFuncionalidade").add(new NotNullValidator()).value(new Long(funcionalidade.getIdFuncionalidade()));
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(funcionalidade.getIdnAtivo()));
		// idnExcluido is boxed into a Byte like idnAtivo above, but is checked with
		// NotNullValidator instead of IdnValidator.
		this.get("idnExcluido").add(new NotNullValidator()).value(new Byte(funcionalidade.getIdnExcluido()));
		this.get("codigo").add(new LengthValidator().max(100)).add(new NotEmptyStringValidator()).value(funcionalidade.getCodigo());
		// Of the three description fields, only descricao1 is given NotEmptyStringValidator.
		this.get("descricao1").add(new LengthValidator().max(4000)).add(new NotEmptyStringValidator()).value(funcionalidade.getDescricao1());
		this.get("descricao2").add(new LengthValidator().max(4000)).value(funcionalidade.getDescricao2());
		this.get("descricao3").add(new LengthValidator().max(4000)).value(funcionalidade.getDescricao3());
		this.get("moduloAmbiente").add(new NotNullValidator()).value(funcionalidade.getModuloAmbiente());
	}
}
