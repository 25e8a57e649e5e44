package com.dorrotec.android.view.widget.dinamico;

import android.view.ViewGroup;

/**
 * <b>IComponenteDinamico</b><br>
 * Interface para definir um componente que será dinâmico em tela.
 *
 * @param <T> O tipo do componente.
 */
public interface IComponenteDinamico<T> {
    /**
     * Recupera o componente em si.
     *
     * @return O componente em si.
     */
    T getComponente();

    /**
     * Verifica se o componente está visível.
     *
     * @return Verdadeiro se estiver visível, falso se não.
     * @throws Exception Demais erros dos componentes.
     */
    boolean isVisible() throws Exception;

    /**
     * Desenha o componente no parent.
     *
     * @param parent O parent do componente.
     * @throws Exception Demais erros dos componentes.
     */
    void desenhar(ViewGroup parent) throws Exception;
}
