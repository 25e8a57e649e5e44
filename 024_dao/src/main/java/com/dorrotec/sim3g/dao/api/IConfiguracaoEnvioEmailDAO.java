/*
 * Declares ConfiguracaoEnvioEmail lookups keyed by a ConfiguracaoEnvio, or by an email string with
 * partner and contact ids, plus a user-id list. Every method declares plain Exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvio;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvioEmail;

import java.util.List;

public interface IConfiguracaoEnvioEmailDAO extends IDAO {

    public List<ConfiguracaoEnvioEmail> getConfiguracaoEnvioEmail( ConfiguracaoEnvio configuracaoEnvio ) throws Exception;

    /**
     * Overloads the list form by parameter shape: three arguments return one
     * ConfiguracaoEnvioEmail instead of a List.
     */
    public ConfiguracaoEnvioEmail getConfiguracaoEnvioEmail( String email, Long idParceiro, Long idContato ) throws Exception;

    public List<Long> getIdsUsuario( String email, Long idParceiro ) throws Exception;

    /**
     * Contact ids arrive as a List<Long>, unlike the single Long in the lookup above.
     */
    public List<ConfiguracaoEnvioEmail> getListConfiguracaoEnvioEmail( Long idParceiro, List<Long> idsContato, String email ) throws Exception;

}
