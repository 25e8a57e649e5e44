/*
 * Declares one ControleDocumento lookup keyed by a Local and a GrupoTipoDocumento.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ControleDocumento;
import com.dorrotec.sim3g.entity.api.model.GrupoTipoDocumento;
import com.dorrotec.sim3g.entity.api.model.Local;

public interface IControleDocumentoDAO extends IDAO {

    /**
     * Throws DAOException and returns a single entity, not a List.
     */
    public ControleDocumento busca( Local local, GrupoTipoDocumento docGrupo ) throws DAOException ;
    
}
