/*
 * Declares three overloaded busca lookups that each take a Date, alone, with two raw Lists, or
 * with a Produto and TabelaPreco, plus a per-Produto lookup and a paged SearchReturn search keyed
 * by two primitive long ids. The raw List parameters accept any element type at compile time.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

import java.util.Date;
import java.util.List;

public interface IComissaoDAO
    extends IDAO
{

    public List busca(Date data) throws DAOException;

    public SearchReturn getListComissao(long idProduto, long idTabelaPreco, int limInf, int limSup, Class classFrom);

    public List busca(Date data, List produtos, List tabelasPreco) throws DAOException;

    public List busca(Produto produto, TabelaPreco tabelaPreco, Date data) throws DAOException;

    public List buscaPorProduto(Produto produto) throws DAOException;

}
