/*
 * Builds SugestaoProductoEntity objects over SugestaoProduto by handing the entity class to
 * GenericBuilder, whose constructor may throw WSException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model;

import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.sim3g.entity.api.model.SugestaoProduto;
import com.dorrotec.util.api.exception.WSException;

public class SugestaoProdutoBuilder extends GenericBuilder<SugestaoProdutoEntity, SugestaoProduto>{

	public SugestaoProdutoBuilder() throws WSException {
		super(SugestaoProdutoEntity.class);
	}
}
