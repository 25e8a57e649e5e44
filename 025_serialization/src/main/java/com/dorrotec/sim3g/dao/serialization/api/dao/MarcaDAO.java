/*
 * Connects PocketDAO to the Marca entity by returning its class and validator. The paged listing
 * and count methods read no stored data.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMarcaDAO;
import com.dorrotec.sim3g.entity.api.model.Marca;
import com.dorrotec.sim3g.validation.api.entity.MarcaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class MarcaDAO extends PocketDAO implements IMarcaDAO {

    /**
     * Overrides the PocketDAO validator hook without the annotation and returns a new
     * MarcaValidacao per call.
     */
    public EntityValidator getValidador() {
        return new MarcaValidacao();
    }

    /**
     * Overrides the PocketDAO class hook with Marca.class, again without an annotation.
     */
    public Class getAcessedClass() {
        return Marca.class;
    }

    public List getMarcaList(String termo, String descricao, String observacao, Byte[] idnInterna, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        return null;
    }

    public int getCountMarca(String termo, String descricao, String observacao, Byte[] idnInterna, Byte[] idnAtivo) {
        return 0;
    }
}
