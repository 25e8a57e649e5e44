/*
 * Creates IndicadorTextoVO instances, either new with a generated IndicadorTexto id and empty
 * text, or from a stored entity whose byte text is decoded with the platform default charset.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadortexto.model;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.IndicadorTexto;
import com.dorrotec.util.api.exception.WSException;

public class IndicadorTextoVOFactory {

	public IndicadorTextoVO createNew() throws WSException {
		long pk = ModelUtil.generateId(IndicadorTexto.class);
		return new IndicadorTextoVO(pk, "");
	}

	public IndicadorTextoVO crateFrom(IndicadorTexto indicadorTexto) {
		long pk = indicadorTexto.getPK();
		String texto = new String(indicadorTexto.getTexto());
		return new IndicadorTextoVO(pk, texto);
	}
}
