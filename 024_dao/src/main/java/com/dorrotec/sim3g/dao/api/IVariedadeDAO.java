/*
 * Declares lookups for Variedade by Cultura: all of them, the active ones, and the one returned as
 * default. It also declares a count and a paged list that take matching filters.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;

import java.util.List;

public interface IVariedadeDAO extends IDAO {

    public List busca(Cultura cultura) throws DAOException;

    public List buscaAtivasPorCultura(Cultura cultura) throws DAOException;

    public Variedade buscaPadrao(Cultura cultura) throws DAOException;

    /**
     * Takes the same filters as getList, in the same order, without the paging and Class
     * arguments.
     */
    public int getCount(String nome, String codigo, Long idCultura, Byte[] situacoes, Byte[] tipos, Byte[] origens, Long idVariedade);

    public List getList(String nome, String codigos, Long idCultura, Byte[] situacoes, Byte[] tipos, Byte[] origem, int primeiroResultado, int quantidadeResultados, Class classe, Long idVariedade);
}
