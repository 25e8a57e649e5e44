package com.dorrotec.util.properties;

import java.util.Enumeration;
import java.util.Properties;

/**
 * Publica as propriedades do arquivo de configuracao principal como propriedades do sistema, de
 * onde sao lidas com System.getProperty (por exemplo sim3g.debug e sim3g.sqlite.habilitar).
 */
public class PropertiesUtils {

	public static void setProperties(Properties properties) {
		if (properties != null) {
			Enumeration<?> nomes = properties.propertyNames();
			while (nomes.hasMoreElements()) {
				String nome = (String) nomes.nextElement();
				System.setProperty(nome, properties.getProperty(nome));
			}
		}
	}
}
