/*
 * Builds a menu configuration snapshot at construction and answers menu questions from it
 * afterwards. Each constructor clears the parameter service caches and takes the first active
 * profile. It then looks up a single ConfiguracaoMenu row, by profile hash or by menu context
 * name, and copies it into a ConfiguracaoMenuTO. When no row matches, a default TO with key 0 and
 * the profile hash is used. The flag and image getters read only that stored TO.
 */
package com.dorrotec.sim3g.modulo.menu.logic.api.menu;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoMenu;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.ConfiguracaoMenuTO;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.EnumContextoMenu;
import com.dorrotec.sim3g.modulo.menu.api.menu.IMenuFacade;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

/**
 * Loads the menu configuration of the active profile (or of a menu context).
 */
public class MenuFacade implements IMenuFacade { 

	private IGetParam getParam;
	
	private ConfiguracaoMenuTO configuracaoMenuTO;

	/**
	 * @throws WSException
	 */
	public MenuFacade() throws WSException {
		getParam = ServiceManager.get(IGetParam.class);
		getParam.clearCaches();
		
		// With no active profile, next() throws NoSuchElementException; with several, only the
		// first one the iterator yields is used.
		Profiles profile = Profiles.actives.getActives().iterator().next();

		QueryBuilder query = new QueryBuilder(ConfiguracaoMenu.class, IRestriction.AND);
		query.fieldEQ("profile", profile.getHash());
        ConfiguracaoMenu cm = (ConfiguracaoMenu)query.getUniqueResult(false, true, false);
        
        String descricaoModulo = AppMessages.get(profile.getI18N());

        if (cm != null) {
        	configuracaoMenuTO = new ConfiguracaoMenuTO(cm.getPK(), descricaoModulo, cm.getProfile(), cm.getIdnMenuExpandido(), cm.getIdnListarItens(), cm.getIdnDashboardCards(), cm.getSglModuloDestino(), cm.getAcaoRapida(), cm.getImagem(), cm.getImagemLogin(), cm.getLogotipoLogin());
        } else {
        	// Without a matching row, the TO holds only key 0, the translated module description
        	// and the profile hash.
        	configuracaoMenuTO = new ConfiguracaoMenuTO(0L, descricaoModulo, profile.getHash());
        }
	}

	/**
	 * @throws WSException
	 */
	public MenuFacade(EnumContextoMenu contextoMenu) throws WSException {
		getParam = ServiceManager.get(IGetParam.class);
		getParam.clearCaches();
		
		Profiles profile = Profiles.actives.getActives().iterator().next();

		QueryBuilder query = new QueryBuilder(ConfiguracaoMenu.class, IRestriction.AND);
		// Unlike the default constructor, this picks the row by context name only, yet the
		// description and the fallback hash still come from the active profile.
		query.fieldEQ("contexto", contextoMenu.getName());
        ConfiguracaoMenu cm = (ConfiguracaoMenu)query.getUniqueResult(false, true, false);
        String descricaoModulo = AppMessages.get(profile.getI18N());
        
        if (cm != null) {
        	configuracaoMenuTO = new ConfiguracaoMenuTO(cm.getPK(), descricaoModulo, cm.getProfile(), cm.getIdnMenuExpandido(), cm.getIdnListarItens(), cm.getIdnDashboardCards(), cm.getSglModuloDestino(), cm.getAcaoRapida(), cm.getImagem(), cm.getImagemLogin(), cm.getLogotipoLogin());
        } else {
        	configuracaoMenuTO = new ConfiguracaoMenuTO(0L, descricaoModulo, profile.getHash());
        }
	}

	public boolean isHabilitarMenuAlterarSenha() throws WSException {
		// Unlike the other getters, this reads the parameter service on each call instead of the
		// stored TO.
		return getParam.getBoolean("sim3g.usuario.senha.idnMenuHabilitadoMobile", false);
	}
	
	public String buscarMenuInicial(){
		return (configuracaoMenuTO != null ? configuracaoMenuTO.getSglModuloDestino() : null);
	}
	
	public boolean isMenuExpandido() {
		// True only when a TO exists and its flag equals exactly 1; any other value, such as 0 or
		// 2, gives false.
		boolean resultado = true;

		if (configuracaoMenuTO != null) {
			if (configuracaoMenuTO.getIdnMenuExpandido() != 1) {
				resultado = false;
			}
		} else {
			resultado = false;
		}

		return resultado;
	}
	
	public boolean isListarItensMenu() {
		// The same rule applies here: only a stored flag of exactly 1 lists the items.
		boolean resultado = true;

		if (configuracaoMenuTO != null) {
			if (configuracaoMenuTO.getIdnListarItensMenu() != 1) {
				resultado = false;
			}
		} else {
			resultado = false;
		}

		return resultado;
	}
	
	public byte[] buscarImagemFundoTelaInicial(){
		return (configuracaoMenuTO != null ? configuracaoMenuTO.getImagem() : null);
	}
}
