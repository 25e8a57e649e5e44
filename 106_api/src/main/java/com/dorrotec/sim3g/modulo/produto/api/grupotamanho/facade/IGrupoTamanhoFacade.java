package com.dorrotec.sim3g.modulo.produto.api.grupotamanho.facade;

import com.dorrotec.sim3g.modulo.produto.api.grupotamanho.listener.IGrupoTamanhoListener;
import com.dorrotec.sim3g.modulo.produto.api.grupotamanho.to.GrupoTamanhoTO;
import com.dorrotec.sim3g.modulo.produto.api.tamanho.listener.ITamanhoListener;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * Facade behind the size-group screen. All query methods return void, so results reach the screen
 * through the event delegators below.
 */
public interface IGrupoTamanhoFacade {

	/**
	 * Utilizado pela Grid para paginar/ordenar
	 * 
	 */
	public void getList(final String searchField, final String searchOper,
			final Byte[] idnAtivo, final int page, final int rows)
			throws Exception;

	public void getList() throws Exception;

	public void cancelar(Long[] IDX) throws Exception;

	public void save(Long[] IDX) throws Exception;

	public void addGrupoTamanho(GrupoTamanhoTO to) throws Exception;

	public EventDelegatorFactory.IEventDelegator<IGrupoTamanhoListener> getEventDelegator();

	/**
	 * A separate delegator for the size (Tamanho) grid, distinct from the size-group grid above.
	 */
	public EventDelegatorFactory.IEventDelegator<ITamanhoListener> getEventDelegatorTamanho();

	/**
	 * @param searchField
	 * @param searchOper
	 * @param idnAtivo
	 * @throws Exception
	 */
	public void getTamanhoList(final String searchField,
			final String searchOper, final Byte[] idnAtivo) throws Exception;




	public void removerTamanho(Long[] IDX) throws Exception;

	public void gravarTamanho(Long[] IDX) throws Exception;

	public void alterarOrdem(Long[] IDX) throws Exception;

	public void addTamanho(Long[] IDX) throws Exception;

	/**
	 * Carrega todos os vinculados, voce devera definir dentro do metodo quem ja
	 * esta vinculado ou nao.
	 * 
	 * @param searchField
	 * @param searchOper
	 * @param idnAtivo
	 * @param idGrupoTamanho
	 * @param idTamanho
	 * @throws Exception
	 */
	public void getTamanhoListVinculados(final String searchField,
			final String searchOper, final Byte[] idnAtivo,
			final Long idGrupoTamanho, final Long idTamanho) throws Exception;

	/**
	 * Takes a primitive long, so the current group cannot be set to null through this method.
	 */
	public void setIdGrupoTamanho(long idGrupoTamanho);

}
