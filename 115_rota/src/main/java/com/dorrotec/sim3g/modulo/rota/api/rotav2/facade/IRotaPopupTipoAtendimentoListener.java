/*
 * Callbacks that receive a raw item list and an integer count.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2.facade;

import java.util.List;

public interface IRotaPopupTipoAtendimentoListener {

    void atualizarItems(List ac);

    void atualizarCount(int intCount);

}
