package com.dorrotec.entity.api;

import java.io.Serializable;

/**
 * A idéia dessa interface e' padronizar obtencao/atribuicao do atributo PK que representa o identificador unico
 * (primary key) de uma entidade persistida em banco de dados.
 * 
 */
public interface IPrimaryKey extends Serializable {

    /**
     * Retorna o valor da primary key da entidade concreta que implementa essa interface.
     * 
     * @return <code>long</code>, o valor que caracteriza uma instancia de uma entidade como persistida ou nao
     */
    public long getPK();

    /**
     * Define o valor da primary key da entidade concreta que implementa essa interface.
     */
    public void setPK(long pk);
}
