/*
 * Empty type; the facade's event delegator is typed on it.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.atividade;

public interface IAtividadeListener {

}
