/*
 * Field reader that casts the given object to NotaFiscalProduto and returns its lote, for code
 * that works through IRetornaString.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.notafiscal;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;

@SuppressWarnings("unchecked")
public class ReturnNotaFiscalProdutoLote implements IRetornaString {
    @Override
    public String getString(Object obj) {
        final NotaFiscalProduto notaFiscal = (NotaFiscalProduto) obj;
        return notaFiscal.getLote();
    }
}
