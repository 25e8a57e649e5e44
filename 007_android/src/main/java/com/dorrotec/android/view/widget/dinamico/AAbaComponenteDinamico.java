package com.dorrotec.android.view.widget.dinamico;

import android.view.ViewGroup;

/**
 * Define inicialização do componente dinâmico separada em fases simples.
 *
 * @param <T> O tipo do layout.
 */
public abstract class AAbaComponenteDinamico<T extends ViewGroup> extends CompositeDinamico<T> {

    /**
     * Construtor principal.
     *
     * @param componenteClass A classe da view.
     */
    public AAbaComponenteDinamico(Class<? extends ViewGroup> componenteClass) {
        super(componenteClass);
    }

    /**
     * The parent draw runs first, so getComponente() already returns the new layout when the
     * phases start. Children added during configureComponentes are not drawn by that parent loop,
     * which has already finished. The four phases then run in this fixed order.
     */
    @Override
    public void desenhar(ViewGroup parent) throws Exception {
        super.desenhar(parent);
        configureComponentes();
        preencheDadosIniciais();
        configureActions();
        configureHandler();
    }

    /**
     * Faz as configurações necessárias para adicionar os componentes dinâmicos.
     *
     * @throws Exception Qualquer tipo de exceção dos componentes.
     */
    protected abstract void configureComponentes() throws Exception;

    /**
     * Faz o preenchimento dos valores dos componentes dinâmicos.
     *
     * @throws Exception Qualquer tipo de Exceção dos componentes.
     */
    protected abstract void preencheDadosIniciais() throws Exception;

    /**
     * Configura as ações para os componentes dinâmicos.
     *
     * @throws Exception Qualquer tipo de Exceção dos componentes.
     */
    protected abstract void configureActions() throws Exception;

    /**
     * Configura os handlers de interação dos dados (validações, visualização, habilitação).
     *
     * @throws Exception Qualquer tipo de Exceção dos componentes.
     */
    protected abstract void configureHandler() throws Exception;

}
