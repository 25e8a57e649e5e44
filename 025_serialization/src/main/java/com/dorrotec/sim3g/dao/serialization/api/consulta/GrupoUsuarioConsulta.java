/*
 * Implements the user-group query interface on SerializationConsulta, passing the EntityManager up
 * at construction. Both filters, by group-permission message and by user without hierarchy, throw
 * an unchecked RuntimeException. A caller that only catches DAOException does not stop it.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.IGrupoUsuarioConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class GrupoUsuarioConsulta extends SerializationConsulta implements IGrupoUsuarioConsulta {
    
    public GrupoUsuarioConsulta(final EntityManager em) throws DAOException {
        super(em);
    }
    
    @Override
    public void comMensagemGrupoPermissao(final Usuario usuario) throws DAOException {
        throw new RuntimeException("Não implementado");
    }
    
    @Override
    public void usuarioSemHierarquia(final Usuario usuario) {
        throw new RuntimeException("Não implementado");
    }
    
}
