/*
 * Binds a PocketDAO to the WsConfigPedidoProduto entity. getAcessedClass returns that class and
 * getValidador creates a new WsConfigPedidoProdutoValidacao for each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoProduto;
import com.dorrotec.sim3g.validation.api.entity.WsConfigPedidoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Set;

public class WsConfigPedidoProdutoDAO extends PocketDAO implements IWsConfigPedidoProdutoDAO {

	public EntityValidator getValidador() {
		return new WsConfigPedidoProdutoValidacao();
	}

	public Class getAcessedClass() {
		return WsConfigPedidoProduto.class;
	}

	public SearchReturn getList(String termo, Set<String> naoHabilitados,Byte[] idnVisivel, Byte[] idnEditavel, Byte[] idnExibeRelatorio, int first, int rowsPg, Class clazz) {
		return null;
	}
}
