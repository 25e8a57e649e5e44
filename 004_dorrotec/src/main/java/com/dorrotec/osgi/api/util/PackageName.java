package com.dorrotec.osgi.api.util;

import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Classe que obtém o arquivo packagename.properties e carrega suas informações.<br>
 * Se o arquivo não existir, então será considerado os valores padrões do Sim 3G<br>
 * Essa classe não é genérica para qualquer arquivo .properties, é apenas para o arquivo packagename.properties<br>
 *
 *
 */
public class PackageName {

	private static final String SIM3G = "sim3g";
	private static final String ANDROID_UPDATER = "com.dorrotec.sim3g.android.updater";
	private static final String COM_DORROTEC = "com.dorrotec.";
	// --- PROPRIEDADES ---
	/**
	 * Nome simples do pacote do cliente.
	 */
	private static final String CLIENT_PACKAGE_NAME = "client.package.name";
	/**
	 * Nome do sistema do cliente.
	 */
	private static final String CLIENT_SYSTEM_NAME = "client.system.name";
	/**
	 * Nome padrão do sistema, usado quando a propriedade {@link PackageName#CLIENT_SYSTEM_NAME} não foi informada.
	 */
	public static final String SYSTEM_NAME_STANDARD = "SIM 3Gm";
	private static final String PACKAGE_FILE_NAME = "/packagename.properties";
	private static final long serialVersionUID = 6482468862277579147L;
	private Properties properties;

	/**
	 * Construtor carrega o properties packagename.properties
	 */
	public PackageName() {
		loadPackageName();
	}

	/**
	 * Loads only once. A missing file leaves an empty Properties, and a read error sets properties
	 * to null; either way every getter falls back to its default.
	 */
	private void loadPackageName() {
		if (properties == null) {
			properties = new Properties();
			try {
				// carrega do diretório resources, qual é a confirgutação atual do pacote.
				InputStream in = this.getClass().getResourceAsStream(PACKAGE_FILE_NAME);
				if (in != null) {
					properties.load(in);
					in.close();
				}
			} catch (Throwable t) {
				properties = null;
				System.err.println("Ocorreu um erro de leitura do arquivo " + PACKAGE_FILE_NAME + ". Será considerado os valores padrões do Sim 3G.\n" + ExceptionUtils.getStackTrace(t));
			}
		}
	}

	/**
	 * @return sim3g.xyz, onde o xyz é o nome informado no packagename, ou apenas sim3g se não foi informado
	 */
	public String getSimplePackageName() {
		String clientPackageName = getClientPackageName();
		// Example: client.package.name=abc gives "sim3g.abc"; absent, blank or "sim3g" in any case
		// gives "sim3g".
		return clientPackageName != null && !clientPackageName.isEmpty() ? SIM3G + "." + clientPackageName : SIM3G;
	}

	/**
	 * Início do package do Android Updater.
	 *
	 * @return package do updater, com o nome informado no packagename como sufixo quando existir
	 */
	public String getUpdaterPackageName() {
		String clientPackageName = getClientPackageName();
		// Same rule as getSimplePackageName: abc gives
		// "com.dorrotec.sim3g.android.updater.abc".
		return clientPackageName != null && !clientPackageName.isEmpty() ? ANDROID_UPDATER + "." + clientPackageName : ANDROID_UPDATER;
	}

	/**
	 * @return retorna package completo do produto: com.dorrotec no início e em seguida o nome simples do produto.
	 */
	public String getLauncherPackageName() {
		// Example: abc gives "com.dorrotec.sim3g.abc", and no client name gives
		// "com.dorrotec.sim3g".
		return COM_DORROTEC + getSimplePackageName();
	}

	/**
	 * @return nome do sistema informado no packagename ou {@link PackageName#SYSTEM_NAME_STANDARD}<br>
	 */
	public String getClientSystemName() {
		// getProperty maps blank values to null, so a blank entry also yields
		// SYSTEM_NAME_STANDARD.
		String clientSystemName = getProperty(CLIENT_SYSTEM_NAME);
		if (clientSystemName == null) {
			clientSystemName = SYSTEM_NAME_STANDARD;
		}
		return clientSystemName;
	}

	/**
	 *
	 * @return pacote simples, sem incluir o com.dorrotec; null se não informado ou igual a sim3g
	 */
	public String getClientPackageName() {
		String clientPackageName = getProperty(CLIENT_PACKAGE_NAME);
		// A value equal to "sim3g", ignoring case, counts as not informed, so the names never
		// become "sim3g.sim3g".
		if (clientPackageName != null && SIM3G.equalsIgnoreCase(clientPackageName)) {
			clientPackageName = null;
		}
		return clientPackageName;
	}

	private String getProperty(final String key) {
		String s = null;
		// Values are trimmed; a key holding only whitespace is treated as absent.
		if (key != null && properties != null && properties.containsKey(key)) {
			String property = properties.getProperty(key);
			if (!property.trim().isEmpty()) {
				s = property.trim();
			}
		}
		return s;
	}

	/**
	 *
	 * @return true se o nome do sistema do cliente é igual a SYSTEM_NAME_STANDARD<br>
	 */
	public boolean hasChangedClientSystemName() {
		// True when the resolved name equals the standard, which includes the case where no name
		// was configured.
		return SYSTEM_NAME_STANDARD.equals(getClientSystemName());
	}
}
