/*
 * Binds the DadoNomenclatura entity to the PocketDAO base by naming it as the accessed class and
 * giving it a validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDadoNomenclaturaDAO;
import com.dorrotec.sim3g.entity.api.model.DadoNomenclatura;
import com.dorrotec.sim3g.validation.api.entity.DadoNomenclaturaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class DadoNomenclaturaDAO extends PocketDAO implements IDadoNomenclaturaDAO {

    /**
     * Returns a new DadoNomenclaturaValidacao per call, so no validator instance is shared.
     */
    @Override
	public EntityValidator getValidador() {
		return new DadoNomenclaturaValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return DadoNomenclatura.class;
	}

}
