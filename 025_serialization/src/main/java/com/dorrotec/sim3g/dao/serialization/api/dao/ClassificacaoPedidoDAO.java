/*
 * Ties ClassificacaoPedido to PocketDAO: getAcessedClass names ClassificacaoPedido, and
 * getValidador returns a new ClassificacaoPedidoValidacao on every call, with no queries declared
 * here.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IClassificacaoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoPedido;
import com.dorrotec.sim3g.validation.api.entity.ClassificacaoPedidoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ClassificacaoPedidoDAO extends PocketDAO implements IClassificacaoPedidoDAO {


	@Override
	public Class getAcessedClass() {
		return ClassificacaoPedido.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ClassificacaoPedidoValidacao();
	}

}
