package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;

import java.util.Date;

/**
 * Classe Field ReturnPesquisaDataFimVigencia.
 */
public class ReturnPesquisaDataFimVigencia implements IRetornaDate {

    /**
     * Instancia um novo Field ReturnPesquisaDataFimVigencia.
     */
    public ReturnPesquisaDataFimVigencia() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaDate#getDate(Object objeto)
     */
    @Override
    public Date getDate(Object objeto) {

        // Returns the end of the validity period as stored. A null Date passes through, and an
        // argument that is not a Pesquisa throws.
        return ((Pesquisa) objeto).getDataFimVigencia();
    }
}
