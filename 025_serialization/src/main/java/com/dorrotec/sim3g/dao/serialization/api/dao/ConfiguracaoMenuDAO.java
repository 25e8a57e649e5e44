/*
 * Binds ConfiguracaoMenu to the PocketDAO base by naming it as the accessed class and building a
 * new ConfiguracaoMenuValidacao for each validator request. Saving a configuration does nothing
 * here.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IConfiguracaoMenuDAO;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoMenu;
import com.dorrotec.sim3g.validation.api.entity.ConfiguracaoMenuValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ConfiguracaoMenuDAO extends PocketDAO implements IConfiguracaoMenuDAO {

    @Override
    public Class getAcessedClass() {
        return ConfiguracaoMenu.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new ConfiguracaoMenuValidacao();
    }

    /**
     * Returns null for any context, so callers must treat null as the absence of a menu
     * configuration.
     */
    public ConfiguracaoMenu buscaPorContexto(String contexto) throws DAOException {
        return null;
    }

    
    public void salvarConfiguracao(IPrimaryKey ConfiguracaoMenu) throws DAOException {}
}
