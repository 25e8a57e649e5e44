/*
 * Binds VisitaTipo to the PocketDAO base under the IVisitaTipoDAO contract. getAcessedClass
 * reports VisitaTipo.class, and getValidador creates a VisitaTipoValidacao.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IVisitaTipoDAO;
import com.dorrotec.sim3g.entity.api.model.VisitaTipo;
import com.dorrotec.sim3g.validation.api.entity.VisitaTipoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class VisitaTipoDAO extends PocketDAO implements IVisitaTipoDAO {

    @Override
    public EntityValidator getValidador() {
        // A new validator is constructed on every call, so none is reused across callers.
        return new VisitaTipoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return VisitaTipo.class;
    }

    @Override
    public SearchReturn getList(String termo, String sglVisitaTipo, String descricao, String observacao, Byte[] idnSistema, Byte[] idnAtivo, Byte[] idnMultiplosProdutos, Long idVisitaTipoSuperior, int first, int rowsPg, Class clazz) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public List getCamposByVisitaTipo(long idVisitaTipo, Class clazz) {
        throw new RuntimeException("Não implementado");
    }

}
