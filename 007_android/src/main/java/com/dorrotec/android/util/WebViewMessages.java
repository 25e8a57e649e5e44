package com.dorrotec.android.util;

import android.webkit.JavascriptInterface;

import com.dorrotec.util.api.AppMessages;

/**
 * Classe para fornecer as mensagens internacionalizadas em um WebView.
 * <br/>
 * No código Javascript utilizar a instrução: <i>WebViewMessagesInterface.get(messageKey);</i>
 * <br/>
 * Onde <i>WebViewMessages</i> deve ser um interface (apelido) "exportado" <i>WebView.addJavascriptInterface(.., "WebViewMessagesInterface")</i> <br/>
 * Na página <i>messageKey</i> deve ser a chave da mensagem a ser traduzida. <br/>
 * <br/>
 * <b>ATENÇÂO</b><br/>
 * Para que esta classe tenha efeito é necessario:
 * - passar esta classe como parametro de "addJavascriptInterface".<br/>
 * - definir (anotar) os metodos com "@JavascriptInterface", abaixo um exemplo:
 * <br/>
 * <br/>
 * 	public static class WebAppInterface {<br/>
 *		<br/>
 * 		Context mContext;<br/>
 *		<br/>
 *		{@code @JavascriptInterface}<br/>
 *		public String getMessages(String messageKey) {<br/>
 *				return WebViewMessages.get(messageKey);<br/>
 * 		}<br/>
 *		<br/>
 * 	};<br/>
 */
public class WebViewMessages extends AppMessages {

	/**
	 * The annotation marks the method as callable from JavaScript through the name given to
	 * addJavascriptInterface.
	 */
	@JavascriptInterface
	public static String get(String key) {
		// Looks up the translated text with getString inherited from AppMessages. The page passes
		// the message key as is.
		return getString(key);
	}

}
