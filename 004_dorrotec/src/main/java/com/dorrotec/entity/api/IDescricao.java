package com.dorrotec.entity.api;

/**
 * A idéia dessa interface e' padronizar obtencao de um atributo descricao de uma entidade, utilizada em metodos
 * genericos.
 *
 */
public interface IDescricao {

    /**
     * Retorna o valor da descricao da entidade concreta que implementa essa interface.
     *
     * @return {@link String}, descricao da entidade
     */
    public String getDescricao();
}
