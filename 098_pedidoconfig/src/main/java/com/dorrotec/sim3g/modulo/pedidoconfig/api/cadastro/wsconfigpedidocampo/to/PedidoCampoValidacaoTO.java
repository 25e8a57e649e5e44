/*
 * Carries one validation value for a configured order field between a grid row and the
 * CompValidacaoValor entity. The row holds the validation component as a combo choice, the owning
 * field's id and the text value. toEntity either builds a new entity or fills a given one, linking
 * the component and the field through new objects that hold only their ids.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.CompValidacaoValor;
import com.dorrotec.sim3g.entity.api.model.ComponenteValidacao;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class PedidoCampoValidacaoTO extends ASlickGridKey{

	private ComboTO componenteValidacao;
	
	private Long idWsConfigPedidoCampo;
	
	private String valor;

	
	/**
	 * @return the componenteValidacao
	 */
	public ComboTO getComponenteValidacao() {
		return componenteValidacao;
	}


	/**
	 * @param componenteValidacao the componenteValidacao to set
	 */
	public void setComponenteValidacao(ComboTO componenteValidacao) {
		this.componenteValidacao = componenteValidacao;
	}


	/**
	 * @return the idWsConfigPedidoCampo
	 */
	public Long getIdWsConfigPedidoCampo() {
		return idWsConfigPedidoCampo;
	}


	/**
	 * @param idWsConfigPedidoCampo the idWsConfigPedidoCampo to set
	 */
	public void setIdWsConfigPedidoCampo(Long idWsConfigPedidoCampo) {
		this.idWsConfigPedidoCampo = idWsConfigPedidoCampo;
	}


	/**
	 * @return the valor
	 */
	public String getValor() {
		return valor;
	}


	/**
	 * @param valor the valor to set
	 */
	public void setValor(String valor) {
		this.valor = valor;
	}


	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new CompValidacaoValor());
	}	
	
	
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// Any entity of another type makes this cast throw ClassCastException.
		CompValidacaoValor cvv = (CompValidacaoValor) entity;
		cvv.setIdCompValidacaoValor(getId());
		// With no component chosen, the entity's existing component link is left as it is rather
		// than cleared.
		if (this.componenteValidacao != null) {
			ComponenteValidacao cv = new ComponenteValidacao();
			cv.setIdComponenteValidacao(this.componenteValidacao.getIdLong());
			cvv.setComponenteValidacao(cv);			
		} 
		// Likewise, a null field id leaves whatever field the passed entity already references.
		if (this.idWsConfigPedidoCampo != null){
			WsConfigPedidoCampo cpc = new WsConfigPedidoCampo();
			cpc.setIdWsConfigPedidoCampo(this.idWsConfigPedidoCampo);
			cvv.setWsConfigPedidoCampo(cpc);
		}
		cvv.setValor(this.valor);
		return cvv;
	}	
}
