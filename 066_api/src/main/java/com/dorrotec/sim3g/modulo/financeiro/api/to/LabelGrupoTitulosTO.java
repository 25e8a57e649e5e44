/*
 * Pairs an EGrupoFinanceiroTitulo grupo with a label text and a BigDecimal amount, plus an
 * optional EWSTutorialControle. grupo and controle are set only by a constructor, while the label
 * and value can be replaced later through setters.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.to;

import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.util.tutorial.EWSTutorialControle;

import java.math.BigDecimal;

public class LabelGrupoTitulosTO {

    private EGrupoFinanceiroTitulo grupo;
    private String labelDescricao;
    private BigDecimal valor;
    private EWSTutorialControle controle;

    /**
     * Delegates to the four-argument constructor, passing null for controle.
     */
    public LabelGrupoTitulosTO(final EGrupoFinanceiroTitulo grupo, final String labelDescricao, final BigDecimal valor){
        this(grupo, labelDescricao, valor, null);
    }

    public LabelGrupoTitulosTO(final EGrupoFinanceiroTitulo grupo, final String labelDescricao, final BigDecimal valor, final EWSTutorialControle controle){
        this.grupo = grupo;
        this.labelDescricao = labelDescricao;
        this.valor = valor;
        this.controle = controle;
    }

    public String getLabelDescricao() {
        return labelDescricao;
    }

    public void setLabelDescricao(String labelDescricao) {
        this.labelDescricao = labelDescricao;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    public EGrupoFinanceiroTitulo getGrupo() {
        return grupo;
    }

    /**
     * Returns null when the object was built with the three-argument constructor. Being final, it
     * cannot be overridden.
     */
    public final EWSTutorialControle getControle() {
        return controle;
    }
}
