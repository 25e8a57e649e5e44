/*
 * Declares the contract for the order header's location field. On top of the search behaviour
 * inherited from IPedidoConfigBusca, it exposes the selected id, the commercial values loaded for
 * that location, and lookups of its tipologia, região, segmento, cidade, unidade federativa and
 * tipo-local set. Callers set the location through onValueChanged, which may throw WSException,
 * and read the values afterwards.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.local;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.regiao.model.RegiaoEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.util.api.exception.WSException;

import java.math.BigDecimal;
import java.util.Set;

public interface IPedidoConfigLocalLogic<T> extends IPedidoConfigBusca{

	public Identity<T> getIdLocal();

	public void onValueChanged(Identity<T> idLocal) throws WSException;

	/**
	 * Sets the prazo médio on its own, apart from the location change that fills the other values.
	 */
	public void alterarPrazoMedio(BigDecimal prazoMedio);

	public BigDecimal getDiasLimiteCondPagamento();

	public BigDecimal getValorMinimoPedido();

	public BigDecimal getPercentualContrato();

	public BigDecimal getLimiteSugerido();

	public BigDecimal getPrecoBase();

	public BigDecimal getPrazoMedio();

	public Identity<TipologiaEntity> getIdTipologia();

	public Identity<RegiaoEntity> getIdRegiao();

	public Identity<SegmentoEntity> getIdSegmento();

	public Identity<CidadeEntity> getIdCidade();

	public Identity<UnidadeFederativaEntity> getIdUnidadeFederativa();

	public Set<String> getTipoLocalSet();
	
}
