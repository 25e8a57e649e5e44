/*
 * Sets up field validation for a TipoSituacaoChamado, the largest set in these classes. After the
 * cast, id and ordem are boxed as Long and five flags as Byte, and each property name gets its
 * validators and value through chained EntityValidatorTemplate calls.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoSituacaoChamadoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object instance) {
		TipoSituacaoChamado builder = (TipoSituacaoChamado) instance;
		
		get("idTipoSituacaoChamado").add(new NotNullValidator()).value(new Long(builder.getIdTipoSituacaoChamado()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(builder.getDescricao());
		get("sglTipoSituacaoChamado").add(new LengthValidator().max(10L)).value(builder.getSglTipoSituacaoChamado());
		get("idnAtivo").add(new IdnValidator()).value(new Byte(builder.getIdnAtivo()));
		get("ordem").add(new NotNullValidator()).value(new Long(builder.getOrdem()));
		get("idnNovo").add(new NotNullValidator()).value(new Byte(builder.getIdnNovo()));
		get("idnFinalizado").add(new NotNullValidator()).value(new Byte(builder.getIdnFinalizado()));
		get("idnCalculaTempoANS").add(new NotNullValidator()).value(new Byte(builder.getIdnCalculaTempoANS()));
		get("idnAguardaSolicitante").add(new NotNullValidator()).value(new Byte(builder.getIdnAguardaSolicitante()));
	}

}
