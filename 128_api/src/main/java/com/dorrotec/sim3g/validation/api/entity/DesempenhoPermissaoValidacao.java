/*
 * Defines the validation rules for a DesempenhoPermissao. Every field gets a NotNullValidator: the
 * id, three idnVisualiza flags wrapped as Byte, and the perfilAcesso reference.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DesempenhoPermissao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * <b>Entidade</b>: DesempenhoPermissao
 */
public class DesempenhoPermissaoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// Casts the argument. A non-DesempenhoPermissao object throws ClassCastException here.
		DesempenhoPermissao obj = (DesempenhoPermissao) object;

		get("idDesempenhoPermissao").add(new NotNullValidator()).value(new Long(obj.getIdDesempenhoPermissao()));
		get("idnVisualizaValor").add(new NotNullValidator()).value(new Byte(obj.getIdnVisualizaValor()));
		get("idnVisualizaPercentual").add(new NotNullValidator()).value(new Byte(obj.getIdnVisualizaPercentual()));
		get("idnVisualizaIndicador").add(new NotNullValidator()).value(new Byte(obj.getIdnVisualizaIndicador()));
		get("perfilAcesso").add(new NotNullValidator()).value(obj.getPerfilAcesso());

	}
}
