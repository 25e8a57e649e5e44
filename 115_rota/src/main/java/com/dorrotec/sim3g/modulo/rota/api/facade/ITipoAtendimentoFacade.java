package com.dorrotec.sim3g.modulo.rota.api.facade;

import com.dorrotec.sim3g.modulo.rota.api.to.RotaUsuarioTO;
import com.dorrotec.sim3g.modulo.rota.api.to.TipoAtendimentoRotaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

/**
 * Service-type facade for one route, obtained from ITipoAtendimentoFacadeFactory.create(idRota).
 * Void methods such as pesquisaTipoAtendimento return nothing, so their results can reach callers
 * only through listeners registered on getEventDelegator. gravarTipoAtendimentoRota declares
 * WSException rather than Exception.
 */
public interface ITipoAtendimentoFacade {
	
	/**
	 * Pesquisa os tipos de atendimento.
	 * 
	 * @param descricao
	 * @throws Exception
	 */
	public void pesquisaTipoAtendimento(String descricao) throws Exception;

	/**
	 * Retorna a lista de tipos de atendimentos cadastrados em uma rota.
	 * 
	 * @param idRota
	 * @throws Exception
	 */
	public List<TipoAtendimentoRotaTO> tiposAtendimentoPorRota(Long idRota) throws Exception;
	
	/**
	 * Retorna a quantidade de locais da rota.
	 *
	 * @param idRota ID da rota.
	 * @return Total de locais desta rota.
	 * @throws Exception
	 */
	public int qtdLocaisPorRota(long idRota) throws Exception;

	/**
	 * @throws WSException
	 */
	public void gravarTipoAtendimentoRota() throws WSException;
	
	/**
	 * @param chave
	 * @param altera
	 * @throws Exception
	 */
	public void alteraDescricaoTipoAtendimento(String chave, TipoAtendimentoRotaTO altera) throws Exception;
	
	/**
	 * @param chvTipoAtendimentoRota
	 * @throws Exception
	 */
	public void removeTipoAtendimento(String chvTipoAtendimentoRota) throws Exception;
	
	/**
	 * Método responsavel por buscar os profissionais.
	 * 
	 * @param idProfissional
	 * @return
	 * @throws Exception
	 */
	public List<RotaUsuarioTO> buscaUsuariosProfissional(Long idProfissional) throws Exception;
	
	/**
	 * Retorna o delegator de listeners.
	
	 * @return
	 */
	public EventDelegatorFactory.IEventDelegator<ITipoAtendimentoListener> getEventDelegator();
}
