/*
 * Runs the inherited PontoGpsArea checks through super.configure and then also requires the area's
 * point list to be non-empty.
 */
package com.dorrotec.sim3g.modulo.gps.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.validation.api.entity.PontoGpsAreaValidacao;
import com.dorrotec.validation.api.type.NotListEmptyValidator;

public class PontoGpsAreaValidacaoLogica extends PontoGpsAreaValidacao {

	protected void configure(Object obj) {
		super.configure(obj);
		PontoGpsArea pga = (PontoGpsArea) obj;

		get("pontoGpsList").add(new NotListEmptyValidator()).value(
				pga.getPontoGpsList());
	}
}
