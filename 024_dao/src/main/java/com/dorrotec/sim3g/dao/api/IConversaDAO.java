/*
 * Declares Conversa lookups by a primitive origin id, singly or as a typed list.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Conversa;

import java.util.List;

public interface IConversaDAO extends IDAO{

    /**
     * Same argument as findListByIdOrigem, but returns one Conversa instead of a List.
     */
    public Conversa findByIdOrigem( long idOrigem ) throws DAOException;

    public List<Conversa> findListByIdOrigem( long idOrigem ) throws DAOException;
    
}
