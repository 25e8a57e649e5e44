package com.dorrotec.sim3g.modulo.configuracao.api.tema;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.Tema;
import com.dorrotec.sim3g.modulo.configuracao.api.to.TemaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

/**
 * Facade for the Tema entity: searching, adding, recoloring, saving and cancelling themes.
 * pesquisarLista returns void, so any rows it finds are not handed back to the caller.
 */
public interface IConfiguracaoTemaFacade extends IService {

	/**
	 * Grid listener for TemaTO rows. It declares nothing beyond ISlickGridListener.
	 */
	public static interface IConfiguracaoTemaListener extends ISlickGridListener<TemaTO> {}
	
	/**
	 * Delegator through which IConfiguracaoTemaListener instances receive events from this facade.
	 */
	public abstract EventDelegatorFactory.IEventDelegator<IConfiguracaoTemaListener> getEventDelegator();
	
	/**
	 * Método para pesquisar os dados na entidade Tema.
	 * 
	 * @param chave
	 * @param ordenacao
	 * @param atributos
	 * @param valor
	 * @param inicio
	 * @param fim
	 * 
	 * @throws Exception
	 */
	public abstract void pesquisarLista(final String chave, final String ordenacao, final String[] atributos, 
			final String[] valor, final int inicio, final int fim) throws Exception;
	
	/**
	 * Método para pesquisar o tema que esta defaultado como padrão na entidade Tema.
	 * 
	 * @return entity Tema entidade tema.
	 * 
	 * @throws Exception
	 */
	public abstract Tema getPadrao() throws Exception;
	
	/**
	 * Método para pesquisar os temas que estão ativos na entidade Tema.
	 * 
	 * @return lista lista de temas.
	 * 
	 * @throws Exception
	 */
	public abstract List<Tema> getListAtivos() throws Exception;
	
	/**
	 * Método para adicionar a entidade Tema.
	 * 
	 * @throws Exception
	 */
	public abstract void addTema(final TemaTO tema) throws Exception;
	
	/**
	 * Método para pesquisar os tema na entidade Tema.
	 * 
	 * @param id do tipo Long.
	 * 
	 * @return entity Tema
	 * 
	 * @throws Exception
	 */
	public abstract Tema findByPk(final Long id) throws Exception;
	
	/**
	 * Método para alterar as cores do tema.
	 * 
	 * @param tema
	 * 
	 * @return entity dados
	 * 
	 * @throws Exception
	 */
	public abstract Tema gravarTemaCores(final TemaTO tema) throws Exception;
	
	/**
	 * Método para gravar o tema.
	 * 
	 * @param ids
	 * 
	 * @throws Exception
	 */
	public abstract void gravarTema(final Long[] ids) throws Exception;
	
	/**
	 * Método para cancelar o tema.
	 * 
	 * @param ids
	 * 
	 * @throws Exception
	 */
	public abstract void cancelar(Long[] ids) throws Exception;
}
