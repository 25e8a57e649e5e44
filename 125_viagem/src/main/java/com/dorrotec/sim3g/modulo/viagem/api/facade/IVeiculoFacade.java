/*
 * Declares two groups of vehicle operations. The first lists vehicles by name, plate, model, make,
 * type, status and fuel status, and adds, saves or cancels vehicles, using the IVeiculoListener
 * delegator. The second manages links between a user and vehicles through its own
 * IUsuarioVeiculoListener delegator. Every method returns void.
 */
package com.dorrotec.sim3g.modulo.viagem.api.facade;

import com.dorrotec.sim3g.modulo.viagem.api.listener.IUsuarioVeiculoListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IVeiculoListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.VeiculoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IVeiculoFacade 
{
	public EventDelegatorFactory.IEventDelegator<IVeiculoListener> getEventDelegator();
	public void getList() throws Exception;
	public void getList(String pNome, String pPlaca, String pModelo, String pMarca, String order, Long idTipoVeiculo, Byte[] situacoes, Byte[] psitcombustivel, int inifinitial, int inifinal) throws Exception;	
	public void getTipoVeiculo() throws Exception;
	
	public void save(Long[] veiculo) throws Exception;
	public void addVeiculo(VeiculoTO veiculo) throws Exception;
	public void cancelar(Long[] veiculo)  throws Exception;
	
	/**
	 * A separate delegator, so user-vehicle listeners are registered apart from vehicle listeners.
	 */
	public EventDelegatorFactory.IEventDelegator<IUsuarioVeiculoListener> getEventDelegatorUsuarioVeiculo();
	public void getListUsuarioVeiculo(Long idUsuario, String pveiculo, int inifinitial, int inifinal) throws Exception;
	public void getListUsuarioVeiculo(Long idUsuario) throws Exception;
	/**
	 * Same parameters as the paged getListUsuarioVeiculo overload, under a distinct name.
	 */
	public void getListUsuarioVeiculoN(Long idUsuario, String pveiculo, int inifinitial, int inifinal) throws Exception;
	public void addUsuarioVeiculo(Long idUsuario, Long[] pIdsVeiculo) throws Exception;	
	public void removeUsuarioVeiculo(Long[]pIdsVeiculo) throws Exception;
	public void gravarUsuarioVeiculo(Long idUsuario, Long[]pIdsVeiculo) throws Exception;
	
}
