/*
 * Adapts the PocketDAO base to SegmentoGrupoProduto: getAcessedClass names that entity class, and
 * getValidador returns a new SegmentoGrupoProdutoValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISegmentoGrupoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.SegmentoGrupoProduto;
import com.dorrotec.sim3g.validation.api.entity.SegmentoGrupoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class SegmentoGrupoProdutoDAO extends PocketDAO implements ISegmentoGrupoProdutoDAO {

    @Override
    public Class getAcessedClass() {
        return SegmentoGrupoProduto.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new SegmentoGrupoProdutoValidacao();
    }


}
