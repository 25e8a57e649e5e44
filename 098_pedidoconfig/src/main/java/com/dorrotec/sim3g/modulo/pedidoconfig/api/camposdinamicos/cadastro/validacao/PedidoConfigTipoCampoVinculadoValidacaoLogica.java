/*
 * Requires a linked field only when the field's type code matches CAMPO_VINCULAVEL's code, and
 * registers no check for other types.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.validacao;

import com.dorrotec.sim3g.entity.api.enums.ECamposTipo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to.PedidoConfigCampoTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PedidoConfigTipoCampoVinculadoValidacaoLogica extends EntityValidatorTemplate {

	protected void configure(Object ent) {
		
		PedidoConfigCampoTO campoTO = (PedidoConfigCampoTO)ent;
		
		// Calling equals on the constant's code means a null type code does not throw; it just
		// skips the check.
		if (ECamposTipo.CAMPO_VINCULAVEL.getSglCampo().equals(campoTO.getSglCampoTipo())) {
			get("campovinculado").add(new NotNullValidator()).value(campoTO.getCampo());			
		}
		
	}
}
