/*
 * Data-access object for OcorrenciaIPrAplicacao on PocketDAO. Besides the entity class and
 * validator, it reads the two foreign keys of a record. A lazy record is asked for the stored id
 * directly. Any other record is asked for its related entity's primary key.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIPrAplicacaoDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OcorrenciaIPrAplicacaoLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.validation.api.entity.OcorrenciaIPrAplicacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class OcorrenciaIPrAplicacaoDAO extends PocketDAO implements IOcorrenciaIPrAplicacaoDAO {

    @Override
    public EntityValidator getValidador() {
        return new OcorrenciaIPrAplicacaoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return OcorrenciaIPrAplicacao.class;
    }

    /**
     * For an OcorrenciaIPrAplicacaoLazy the id is read without touching the related
     * OcorrenciaIdentificada. Otherwise the related entity's key is cast to Long and unboxed, so a
     * null related entity or a null key throws NullPointerException.
     */
    @Override
    public long getIdOcorrenciaIdentificada(OcorrenciaIPrAplicacao proi) {
        if (proi instanceof OcorrenciaIPrAplicacaoLazy) {
            return ((OcorrenciaIPrAplicacaoLazy) proi).getIdOcorrenciaIdentificada();
        } else {
            return (Long) proi.getOcorrenciaIdentificada().getPK();
        }
    }

    /**
     * Same approach as getIdOcorrenciaIdentificada, for the ProdutoAplicacao side: the lazy form
     * gives the stored id, and any other form unboxes the related entity's Long key.
     */
    @Override
    public long getIdProdutoAplicacao(OcorrenciaIPrAplicacao proi) {
        if (proi instanceof OcorrenciaIPrAplicacaoLazy) {
            return ((OcorrenciaIPrAplicacaoLazy) proi).getIdProdutoAplicacao();
        } else {
            return (Long) proi.getProdutoAplicacao().getPK();
        }
    }

    @Override
    public boolean isVinculado(Long idProdutoAplicacao, Long idOcorrenciaIdentificada) {
        return false;
    }
}
