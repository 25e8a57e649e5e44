/*
 * Binds AtendimentoTipoRuptura to PocketDAO: getAcessedClass returns the entity class, and
 * getValidador builds a new AtendimentoTipoRupturaValidacao on each call. Every other behaviour is
 * inherited from PocketDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoTipoRupturaDAO;
import com.dorrotec.sim3g.entity.api.model.AtendimentoTipoRuptura;
import com.dorrotec.sim3g.validation.api.entity.AtendimentoTipoRupturaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class AtendimentoTipoRupturaDAO extends PocketDAO implements IAtendimentoTipoRupturaDAO {

    public EntityValidator getValidador() {
        return new AtendimentoTipoRupturaValidacao();
    }

    public Class getAcessedClass() {
        return AtendimentoTipoRuptura.class;
    }
}
