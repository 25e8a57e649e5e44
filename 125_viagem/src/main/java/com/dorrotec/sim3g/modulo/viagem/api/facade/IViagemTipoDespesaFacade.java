package com.dorrotec.sim3g.modulo.viagem.api.facade;

import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemTipoDespesaListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemTipoDespesaParceiroListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemTipoDespesaParceiroTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemTipoDespesaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;

/**
 * Define as operações disponíveis para uma grade de {@link ViagemTipoDespesaTO}
 * 
 */
public interface IViagemTipoDespesaFacade {

	/**
	 * Retorna o delegador de eventos dos tipos de despesa.
	 * 
	 * @return delegador de eventos.
	 */
	EventDelegatorFactory.IEventDelegator<IViagemTipoDespesaListener> getEventDelegator();

	/**
	 * Retorna o delegador de eventos dos parceiros do tipo de despesa.
	 * 
	 * @return delegador de eventos.
	 */
	EventDelegatorFactory.IEventDelegator<IViagemTipoDespesaParceiroListener> getEventDelegatorParceiro();

	/**
	 * Retornar a lista de tipos de despesa.
	 * 
	 * @throws Exception
	 */
	void getList() throws Exception;

	/**
	 * Obtem uma lista de viagem tipos da despesa da base de dados atendendo ao filtro e retornada via listener.
	 * 
	 * @param descricao
	 * @param codigo
	 * @param idnStatus
	 * @param idnTipoCliente
	 * @param first
	 * @param count
	 * @throws Exception
	 */
	void getList(String descricao, String codigo, Byte[] idnStatus, Byte[] idnTipoCliente, int first, int count) throws Exception;

	/**
	 * @param descricao
	 * @param codigo
	 * @param idnStatus
	 * @param idnTipoCliente
	 * @param inicial
	 * @param fim
	 * @param first
	 * @param count
	 * @throws Exception
	 */
	void getList(String descricao, String codigo, Byte[] idnStatus, Byte[] idnTipoCliente, BigDecimal inicial, BigDecimal fim, int first, int count)
			throws Exception;

	/**
	 * Obter lista detalhes de despesa parceiro.
	 * 
	 * @param descricao
	 * @param idSalePartnerParent
	 * @param idnStatus
	 * @param first
	 * @param count
	 * @throws WSException
	 */
	void searchClienteDespesa(String descricao, Long[] idSalePartnerParent, Byte[] idnStatus, int first, int count) throws WSException;

	/**
	 * @param descricao
	 * @param idSalePartnerParent
	 * @param idnStatus
	 * @param first
	 * @param count
	 * @throws WSException
	 */
	void searchClienteDespesaN(String descricao, Long[] idSalePartnerParent, Byte[] idnStatus, int first, int count) throws WSException;

	/**
	 * @param salePartnerChild
	 * @throws WSException
	 */
	void addClienteDespesa(Long[] salePartnerChild) throws WSException;

	/**
	 * Counterpart of addClienteDespesa. It takes the same kind of Long[] of partner child ids, so
	 * several partners can be removed in one call.
	 */
	void removeClienteDespesa(Long[] salePartnerChild) throws WSException;

	/**
	 * Define o Tipo Despesa para realizar a inclusão de cliente.
	 * 
	 * @param idTipoDespesa
	 */
	void setIdDespesa(Long idTipoDespesa);

	/**
	 * Unlike the add and remove calls, this receives a whole ViagemTipoDespesaParceiroTO rather
	 * than an array of ids. Only WSException is declared.
	 */
	void alteraClienteDespesa(ViagemTipoDespesaParceiroTO viagemTipoDespesaParceiroTO) throws WSException;

	/**
	 * Adicionar um novo Tipo Despesa Parceiro.
	 * 
	 * @throws Exception
	 */
	void gravarClienteDespesa(Long[] ids) throws Exception;

	/**
	 * Cria um viagemTipoDespesa e adicionar na lista.
	 * 
	 * @param viagemTipo
	 */
	void addViagemTipoDespesa(ViagemTipoDespesaTO viagemTipo) throws Exception;

	/**
	 * @param ids
	 * @throws Exception
	 */
	void save(Long[] ids) throws Exception;

	/**
	 * Mirrors save: it takes the same Long[] of ids and may throw any Exception. The same id array
	 * can therefore be passed to either save or cancelar.
	 */
	void cancelar(Long[] ids) throws Exception;

}
