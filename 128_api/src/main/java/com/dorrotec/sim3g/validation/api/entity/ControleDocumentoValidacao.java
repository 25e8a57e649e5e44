/*
 * Pairs NotNullValidator with two values of a ControleDocumento: its identifier, passed through
 * new Long, and its grupoTipoDocumento reference. No other field of the entity is checked here.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ControleDocumento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ControleDocumentoValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {
		final ControleDocumento entidade = (ControleDocumento) entity;
		get("idControleDocumento").add(new NotNullValidator()).value(new Long(entidade.getIdControleDocumento()));
		get("grupoTipoDocumento").add(new NotNullValidator()).value(entidade.getGrupoTipoDocumento());
	} 

}
