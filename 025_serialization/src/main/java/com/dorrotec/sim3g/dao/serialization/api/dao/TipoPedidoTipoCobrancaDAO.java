/*
 * Serves TipoPedidoTipoCobranca records through PocketDAO by naming the entity class and returning
 * a new TipoPedidoTipoCobrancaValidacao whenever a validator is asked for.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoPedidoTipoCobrancaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTipoCobranca;
import com.dorrotec.sim3g.validation.api.entity.TipoPedidoTipoCobrancaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoPedidoTipoCobrancaDAO extends PocketDAO implements ITipoPedidoTipoCobrancaDAO{

	@Override
	public Class getAcessedClass() {
		return TipoPedidoTipoCobranca.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new TipoPedidoTipoCobrancaValidacao();
	}

}
