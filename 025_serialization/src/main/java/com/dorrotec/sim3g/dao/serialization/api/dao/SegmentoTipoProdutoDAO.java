/*
 * Adapts the PocketDAO base to SegmentoTipoProduto: getAcessedClass names that entity class, and
 * getValidador hands out a new SegmentoTipoProdutoValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISegmentoTipoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.SegmentoTipoProduto;
import com.dorrotec.sim3g.validation.api.entity.SegmentoTipoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class SegmentoTipoProdutoDAO extends PocketDAO implements ISegmentoTipoProdutoDAO {

    @Override
    public Class getAcessedClass() {
        return SegmentoTipoProduto.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new SegmentoTipoProdutoValidacao();
    }


}
