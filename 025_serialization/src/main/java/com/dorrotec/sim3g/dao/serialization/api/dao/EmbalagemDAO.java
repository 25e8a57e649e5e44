/*
 * Binds the Embalagem entity and EmbalagemValidacao rules to the inherited PocketDAO behaviour.
 * The paged filter search and its count take the same filter arguments. Here they return null and
 * 0 for any filter, so callers get a null page and a zero total.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IEmbalagemDAO;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.validation.api.entity.EmbalagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class EmbalagemDAO extends PocketDAO implements IEmbalagemDAO {

    @Override
    public Class getAcessedClass() {
        return Embalagem.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new EmbalagemValidacao();	
    }

    public List getList(String termo, String codigo, String descricao, String sigla, Long[] unidadeMedida, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        return null; 
    }

    public int getListCount(String termo, String codigo, String descricao, String sigla, Long[] unidadeMedida, Byte[] idnAtivo) {
        return 0;
    }
}
