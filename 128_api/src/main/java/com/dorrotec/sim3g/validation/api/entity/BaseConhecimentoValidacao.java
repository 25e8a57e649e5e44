/*
 * Sets up validation rules for a knowledge-base record. For each property, a chain names the
 * property, attaches validators and supplies the value read from the entity. Text fields get a
 * length bound plus a not-empty rule. Dates, both users and the type reference get not-null rules.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class BaseConhecimentoValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		// The cast throws ClassCastException if the template hands over a different entity type.
		BaseConhecimento entity = (BaseConhecimento) ent;
		
		get("idBaseConhecimento").
			add(new NotNullValidator()).
			value(new Long(entity.getIdBaseConhecimento()));//LongPK

		get("numeroBaseConhecimento").
			add(new LengthValidator().max(new Long(80))).
			add(new NotEmptyStringValidator()).
			value(entity.getNumeroBaseConhecimento());

		get("titulo").
			add(new LengthValidator().max(new Long(80))).
			add(new NotEmptyStringValidator()).
			value(entity.getTitulo());

		get("palavrasChave").
			add(new LengthValidator().max(new Long(500))).
			add(new NotEmptyStringValidator()).
			value(entity.getPalavrasChave());

		get("horaAbertura").
			add(new LengthValidator().max(new Long(8))).
			add(new NotEmptyStringValidator()).
			value(entity.getHoraAbertura());

		get("horaUltimaAtualizacao").
			add(new LengthValidator().max(new Long(8))).
			add(new NotEmptyStringValidator()).
			value(entity.getHoraUltimaAtualizacao());

		get("dataAbertura").
			add(new NotNullValidator()).
			value(entity.getDataAbertura());

		get("dataUltimaAtualizacao").
			add(new NotNullValidator()).
			value(entity.getDataUltimaAtualizacao());

		get("usuarioCriador").
			add(new NotNullValidator()).
			value(entity.getUsuarioCriador());

		get("usuarioUltimaAtualizacao").
			add(new NotNullValidator()).
			value(entity.getUsuarioUltimaAtualizacao());

		get("tipoBaseConhecimento").
			add(new NotNullValidator()).
			value(entity.getTipoBaseConhecimento());

	}
}
