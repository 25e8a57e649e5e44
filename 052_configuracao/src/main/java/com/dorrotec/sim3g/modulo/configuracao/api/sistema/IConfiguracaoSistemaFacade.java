/*
 * Defines the system configuration service contract. It covers menu configuration, read and saved
 * per profile or per menu context, and background, logo and login images received as raw bytes. It
 * also lists Android modules, and listeners are reached through an event delegator typed to the
 * nested listener interface.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.sistema;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.osgi.api.util.profile.AndroidModule;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoMenu;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.ConfiguracaoMenuTO;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.EnumContextoMenu;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IConfiguracaoSistemaFacade extends IService {

	public abstract EventDelegatorFactory.IEventDelegator<IConfiguracaoMobileControllerListener> getEventDelegator();
	
	public abstract ConfiguracaoMenuTO getConfiguracaoMenuEdicao();
	
	/**
	 * Salva a entidade informada.
	 * 
	 * @param entity
	 * @throws DAOException
	 */
	public abstract void salvarConfiguracoesMenu(IPrimaryKey entity) throws DAOException;
	
	/**
	 * Two lookups share this name. This one takes a Profiles value, returns the TO and may throw
	 * any checked Exception, while the one taking EnumContextoMenu returns the entity.
	 */
	public abstract ConfiguracaoMenuTO buscarConfiguracaoMenu(final Profiles perfil) throws Exception;
	
	public abstract ConfiguracaoMenuTO buscarConfiguracaoMenuTO(EnumContextoMenu contexto);
	
	public abstract ConfiguracaoMenu buscarConfiguracaoMenu(EnumContextoMenu contexto);
	
	public abstract void gravarImagemFundoPrincipal(byte[] imagem);
	
	public abstract void gravarImagemLogotipo(byte[] imagem);
	
	public abstract void gravarConfiguracaoMenu(IParams params) throws Exception;
	
	public abstract void uploadImagemFundoLogin(byte[] imagem);
	
	public abstract List<AndroidModule> getAndroidModules();

	/**
	 * Declares no methods; it only gives the event delegator its type.
	 */
	public static interface IConfiguracaoMobileControllerListener {
	}
	
}
