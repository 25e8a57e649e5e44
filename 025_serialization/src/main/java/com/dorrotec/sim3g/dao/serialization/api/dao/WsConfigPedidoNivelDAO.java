/*
 * Binds a PocketDAO to the WsConfigPedidoNivel entity, returning that class from getAcessedClass
 * and a WsConfigPedidoNivelValidacao from getValidador.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoNivelDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoNivel;
import com.dorrotec.sim3g.validation.api.entity.WsConfigPedidoNivelValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class WsConfigPedidoNivelDAO extends PocketDAO implements IWsConfigPedidoNivelDAO {

	/**
	 * A new validator is built on each call, so no validation state carries over between uses.
	 */
	public EntityValidator getValidador() {
		return new WsConfigPedidoNivelValidacao();
	}

	public Class getAcessedClass() {
		return WsConfigPedidoNivel.class;
	}

	public SearchReturn getList(String termo, long idPedidoCampo, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
		throw new RuntimeException("Não implementado");
	}

	public long getProximaOrdem(long pk) {
		throw new RuntimeException("Não implementado");		
	}
	
	public List getCamposById(Long[] ids) {
		throw new RuntimeException("Não implementado");		
	}
}
