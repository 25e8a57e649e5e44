/*
 * Keeps an order item's quantity together with the product's sale rules: whether fractional sale
 * is allowed, whether a multiple quantity is required, and what that multiple is. Callers build an
 * instance with createFrom and change the quantity through alterarQuantidade. alterarQuantidade
 * first runs validarQuantidadeMultipla and then returns a new instance, so no method reassigns the
 * fields of an existing one. A rejected quantity throws before any copy is built.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.aggregate.pedidoproduto;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception.QuantidadeMultiplaException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;

public class PedidoConfigQuantidadeVO {

    public boolean isVendaFracionada() {
        return isVendaFracionada;
    }

    public boolean isRequerQtdeMultipla() {
        return isRequerQtdeMultipla;
    }

    /**
     * Returns ZERO whenever isRequerQtdeMultipla is false, even if a multiple was stored at
     * creation.
     */
    public BigDecimal getQuantidadeMultipla() {
        BigDecimal response = BigDecimal.ZERO;
        if (isRequerQtdeMultipla())  {
            response = quantidadeMultipla;
        }
        return response;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    /**
     * Takes quantidade as the last argument; createFrom takes it first and reorders the values on
     * the way in.
     */
    private PedidoConfigQuantidadeVO(final boolean isVendaFracionada, final boolean isRequerQtdeMultipla, final BigDecimal quantidadeMultipla, final BigDecimal quantidade) {
        this.isVendaFracionada = isVendaFracionada;
        this.isRequerQtdeMultipla = isRequerQtdeMultipla;
        this.quantidadeMultipla = quantidadeMultipla;
        this.quantidade = quantidade;
    }

    public PedidoConfigQuantidadeVO alterarQuantidade(final BigDecimal quantidadeNova) throws ValidationException, QuantidadeMultiplaException {
        // Runs before the copy is built, so an invalid quantity throws QuantidadeMultiplaException
        // and the caller keeps the old instance.
        this.validarQuantidadeMultipla(quantidadeNova);

        BigDecimal quantidadeAtualizada = quantidadeNova;
        // Only non-fractional sales pass through DecimalUtils.arrendonda with 3. Fractional sales
        // keep quantidadeNova exactly as given.
        if  (! isVendaFracionada) {
            quantidadeAtualizada = DecimalUtils.arrendonda(quantidadeNova, 3);
        }
        // The three sale rules are carried over unchanged; only the quantity differs in the new
        // instance.
        return new PedidoConfigQuantidadeVO(isVendaFracionada, isRequerQtdeMultipla, quantidadeMultipla, quantidadeAtualizada);
    }

    public void validarQuantidadeMultipla(final BigDecimal quantidadeNova) throws QuantidadeMultiplaException {
        if (isRequerQtdeMultipla) {
            // The check is skipped unless both the multiple and the new quantity pass
            // DecimalUtils.maiorQueZero. It is also skipped when no multiple is required.
            if (DecimalUtils.maiorQueZero(quantidadeMultipla) && DecimalUtils.maiorQueZero(quantidadeNova)) {
                // Example: with a multiple of 4, a new quantity of 10 leaves a remainder of 2 and
                // is rejected, while 12 leaves 0 and passes.
                BigDecimal rest = quantidadeNova.remainder(quantidadeMultipla);
                if (DecimalUtils.diferenteDeZero(rest)) {
                    // The exception carries the required multiple as its only argument.
                    throw new QuantidadeMultiplaException(new Object[]{quantidadeMultipla});
                }
            }
        }
    }

    public static PedidoConfigQuantidadeVO createFrom(final BigDecimal quantidade, final boolean isVendaFracionada, final boolean isRequerQtdeMultipla, final BigDecimal quantidadeMultipla) {
        return new PedidoConfigQuantidadeVO(isVendaFracionada, isRequerQtdeMultipla, quantidadeMultipla, quantidade);
    }

    @Override
    public String toString(){
        // Any value of the sim3g.debug system property switches to pretty-printed Gson JSON of
        // this object, including null fields. Without the property it falls back to
        // Object.toString.
        return (System.getProperty("sim3g.debug") == null) ? super.toString() :
                new GsonBuilder()
                        .enableComplexMapKeySerialization()
                                .setPrettyPrinting()
                                        .serializeNulls()
                                                .serializeSpecialFloatingPointValues()
                                                        .create()
                                                                .toJson(this);
    }

    private boolean isVendaFracionada;
    private boolean isRequerQtdeMultipla;
    private final BigDecimal quantidadeMultipla;
    private final BigDecimal quantidade;

}
