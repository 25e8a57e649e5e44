/*
 * Declares one paged search returning SearchReturn.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

public interface IConsultaDAO extends IDAO {

    /**
     * Status and condition filters are Byte arrays and the type filter is a boxed Long. No checked
     * exception is declared.
     */
    public SearchReturn getList(String textoBusca, String presetsBusca, Byte[] statusBusca,
            Byte[] condicaoBusca, Long tipoconsultaBusca, int start, int pageSize,
            Class returnType);

}
