package com.dorrotec.android.view.widget.dinamico;

/**
 * <b>IControleComponenteDinamico</b><br>
 * Interface que define quais regras serão válidas para os componentes dinâmicos.
 */
public interface IControleComponenteDinamico {
    /**
     * Obtém o valor daquele campo.
     *
     * @param compDinamico O componente dinâmico de controle.
     * @return O valor do campo.
     * @throws Exception Demais erros da aplicação.
     */
    Object getValue(IComponenteDinamicoEntidadeCampo compDinamico) throws Exception;

    /**
     * Obtém o valor de um campo, com base na sua entidade e no nome do campo.
     *
     * @param entidade O nome da Entidade.
     * @param campo    O nome do campo.
     * @return O valor daquele campo.
     * @throws Exception Demais erros da aplicação.
     */
    Object getValue(String entidade, String campo) throws Exception;

    /**
     * Faz o controle de visibilidade de determinado componente em uma Aba.
     *
     * @param compDinamico O componente dinâmico de controle.
     * @return O valor se visível ou não.
     * @throws Exception Demais erros da aplicação.
     */
    boolean isVisible(IComponenteDinamicoEntidadeCampo compDinamico) throws Exception;

    /**
     * Faz o controle de ouvinte de campo.
     * Altera o dado daquele campo conforme for alterado na view.
     *
     * @param compDinamico O componente dinâmico de controle.
     * @param obj          O objeto a ser alterado.
     * @throws Exception Demais erros da aplicação.
     */
    void alteraDado(IComponenteDinamicoEntidadeCampo compDinamico, Object obj) throws Exception;

    /**
     * Faz o controle de habilitação de determinado componente em uma Aba.
     *
     * @param compDinamico O componente dinâmico de controle.
     * @return O valor se habilitado ou não.
     * @throws Exception Demais erros da aplicação.
     */
    boolean isEnabled(IComponenteDinamicoEntidadeCampo compDinamico) throws Exception;

    /**
     * Recupera a correta validação associado ao componente dinâmico em questão.
     *
     * @param compDinamico O componente dinâmico de controle.
     * @return A String que contenha a validação correta para o componente dinâmico.
     * @throws Exception Demais erros da aplicação.
     */
    String getValidation(IComponenteDinamicoEntidadeCampo compDinamico) throws Exception;

    /**
     * Recupera o texto da label associado ao componente dinâmico em questão.
     *
     * @param compDinamico O componente dinâmico de controle.
     * @return A String com o texto da label para o componente dinâmico.
     * @throws Exception Demais erros da aplicação.
     */
    String getLabel(IComponenteDinamicoEntidadeCampo compDinamico) throws Exception;
}
