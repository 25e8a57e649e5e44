/*
 * Data access object for TipoAprovacaoConfig, built on PocketDAO. It reports TipoAprovacaoConfig
 * as its entity class and hands out a TipoAprovacaoConfigValidacao for checking entities.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ITipoAprovacaoConfigDAO;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoConfig;
import com.dorrotec.sim3g.validation.api.entity.TipoAprovacaoConfigValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoAprovacaoConfigDAO extends PocketDAO implements ITipoAprovacaoConfigDAO{

	public Class getAcessedClass() {
		return TipoAprovacaoConfig.class;
	}

	@Override
	public EntityValidator getValidador() {
		// A fresh validator per call, so callers never share one.
		return new TipoAprovacaoConfigValidacao();
	}

	public SearchReturn getList(Long idTipoAprovacao, Class clzz) {
		
		return null;
	}
}
