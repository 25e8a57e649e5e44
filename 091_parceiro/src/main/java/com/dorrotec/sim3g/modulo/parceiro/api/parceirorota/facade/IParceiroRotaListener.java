/*
 * Callback with a single method, atualizaItem, that receives one ParceiroRotaTO per call.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.to.ParceiroRotaTO;

public interface IParceiroRotaListener {

    void atualizaItem(ParceiroRotaTO parceiroRotaTO);
}
