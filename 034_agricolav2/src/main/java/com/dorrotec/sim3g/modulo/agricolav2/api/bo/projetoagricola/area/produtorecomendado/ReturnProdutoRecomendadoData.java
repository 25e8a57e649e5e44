/*
 * Supplies dates to ComparaDatas: getDate casts the object to ProdutoRecomendado and returns its
 * data, so any other type throws ClassCastException.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.produtorecomendado;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

import java.util.Date;

public class ReturnProdutoRecomendadoData implements IRetornaDate {

    @Override
    public Date getDate(Object objeto) {
        ProdutoRecomendado produtoRecomendado = (ProdutoRecomendado) objeto;
        return produtoRecomendado.getData();
    }

}
