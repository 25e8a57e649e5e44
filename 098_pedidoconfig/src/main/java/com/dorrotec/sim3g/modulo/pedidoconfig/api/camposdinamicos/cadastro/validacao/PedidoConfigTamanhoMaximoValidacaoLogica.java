/*
 * Casts the entity to PedidoConfigCampoTO and registers a range validator on "tamanhoMax", so its
 * maximum size must fall between 0 and 4000.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.validacao;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to.PedidoConfigCampoTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

public class PedidoConfigTamanhoMaximoValidacaoLogica extends EntityValidatorTemplate {

	protected void configure(Object ent) {
		
		PedidoConfigCampoTO campoTO = (PedidoConfigCampoTO)ent;
		get("tamanhoMax").add(new RangeDecimalValidator().max(4000L).min(0L)).value(campoTO.getTamanhoMax());	
	}
	
	
}
