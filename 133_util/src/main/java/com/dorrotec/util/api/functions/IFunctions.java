package com.dorrotec.util.api.functions;

import com.dorrotec.osgi.api.services.IService;

/**
 * Service that returns the icon for a function path.
 */
public interface IFunctions extends IService {

	/**
	 * Obtém o ícone da função referente ao path informado.
	 * 
	 * @param path - O path da função que sefaz referência.
	 * 
	 * @return O ícone referente aquele path.
	 */
	public String getIcone(String path);
}
