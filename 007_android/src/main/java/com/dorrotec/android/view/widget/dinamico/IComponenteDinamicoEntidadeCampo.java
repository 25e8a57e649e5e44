package com.dorrotec.android.view.widget.dinamico;

/**
 * <b>IComponenteDinamicoEntidadeCampo</b><br>
 * Interface para representar identificação do conteúdo de um componente dinâmico.
 */
public interface IComponenteDinamicoEntidadeCampo {
    /**
     * Recupera o nome da entidade.
     *
     * @return Nome da entidade.
     */
    String getNomeEntidade();

    /**
     * Recupera o nome do campo.
     *
     * @return Nome do campo.
     */
    String getNomeCampo();
}
