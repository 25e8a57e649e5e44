/*
 * Supplies the date that ComparaDatas uses to sort product applications. Each list element is cast
 * to ProdutoAplicacao and its getData is returned.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtoaplicacao;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;

import java.util.Date;

public class ReturnProdutoAplicacaoData implements IRetornaDate {

    public Date getDate(Object objeto) {
        ProdutoAplicacao produtoAplicacao = (ProdutoAplicacao) objeto;
        return produtoAplicacao.getData();
    }
}
