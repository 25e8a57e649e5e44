/*
 * Creates IndicadorDimensaoVO values in one of two ways: fresh, with a newly generated id, or
 * copied field by field from an existing IndicadorDimensao entity.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadordimensao.model;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.IndicadorDimensao;
import com.dorrotec.util.api.exception.WSException;

public class IndicadorDimensaoVOFactory {
	
	/**
	 * A new value gets a fresh id from ModelUtil.generateId, a null column and description, and
	 * ordem 0.
	 */
	public IndicadorDimensaoVO createNew() throws WSException {		
		long pk = ModelUtil.generateId(IndicadorDimensao.class);
		return new IndicadorDimensaoVO(pk, null, null, 0);
	}
	
	public IndicadorDimensaoVO createFrom(IndicadorDimensao indicadorDimensao) {
		long pk 		= indicadorDimensao.getPK();
		String coluna 	= indicadorDimensao.getColuna();
		String descricao= indicadorDimensao.getDescricao();
		long ordem 		= indicadorDimensao.getOrdem();
		
		return new IndicadorDimensaoVO(pk, coluna, descricao, ordem);
	}
	
}
