/*
 * Lists the operations behind the seller quota-distribution screen. It parallels the supervisor
 * facade, but listing and balances are scoped by supervisor as well as by product. Most methods
 * return nothing, so output reaches the screen only through side effects, such as the listeners
 * from getEventDelegator. save takes the selected ids plus a check-all flag, while saveAndroid
 * takes the selected ids only.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.facade;

import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.listener.IDistribuicaoCotaVendedorListener;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.to.DistribuicaoCotaVendedorDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.to.DistribuicaoCotaVendedorTO;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Set;

public interface IDistribuicaoCotaVendedorFacade {

	EventDelegatorFactory.IEventDelegator<IDistribuicaoCotaVendedorListener> getEventDelegator();

	void getList(Long idSupervisor, Long idProduto, String descricao, Long idVendedor) throws Exception;

	void getList(Long idSupervisor, Long idProduto, Long idVendedor) throws Exception;

	void addCota(DistribuicaoCotaVendedorTO newValue) throws WSException, ValidationException;

	void removerCota(Long id) throws WSException;
	
	void atualizarTotais();

	/**
	 * Besides the ids used by the supervisor version, this also takes the logged-in user id.
	 */
	void getSaldoCota(Long idCota, Long idProduto, Long idVendedor, Long idUsuarioLogado) throws WSException;

	/**
	 * Unlike the supervisor facade, this takes an id argument.
	 */
	DistribuicaoCotaVendedorDadosIniciaisTO getDadosIniciais(Long id) throws WSException;

	/**
	 * Takes a primitive long, so a null Long from the caller fails on unboxing.
	 */
	String getDescricaoSupervisor(long id);

	void save(Long[] ids, boolean checkAll) throws Exception;

	void addVendedores(Set<Long> set);

	void searchVendedores(IParams params, Long idSupervisor) throws Exception;

	void saveAndroid(Long[] selected) throws Exception;

}
