/*
 * Contract for maintaining menu configurations: listing them, saving by role ids, reading and
 * changing a profile's destination module, adding entries, cancelling by profile ids, and storing,
 * reading or removing a configuration's image bytes. getList and the other void methods return
 * nothing, so the event delegator for IConfiguracaoMenuListener is the only channel this interface
 * offers back to callers.
 */
package com.dorrotec.sim3g.modulo.menu.api.configuracaomenu;

import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.ConfiguracaoMenuModeloTO;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.ConfiguracaoMenuTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IConfiguracaoMenuFacade {

	EventDelegatorFactory.IEventDelegator<IConfiguracaoMenuListener> getEventDelegator();

	void getList() throws Exception;

	void save(Long[] userRoles) throws Exception;

	String getSglModeloDestino(Long idProfile) throws Exception;

	void alterarSglModuloDestino(Long idProfile, String sglModuloDestino) throws Exception;

	void addConfiguracaoMenu(ConfiguracaoMenuTO configuracaoMenu) throws Exception;

	void cancelar(Long[] idcProfiles) throws Exception;

	void addImagem(Long idnConfiguracaoMenu, byte[] arquivoImagem) throws Exception;

	byte[] getImagem(Long idnConfiguracaoMenu) throws Exception;

	void removerImagem(Long idnConfiguracaoMenu) throws Exception;

	List<ConfiguracaoMenuModeloTO> getConfiguracaoMenuModeloTOList(Long idnConfiguracaoMenu)
			throws Exception;

}
