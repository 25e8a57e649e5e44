package com.dorrotec.entity.api;

/**
 * A idéia dessa interface e' padronizar obtencao de um atributo idn padrao de uma entidade, utilizada em metodos
 * genericos.
 *
 */
public interface IIdnPadrao {

    /**
     * Retorna o valor da flag indicadora de padrao da entidade concreta que a retornou.
     *
     * @return <code>byte</code>, indica se a entidade, concreta e que implementa essa interface, e' padrao para o
     *         contexto em que esta inserida, assumindo <code>0</code> em caso contrario.
     */
    public byte getIdnPadrao();
}
