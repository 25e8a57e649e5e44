/*
 * Connects the PocketDAO base to the ChamadoAutoTexto entity and its validator. It declares a
 * per-user signature lookup, a per-user text list, and a filtered paged search with its count. All
 * four throw UnsupportedOperationException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IChamadoAutoTextoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAutoTexto;
import com.dorrotec.sim3g.validation.api.entity.ChamadoAutoTextoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class ChamadoAutoTextoDAO extends PocketDAO implements IChamadoAutoTextoDAO {

    /**
     * Declares the checked DAOException but actually throws the unchecked
     * UnsupportedOperationException. A catch for DAOException alone does not stop it.
     */
    public ChamadoAutoTexto buscaAssinaturaUsuario(Usuario usuario) throws DAOException {
        throw new UnsupportedOperationException("Não implementado");
    }

    /**
     * Behaves like buscaAssinaturaUsuario: any usuario, including null, triggers
     * UnsupportedOperationException, not DAOException.
     */
    public List buscaChamadoAutoTextoList(Usuario usuario) throws DAOException {
        throw new UnsupportedOperationException("Não implementado");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class getAcessedClass() {
        return ChamadoAutoTexto.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityValidator getValidador() {
        return new ChamadoAutoTextoValidacao();
    }


    /**
     * Takes the same idnPublico, idnAtivo and idnAssinatura Byte[] filters as getCountAutoText,
     * plus paging. It throws before reading any of them.
     */
    public List getList(String termo, String descricao, Byte[] idnPublico,
                        Byte[] idnAtivo, Byte[] idnAssinatura, int first,
                        int rowsPg, Class clazz) {
        throw new UnsupportedOperationException("Não implementado");
    }

    /**
     * Returns no count; every call throws UnsupportedOperationException.
     */
    public int getCountAutoText(String termo, String descricao, Byte[] idnPublico, Byte[] idnAtivo, Byte[] idnAssinatura) {
        throw new UnsupportedOperationException("Não implementado");
    }
}
