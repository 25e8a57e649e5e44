/*
 * Defines six validation rules for an EntidadeModeloVinculo. It requires the id and both
 * planejamentoEntModelo references, the origin and the destination. descricao chains a length cap
 * with a not-empty check. caminhoEntidade chains a 5242880 cap with a not-null check. The idnAtivo
 * flag is checked by IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.EntidadeModeloVinculo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * <b>Entidade</b>: EntidadeModeloVinculo
 */
public class EntidadeModeloVinculoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// Cast to the entity type. Any other argument throws ClassCastException.
		EntidadeModeloVinculo obj = (EntidadeModeloVinculo) object;

		get("idEntidadeModeloVinculo").add(new NotNullValidator()).value(new Long(obj.getIdEntidadeModeloVinculo()));
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(obj.getDescricao());
		get("caminhoEntidade").add(new LengthValidator().max(5242880)).add(new NotNullValidator()).value(obj.getCaminhoEntidade());
		get("planejamentoEntModeloOri").add(new NotNullValidator()).value(obj.getPlanejamentoEntModeloOri());
		get("planejamentoEntModeloDes").add(new NotNullValidator()).value(obj.getPlanejamentoEntModeloDes());
		get("idnAtivo").add(new IdnValidator()).value(new Byte(obj.getIdnAtivo()));

	}
}
