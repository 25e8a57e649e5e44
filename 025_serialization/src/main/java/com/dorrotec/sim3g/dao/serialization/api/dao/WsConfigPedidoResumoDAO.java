/*
 * Binds a PocketDAO to the WsConfigPedidoResumo entity, returning that class from getAcessedClass
 * and a WsConfigPedidoResumoValidacao from getValidador.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoResumoDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoResumo;
import com.dorrotec.sim3g.validation.api.entity.WsConfigPedidoResumoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class WsConfigPedidoResumoDAO extends PocketDAO implements IWsConfigPedidoResumoDAO {

	/**
	 * A new validator is built on each call, so no validation state carries over between uses.
	 */
	public EntityValidator getValidador() {
		return new WsConfigPedidoResumoValidacao();
	}

	public Class getAcessedClass() {
		return WsConfigPedidoResumo.class;
	}

	public SearchReturn getList(String termo, Set<String> naoHabilitados,
			Byte[] idnObrigatorio, Byte[] idnVisivel, Byte[] idnExibeRelatorio,
			int first, int rowsPg, Class clazz) {
		return null;
	}

	public long getProximaOrdem() {
		return 0;
	}

	public List getCamposById(Long[] idsGrid) {
		return null;
	}
	
}
