/*
 * Declares Chamado reads: loads by Long id or String numero, lists keyed by a Usuario solicitante,
 * a TipoUsuario, an atendente or an expectador, and a service-desk query driven by boolean flags.
 * The four per-person lists share a TipoSituacaoChamado excluir and a boolean apenasAtivos
 * argument. limpaCache and removeVinculo return void. Every member except
 * getListAgendamentoChamado declares DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado;

import java.util.List;

public interface IChamadoDAO
    extends IDAO
{

    public void limpaCache(Chamado chamado) throws DAOException;

    public List buscaPorNumero(String numero) throws DAOException;

    public List buscaUltimaAtualizacao(long idChamado, boolean apenasAtivos) throws DAOException;

    /**
     * Overloaded with load(String numero), so load(null) is ambiguous and does not compile unless
     * the null is cast to Long or String.
     */
    public Chamado load(Long idChamado) throws DAOException;

    public Chamado load(String numero) throws DAOException;

    public List buscaChamadoListPorSolicitante(Usuario solicitante, TipoSituacaoChamado excluir, boolean apenasAtivos) throws DAOException;

    public List buscaChamadoListPorTipoUsuarioResponsavel(TipoUsuario tipoUsuario, TipoSituacaoChamado excluir, boolean apenasAtivos) throws DAOException;

    public List buscaChamadoListPorAtendenteResponsavel(Usuario atendenteResponsavel, TipoSituacaoChamado excluir, boolean apenasAtivos) throws DAOException;

    public List buscaChamadoListPorExpectador(Usuario expectador, TipoSituacaoChamado excluir, boolean apenasAtivos) throws DAOException;

    public List getListAgendamentoChamado(Long idChamado, boolean apenasAtivos, Class classFrom);

    /**
     * Takes seven primitive flags plus a boxed Boolean verListaCompleta, so only that last
     * argument can be passed as null.
     */
    public List consultaChamadosServiceDesk(boolean pendentes, boolean urgentes, boolean vencidos, boolean atribuidos, boolean naoAtribuidos, boolean abertos, boolean minhasSolicitacoes, Boolean verListaCompleta) throws DAOException;
    
    public List buscaChamadosNaoFechados(TipoSituacaoChamado fechado) throws DAOException;
    
    public List buscaRecentes(Usuario usuario, Long inicio) throws DAOException;
    
    public List buscaChamadoExternoList(TipoSituacaoChamado tipoSituacao) throws DAOException;
    
    public Chamado buscaChamadoExternoPorId(Long id) throws DAOException;
    
    public void removeVinculo(Chamado chamado, Chamado chamadoVinculado) throws DAOException;
}
