package com.dorrotec.sim3g.modulo.viagem.api.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

/**
 * Representa uma fábrica de instâncias do objeto {@link IViagemFacade}. O método createNew() permite a montagem de uma
 * nova viagem e o método createFrom() a criação de um IViagemFacade de uma viagem existente.
 */
public interface IViagemFacadeFactory extends IService {

	/**
	 * Cria uma instancia capaz de utilizar os métodos de montagem de dados e entidade para que possa ser incluída ou
	 * reutilizada na base de dados.
	 * 
	 * @return IViagemFacadeBuilder.
	 * @throws WSException
	 */
	IViagemFacadeBuilder createNew() throws WSException;

	/**
	 * Cria uma instância do IViagemFacade da viagem existente na base de dados para exibição dos campos ou utilização
	 * no sistema.
	 * 
	 * @return IViagemFacade.
	 * @throws Exception
	 */
	IViagemFacade createFrom(long idViagem, long idProfissional) throws Exception;

}
