/*
 * Extends IBotaoService with no members of its own, differing only by type.
 */
package com.dorrotec.sim3g.android.api.tela.botoes;

import com.dorrotec.android.api.tela.botoes.IBotaoService;

public interface IMenuAtendimentoAndroid extends IBotaoService {

}
