package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelapreco;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.util.api.exception.WSException;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Price table field of the order configuration. The single-argument onValueChanged only stores the
 * id. Pass buscarCampos as true to also load description, type, code, dates, percentages, minimum
 * value and ERP code from the stored table. Otherwise the other getters keep their earlier values.
 */
public interface IPedidoConfigTabelaPrecoLogic extends IPedidoConfigBusca
{
	/**
	 * Altera o valor do campo.
	 * 
	 * @throws WSException
	 */
	void onValueChanged(Identity<TabelaPrecoEntity> idSegmentoTabelaPreco) throws WSException;
	
	/**
	 * Altera o valor do campo.
	 * 
	 * @throws WSException
	 */
	void onValueChanged(Identity<TabelaPrecoEntity> idSegmentoTabelaPreco, boolean buscarCampos) throws WSException;

	/**
	 * Valor do campo.
	 * 
	 * @return o valor do campo
	 */
	Identity<TabelaPrecoEntity> getIdTabelaPreco();

	/**
	 * Descrição retornada no valor do campo.
	 * 
	 * @return a descrição retornada no valor do campo
	 */
	String getDescricao();

	/**
	 * Preço Máximo retornado no valor do campo.
	 * 
	 * @return o preço máximo retornado no valor do campo
	 */
	BigDecimal getPercentualPrecoMaximo();

	/**
	 * Tipo da tabela retornada no valor do campo.
	 * 
	 * @return o tipo da tabela retornada no valor do campo
	 */
	String getSglTipoTabela();

	/**
	 * código da tabela retornada no valor do campo.
	 * 
	 * @return o código tabela retornada no valor do campo
	 */
	String getCodigo();

	
	/**
	 * Data base da tabela
	 */
	Date getDataBaseTabela();

	/**
	 * Data início vigência
	 */
	Date getDataInicioVigencia();

	/**
	 * Data fim vigência
	 */
	Date getDataFimVigencia();

	/**
	 * Flag se a tabela de preço é de cálculo antecipado
	 */
	boolean isCalculoAntecipado();

	/**
	 * Flag se a tabela de preço possui lista de pedido
	 */ 
	boolean isListaPedido();

	/**
	 * Percentual preço mínimo
	 */
	BigDecimal getPercentualPrecoMinimo();

	/**
	 * Valor mínimo
	 */
	BigDecimal getValorMinimo();

	/**
	 * Data Prazo Pagamento
	 */
	Date getDataPrazoPagamento();

	/**
	 * Código ERP.
	 */
	String getCodigoERP();

}
