package com.dorrotec.android.api.interfaces.chat;

import android.content.Intent;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.osgi.api.services.IService;

/**
 * Interface para obtenção de dados para o componente de chat
 * 
 */
public interface ISuporteChatService extends IService {

	/**
	 * Executa a abertura do chat.
	 * 
	 * @param activity tela atual
	 */
	public abstract void execute(ActionBarActivity activity);

	/**
	 * Informa a intent de chat de acordo com o cliente
	 * 
	 * @param intent
	 * @return intent do chat de acordo com o cliente
	 */
	public abstract Intent getIntentChat(Intent intent);

	/**
	 * Retorna o nome do cliente cadastrado no tanius
	 * 
	 * @return nome do cliente cadastrado no tanius
	 */
	public abstract String getNomeClienteTanius();

	/**
	 * Retorna se o {@link ISuporteChatService} está ativo.
	 * 
	 * @return true se o {@link ISuporteChatService} está ativo
	 */
	public abstract boolean isAtivo();

	/**
	 * Retorna o id do icon de 24dp utilizado no chat
	 * 
	 * @return id do icon de 24 pixeis
	 */
	public abstract int getIconDp24();

}
