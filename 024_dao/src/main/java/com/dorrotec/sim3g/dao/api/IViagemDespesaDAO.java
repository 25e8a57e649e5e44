/*
 * Declares the data-access contract for trip expenses. It covers lookups by user and date range,
 * optionally by an approval Byte, a summary for the same range, and lookup by Viagem. It also
 * declares removal by id, a BigDecimal total and a paged search by user.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IViagemDespesaDAO extends IDAO {

    public List busca(Usuario usuario, Date dataInicial, Date dataFinal) throws DAOException;

    public List busca(Usuario usuario, Date dataInicial, Date dataFinal, Byte aprovado) throws DAOException;

    /**
     * @param usuario
     * @param dataInicial
     * @param dataFinal
     * @return
     * @throws DAOException
     */
    public List resumo(Usuario usuario, Date dataInicial, Date dataFinal) throws DAOException;

    public List busca(Viagem viagem) throws DAOException;

    public void removeViagemDespesa(long idViagemDespesa);

    /**
     * Declares no checked exception, unlike the lookups that declare DAOException.
     */
    public BigDecimal total(Date dataInicial, Date dataFinal, Usuario usuarioLogado);

    public SearchReturn getList(Long idUsuario, int primeiroResultado, int quantidadeResultados, Class classe);
}
