/*
 * Serves TipoPedidoTipologia records through PocketDAO by naming the entity class and returning a
 * new TipoPedidoTipologiaValidacao whenever a validator is asked for.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoPedidoTipologiaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTipologia;
import com.dorrotec.sim3g.validation.api.entity.TipoPedidoTipologiaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoPedidoTipologiaDAO extends PocketDAO implements ITipoPedidoTipologiaDAO
{

	@Override
	public Class getAcessedClass() {
		return TipoPedidoTipologia.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new TipoPedidoTipologiaValidacao();
	}
}
