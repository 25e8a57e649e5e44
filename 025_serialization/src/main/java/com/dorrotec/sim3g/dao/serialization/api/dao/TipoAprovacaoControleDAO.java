/*
 * Data access object for TipoAprovacaoControle, built on PocketDAO. It pairs the entity class
 * TipoAprovacaoControle with its validator, TipoAprovacaoControleValidacao, for the inherited
 * persistence operations.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ITipoAprovacaoControleDAO;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoControle;
import com.dorrotec.sim3g.validation.api.entity.TipoAprovacaoControleValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoAprovacaoControleDAO extends PocketDAO implements ITipoAprovacaoControleDAO{

	public Class getAcessedClass() {
		return TipoAprovacaoControle.class;
	}

	@Override
	public EntityValidator getValidador() {
		// Built anew on every call.
		return new TipoAprovacaoControleValidacao();
	}

	public SearchReturn getList(Long idTipoAprovacao, Class clzz) {
		
		return null;
	}
}
