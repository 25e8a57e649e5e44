package com.dorrotec.util.api.sequence;

import com.dorrotec.osgi.api.services.IService;

/**
 * Hands out successive counter values per table, returned as text.
 */
public interface ISequenceGenerator extends IService {
	
	/**
	 * Retorna o próximo valor da sequencia.
	 *
	 * @param tabelaBanco Tabela/entidade que terá a sequencia verificada
	 * @return Próximo número do contador.
	 * @throws Exception
	 */
    String next(String tabelaBanco) throws Exception;
}
