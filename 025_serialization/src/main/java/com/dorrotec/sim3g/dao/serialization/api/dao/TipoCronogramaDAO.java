/*
 * getAcessedClass fixes the entity class that the inherited PocketDAO operations handle, and
 * getValidador returns a new TipoCronogramaValidacao on each call, so no validator instance is
 * shared between callers.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoCronogramaDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoCronograma;
import com.dorrotec.sim3g.validation.api.entity.TipoCronogramaValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * Binds PocketDAO to TipoCronograma, validated through TipoCronogramaValidacao.
 */
public class TipoCronogramaDAO extends PocketDAO implements ITipoCronogramaDAO {

    @Override
    public EntityValidator getValidador() {
        return new TipoCronogramaValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return TipoCronograma.class;
    }

}
