package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWsConfigColunaGridDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigColunaGrid;
import com.dorrotec.sim3g.validation.api.entity.WsConfigColunaGridValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

import org.apache.commons.lang.NotImplementedException;

/**
 * Binds the WsConfigColunaGrid entity to a PocketDAO. getAcessedClass reports the entity type, and
 * getValidador returns a new WsConfigColunaGridValidacao on each call.
 * buscarConfiguracaoPorUsuario throws commons-lang NotImplementedException for any user id and
 * class.
 */
public class WsConfigColunaGridDAO extends PocketDAO implements IWsConfigColunaGridDAO {

	@Override
	public EntityValidator getValidador() {
		return new WsConfigColunaGridValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return WsConfigColunaGrid.class;
	}

	@Override
	public List buscarConfiguracaoPorUsuario(Long idnUsuario, Class classeEntidade) {
		throw new NotImplementedException(WsConfigColunaGridDAO.class);
	}

}
