/*
 * Serves the ObsAprovPedidoProduto entity through the inherited PocketDAO behaviour. It names
 * ObsAprovPedidoProduto as the accessed class and returns a new ObsAprovPedidoProdutoValidacao on
 * every validation request.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IObsAprovPedidoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.ObsAprovPedidoProduto;
import com.dorrotec.sim3g.validation.api.entity.ObsAprovPedidoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ObsAprovPedidoProdutoDAO extends PocketDAO implements IObsAprovPedidoProdutoDAO {
	@Override
	public Class getAcessedClass() {
		return ObsAprovPedidoProduto.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ObsAprovPedidoProdutoValidacao();
	}

}
