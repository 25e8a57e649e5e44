/*
 * Connects the PocketDAO base to the CampoOpcaoFixo entity and its validator. It declares
 * per-field lookups, a paged list, two duplicate checks and a search by description, and every one
 * of them throws instead of returning a result.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICampoOpcaoFixoDAO;
import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFixo;
import com.dorrotec.sim3g.validation.api.entity.CampoOpcaoFixoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

import org.apache.commons.lang.NotImplementedException;

public class CampoOpcaoFixoDAO extends PocketDAO implements ICampoOpcaoFixoDAO {

    @Override
    public EntityValidator getValidador() {
        return new CampoOpcaoFixoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return CampoOpcaoFixo.class;
    }

    /**
     * Returns no list for any idCampo; each call throws RuntimeException.
     */
    public List<CampoOpcaoFixo> getCamposOpcaoFixo(long idCampo) {
        throw new RuntimeException("Não implementado");
    }

    public SearchReturn getList(long idCampo, int first, int rowsPg, Class clazz) {
        throw new RuntimeException("Não implementado");
    }

    /**
     * The two getCamposOpcaoFixoDuplicados overloads differ only in whether valor is passed. Both
     * throw RuntimeException before any argument is examined.
     */
    public CampoOpcaoFixo getCamposOpcaoFixoDuplicados(long idCampoOpcaoFixo, long idCampo, String valor, String descricao) {
        throw new RuntimeException("Não implementado");
    }

    public CampoOpcaoFixo getCamposOpcaoFixoDuplicados(long idCampoOpcaoFixo, long idCampo, String descricao) {
        throw new RuntimeException("Não implementado");
    }

    public CampoOpcaoFixo buscaPorCampoDescricao(long idCampo, String stringCellValue) {
        // Throws the commons-lang NotImplementedException instead of RuntimeException. Because it
        // is unchecked, a catch for RuntimeException still covers it.
        throw new NotImplementedException();
    }
}
