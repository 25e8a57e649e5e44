/*
 * Connects the PocketDAO base to the Campo entity and its CampoValidacao. It declares three
 * searches: unlinked fields filtered by an excluded id set, and two getList overloads. Each search
 * throws a plain RuntimeException instead of returning a SearchReturn.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICampoDAO;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.validation.api.entity.CampoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Set;

public class CampoDAO extends PocketDAO implements ICampoDAO {

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityValidator getValidador() {
        return new CampoValidacao();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class getAcessedClass() {
        return Campo.class;
    }

    /**
     * This method and the other searches here throw a bare RuntimeException, not
     * UnsupportedOperationException. A handler must therefore catch RuntimeException to intercept
     * them. The idsNotIn set is never read, so its contents have no effect.
     */
    public SearchReturn getListCamposNaoVinculados(String termo, String descricao,
                                                   Set<Long> idsNotIn, int first, int rowsPg, Class clazz) {
        throw new RuntimeException("Não implementado");
    }

    public SearchReturn getList(String sglEntidade, int first, int rowsPg, Class clazz) {
        throw new RuntimeException("Não implementado");
    }

    /**
     * This overload takes seven filters plus paging, but it throws before reading any of them, the
     * same as the shorter overload.
     */
    @Override
    public SearchReturn getList(String termo, String descricao, String chave, String contexto,
                                Long[] campoTipo, Byte[] idnObrigatorio, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        throw new RuntimeException("Não implementado");
    }
}
