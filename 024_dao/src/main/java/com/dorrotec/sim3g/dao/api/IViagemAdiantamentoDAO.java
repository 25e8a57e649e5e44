/*
 * Declares lookups for trip advances: by date range and user, optionally narrowed by an approval
 * Byte, and by Viagem. It also declares a removal by trip id and a paged search by user.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;

import java.util.Date;
import java.util.List;

public interface IViagemAdiantamentoDAO extends IDAO {

    public List busca(Date dataInicial, Date dataFinal, Usuario usuario) throws DAOException;

    /**
     * The approval argument is a boxed Byte and may be null.
     */
    public List busca(Date dataInicial, Date dataFinal, Usuario usuario, Byte aprovado) throws DAOException;

    public List buscaViagemAdiantamento(Viagem viagem);

    public void removeViagemAdiantamento(long idViagem);

    public SearchReturn getList(Long idUsuario, int primeiroResultado, int quantidadeResultados, Class classe);
}
