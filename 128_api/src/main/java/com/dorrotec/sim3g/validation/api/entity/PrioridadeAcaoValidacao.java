/*
 * Configures validation for a PrioridadeAcao. The id and ordem are wrapped with new Long and given
 * a NotNullValidator. descricao gets a LengthValidator with max 80 plus a NotEmptyStringValidator,
 * and idnAtivo, wrapped with new Byte, is checked by IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PrioridadeAcao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PrioridadeAcaoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(final Object entity) {
		// Any argument that is not a PrioridadeAcao fails here with ClassCastException.
		final PrioridadeAcao prioridadeAcao = (PrioridadeAcao) entity;
		this.get("idPrioridadeAcao").add(new NotNullValidator()).value(new Long(prioridadeAcao.getIdPrioridadeAcao()));
		this.get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(
				prioridadeAcao.getDescricao());
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(prioridadeAcao.getIdnAtivo()));
		this.get("ordem").add(new NotNullValidator()).value(new Long(prioridadeAcao.getOrdem()));

	}
}
