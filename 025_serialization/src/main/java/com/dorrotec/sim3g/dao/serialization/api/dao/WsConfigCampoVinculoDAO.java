/*
 * Binds the WsConfigCampoVinculo entity to a PocketDAO. getAcessedClass reports the entity type,
 * and getValidador returns a new WsConfigCampoVinculoValidacao on each call. getList ignores its
 * origin id, grid parameters and class, and returns null without querying.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigCampoVinculoDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampoVinculo;
import com.dorrotec.sim3g.validation.api.entity.WsConfigCampoVinculoValidacao;
import com.dorrotec.util.api.IParams;
import com.dorrotec.validation.api.EntityValidator;

public class WsConfigCampoVinculoDAO extends PocketDAO implements IWsConfigCampoVinculoDAO {

	@Override
	public EntityValidator getValidador() {
		return new WsConfigCampoVinculoValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return WsConfigCampoVinculo.class;
	}

	@Override
	public SearchReturn getList(Long idnEntidadeOrigem, IParams parametrosConsultaGrid, Class classeEntidade) {
	  return null;
	}

}
