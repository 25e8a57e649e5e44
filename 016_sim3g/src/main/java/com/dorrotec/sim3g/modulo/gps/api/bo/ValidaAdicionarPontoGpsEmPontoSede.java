package com.dorrotec.sim3g.modulo.gps.api.bo;

import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

/**
 * Valida não permitir múltiplos pontos para marcação do 
 * ponto sede de uma área. Uma área com marcação de ponto 
 * sede não pode possuir mais de um ponto.
 */
public class ValidaAdicionarPontoGpsEmPontoSede extends EntityValidatorTemplate {

	protected void configure(Object obj) {
		PontoGpsArea pga = (PontoGpsArea) obj;
		
		get("pontoGpsList").add(new FieldValidator() {
			public void isValid(Object value) throws FieldValidationException {
				// The validator receives the whole area, not the list, because value(pga) passes
				// the area.
				PontoGpsArea pga = (PontoGpsArea)value;
								
				// A null or empty list passes, and any existing point fails, so a seat area never
				// ends up with more than one point.
				if (pga.getPontoGpsList() !=null && pga.getPontoGpsList().size()>0){
					throw new FieldValidationException("gps.validacao.pontospontosede", pga);
				}
			}
		}).value(pga);
	}
}
