/*
 * Binds a PocketDAO to the WsConfigPedidoVinculo entity, returning that class from getAcessedClass
 * and a WsConfigPedidoVinculoValidacao from getValidador.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoVinculoDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoVinculo;
import com.dorrotec.sim3g.validation.api.entity.WsConfigPedidoVinculoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class WsConfigPedidoVinculoDAO extends PocketDAO implements IWsConfigPedidoVinculoDAO{

	/**
	 * A new validator is built on each call, so no validation state carries over between uses.
	 */
	public EntityValidator getValidador() {
		return new WsConfigPedidoVinculoValidacao();
	}

	public Class getAcessedClass() {
		return WsConfigPedidoVinculo.class;
	}	
	
	public long getProximaOrdem(long pk) {
		throw new RuntimeException("Não implementado");
	}
	
	public SearchReturn getList(String termo, long idNivel, Byte[] idnAtivo, Byte[] idnNotIN, int first, int rowsPg, Class clazz){
		throw new RuntimeException("Não implementado");
	}
	
	public List getCamposById(Long[] ids) {
		throw new RuntimeException("Não implementado");				
	}

}
