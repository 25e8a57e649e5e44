package com.dorrotec.android.api.interfaces.chat;

import com.dorrotec.osgi.api.services.IService;

/**
 * Client-specific chat settings: the app id and the int icon ids used by the chat component.
 */
public interface ISuporteChatCustomService extends IService {
	
	/**
	 * Id do aplicativo no tanius.
	 * 
	 * @return id do aplicativo no tanius
	 */
	public abstract String getIdApp();

	/**
	 * Retorna o id do icon utilizado no chat
	 * 
	 * @return id do icon
	 */
	public abstract int getIcon();

	/**
	 * Retorna o id do icon de 24dp utilizado no chat
	 * 
	 * @return id do icon de 24 pixeis
	 */
	public abstract int getIconDp24();
}
