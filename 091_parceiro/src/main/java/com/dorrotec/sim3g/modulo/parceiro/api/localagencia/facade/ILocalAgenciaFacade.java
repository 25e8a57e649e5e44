/*
 * Declares the operations on LocalAgenciaTO records: adding one, saving or cancelling by id
 * arrays, looking up banks, cities and UFs, and paged listing. Every method returns void, so no
 * result comes back by return value; the delegator from getEventDelegator, typed to
 * ILocalAgenciaFacadeListener, is the only outbound channel the interface offers.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.localagencia.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.localagencia.listener.ILocalAgenciaFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.localagencia.to.LocalAgenciaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ILocalAgenciaFacade {

	public void add(LocalAgenciaTO to) throws WSException;

	public void gravar(Long[] certificados) throws Exception;

	public EventDelegatorFactory.IEventDelegator<ILocalAgenciaFacadeListener> getEventDelegator();

	public void pesquisarBancos(String descricao) throws WSException ;
	
	/**
	 * Método para pesquisa de cidades a partir do nome da cidade e UF
	 * @param nome
	 * @param idUf
	 * @param inicio
	 * @param quantidade
	 * @throws WSException
	 */
	public void pesquisarCidades(String nome, Long idUf, int inicio, int quantidade) throws WSException;
	
	public void pesquisarUFList(String descricao) throws WSException;
	
	public void getList(
			String nome, 
			String cep, 
			String logradouro, 
			String bairro, 
			String cidade, 
			Long idnBanco, 
			Long idnUF, 
			Byte[] idnsAtivo, 
			String dtInicio, 
			int inicio, 
			int quantidade
			) throws Exception;


	/**
	 * Both getList overloads take eleven parameters and differ only in types at some positions, so
	 * a call with bare null literals in positions five to seven is ambiguous and needs casts.
	 */
	public void getList(
			String nome, 
			String cep, 
			String logradouro, 
			String bairro, 
			String complemento,
			Long[] idnsBanco,
			Long[] idsCidade,
			Byte[] idnsAtivo, 
			String dtInicio, 
			int inicio, 
			int quantidade
			) throws Exception;
	
	public void getList() throws Exception;

	public void cancelar(Long[] idsLocalAgencia) throws WSException;
}
