/*
 * Callback contract for the route facade: each method hands the receiver a loaded list or a single
 * item of route data, such as routes, route locals, users, completed visits, justifications or
 * combo options. IRotaFacade's getEventDelegator is typed to this interface, so listeners register
 * through it.
 */
package com.dorrotec.sim3g.modulo.rota.api.facade;

import com.dorrotec.sim3g.modulo.rota.api.to.RotaAtendimentoTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaRealizadaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaUsuarioTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioResumoTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

/**
 * Listener da fachada das rotas.
 */
@Deprecated
public interface IRotaListener {
	
	/**
	 * Atualiza o último atendimento.
	 * 
	 * @param dataUltimoAtendimento
	 */
	public void atualizaUltimoAtendimento(String dataUltimoAtendimento);
	
	/**
	 * Atualiza as rotas realizadas.
	 * 
	 * @param rotasAtendimentos
	 */
	public void atualizaRotasRealizadas(List<RotaAtendimentoTO> rotasAtendimentos);
	
	/**
	 * Atualiza a(s) itemRotaUsuario.
	 * 
	 * @param itemRotaUsuario
	 */
	public void atualizaItemRotaUsuario(RotaUsuarioTO itemRotaUsuario);
	
	/**
	 * Atualiza a(s) itemRotaLocal.
	 * 
	 * @param itemRotaLocal
	 */
	public void atualizaItemRotaLocal(RotaLocalTO itemRotaLocal);
	
	@SuppressWarnings("rawtypes")
	public void atualizaRotaLocalList(List<RotaLocalTO> rotaLocalList);
	/**
	 * 
	 * @param gravaRotaTO
	 * @throws Exception
	 */
	
	public void atualizaItemGravado(RotaTO gravaRotaTO) throws Exception;
	
	/**
	 * 
	 * @param autoComplete
	 */
	
	public void atualizaClientes(List<ComboTO> autoComplete);
	
	/**
	 * 
	 * @param autoComplete
	 */
	public void atualizaClientesPorLocal(List<ComboTO> autoComplete);
	
	public void atualizaLocais(List<ComboTO> autoComplete);
	
	public void atualizaRotas(List<RotaTO> listaRotas);
	
	public void atualizaTipoFrequencia(List<ComboTO> locaisPeridiocidade);

	public void atualizaRota(RotaTO rotaTO);

	public void itemRemovido(RotaLocalTO rotaLocalTODeletar);
	
	/**
	 * Takes the same List<TableTO> type as atualizaRotaPrevista, so only the method called tells
	 * completed rows from planned ones.
	 */
	public void atualizaRotaRealizada(List<TableTO> registrosTO);

	@SuppressWarnings("rawtypes")
	public void atualizaRotaPrevista(List<TableTO> linhasRota);
	
	/**
	 * Overloads the one-argument atualizaItemRotaLocal with a String, and every implementer must
	 * provide both.
	 */
	public void atualizaItemRotaLocal(RotaLocalTO itemRotaLocal, String local);

	/**
	 * Takes the same UsuarioResumoTO list type as atualizaPesquisaUsuarios; the method called, not
	 * the data, separates autocomplete entries from search results.
	 */
	public void atualizaUsuarios(List<UsuarioResumoTO> autoComplete);

	public void atualizaPesquisaUsuarios(List<UsuarioResumoTO> lista);

	public void atualizaJustificativas(List<RotaRealizadaTO> rotasRealizadas);

	/**
	 * Single-item counterpart of atualizaJustificativas.
	 */
	public void atualizaJustificativa(RotaRealizadaTO rotaRealizadaTO);
}
