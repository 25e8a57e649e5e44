/*
 * Declares ConfiguracaoEnvio access: a ten-filter paged search returning SearchReturn, a cache
 * reset for one entity, a fetch by a Long id, and a typed list query keyed by two Strings.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvio;

import java.util.List;

public interface IConfiguracaoEnvioDAO extends IDAO {

    /**
     * Declares the broad Exception type. searchImediata is a boxed Long, so null can be passed,
     * and the selected situations are a Byte array.
     */
    public SearchReturn getList(String searchName, String searchContexto, String TipoRelatorio,
            String searchCodigoContexto, String searchContextoType, Long searchImediata,
            Byte[] selectedSituacoes, int inicio, int quantidade, Class classReturn) throws Exception;

    public void limpaCache(ConfiguracaoEnvio enviado) throws DAOException;

    /**
     * The only method here with no checked exception. Its id is boxed, so null compiles.
     */
    public ConfiguracaoEnvio getRelatorio(Long idnPedido);

    public List<ConfiguracaoEnvio> busarCondicaoEnvio(String pedido, String Contexto) throws DAOException;

}
