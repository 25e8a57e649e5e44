/*
 * Supplies dates to ComparaDatas: getDate casts the object to ProdutoAplicacao and returns its
 * data, so any other type throws ClassCastException.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.produtoaplicacao;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;

import java.util.Date;

public class ReturnProdutoAplicacaoData implements IRetornaDate {

    @Override
    public Date getDate(Object objeto) {
        ProdutoAplicacao produtoAplicacao = (ProdutoAplicacao) objeto;
        return produtoAplicacao.getData();
    }

}
