/*
 * Registers validation rules for an AtendimentoImagem. imagem and miniatura share a length limit
 * of 5242880 and legenda has a limit of 4000, and none of the three is checked for emptiness. The
 * atendimento reference, the id wrapped in a Long and the five idn flags wrapped in new Byte each
 * get a not-null check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * @see AtendimentoImagem
 */
public class AtendimentoImagemValidacao extends EntityValidatorTemplate {
	protected void configure(Object object) {
		// A non-AtendimentoImagem argument throws ClassCastException here, and a null one throws
		// NullPointerException at the first getter.
		AtendimentoImagem obj = (AtendimentoImagem) object;
		get("idAtendimentoImagem").add(new NotNullValidator()).value(new Long(obj.getIdAtendimentoImagem()));
		get("atendimento").add(new NotNullValidator()).value(obj.getAtendimento());
		get("imagem").add(new LengthValidator().max(5242880L)).value(obj.getImagem());
		get("miniatura").add(new LengthValidator().max(5242880L)).value(obj.getMiniatura());
		get("legenda").add(new LengthValidator().max(4000L)).value(obj.getLegenda());
		get("idnPrioridadeAcao").add(new NotNullValidator()).value(new Byte(obj.getIdnPrioridadeAcao()));
		get("idnAcaoConcorrencia").add(new NotNullValidator()).value(new Byte(obj.getIdnAcaoConcorrencia()));
		get("idnFimAtendimento").add(new NotNullValidator()).value(new Byte(obj.getIdnFimAtendimento()));
		get("idnInicioAtendimento").add(new NotNullValidator()).value(new Byte(obj.getIdnInicioAtendimento()));
		get("idnTelaImg").add(new NotNullValidator()).value(new Byte(obj.getIdnTelaImg()));
	}
}
