package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteTerc;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

/**
 * Has the same shape as IEventoParticipanteClienteDAO but is keyed by ContatoPessoa instead of
 * Parceiro. The single lookup returns one EventoParticipanteTerc or null, and the others return
 * lists. All methods declare DAOException.
 */
public interface IEventoParticipanteTercDAO extends IDAO {

    /**
     * Retorna objeto EventoParticipanteTerc para um evento e contato/pessoa. Caso seja encontrado, ou null.
     * 
     * @param evento
     * @param cp
     * @return EventoParticipante
     */
    public EventoParticipanteTerc busca(Evento evento, ContatoPessoa cp) throws DAOException;

    /**
     * Retorna todos os participantes de um <code>Evento</code>.
     * 
     * @param evento
     * @return
     * @throws DAOException
     */
    public List buscaParticipantesPorEvento(Evento evento) throws DAOException;

    /**
     * Retorna todos os <code>Contato/Pessoa</code>, de todos os <code>Evento</code>s onde o usuário é o responsável.
     * 
     * @param usuario
     * @param status
     * @return
     * @throws DAOException
     */
    public List busca(Usuario usuario, Byte status) throws DAOException;

    /**
     * Retorna todos os participantes daquele evento como Contato/Pessoa.
     * 
     * @param usuario
     * @param status
     * @param data
     * @return
     * @throws DAOException
     */
    public List busca(Usuario usuario, Byte status, Date data) throws DAOException;

}
