/*
 * Gives PocketDAO the SugestaoVinculo entity class and its validator. The class is marked
 * @Deprecated, so the compiler warns where it is used.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoVinculoDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoVinculo;
import com.dorrotec.sim3g.validation.api.entity.SugestaoVinculoValidacao;
import com.dorrotec.validation.api.EntityValidator;

@Deprecated
public class SugestaoVinculoDAO extends PocketDAO implements ISugestaoVinculoDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getAcessedClass() {
		return SugestaoVinculo.class;
	}

	@Override
	public EntityValidator getValidador() {
		// A new SugestaoVinculoValidacao is returned on each call.
		return new SugestaoVinculoValidacao();
	}

}
