package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.segmento;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.util.api.exception.WSException;

/**
 * Segment field of the order configuration. onValueChanged loads code, description, sigla, ERP
 * code and the supervisor quota flag from the stored segment. The getters return those cached
 * values until the next change.
 */
public interface IPedidoConfigSegmentoLogic extends IPedidoConfigBusca
{
	/**
	 * Altera o valor do campo.
	 * 
	 * @throws WSException
	 */
	void onValueChanged(Identity<SegmentoEntity> idSegmento) throws WSException;

	/**
	 * Código retornado no valor do campo.
	 * 
	 * @return o código retornado no valor do campo
	 */
	String getCodigo();

	/**
	 * Descrição retornada no valor do campo.
	 * 
	 * @return a descrição retornada no valor do campo
	 */
	String getDescricao();

	/**
	 * Se o segmento consome cota supervisor.
	 * 
	 * @return boolean
	 */
	boolean isConsomeCotaSupervisor();

	/**
	 * Sigla do Segmento.
	 */
	String getSigla();

	/**
	 * Código do ERP do segmento.
	 */
	String getCodigoERP();

	/**
	 * Valor do campo.
	 * 
	 * @return o valor do campo
	 */
	Identity<SegmentoEntity> getIdSegmento();
}
