/*
 * Binds the WsConfigConsNotaFiscal entity to a PocketDAO that implements
 * IWsConfigConsultaNotaFiscalDAO. getAcessedClass reports the entity type, and getValidador
 * returns a new WsConfigConsNotaFiscalValidacao on each call. getList ignores its filter, paging
 * and sort arguments and returns null without querying.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigConsultaNotaFiscalDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigConsNotaFiscal;
import com.dorrotec.sim3g.validation.api.entity.WsConfigConsNotaFiscalValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Set;

public class WsConfigConsNotaFiscalDAO extends PocketDAO implements IWsConfigConsultaNotaFiscalDAO {

	@Override
	public EntityValidator getValidador() {
		return new WsConfigConsNotaFiscalValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return WsConfigConsNotaFiscal.class;
	}

	@Override
	public SearchReturn getList(String sglEntidade,
			Set<String> colunasNaoPermitidas, Byte[] idnVisivel,
			Byte[] idnExibirFiltro, Byte[] idnExibirColuna, int first,
			int rowsPg, Class clazz, String columnSort, String orderSort) {
		return null;
	}

}
