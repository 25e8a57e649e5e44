/*
 * Serialization-side query object for message group permissions. Its constructor hands the
 * EntityManager to SerializationConsulta, and the class adds no fields of its own, so any list
 * state lives in the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.IMensagemGrupoPermissaoConsulta;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * <p>
 * Implementação Serialization de {@link IMensagemGrupoPermissaoConsulta}
 * </p>
 */
public class MensagemGrupoPermissaoConsulta extends SerializationConsulta implements IMensagemGrupoPermissaoConsulta {

    /**
     * <p>
     * Cria uma instância da classe.
     * </p>
     * 
     * @param em EntityManager
     * @throws DAOException caso haja erro;
     */
    public MensagemGrupoPermissaoConsulta(EntityManager em) throws DAOException {
        // Only delegates, so every instance shares the superclass setup for the given manager.
        super(em);
    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.IMensagemGrupoPermissaoConsulta#usuario(com.dorrotec.sim3g.entity.api.model.Usuario)
     */
    public void usuario(Usuario usuario) throws DAOException {
        throw new RuntimeException("Não implementado");
    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.IMensagemGrupoPermissaoConsulta#grupoUsuario(com.dorrotec.sim3g.entity.api.model.GrupoUsuario)
     */
    public void grupoUsuario(GrupoUsuario idnGrupoUsuario) throws DAOException {
        throw new RuntimeException("Não implementado");
    }

}
