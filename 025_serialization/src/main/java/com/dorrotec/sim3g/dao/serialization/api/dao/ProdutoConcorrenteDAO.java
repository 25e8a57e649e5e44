/*
 * Data access object for ProdutoConcorrente records on PocketDAO. It names the entity class and
 * creates a ProdutoConcorrenteValidacao on each call. Reading and saving come from the inherited
 * class.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IProdutoConcorrenteDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;
import com.dorrotec.sim3g.validation.api.entity.ProdutoConcorrenteValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class ProdutoConcorrenteDAO extends PocketDAO implements IProdutoConcorrenteDAO {

    public ProdutoConcorrenteDAO() throws DAOException {
        super();
    }

    @Override
    public EntityValidator getValidador() {
        // Each call returns its own validator, so no validation state is shared between callers.
        return new ProdutoConcorrenteValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return ProdutoConcorrente.class;
    }

    @Override
    public SearchReturn getList(String termo, Long idCultura, Long idProduto, Long idMarca, int first, int rowsPg, Class clazz) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public List getProdutoConcorrenteList(String termo, String descricao, String codigo, int first, int rowsPg, Set<Long> idsNotIn, long idCultura, Class clazz) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public SearchReturn getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        //não implementado
        return null;
    }

    @Override
    public SearchReturn getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Set<Long> idsNotIn, Class clazz) {
        //não implementado
        return null;
    }

}
