/*
 * Binds ComissaoRelatorio to the PocketDAO base and adds no queries of its own; it names the
 * entity class and builds a new ComissaoRelatorioValidacao on every getValidador call, so callers
 * never share a validator instance.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IComissaoRelatorioDAO;
import com.dorrotec.sim3g.entity.api.model.ComissaoRelatorio;
import com.dorrotec.sim3g.validation.api.entity.ComissaoRelatorioValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ComissaoRelatorioDAO extends PocketDAO implements IComissaoRelatorioDAO {

    @Override
    public EntityValidator getValidador() {
        return new ComissaoRelatorioValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return ComissaoRelatorio.class;
    }
}
