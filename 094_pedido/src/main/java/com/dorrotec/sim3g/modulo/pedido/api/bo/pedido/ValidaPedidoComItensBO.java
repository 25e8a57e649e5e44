/*
 * Validates an order in full and gathers every failure instead of stopping at the first. It runs
 * the general PedidoValidacaoLogica rules, then requires a non-empty product list and a non-zero,
 * non-null total. Failures are collected as ValidationError entries and thrown together in one
 * ValidationException at the end.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.pedido.api.validacao.PedidoValidacaoLogica;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotListEmptyValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * Valida efetivamente o pedido
 *
 */
public class ValidaPedidoComItensBO implements ICommand {

    /**
     * @inheritDoc
     */
    public void execute(Context contexto) throws Exception {
        Pedido pedido = (Pedido) contexto.get("PEDIDO");
        List errors = new ArrayList(0);
        try {
            new PedidoValidacaoLogica().isValid(pedido);
        } catch (ValidationException e) {
            // Copies each error from the rule exception so that it sits alongside the field checks
            // below.
            for (int i = 0; i < e.getErrors().length; i++) {
                errors.add(e.getErrors()[i]);
            }
        }
        // Only FieldValidationException is caught here and below; any other exception stops the
        // method at once.
        try {
            List value = pedido.getPedidoProdutoList();
            new NotListEmptyValidator().isValid(value);
        } catch (FieldValidationException f) {
            errors.add(new ValidationError(pedido, "pedidoProdutoList", f.getMessage(), pedido.getPedidoProdutoList()));
        }
        try {
            // Both checks share one catch, so if the zero check throws, the null check does not
            // run and valorTotal gets at most one error.
            new NotZeroValidator().isValid(pedido.getValorTotal());
            new NotNullValidator().isValid(pedido.getValorTotal());
        } catch (FieldValidationException f) {
            errors.add(new ValidationError(pedido, "valorTotal", f.getMessage(), pedido.getValorTotal()));
        }
        // With an empty list the method returns normally.
        if (errors.size() > 0) {
            throw new ValidationException("validation.exception", (ValidationError[]) errors.toArray(new ValidationError[0]));
        }
    }
}
