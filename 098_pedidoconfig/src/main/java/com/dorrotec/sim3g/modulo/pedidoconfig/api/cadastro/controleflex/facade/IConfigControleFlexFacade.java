/*
 * Declares the operations over ControleFlex configuration records: a filtered, paged list query
 * and a parameterless one, lookups by description for filial, usuario, parceiro, local, grupo de
 * produto and grupo de parceiro choices, and add, save, cancel, remove and discount-value writes.
 * Most methods return void. The only outputs the signatures give are getControleFlexTO's return
 * value and the event delegator typed to IConfigControleFlexListener, a grid listener over
 * ConfigControleFlexTO.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.facade;

import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.ControleFlexTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.listener.IConfigControleFlexListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.to.ConfigControleFlexTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;

public interface IConfigControleFlexFacade {

	/**
	 * remover takes a single primitive long index, while cancelar and save take arrays of boxed
	 * ids.
	 */
	void remover(long index) throws WSException;

	void cancelar(Long[] ids) throws WSException;

	ControleFlexTO getControleFlexTO(Long idControleFlex) throws WSException;

	void save(Long[] ids) throws Exception;

	/**
	 * Filter overload of the list query: the Minimo/Maximo pairs bound the two balances
	 * ConfigControleFlexTO carries, and inicio and quantidade are boxed, so either may be passed
	 * as null.
	 */
	void getList(Long[] idsControleFlex,
					Long[] idsFlex,
					Long[] idsUsuario,
					Long[] idsParceiro,
					Long[] idsLocal,
					BigDecimal saldoInicialMinimo,
					BigDecimal saldoInicialMaximo,
					BigDecimal saldoDisponivelMinimo,
					BigDecimal saldoDisponivelMaximo,
					Byte[] idnsAtivo,
					Integer inicio,
					Integer quantidade,
					String descricao,
					Long[] idsGrupoParceiro) throws Exception;

	void getList() throws Exception;

	void gravarValoresDescontos(ControleFlexTO controleFlexTO) throws WSException, ValidationException;

	void getFilialList(String descricao) throws WSException;

	EventDelegatorFactory.IEventDelegator<IConfigControleFlexListener> getEventDelegator();

	void getUsuarioList(String descricao) throws WSException;

	void getParceiroList(String descricao) throws WSException;

	void getLocalList(String descricao) throws WSException;

	void getGrupoProdutoList(String descricao) throws WSException;

	void getGrupoParceiroList(String descricao) throws WSException;

	void add(ConfigControleFlexTO configControleFlexTO) throws WSException, ValidationException;
}
