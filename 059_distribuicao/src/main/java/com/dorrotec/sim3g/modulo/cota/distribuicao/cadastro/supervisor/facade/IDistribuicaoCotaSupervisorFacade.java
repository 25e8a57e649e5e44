/*
 * Lists the operations behind the supervisor quota-distribution screen: listing, adding, removing,
 * updating and saving quota rows, plus totals, balances and user search. Most methods return
 * nothing. Their output can only reach the screen through side effects, such as the listeners
 * obtained from getEventDelegator. That means a caller has to hold that delegator for results to
 * be seen.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.facade;

import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.listener.IDistribuicaoCotaSupervisorListener;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.to.DistribuicaoCotaSuperiorDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.to.DistribuicaoCotaSupervisorTO;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Set;

public interface IDistribuicaoCotaSupervisorFacade {
	
	EventDelegatorFactory.IEventDelegator<IDistribuicaoCotaSupervisorListener> getEventDelegator();

	/**
	 * Same as the two-argument overload, but also takes a descricao filter.
	 */
	void getList(Long idProduto, String descricao, Long idSupervisorLogado) throws Exception;

	void getList(Long idProduto, Long idSupervisorLogado) throws Exception;

	/**
	 * Declares ValidationException apart from WSException, so callers can tell a rejected value
	 * from a remote failure.
	 */
	void addCota(DistribuicaoCotaSupervisorTO value) throws WSException, ValidationException;

	void removerCota(Long id) throws WSException;

	void atualizarCota(DistribuicaoCotaSupervisorTO distribuicaoCotaTO);

	void addFiliais(Set<Long> set);
 
	void atualizarTotais();

	/**
	 * Takes a primitive long, unlike the Long ids elsewhere, so a caller holding a null Long fails
	 * on unboxing before the call.
	 */
	String getProdutoCota(long idCota);

	void getSaldoCota(Long idCota, Long idProduto, Long idSupervisor) throws WSException;

	/**
	 * Receives the selected ids, the row being edited and a selectAll flag together, so one call
	 * covers both explicit selection and check-all.
	 */
	void save(Long[] startArray, DistribuicaoCotaSupervisorTO distribuicaoCotaTO, boolean selectAll) throws Exception;

	DistribuicaoCotaSuperiorDadosIniciaisTO getDadosIniciais() throws WSException;

	void validarRedirecionar(String url);

	void searchUsuario(IParams key, long idSupervisor) throws Exception;

}
