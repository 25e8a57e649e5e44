/*
 * Gives PocketDAO access to AtendimentoRupturaImg records and pairs that type with a new
 * AtendimentoRupturaImgValidacao on each call. getListByIdRuptura lists the records whose
 * atendimentoRuptura property matches a given id, using a Search from the inherited manager.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IAtendimentoRupturaImgDAO;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRupturaImg;
import com.dorrotec.sim3g.validation.api.entity.AtendimentoRupturaImgValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class AtendimentoRupturaImgDAO extends PocketDAO implements IAtendimentoRupturaImgDAO {

    public EntityValidator getValidador() {
        return new AtendimentoRupturaImgValidacao();
    }

    public Class getAcessedClass() {
        return AtendimentoRupturaImg.class;
    }
    @Override
    public List<AtendimentoRupturaImg> getListByIdRuptura(Long id) {
        try {
            Search search = manager.createSearch();
            // The raw Long id is compared with the atendimentoRuptura property. A
            // PersistenceException is rethrown wrapped in an unchecked RuntimeException, because
            // this method declares no checked exception.
            search.add(CriterionUtil.eq("atendimentoRuptura", id));
            return search.list();
        } catch (PersistenceException e) {
            throw new RuntimeException(e);
        }
    }
}
