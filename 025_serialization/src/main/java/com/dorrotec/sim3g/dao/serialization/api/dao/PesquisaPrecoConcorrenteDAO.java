/*
 * DAO for PesquisaPrecoConcorrente that also resolves the product id of a record. A
 * PesquisaPrecoConcorrenteLazy reports the id directly. Any other record reads the primary key of
 * its Produto.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPrecoConcorrenteDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesquisaPrecoConcorrenteLazy;
import com.dorrotec.sim3g.entity.api.model.PesquisaPrecoConcorrente;
import com.dorrotec.sim3g.validation.api.entity.PesquisaPrecoConcorrenteValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PesquisaPrecoConcorrenteDAO extends PocketDAO implements IPesquisaPrecoConcorrenteDAO {

    public PesquisaPrecoConcorrenteDAO() throws DAOException {
        super();
    }

    public EntityValidator getValidador() {
        return new PesquisaPrecoConcorrenteValidacao();
    }

    public Class getAcessedClass() {
        return PesquisaPrecoConcorrente.class;
    }

    /**
     * Null input, or a non-lazy record with no Produto, gives 0. The lazy check runs first, so a
     * lazy record answers from getIdProduto and getProduto is never called on it.
     */
    public long getIdProduto(PesquisaPrecoConcorrente ppc) {
        long idProduto = 0;
        if (ppc == null) {
            return idProduto;
        }
        if (ppc instanceof PesquisaPrecoConcorrenteLazy) {
            PesquisaPrecoConcorrenteLazy lazy = (PesquisaPrecoConcorrenteLazy) ppc;
            return lazy.getIdProduto();
        } else if (ppc.getProduto() != null) {
            idProduto = ppc.getProduto().getPK();
        }
        return idProduto;
    }
}
