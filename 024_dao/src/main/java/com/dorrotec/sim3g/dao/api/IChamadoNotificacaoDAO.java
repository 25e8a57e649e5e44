/*
 * Declares four reads: two raw lists keyed by Chamado, a raw list needing no arguments, and a
 * single ChamadoNotificacao for a Chamado and Usuario pair. Only buscaPorChamado declares no
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoNotificacao;

import java.util.List;

public interface IChamadoNotificacaoDAO
    extends IDAO
{

    public List buscaPorChamado(Chamado chamado);

    public List buscaNotificacoesEmailPorChamado(Chamado chamado) throws DAOException;

    public List buscaNaoLidos() throws DAOException;

    public ChamadoNotificacao buscaPorChamadoEUsuario(Chamado chamado, Usuario usuario) throws DAOException;

}
