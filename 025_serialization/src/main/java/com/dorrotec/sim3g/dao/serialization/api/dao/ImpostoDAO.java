/*
 * Binds Imposto to PocketDAO through its class and validator. The filtered list and the count
 * throw UnsupportedOperationException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IImpostoDAO;
import com.dorrotec.sim3g.entity.api.model.Imposto;
import com.dorrotec.sim3g.validation.api.entity.ImpostoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class ImpostoDAO extends PocketDAO implements IImpostoDAO {

    @Override
    public Class getAcessedClass() {
        return Imposto.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new ImpostoValidacao();
    }

    @Override
    public List getList(String termo, String descricao, String sglImposto, String datade, String dataate, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        // Throws UnsupportedOperationException for every argument set, including the datade and
        // dataate strings, so no paged result is returned.
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public int getCount(String termo, String descricao, String sglImposto, String datade, String dataate, Byte[] idnAtivo) {
        // Also throws on every call, matching getList, so callers cannot count Imposto rows
        // through this DAO.
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

}
