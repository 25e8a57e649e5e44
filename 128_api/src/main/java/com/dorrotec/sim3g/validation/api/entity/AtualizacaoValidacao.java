/*
 * Checks an Atualizacao: descricao and nomeDashboard need non-empty text of at most 80,
 * sglTipoAtualizacao is capped at 10 without a presence check, and dataHora and dashboard get
 * not-null validators.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Atualizacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AtualizacaoValidacao extends EntityValidatorTemplate
{
	protected void configure(Object object)
	{
		// Any argument that is not an Atualizacao makes this cast throw.
		Atualizacao entity = (Atualizacao)object;
		get("idAtualizacao").add(new NotNullValidator()).value(new Long(entity.getIdAtualizacao()));
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
		get("nomeDashboard").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getNomeDashboard());
		get("sglTipoAtualizacao").add(new LengthValidator().max(10)).value(entity.getSglTipoAtualizacao());
		get("dataHora").add(new NotNullValidator()).value(entity.getDataHora());
		get("dashboard").add(new NotNullValidator()).value(entity.getDashboard());
	}
}
