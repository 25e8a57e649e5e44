/*
 * Binds a PocketDAO to the WsConfigPedidoFormula entity. getAcessedClass returns that class and
 * getValidador creates a new WsConfigPedidoFormulaValidacao for each caller.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoFormulaDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFormula;
import com.dorrotec.sim3g.validation.api.entity.WsConfigPedidoFormulaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class WsConfigPedidoFormulaDAO extends PocketDAO implements IWsConfigPedidoFormulaDAO {

	public EntityValidator getValidador() {
		return new WsConfigPedidoFormulaValidacao();
	}

	public Class getAcessedClass() {
		return WsConfigPedidoFormula.class;
	}

	public SearchReturn getList(String termo, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
		return null;
	}
	
}
