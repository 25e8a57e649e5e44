package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

/**
 * All lookups declare DAOException; the busca overloads differ only in their extra Date filters.
 */
public interface IEventoDAO extends IDAO {

    /**
     * Retorna todos os <code>Evento</code> de um parceiro.
     * 
     * @param parceiro
     * @return
     * @throws DAOException
     */
    public List busca(Parceiro parceiro) throws DAOException;

    /**
     * Retorna todos os eventos utilizados no sistema.
     * 
     * @param usuario
     * @param status
     * @return
     * @throws DAOException
     */
    public List busca(Usuario usuario, Byte status) throws DAOException;

    /**
     * This overload adds a single Date to the usuario and status filters.
     */
    public List busca(Usuario usuario, Byte status, Date data) throws DAOException;

    /**
     * Returns one Evento for an Agenda rather than a list.
     */
    public Evento buscaEventoPorAgenda(Agenda agenda) throws DAOException;

    /**
     * This overload takes a start Date and an end Date.
     */
    public List busca(Usuario usuario, Byte status, Date dataInicio, Date dataFim) throws DAOException;

}
