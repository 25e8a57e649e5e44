/*
 * Treats the object being validated as a grid component holding service-type rows of a route and
 * reads its item list during configuration.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.validacao;

import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTipoAtendimentoTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;

public class RotaTipoAtendimentoValidacaoLogica extends EntityValidatorTemplate{

	@Override
	protected void configure(Object obj) {
		@SuppressWarnings("unchecked")
		SlickGridComponent<RotaTipoAtendimentoTO> slickGridTipoAtendimento = (SlickGridComponent<RotaTipoAtendimentoTO>) obj;
		slickGridTipoAtendimento.getItens();
	}

}
