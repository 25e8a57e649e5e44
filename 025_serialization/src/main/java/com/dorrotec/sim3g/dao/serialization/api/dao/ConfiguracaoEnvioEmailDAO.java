/*
 * Binds ConfiguracaoEnvioEmail to the PocketDAO base by naming it as the accessed class and
 * returning a new ConfiguracaoEnvioEmailValidacao on each validator request. Its lookups by sigla
 * and envio, by type, user and envio, by envio with saved ids, and by ConfiguracaoEnvio all return
 * null.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IConfiguracaoEnvioEmailDAO;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvio;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvioEmail;
import com.dorrotec.sim3g.validation.api.entity.ConfiguracaoEnvioEmailValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class ConfiguracaoEnvioEmailDAO extends PocketDAO implements IConfiguracaoEnvioEmailDAO {

    @Override
    public EntityValidator getValidador() {
        return new ConfiguracaoEnvioEmailValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return ConfiguracaoEnvioEmail.class;
    }

    /**
     * Returns null rather than an empty list, so callers that iterate the result must check for
     * null first; the three lookups below behave the same way.
     */
    public List<Long> getIdsUsuario(String sigla, Long idEnvio) throws Exception {
        return null;
    }

    public ConfiguracaoEnvioEmail getConfiguracaoEnvioEmail(String tipo, Long idUsuario, Long idEnvio) throws Exception {
        return null;
    }

    public List<ConfiguracaoEnvioEmail> getListConfiguracaoEnvioEmail(Long idEnvio, List<Long> idsSaved, String tipo) throws Exception {
        return null;
    }

    public List<ConfiguracaoEnvioEmail> getConfiguracaoEnvioEmail(ConfiguracaoEnvio configuracaoEnvio) throws Exception {
        return null;
    }
}
