/*
 * A serializable record that ties an idCampo and an idEntidade to a String valor, with a primary
 * key that can be set.
 */
package com.dorrotec.entity.api;

import java.io.Serializable;

public interface ICampoDinamico extends Serializable {

    long getIdCampo();

    void setIdCampo(long idCampo);

    long getIdEntidade();

    void setIdEntidade(long idEntidade);

    String getValor();

    void setValor(String valor);

    void setPK(long pk);
}
