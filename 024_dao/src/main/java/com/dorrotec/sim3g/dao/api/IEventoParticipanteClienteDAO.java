package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteCliente;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

/**
 * The busca overloads differ in return type: busca(Evento, Parceiro) returns one participant or
 * null, while the usuario overloads return lists. Status is a boxed Byte, so null is expressible.
 * All methods declare DAOException.
 */
public interface IEventoParticipanteClienteDAO extends IDAO {

    /**
     * Retorna objeto EventoParticipanteCliente para um evento e parceiro. Caso seja encontrado, ou null.
     * 
     * @param evento
     * @param parceiro
     * @return
     */
    public EventoParticipanteCliente busca(Evento evento, Parceiro parceiro) throws DAOException;

    /**
     * Retorna todos os participantes de um <code>Evento</code>.
     * 
     * @param evento
     * @return
     * @throws DAOException
     */
    public List buscaParticipantesPorEvento(Evento evento) throws DAOException;

    /**
     * Retorna todos os <code>Parceiros</code>, ou seja clientes, de todos os <code>Evento</code>s que o usuário está participando.
     * 
     * @param usuario
     * @param status
     * @return
     * @throws DAOException
     */
    public List busca(Usuario usuario, Byte status) throws DAOException;

    /**
     * Retorna todos os participantes daquele evento como Cliente.
     * 
     * @param usuario
     * @param status
     * @param data
     * @return List of Parceiro
     * @throws DAOException
     */
    public List busca(Usuario usuario, Byte status, Date data) throws DAOException;

}
