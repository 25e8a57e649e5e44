/*
 * Binds ConfiguracaoRota to the PocketDAO base and adds no queries; it names the entity class and
 * creates a new ConfiguracaoRotaValidacao each time a validator is requested.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IConfiguracaoRotaDAO;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoRota;
import com.dorrotec.sim3g.validation.api.entity.ConfiguracaoRotaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ConfiguracaoRotaDAO extends PocketDAO implements IConfiguracaoRotaDAO {

    @Override
    public EntityValidator getValidador() {
        return new ConfiguracaoRotaValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return ConfiguracaoRota.class;
    }
}
