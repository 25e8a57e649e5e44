package com.dorrotec.sim3g.modulo.viagem.api.facade;

/**
 * Monta instâncias do objeto {@link IViagemFacade}. O método create() permite a criação de uma
 * instância do IViagemFacade.
 */
public interface IViagemFacadeBuilder {

	/**
	 * Define a sigla de origem da viagem.
	 * 
	 * @param sglOrigem
	 * @return o próprio builder.
	 */
	IViagemFacadeBuilder sglOrigem(String sglOrigem);

	/**
	 * Define o profissional ao qual a viagem será aplicada.
	 * 
	 * @param idProfissional
	 * @return o próprio builder.
	 * @throws Exception
	 */
	IViagemFacadeBuilder profissional(long idProfissional) throws Exception;

	/**
	 * Cria uma instância do IViagemFacade.
	 * 
	 * @return IViagemFacade.
	 * @throws Exception
	 */
	IViagemFacade create() throws Exception;

}
