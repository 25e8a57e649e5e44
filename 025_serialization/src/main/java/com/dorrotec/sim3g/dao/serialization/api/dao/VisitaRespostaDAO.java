/*
 * Serves IVisitaRespostaDAO on top of PocketDAO. VisitaResposta is named as the accessed entity
 * class and VisitaRespostaValidacao as its validator; the two overrides sit after the query
 * members.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IVisitaRespostaDAO;
import com.dorrotec.sim3g.entity.api.model.VisitaResposta;
import com.dorrotec.sim3g.validation.api.entity.VisitaRespostaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class VisitaRespostaDAO extends PocketDAO implements IVisitaRespostaDAO {

    @Override
    public List getVisitaRespostaPorVisita(Long idVisita, Class clazz) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public List<Long> getIdsVisitaRespostaPorVisitaEProduto(Long idVisita, Long idProduto, byte idnProdutoConcorrente) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public List getVisitaRespostaPorVisitaEProdutoESglCampos(Long idVisita, Long idProduto, String sglCampo, byte idnProdutoConcorrente) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public EntityValidator getValidador() {
        // A new validator instance is built for each call, so none is shared between callers
        // through this method.
        return new VisitaRespostaValidacao();
    }

    @Override
    public Class getAcessedClass() {
        // Raw Class return, so a typed use needs a cast.
        return VisitaResposta.class;
    }

}
