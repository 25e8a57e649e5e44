package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

/**
 * All lookups declare DAOException and return raw lists.
 */
public interface IEventoImagemDAO extends IDAO {

    /**
     * Retorna todas as imagens do <code>Evento</code>.
     * 
     * @param evento
     * @return
     * @throws DAOException
     */
    public List busca(Evento evento) throws DAOException;

    /**
     * Retorna todas as imagens de eventos do usuário informado.
     * 
     * 
     * @param usuario
     * @param status
     * @return
     * @throws DAOException
     */
    public List busca(Usuario usuario, Byte status) throws DAOException;

    /**
     * This overload adds a Date to the usuario and status filters, matching the shape of
     * IEventoDAO's busca.
     */
    public List busca(Usuario usuario, Byte status, Date data) throws DAOException;

}
