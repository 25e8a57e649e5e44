/*
 * Binds CompValidacaoValor to the PocketDAO base by naming it as the accessed class and returning
 * a new CompValidacaoValorValidacao on each getValidador call. Its paged getList override, keyed
 * by a web-service field id, a term, validation component ids and a value, returns null for every
 * input.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICompValidacaoValorDAO;
import com.dorrotec.sim3g.entity.api.model.CompValidacaoValor;
import com.dorrotec.sim3g.validation.api.entity.CompValidacaoValorValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class CompValidacaoValorDAO extends PocketDAO implements ICompValidacaoValorDAO {

    @Override
    public EntityValidator getValidador() {
        return new CompValidacaoValorValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return CompValidacaoValor.class;
    }

    @Override
    public SearchReturn getList(Long idWsConfigPedidoCampo, String termo, Long[] componenteValidacao, String valor, int first, int rowsPg, Class clazz) {
        return null;
    }
}
