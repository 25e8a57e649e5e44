/*
 * Serialization-backed DAO for TabelaPrecoCota that adds nothing to PocketDAO beyond naming the
 * entity class it handles and returning a new TabelaPrecoCotaValidacao on each validation request.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoCotaDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCota;
import com.dorrotec.sim3g.validation.api.entity.TabelaPrecoCotaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TabelaPrecoCotaDAO extends PocketDAO implements ITabelaPrecoCotaDAO {

	public EntityValidator getValidador() {
		return new TabelaPrecoCotaValidacao();
	}

	public Class getAcessedClass() {
		return TabelaPrecoCota.class;
	}
}
