/*
 * DAO for PesquisaPergTipoValid on the PocketDAO serialization layer. It names that entity class
 * as the one it accesses and supplies PesquisaPergTipoValidValidacao as its validator. It declares
 * no constructor, so the implicit no-argument one calls the PocketDAO constructor.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPergTipoValidDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergTipoValid;
import com.dorrotec.sim3g.validation.api.entity.PesquisaPergTipoValidValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

import org.apache.commons.lang3.NotImplementedException;

public class PesquisaPergTipoValidDAO extends PocketDAO implements IPesquisaPergTipoValidDAO {

    @Override
    public Class getAcessedClass() {
        return PesquisaPergTipoValid.class;
    }

    /**
     * A new validator is built on every call, so no validator instance is shared between callers.
     */
    @Override
    public EntityValidator getValidador() {
        return new PesquisaPergTipoValidValidacao();
    }

    @Override
    public List buscarValidacoesPorPesquisaPergunta(long id) {
        throw new NotImplementedException("Metodo nao implementado");
    }

    @Override
    public List buscarValidacoesPorPesquisa(long id) {
        throw new NotImplementedException("Metodo nao implementado");
    }
}
