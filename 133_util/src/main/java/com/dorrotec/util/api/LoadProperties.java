package com.dorrotec.util.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Keeps one shared instance. Every getLoadProperties call loads into the same Properties object,
 * so keys from earlier loads stay and a later load replaces values for repeated keys.
 */
public class LoadProperties {

	private static final LoadProperties rProperties = new LoadProperties();

	private LoadProperties() {

	}

	private String pathArquivo;
	private Properties properties = new Properties();
	private InputStream iStream;

	public static LoadProperties getLoadProperties(String pathArquivo) throws FileNotFoundException, IOException {
		rProperties.setPath(pathArquivo);
		return rProperties;
	}

	/**
	 *
	 * @param is InputStream
	 * @return LoadProperties
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public static LoadProperties getLoadProperties(InputStream is) throws FileNotFoundException, IOException {
		// The caller's stream is read fully and then closed here.
		rProperties.setInputStream(is);
		return rProperties;
	}

	/**
	 *
	 * @param pathArquivo File
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private void setPath(String pathArquivo) throws FileNotFoundException, IOException {
		this.pathArquivo = pathArquivo;
		File file = new File(this.pathArquivo);
		this.setInputStream(new FileInputStream(file));
	}

	/**
	 *
	 * @param is InputStream
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private void setInputStream(InputStream is) throws FileNotFoundException, IOException {
		this.iStream = is;
		this.properties.load(this.iStream);
		// The stream is closed after loading, including one passed in by the caller.
		this.iStream.close();
	}

	public Properties getProperties() throws IOException {
		return this.properties;
	}

	/**
	 * Retorna o valor do properties que estiver com a chave repassada
	 *
	 * @param key
	 * @return String
	 */
	public String getValor(String key) {
		// Returns null when the key is absent.
		return this.properties != null && this.properties.containsKey(key) ? this.properties.getProperty(key) : null;
	}

}
