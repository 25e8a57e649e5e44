/*
 * Sets up field validation for a TipoSitBasConhecimento. The cast object's id and ordem get
 * not-null checks, and descricao gets a maximum of 80 plus a non-empty check. cor and
 * sglTipoSitBasConhecimento get length maximums of 80 and 10, and idnAtivo gets IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.TipoSitBasConhecimento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoSitBasConhecimentoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object instance) {
		TipoSitBasConhecimento builder = (TipoSitBasConhecimento) instance;
		
		get("idTipoSitBasConhecimento").add(new NotNullValidator()).value(new Long(builder.getIdTipoSitBasConhecimento()));
		get("ordem").add(new NotNullValidator()).value(new Long(builder.getOrdem()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(builder.getDescricao());
		get("cor").add(new LengthValidator().max(80L)).value(builder.getCor());
		get("sglTipoSitBasConhecimento").add(new LengthValidator().max(10L)).value(builder.getSglTipoSitBasConhecimento());
		get("idnAtivo").add(new IdnValidator()).value(new Byte(builder.getIdnAtivo()));
		
	}

}
