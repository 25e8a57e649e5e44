/*
 * Builds meta level values either for a new record or from a stored entity.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.metanivel.model;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.IndicadorMetaNivel;
import com.dorrotec.util.api.exception.WSException;

import java.math.BigDecimal;

public class IndicadorMetaNivelVOFactory {

	public IndicadorMetaNivelVO createNew() throws WSException {
		// A new key is taken from ModelUtil before any other field is known. Description,
		// percentage and colour start as null and order as 0, to be filled in through the alterar
		// copies.
		long pk = ModelUtil.generateId(IndicadorMetaNivel.class);
		return new IndicadorMetaNivelVO(pk, null, null, null, 0);
	}

	public IndicadorMetaNivelVO createFrom(IndicadorMetaNivel metaNivel) {
		long pk = metaNivel.getPK();
		String descricao = metaNivel.getDescricao();
		BigDecimal percentual = metaNivel.getPercentual();
		String cor = metaNivel.getCor();
		long ordem = metaNivel.getOrdem();
		return new IndicadorMetaNivelVO(pk, descricao, percentual, cor, ordem);
	}
}
