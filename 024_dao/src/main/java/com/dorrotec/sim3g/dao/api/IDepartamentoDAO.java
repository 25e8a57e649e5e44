/*
 * Declares data access for Departamento records: generic IDAO operations, anonymization through
 * IEntidadeVinculoAnonimizavelDAO, a paged and filtered list with its count, and finders.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IEntidadeVinculoAnonimizavelDAO;
import com.dorrotec.sim3g.entity.api.model.Departamento;

import java.util.List;

public interface IDepartamentoDAO extends IDAO, IEntidadeVinculoAnonimizavelDAO {

    Departamento getDepartamentoAnonimizado();

    /**
     * firstResult and maxResults select the page, and type is the class of the returned rows.
     */
    List getList(
            final String codigo,
            final String nome,
            final String daao,
            final String endereco,
            final Long[] ids,
            final Byte[] status,
            final int firstResult,
            final int maxResults,
            final Class type);


    /**
     * Takes the same filters as getList but no paging, so it can size that list's pages.
     */
    int getCount(final String codigo,
            final String nome,
            final String daao,
            final String endereco,
            final Long[] ids,
            final Byte[] status);

    /**
     * These finders declare DAOException, which the list and count methods do not.
     */
    List findByDescricaoStartWith(String descricao) throws DAOException;

    List findByDescricao(String descricao) throws DAOException;

    List findByObservacaoStartWith(String observacao) throws DAOException;

    List findByObservacao(String observacao) throws DAOException;

    List findByAtivo(byte ativo) throws DAOException;
}
