package com.dorrotec.sim3g.modulo.controleacesso.api;

import com.dorrotec.osgi.api.services.IService;

/**
 * Serviço que retorna o nome do cliente para ser usado na geração da senha do dia
 */
public interface IRetornaNomeClienteSenhaDoDiaService extends IService {

	/**
	 * Reserved name. The implementation's constructor rejects it as a client name.
	 */
	public static final String NOMECLIENTEMANAGER = "DORROTEC";

	public String getNomeCliente() throws Exception;
	
	
}
