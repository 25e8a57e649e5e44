/*
 * Supplies the sort date for recommended products. Each element is cast to ProdutoRecomendado and
 * its getData is returned.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtorecomendado;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

import java.util.Date;

public class ReturnProdutoRecomendadoData implements IRetornaDate {

    public Date getDate(Object objeto) {
        ProdutoRecomendado PR = (ProdutoRecomendado) objeto;
        return PR.getData();
    }
}
