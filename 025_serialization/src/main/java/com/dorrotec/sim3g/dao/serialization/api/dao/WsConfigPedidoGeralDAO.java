/*
 * Binds a PocketDAO to the WsConfigPedidoGeral entity. getAcessedClass returns that class and
 * getValidador creates a new WsConfigPedidoGeralValidacao on every call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoGeralDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoGeral;
import com.dorrotec.sim3g.validation.api.entity.WsConfigPedidoGeralValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Set;

public class WsConfigPedidoGeralDAO extends PocketDAO implements IWsConfigPedidoGeralDAO {

	public EntityValidator getValidador() {
		return new WsConfigPedidoGeralValidacao();
	}

	public Class getAcessedClass() {		
		return WsConfigPedidoGeral.class;
	}

	public SearchReturn getList(String termo, Set<String> naoHabilitados, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
		return null;
	}

}
