/*
 * Holds ConfiguracaoEnvio records for the PocketDAO base, returning a new
 * ConfiguracaoEnvioValidacao for each validator request. Its one query, busarCondicaoEnvio, either
 * returns the whole inherited list or runs a manager search narrowed by condition sigla, context
 * sigla and active flag. The paged list and report lookups return null, and cache clearing does
 * nothing.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IConfiguracaoEnvioDAO;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvio;
import com.dorrotec.sim3g.validation.api.entity.ConfiguracaoEnvioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.List;

public class ConfiguracaoEnvioDAO extends PocketDAO implements IConfiguracaoEnvioDAO {

    @Override
    public EntityValidator getValidador() {
        return new ConfiguracaoEnvioValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return ConfiguracaoEnvio.class;
    }

    public SearchReturn getList(String termo, String sglCondicaoEnvio, String searchContexto, String searchCondicao, String searchEnviarPara, Long searchConta, Byte[] idnSituacao, int first, int rowsPg, Class clazz) throws Exception {
        return null;
    }

    public ConfiguracaoEnvio getRelatorio(Long idConfiguracao) {
        return null;
    }

    /**
     * The outcome depends only on whether the condition sigla is blank: blank gives every record
     * through getList with sglContexto unused, otherwise only records matching both siglas and
     * flagged active.
     */
    public List<ConfiguracaoEnvio> busarCondicaoEnvio(String sglCondicaoEnvio, String sglContexto) throws DAOException {
        List<ConfiguracaoEnvio> result = new ArrayList<ConfiguracaoEnvio>(0);
        try {
            // A whitespace-only sigla counts as blank because it trims to length zero and takes
            // the unfiltered path.
            if (sglCondicaoEnvio == null || (sglCondicaoEnvio != null && sglCondicaoEnvio.trim().length() == 0)) {
                return getList();
            }
            // Builds a new search from the manager and adds three equality criteria: the condition
            // sigla, the context sigla and idnAtivo as byte 1.
            Search srch = manager.createSearch();
            srch.add(CriterionUtil.eq("sglCondicaoParaEnvio", sglCondicaoEnvio));
            srch.add(CriterionUtil.eq("sglContexto", sglContexto));
            srch.add(CriterionUtil.eq("idnAtivo", (byte) 1));
            // The search result is assigned to result.
            result = srch.list();
        } catch (PersistenceException e) {
            // Persistence failures become DAOException with the entity name as message argument
            // and the original exception as cause.
            throw new DAOException("exception.dao", new Object[] { new String("ConfiguracaoEnvio") }, e);
        }
        return result;
    }

    public void limpaCache(ConfiguracaoEnvio configuracaoEnvio) throws DAOException {
    }
}
