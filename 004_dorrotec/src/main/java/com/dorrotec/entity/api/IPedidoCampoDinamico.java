/*
 * A record that ties idCampo and idEntidade to a String valor, adds a read-only ordem and
 * idnObrigatorio flag, and has a primary key that can be read and set.
 */
package com.dorrotec.entity.api;

public interface IPedidoCampoDinamico {

    long getIdCampo();

    void setIdCampo(long idCampo);

    long getIdEntidade();

    void setIdEntidade(long idEntidade);

    long getOrdem();

    byte getIdnObrigatorio();

    String getValor();

    void setValor(String valor);

    long getPK();

    void setPK(long pk);
}
