/*
 * Binds a PocketDAO to the WsConfigPedidoTipoFiltro entity, returning that class from
 * getAcessedClass and a WsConfigPedidoTipoFiltroValidacao from getValidador.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoTipoFiltroDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoTipoFiltro;
import com.dorrotec.sim3g.validation.api.entity.WsConfigPedidoTipoFiltroValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class WsConfigPedidoTipoFiltroDAO extends PocketDAO implements IWsConfigPedidoTipoFiltroDAO {
        
	/**
	 * A new validator is built on each call, so no validation state carries over between uses.
	 */
	public EntityValidator getValidador() {
		return new WsConfigPedidoTipoFiltroValidacao();
	}

	public Class getAcessedClass() {
		return WsConfigPedidoTipoFiltro.class;		
	}

	public long getProximaOrdem(long pk) {
		throw new RuntimeException("Não implementado");
	}
	
	public SearchReturn getList(String termo, long idVinculo, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {	
		throw new RuntimeException("Não implementado");
	}
	
	public List getCamposById(Long[] ids) {
		throw new RuntimeException("Não implementado");				
	}
}
