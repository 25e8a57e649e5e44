/*
 * Declares ordering rules between the planting and harvest periods of a project area. Planting end
 * may not precede planting start, and planting start may not follow planting end. Harvest start
 * may not precede planting end, and harvest end may not precede harvest start.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.validacao;

import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.RangeDateValidator;

public class ValidarPlantioColheitaArea extends EntityValidatorTemplate {
	
	@Override protected void configure(Object instance) {
		ProjetoAgricolaAreaEntity entity = (ProjetoAgricolaAreaEntity) instance;	
		
		// Both periods are dereferenced without a null check, so the entity must carry a planting
		// period and a harvest period before validation runs.
		VigenciaVO plantio = entity.getPlantio();		
		get("dataFimPlantio").add(new RangeDateValidator().min(plantio.getInicio())).value(plantio.getFim());
		get("dataInicioPlantio").add(new RangeDateValidator().max(plantio.getFim())).value(plantio.getInicio());
		
		VigenciaVO colheita = entity.getColheita();
		get("dataInicioColheita").add(new RangeDateValidator().min(plantio.getFim())).value(colheita.getInicio());
		get("dataFimColheita").add(new RangeDateValidator().min(colheita.getInicio())).value(colheita.getFim());
		
	}

}
