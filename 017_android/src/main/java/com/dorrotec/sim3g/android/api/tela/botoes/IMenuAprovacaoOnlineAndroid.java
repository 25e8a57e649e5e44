/*
 * Extends IService with no members of its own, differing only by type.
 */
package com.dorrotec.sim3g.android.api.tela.botoes;

import com.dorrotec.osgi.api.services.IService;

public interface IMenuAprovacaoOnlineAndroid extends IService {

}
