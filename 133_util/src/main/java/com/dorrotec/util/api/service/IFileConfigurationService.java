/*
 * Service contract exposing the application's directory and configuration file paths and its main
 * configuration as Properties, along with shared constants for a local port and server connection
 * keys.
 */
package com.dorrotec.util.api.service;

import com.dorrotec.osgi.api.services.IService;

import java.util.Properties;

public interface IFileConfigurationService extends IService {
	int PORTA = 54321;
	String PORTA_NOME = "PORTA";
	String LOCALHOST = "127.0.0.1";
	/**
	 * Suffix string appended to thumbnail names.
	 */
	String THUMBNAIL_SUFFIX = "_thumb";
	
	String getRootDir();

	String getDatsDir();

	String getLibDir();

	String getLogDir();

	String getDocDir();

	String getImagemDir();

	String getMainConfigurationFile();

	String getGpsConfigurationFile();

	String getSupportDir();

	String getSupportDirFile();

	String getModulesConfigurationFile();

	String getUpdateFailedFile();

	String getApplicationUpdatedFile();

	String getDefragFailedFile();

	String getDefragAttemptFile();

	Properties getMainConfigurationProperties();

	String getPrinterConfigurationFile();

	String getScopedDir();

	/**
	 * Key names for the server connection settings: hosts, SSL mode, keystore and keystore
	 * password.
	 */
	interface ConexaoServidor {
		String HOSTS = "HOSTS";
		String SSL_MODE = "SSL_MODE";

		String SSL_KEYSTORE_PASSWORD = "SSL_KEYSTORE_PASSWORD";

		String SSL_KEYSTORE = "SSL_KEYSTORE";
	}
}
