/*
 * Declares operations for color groups and their colors across two grids, with one delegator for
 * group rows and another, getEventDelegatorCor, for color rows. Colors are searched as unbound or
 * bound, then added, removed, reordered or saved by key arrays. setIdGrupoCor and setIdCor take
 * the selected ids as state rather than as parameters.
 */
package com.dorrotec.sim3g.modulo.produto.api.grupocor.facade;

import com.dorrotec.sim3g.modulo.produto.api.grupocor.listener.ICorListener;
import com.dorrotec.sim3g.modulo.produto.api.grupocor.listener.IGrupoCorListener;
import com.dorrotec.sim3g.modulo.produto.api.grupocor.to.GrupoCorTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IGrupoCorFacade
{
	public void addGroupColor(Long[] keys) throws Exception;

	public void addColor(Long[] keys) throws Exception;
	
	public void removerGroupColor(Long[] keys) throws Exception;
	
	public void changeOrder(Long[] keys) throws Exception;
	
	/**
	 * Both color searches take the same filters, with separate active flags for the group and for
	 * the color, plus first and max for paging.
	 */
	public void serchUnboundColorList(String codigo, String descricao, String cor, Byte[] idnAtivo, Byte[] idnAtivoCor, int first, int max) throws Exception;

	public void searchGroupColorBoundList(String codigo, String descricao, String cor, Byte[] idnAtivo, Byte[] idnAtivoCor, int first, int max) throws Exception;

	public void addGrupoCor(GrupoCorTO grupoCorTO) throws Exception;

	public EventDelegatorFactory.IEventDelegator<IGrupoCorListener> getEventDelegator();
	
	public void getList(String codigo, String descricao, Byte[] idnAtivo, int first, int max) throws Exception;
	
	public void getList() throws Exception;

	public void saveColor(Long[] keys) throws Exception;

	public EventDelegatorFactory.IEventDelegator<ICorListener> getEventDelegatorCor();

	public void setIdGrupoCor(Long value);

	public void setIdCor(Long value);

	public byte[] getImagemCor() throws Exception;
	
	public void cancelar(Long[] rows) throws Exception;

	public void save(Long[] keys) throws Exception;
	
}
