/*
 * Holds one order item's quantity together with the limits it is checked against: minimum and
 * maximum, required multiple, stock and available quota. The instance is never modified in place:
 * each alterar method builds a new one through the private constructor and copies across every
 * field it does not change. A quantity change first registers the quantity, min/max, multiple,
 * quota and stock rules on one shared validator, then stores the value. Package-based changes
 * round up to whole packages before validating. The config object supplies the flags that relax
 * the min/max bounds or turn on stock checking.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception.QuantidadeMultiplaException;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.QuantidadeMuliplaValidator;
import com.dorrotec.validation.api.type.RangeDecimalValidator;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CdaQuantidadeVO {

    /**
     * Excluded from the debug JSON in toString, because Gson skips transient fields by default;
     * the min/max and stock rules read their flags from it.
     */
    private final transient IPedidoConfigLogic configuracao;
    private final BigDecimal quantidadeMinima;
    private final BigDecimal quantidadeMaxima;
    private final BigDecimal quantidadeSugerida;
    private final BigDecimal quantidadeEstoque;
    /**
     * These flags are not final, but only the constructor assigns them, so they cannot change
     * after an instance is built.
     */
    private boolean isVendaFracionada;
    private boolean isRequerQtdeMultipla;
    private boolean isUtilizaCota;
    /**
     * Stored as given even when no multiple is required; the getter hides it in that case, but
     * validarQuantidadeMultipla reads the field directly.
     */
    private final BigDecimal quantidadeMultipla;
    private final BigDecimal quantidade;
    /**
     * The counters from here through quantidadeBonificada come from the factories and are copied
     * unchanged by every alterar method.
     */
    private final BigDecimal quantidadeItens;
    private final BigDecimal quantidadePendente;
    private final BigDecimal quantidadeEntregar;
    private final BigDecimal quantidadeFaturada;
    private final BigDecimal quantidadeRetirar;
    private final BigDecimal quantidadeCorte;
    private final BigDecimal quantidadeBonificada;
    private final BigDecimal quantidadeEmbalagem;
    /**
     * Only read by the quota rule and only when isUtilizaCota is true; the factories set it to
     * zero and only alterarQuantidadeDisponivelCota sets a real value.
     */
    private final BigDecimal quantidadeDisponivelCota;

    private CdaQuantidadeVO(IPedidoConfigLogic configuracao, BigDecimal quantidadeMinima, BigDecimal quantidadeMaxima,
            BigDecimal quantidadeSugerida, BigDecimal quantidadeEstoque,
            boolean isVendaFracionada, boolean isRequerQtdeMultipla, boolean isUtilizaCota, BigDecimal quantidadeMultipla,
            BigDecimal quantidade, BigDecimal quantidadeItens, BigDecimal quantidadePendente, BigDecimal quantidadeEntregar,
            BigDecimal quantidadeFaturada, BigDecimal quantidadeRetirar, BigDecimal quantidadeCorte, BigDecimal quantidadeBonificada,
            BigDecimal quantidadeEmbalagem, BigDecimal quantidadeDisponivelCota) {

        this.configuracao = configuracao;
        this.quantidadeMinima = quantidadeMinima;
        this.quantidadeMaxima = quantidadeMaxima;
        this.quantidadeSugerida = quantidadeSugerida;
        this.quantidadeEstoque = quantidadeEstoque;
        this.isVendaFracionada = isVendaFracionada;
        this.isRequerQtdeMultipla = isRequerQtdeMultipla;
        this.isUtilizaCota = isUtilizaCota;
        this.quantidadeMultipla = quantidadeMultipla;
        this.quantidade = quantidade;
        this.quantidadeItens = quantidadeItens;
        this.quantidadePendente = quantidadePendente;
        this.quantidadeEntregar = quantidadeEntregar;
        this.quantidadeFaturada = quantidadeFaturada;
        this.quantidadeRetirar = quantidadeRetirar;
        this.quantidadeCorte = quantidadeCorte;
        this.quantidadeBonificada = quantidadeBonificada;
        this.quantidadeEmbalagem = quantidadeEmbalagem;
        this.quantidadeDisponivelCota = quantidadeDisponivelCota;
    }

    public BigDecimal getQuantidadeSugerida() {
        return this.quantidadeSugerida;
    }

    public BigDecimal getQuantidadeEstoque() {
        return this.quantidadeEstoque;
    }

    public boolean isVendaFracionada() {
        return this.isVendaFracionada;
    }

    public boolean isTemEstoque() {
        return DecimalUtils.maiorQueZero(this.getQuantidadeEstoque());
    }

    public boolean isTemCota() {
        return DecimalUtils.maiorQueZero(this.getQuantidadeDisponivelCota());
    }

    public boolean isRequerQtdeMultipla() {
        return isRequerQtdeMultipla;
    }

    public BigDecimal getQuantidadeMultipla() {
        // Returns zero instead of the stored multiple when the item does not require one, so
        // callers cannot apply a stale multiple.
        return isRequerQtdeMultipla() ? quantidadeMultipla : BigDecimal.ZERO;
    }

    public BigDecimal getQuantidadeMinima() {
        return quantidadeMinima;
    }

    public BigDecimal getQuantidadeMaxima() {
        return quantidadeMaxima;
    }

    public BigDecimal getQuantidade() {
        return this.quantidade;
    }

    public CdaQuantidadeVO alterarQuantidadeEmbalagem(BigDecimal quantidadeEmbalagemNova, BigDecimal fatorEmbalagem)
            throws ValidationException, QuantidadeMultiplaException {

        // The quantity is derived from the package count; for example, 3 packages with a factor of
        // 4 give 12.
        BigDecimal quantidadeNova = quantidadeEmbalagemNova.multiply(fatorEmbalagem);

        // The intermediate instance already carries the new package count, and alterarQuantidade
        // keeps it, so both quantity and packages change together only if validation passes.
        return new CdaQuantidadeVO(configuracao, this.quantidadeMinima, this.quantidadeMaxima, this.quantidadeSugerida,
                this.quantidadeEstoque, this.isVendaFracionada, this.isRequerQtdeMultipla, this.isUtilizaCota,
                this.quantidadeMultipla, this.quantidade,
                this.quantidadeItens, this.quantidadePendente, this.quantidadeEntregar, this.quantidadeFaturada,
                this.quantidadeRetirar, this.quantidadeCorte, this.quantidadeBonificada, quantidadeEmbalagemNova,
                this.quantidadeDisponivelCota)
                        .alterarQuantidade(quantidadeNova);
    }

    public CdaQuantidadeVO alterarQuantidade(BigDecimal quantidadeNova, BigDecimal fatorEmbalagem)
            throws ValidationException, QuantidadeMultiplaException {

        // Rounds up to whole packages: 10 with a factor of 4 gives 2.5, which becomes 3 packages
        // and then a quantity of 12. A factor of zero makes divide throw ArithmeticException.
        BigDecimal quantidadeEmbalagemNova = quantidadeNova.divide(fatorEmbalagem, 0, RoundingMode.CEILING);
        return this.alterarQuantidadeEmbalagem(quantidadeEmbalagemNova, fatorEmbalagem);
    }

    public CdaQuantidadeVO alterarQuantidade(BigDecimal quantidadeNova)
            throws ValidationException, QuantidadeMultiplaException {

        // A fresh validator collects the outcome of every rule for this single change.
        EmptyEntityValidator val = new EmptyEntityValidator();
        this.validar(val, quantidadeNova);
        // Called only after all five rule groups have been registered by validar.
        val.isValid();

        // Validation above ran on the value as given; only the stored value goes through
        // arrendonda, and only when the item is not sold in fractions.
        BigDecimal quantidadeAtualizada = quantidadeNova;
        if (!isVendaFracionada) {
            quantidadeAtualizada = DecimalUtils.arrendonda(quantidadeNova, 3);
        }

        return new CdaQuantidadeVO(configuracao, this.quantidadeMinima, this.quantidadeMaxima, this.quantidadeSugerida,
                this.quantidadeEstoque, this.isVendaFracionada, this.isRequerQtdeMultipla, this.isUtilizaCota,
                this.quantidadeMultipla, quantidadeAtualizada,
                this.quantidadeItens, this.quantidadePendente, this.quantidadeEntregar, this.quantidadeFaturada,
                this.quantidadeRetirar, this.quantidadeCorte, this.quantidadeBonificada, this.quantidadeEmbalagem,
                this.quantidadeDisponivelCota);

    }

    public void validar(EntityValidatorTemplate val, BigDecimal quantidadeNova) throws ValidationException {
        // All rules register on the same field name "quantidade" of one validator, so their
        // outcomes are gathered together instead of stopping at the first rule.
        this.validarQuantidade(val, quantidadeNova);
        this.validarQuantidadeMinimaMaxima(val, quantidadeNova);
        this.validarQuantidadeMultipla(val, quantidadeNova);
        this.validarQuantidadeCota(val, quantidadeNova);
        this.validarQuantidadeEstoque(val, quantidadeNova);
    }

    public void validarQuantidade(EntityValidatorTemplate val, BigDecimal quantidadeNova) throws ValidationException {
        // A null or zero quantity is rejected whatever the item's limits are.
        val.get("quantidade").add(new NotNullValidator()).add(new NotZeroValidator()).value(quantidadeNova);
    }

    public void validarQuantidadeMinimaMaxima(EntityValidatorTemplate val, BigDecimal quantidadeNova) throws ValidationException {
        // se tpp está null na entidade, os limites ficam null e a validação é ignorada
        if (!DecimalUtils.igualNullOuZero(quantidadeMinima) && !DecimalUtils.igualNullOuZero(quantidadeMaxima)) {
            // Both messages are built even when the config relaxes one or both bounds.
            String mensagemMinimo = AppMessages.get("cda.pedido.msg.item.quantidade.minima", DecimalUtils.formatar(quantidadeMinima));
            String mensagemMaximo = AppMessages.get("cda.pedido.msg.item.quantidade.maxima", DecimalUtils.formatar(quantidadeMaxima));
            RangeDecimalValidator rangeDecimalValidator = new RangeDecimalValidator(mensagemMinimo, mensagemMaximo);

            IPedidoConfigGeralLogic configGeralLogic = configuracao.getConfigGeralLogic();

            // When exceeding the minimum is enabled, no lower bound is set; the maximum is handled
            // the same way below, so with both flags active only the null and zero checks remain.
            if (!configGeralLogic.getHabilitarExcederQuantidadeMinima().isAtivo()) {
                rangeDecimalValidator.min(quantidadeMinima);
            }

            if (!configGeralLogic.getHabilitarExcederQuantidadeMaxima().isAtivo()) {
                rangeDecimalValidator.max(quantidadeMaxima);
            }

            // The null and zero checks are registered again here together with the range.
            val.get("quantidade").add(new NotNullValidator()).add(new NotZeroValidator())
                    .add(rangeDecimalValidator)
                    .value(quantidadeNova);
        }
    }

    public boolean isQuantidadeMinimaExcedida() {
        // Checks the stored quantity, not a proposed one, against the minimum.
        return DecimalUtils.menor(this.quantidade, this.quantidadeMinima);
    }

    public boolean isQuantidadeMaximaExcedida() {
        return DecimalUtils.maior(this.quantidade, this.quantidadeMaxima);
    }

    public void validarQuantidadeCota(EntityValidatorTemplate val, BigDecimal quantidadeNova) throws ValidationException {
        if (isUtilizaCota) {
            // Only an upper bound is set, so any quantity up to the available quota passes; with a
            // quota of zero, any positive quantity fails.
            val.get("quantidade").add(new RangeDecimalValidator(
                        AppMessages.get("cda.pedido.itens.exception.sem.cota"),
                        null).max(this.quantidadeDisponivelCota))
                        .value(quantidadeNova);
        }
    }

    public void validarQuantidadeEstoque(EntityValidatorTemplate val, BigDecimal quantidadeNova) throws ValidationException {
        // Stock and quota are exclusive: when quota is in use, stock is not checked at all.
        if (!isUtilizaCota) {
            IPedidoConfigGeralLogic geralLogic = configuracao.getConfigGeralLogic();
            // Both config flags must be active; if either is off, stock is not checked.
            if (geralLogic.getEstoque().isAtivo() && geralLogic.getValidarEstoque().isAtivo()) {
                // Fails under field "quantidadeEstoque" when stock is null or zero, as with the
                // createFrom overload that takes only a quantity.
                val.get("quantidadeEstoque")
                .add(new NotNullValidator())
                .add(new NotZeroValidator())
                .value(this.quantidadeEstoque);

                // Stock is the ceiling: with 8 in stock, 8 passes and 9 fails.
                val.get("quantidade")
                        .add(new RangeDecimalValidator(
                                AppMessages.get("standard.pedido.itens.exception.sem.estoque"),
                                null).max(this.quantidadeEstoque))
                                .value(quantidadeNova);
            }
        }
    }

    public void validarQuantidadeMultipla(EntityValidatorTemplate val, BigDecimal quantidadeNova) throws ValidationException {
        if (isRequerQtdeMultipla) {
            val.get("quantidade")
                .add(new QuantidadeMuliplaValidator().quantidadeMultipla(this.quantidadeMultipla))
                .value(quantidadeNova);
        }
    }

    /**
     * Builds a new item with quantity zero and limits taken from the price-table entry; quota use
     * starts off.
     */
    public static CdaQuantidadeVO createNew(
                IPedidoConfigLogic configuracao, TabelaPrecoProduto tpp,
                BigDecimal quantidadeSugerida, BigDecimal quantidadeEstoque, boolean isVendaFracionada,
                boolean isRequerQtdeMultipla, BigDecimal quantidadeMultipla) {

        BigDecimal quantidadeMinima = null;
        BigDecimal quantidadeMaxima = null;
        // Without a price-table entry both limits stay null, so the min/max rule is skipped.
        if (tpp != null) {
            quantidadeMinima = tpp.getQuantidadeMinima();
            quantidadeMaxima = tpp.getQuantidadeMaxima();
        }

        BigDecimal quantidade = BigDecimal.ZERO;
        BigDecimal quantidadeItens = BigDecimal.ZERO;
        BigDecimal quantidadePendente = BigDecimal.ZERO;
        BigDecimal quantidadeEntregar = BigDecimal.ZERO;
        BigDecimal quantidadeFaturada = BigDecimal.ZERO;
        BigDecimal quantidadeRetirar = BigDecimal.ZERO;
        BigDecimal quantidadeCorte = BigDecimal.ZERO;
        BigDecimal quantidadeBonificada = BigDecimal.ZERO;
        BigDecimal quantidadeEmbalagem = BigDecimal.ZERO;
        BigDecimal quantidadeDisponivelCota = BigDecimal.ZERO;

        return new CdaQuantidadeVO(configuracao, quantidadeMinima, quantidadeMaxima, quantidadeSugerida, quantidadeEstoque,
                isVendaFracionada, isRequerQtdeMultipla, false, quantidadeMultipla, quantidade,
                quantidadeItens, quantidadePendente, quantidadeEntregar, quantidadeFaturada, quantidadeRetirar,
                quantidadeCorte, quantidadeBonificada, quantidadeEmbalagem, quantidadeDisponivelCota);
    }

    /**
     * Rebuilds the state from a saved order item, taking quantities and limits from it; quota use
     * starts off and the available quota starts at zero.
     */
    public static CdaQuantidadeVO createFrom(IPedidoConfigLogic configuracao, PedidoProduto pp,
                BigDecimal quantidadeSugerida, BigDecimal quantidadeEstoque,
                boolean isVendaFracionada, boolean isRequerQtdeMultipla, BigDecimal quantidadeMultipla) {

        BigDecimal quantidade = pp.getQuantidade();
        BigDecimal quantidadeMaxima = pp.getQuantidadeMaxima();
        BigDecimal quantidadeMinima = pp.getQuantidadeMinima();
        BigDecimal quantidadeItens = pp.getQuantidadeItens();
        BigDecimal quantidadePendente = pp.getQuantidadePendente();
        BigDecimal quantidadeEntregar = pp.getQuantidadeEntregar();
        BigDecimal quantidadeFaturada = pp.getQuantidadeFaturada();
        BigDecimal quantidadeRetirar = pp.getQuantidadeRetirar();
        BigDecimal quantidadeCorte = pp.getQuantidadeCorte();
        BigDecimal quantidadeBonificada = pp.getQuantidadeBonificada();
        BigDecimal quantidadeEmbalagem = pp.getQuantidadeEmbalagem();

        return new CdaQuantidadeVO(configuracao, quantidadeMinima, quantidadeMaxima, quantidadeSugerida, quantidadeEstoque,
                isVendaFracionada, isRequerQtdeMultipla, false, quantidadeMultipla, quantidade,
                quantidadeItens, quantidadePendente, quantidadeEntregar, quantidadeFaturada, quantidadeRetirar,
                quantidadeCorte, quantidadeBonificada, quantidadeEmbalagem, BigDecimal.ZERO);
    }

    /**
     * Creates an instance for a known quantity with no limits, suggestion or stock.
     */
    public static CdaQuantidadeVO createFrom(IPedidoConfigLogic configuracao, BigDecimal quantidade,
            boolean isVendaFracionada, boolean isRequerQtdeMultipla, BigDecimal quantidadeMultipla) {

        // With these values null, the min/max rule is skipped and an active stock check fails on
        // quantidadeEstoque.
        BigDecimal quantidadeSugerida = null;
        BigDecimal quantidadeEstoque = null;
        BigDecimal quantidadeMaxima = null;
        BigDecimal quantidadeMinima = null;
        BigDecimal quantidadeItens = BigDecimal.ZERO;
        BigDecimal quantidadePendente = BigDecimal.ZERO;
        BigDecimal quantidadeEntregar = BigDecimal.ZERO;
        BigDecimal quantidadeFaturada = BigDecimal.ZERO;
        BigDecimal quantidadeRetirar = BigDecimal.ZERO;
        BigDecimal quantidadeCorte = BigDecimal.ZERO;
        BigDecimal quantidadeBonificada = BigDecimal.ZERO;
        BigDecimal quantidadeEmbalagem = BigDecimal.ZERO;

        return new CdaQuantidadeVO(configuracao, quantidadeMinima, quantidadeMaxima, quantidadeSugerida, quantidadeEstoque,
                isVendaFracionada, isRequerQtdeMultipla, false, quantidadeMultipla, quantidade,
                quantidadeItens, quantidadePendente, quantidadeEntregar, quantidadeFaturada, quantidadeRetirar,
                quantidadeCorte, quantidadeBonificada, quantidadeEmbalagem, BigDecimal.ZERO);
    }

    public BigDecimal getQuantidadeEmbalagem() {
        return quantidadeEmbalagem;
    }

    /**
     * The only path that turns quota use on; it keeps the current quantity, which is not validated
     * again against the new quota here.
     */
    public CdaQuantidadeVO alterarQuantidadeDisponivelCota(boolean isUtilizaCota, BigDecimal quantidadeDisponivelCota) {
        return new CdaQuantidadeVO(configuracao, this.quantidadeMinima, this.quantidadeMaxima, this.quantidadeSugerida,
                this.quantidadeEstoque, this.isVendaFracionada, this.isRequerQtdeMultipla, isUtilizaCota,
                this.quantidadeMultipla, this.quantidade,
                this.quantidadeItens, this.quantidadePendente, this.quantidadeEntregar, this.quantidadeFaturada,
                this.quantidadeRetirar, this.quantidadeCorte, this.quantidadeBonificada, this.quantidadeEmbalagem,
                quantidadeDisponivelCota);
    }

    public BigDecimal getQuantidadeDisponivelCota() {
        return quantidadeDisponivelCota;
    }

    @Override
    public String toString() {
        // Without the sim3g.debug system property set, this falls back to Object's default text;
        // when it is set, it prints pretty JSON that includes null fields.
        return System.getProperty("sim3g.debug") == null ? super.toString()
                : new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls()
                        .serializeSpecialFloatingPointValues().create().toJson(this);
    }
}
