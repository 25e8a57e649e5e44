/*
 * Serialization DAO for WMedProduto. It reports the entity class and a validator to the PocketDAO
 * base, which performs storage.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWMedProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.medicamento.WMedProduto;
import com.dorrotec.sim3g.validation.api.entity.WMedProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class WMedProdutoDAO extends PocketDAO implements IWMedProdutoDAO{

    @Override
    public Class getAcessedClass() {
        return WMedProduto.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Each call returns its own WMedProdutoValidacao instance.
        return new WMedProdutoValidacao();
    }

}
