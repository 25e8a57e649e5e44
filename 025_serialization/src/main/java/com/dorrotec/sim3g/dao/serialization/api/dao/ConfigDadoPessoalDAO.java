/*
 * Binds ConfigDadoPessoal to the PocketDAO base by naming it as the accessed class and building a
 * new ConfigDadoPessoalValidacao for each validator request. None of its lookup overrides reads
 * data. Three of them throw commons-lang NotImplementedException, and the lookup of anonymizable
 * fields for dynamic fields returns null.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IConfigDadoPessoalDAO;
import com.dorrotec.sim3g.entity.api.model.ConfigDadoPessoal;
import com.dorrotec.sim3g.validation.api.entity.ConfigDadoPessoalValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

import org.apache.commons.lang.NotImplementedException;

public class ConfigDadoPessoalDAO extends PocketDAO implements IConfigDadoPessoalDAO {

    @Override
    public Class getAcessedClass() {
        return ConfigDadoPessoal.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new ConfigDadoPessoalValidacao();
    }

    @Override
    public ConfigDadoPessoal buscaPorWsConfigEntidadeCampo(long idWsConfigEntidadeCampo) throws DAOException {
        // NotImplementedException is unchecked, so it passes through any catch of DAOException;
        // the same holds for the two other lookups below that throw it.
        throw new NotImplementedException();
    }

    @Override
    public ConfigDadoPessoal buscaPorCampo(long idCampo) throws DAOException {
        throw new NotImplementedException();
    }

    @Override
    public List buscaCamposAnonimizaveisPorEntidades(Class clazz, String[] entidades) {
        throw new NotImplementedException();
    }

    @Override
    public List buscaCamposAnonimizaveisParaCamposDinamicos(Class clazz, String contexto) {
        return null;
    }
}
