/*
 * Extends the base order validation with two rules: the order needs at least one item and a price
 * table.
 */
package com.dorrotec.sim3g.modulo.pedido.api.logic.modelo.standard1;

import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.validation.api.entity.PedidoValidacao;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.List;

public class PedidoStandardValidacao extends PedidoValidacao {
    protected void configure(Object obj) {
        // The base rules are registered first, and the rules below are added on top of them.
        super.configure(obj);
        Pedido pedido = (Pedido) obj;
        get("pedidoProdutoList").add(new SemItens()).value(pedido.getPedidoProdutoList());
        get("tabelaPreco").add(new NotNullValidator()).value(pedido.getTabelaPreco());
    }
    class SemItens implements FieldValidator {
        public void isValid(Object value) throws FieldValidationException {
            // A null list fails the same way as an empty one.
            if(value == null || ((List) value).size() == 0) throw new FieldValidationException("O pedido deve conter pelo menos um item", value);
        }
    }
}
