/*
 * Configures checks for a Cor. descricao must be non-empty and at most 80 long, codigo is bounded
 * to 20 and cor to 80 with no emptiness check, and idnAtivo is handled by IdnValidator. The
 * identifier is passed through new Long before it is paired with NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CorValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {
		final Cor entidade = (Cor) entity;
		get("idCor").add(new NotNullValidator()).value(new Long(entidade.getIdCor()));
		get("descricao").add(new LengthValidator().max(new Long(80))).add(new NotEmptyStringValidator()).value(entidade.getDescricao());
		get("codigo").add(new LengthValidator().max(new Long(20))).value(entidade.getCodigo());
		get("cor").add(new LengthValidator().max(new Long(80))).value(entidade.getCor());
		get("idnAtivo").add(new IdnValidator()).value(new Byte(entidade.getIdnAtivo()));
	} 

}
