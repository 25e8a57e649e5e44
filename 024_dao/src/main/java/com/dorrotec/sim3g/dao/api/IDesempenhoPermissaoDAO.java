/*
 * Declares DesempenhoPermissao queries: a paged list filtered by name, ids and three separate
 * status arrays, with a matching count.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IDesempenhoPermissaoDAO extends IDAO {

    int getCountByPerfilAcesso(Long idPerfilAcesso);

    List getIdsByPerfilAcesso();

    List getList(
            String nome,
            Long[] ids,
            Byte[] statusUsuario,
            Byte[] statusDesempenho,
            Byte[] statusPerfil,
            int firstResult,
            int maxResults,
            Class type);

    /**
     * Takes getList's filters without paging, so it can size that list's pages.
     */
    int getCountDesempenhoPermissao(
            String nome,
            Long[] ids,
            Byte[] statusUsuario,
            Byte[] statusDesempenho,
            Byte[] statusPerfil);

    List getTO(long id, Class type);
}
