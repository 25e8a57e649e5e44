/*
 * Binds BaseConhecimentoAnexo to PocketDAO: getAcessedClass returns the entity class, and
 * getValidador builds a new BaseConhecimentoAnexoValidacao on each call. Everything else is
 * inherited from PocketDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IBaseConhecimentoAnexoDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimentoAnexo;
import com.dorrotec.sim3g.validation.api.entity.BaseConhecimentoAnexoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class BaseConhecimentoAnexoDAO extends PocketDAO implements IBaseConhecimentoAnexoDAO {

    @Override
    public Class getAcessedClass() {
        return BaseConhecimentoAnexo.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new BaseConhecimentoAnexoValidacao();
    }
}
