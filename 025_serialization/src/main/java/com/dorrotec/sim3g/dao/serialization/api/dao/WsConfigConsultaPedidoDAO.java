/*
 * Binds the WsConfigConsultaPedido entity to a PocketDAO. getAcessedClass reports the entity type,
 * and getValidador returns a new WsConfigConsultaPedidoValidacao on each call. getList ignores its
 * entity code, column filters, paging and class arguments and returns null without querying.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigConsultaPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigConsultaPedido;
import com.dorrotec.sim3g.validation.api.entity.WsConfigConsultaPedidoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Set;

public class WsConfigConsultaPedidoDAO extends PocketDAO implements IWsConfigConsultaPedidoDAO {

	@Override
	public EntityValidator getValidador() {
		return new WsConfigConsultaPedidoValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return WsConfigConsultaPedido.class;
	}

	@Override
	public SearchReturn getList(String sglEntidade,
			Set<String> colunasNaoPermitidas, Byte[] idnVisivel,
			Byte[] idnExibirFiltro, Byte[] idnExibirColuna, int first,
			int rowsPg, Class clazz) {
		return null;
	}

}
