/*
 * Runs either the order search or the invoice search depending on the PEDIDOOUNOTA context value,
 * then sorts the list that search produced. Each branch builds a composite comparator ordering
 * first by date and then by number before handing it to OrdenaListaBO with that list's context
 * key. Any value other than PEDIDOS or NOTAS, including null, raises an exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.OrdenaListaBO;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.entity.util.api.comparator.ComparaStringsEquals;
import com.dorrotec.entity.util.api.comparator.CompositeComparator;
import com.dorrotec.sim3g.entity.api.field.ReturnNotaFiscalDataEmissao;
import com.dorrotec.sim3g.entity.api.field.ReturnNotaFiscalNumeroNotaFiscal;
import com.dorrotec.sim3g.entity.api.field.ReturnPedidoDataPedido;
import com.dorrotec.sim3g.entity.api.field.ReturnPedidoNumeroPedido;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.notafiscal.PesquisaNotaFiscalListBOChain;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.pedido.PesquisaPedidoListBOChain;

public class DecidePesquisaPedidoNotaBO implements ICommand {
	public void execute(Context contexto) throws Exception {
        String pedidoOuNota = (String)contexto.get("PEDIDOOUNOTA");
        // Comparing from the literal side keeps a null value from throwing here, so it falls
        // through to the exception below.
        if ("PEDIDOS".equals(pedidoOuNota)) {
            new PesquisaPedidoListBOChain().execute(contexto);
            
            CompositeComparator c = new CompositeComparator();
            // Date is added first, so number only decides ties between equal dates; the true flag
            // is passed to ComparaDatas unchanged.
            c.addComparator(new ComparaDatas(new ReturnPedidoDataPedido(), true));
            c.addComparator(new ComparaStringsEquals(new ReturnPedidoNumeroPedido()));

            new OrdenaListaBO("PEDIDOLIST", c).execute(contexto);
        } else if ("NOTAS".equals(pedidoOuNota)) {
            new PesquisaNotaFiscalListBOChain().execute(contexto);
            
            CompositeComparator c = new CompositeComparator();
            c.addComparator(new ComparaDatas(new ReturnNotaFiscalDataEmissao(), true));
            c.addComparator(new ComparaStringsEquals(new ReturnNotaFiscalNumeroNotaFiscal()));

            new OrdenaListaBO("NOTAFISCALLIST", c).execute(contexto);
        } else {
            throw new Exception("DecidePesquisaPedidoNotaBO: Não foi definido se a pesquisa deve ser por pedidos ou notas fiscais");
        }
    }
}
