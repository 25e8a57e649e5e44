/*
 * Binds the PocketDAO base to SugestaoCidade records. getAcessedClass reports
 * SugestaoCidade.class, and getValidador creates a new SugestaoCidadeValidacao per call. The
 * constructor declares the checked DAOException, so code that creates this DAO must catch or
 * propagate it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoCidadeDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoCidade;
import com.dorrotec.sim3g.validation.api.entity.SugestaoCidadeValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class SugestaoCidadeDAO extends PocketDAO implements ISugestaoCidadeDAO {

    public SugestaoCidadeDAO() throws DAOException {
        super();
    }

    public Class getAcessedClass() {
        return SugestaoCidade.class;
    }

    public EntityValidator getValidador() {
        return new SugestaoCidadeValidacao();
    }

    public SugestaoCidade findBySugestaoVendaAndCidade(long sugestaoVenda, Long cidade) throws DAOException {
        throw new DAOException("Não implementado...");
    }

}
