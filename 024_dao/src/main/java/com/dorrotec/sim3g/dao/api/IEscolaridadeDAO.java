/*
 * Declares a paged Escolaridade list filtered by name, description and status, a matching count,
 * and anonymization support through IEntidadeVinculoAnonimizavelDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IEntidadeVinculoAnonimizavelDAO;

import java.util.List;

public interface IEscolaridadeDAO extends IDAO, IEntidadeVinculoAnonimizavelDAO {
    List getList(final String nome,
            final String descricao,
            final Byte[] status,
            final int firstResult,
            final int maxResults,
            final Class type);

    int getCountEscolaridade(final String nome, final String descricao, final Byte[] status);
}
