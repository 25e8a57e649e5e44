/*
 * Carries one movement row of a flex control between a grid screen and the persistence model, as a
 * ControleFlexMovimento entity. The screen fills the fields through the setters, and toEntity() or
 * toEntity(existing) copies them onto the entity. Each selected combo or id becomes a new related
 * entity that holds only its key. Only the fields read in toEntity(IPrimaryKey) reach the entity:
 * the order number, user, processed and to-process amounts, order and item ids and pk stay on this
 * object.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class ControleFlexMovimentacaoTO extends ASlickGridKey {

	/**
	 * Kept apart from the inherited id, because toEntity writes getId() and not this field as the
	 * entity key.
	 */
	private Long pk;
	/**
	 * Written to the entity as its last-update date, not as a separate movement date.
	 */
	private Date data;
	private ComboTO pedido;
	private String numeroPedido;
	/**
	 * Treated as an order item, not a product: toEntity turns its id into a PedidoProduto.
	 */
	private ComboTO produto;
	private BigDecimal valor;
	private String origem;
	private byte processado;
	private byte liberado;
	private byte situacao;
	private Long idPedidoProduto;
	private Long idPedido;
	private String observacao;
	
	private ComboTO usuario;
	private BigDecimal valorProcessado;
	private BigDecimal valorAProcessar;
	
	private Long controleFlex;
	
	public Long getPk() {
		return pk;
	}
	public void setPk(Long pk) {
		this.pk = pk;
	}
	public Date getData() {
		return data;
	}
	public void setData(Date data) {
		this.data = data;
	}
	public String getNumeroPedido() {
		return numeroPedido;
	}
	public void setNumeroPedido(String numeroPedido) {
		this.numeroPedido = numeroPedido;
	}
	public ComboTO getProduto() {
		return produto;
	}
	public void setProduto(ComboTO produto) {
		this.produto = produto;
	}
	/**
	 * Exposes the field valor under the name ValorPrevisto, and toEntity copies it to the entity's
	 * valorPrevisto.
	 */
	public BigDecimal getValorPrevisto() {
		return valor;
	}
	public void setValorPrevisto(BigDecimal valor) {
		this.valor = valor;
	}
	public String getOrigem() {
		return origem;
	}
	public void setOrigem(String origem) {
		this.origem = origem;
	}
	public byte getProcessado() {
		return processado;
	}
	public void setProcessado(byte processado) {
		this.processado = processado;
	}
	public byte getLiberado() {
		return liberado;
	}
	public void setLiberado(byte liberado) {
		this.liberado = liberado;
	}
	public byte getSituacao() {
		return situacao;
	}
	public void setSituacao(byte situacao) {
		this.situacao = situacao;
	}
	public Long getIdPedidoProduto() {
		return idPedidoProduto;
	}
	public void setIdPedidoProduto(Long idPedidoProduto) {
		this.idPedidoProduto = idPedidoProduto;
	}
	public Long getIdPedido() {
		return idPedido;
	}
	public void setIdPedido(Long idPedido) {
		this.idPedido = idPedido;
	}
	public ComboTO getUsuario() {
		return usuario;
	}
	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	
	public BigDecimal getValorAProcessar() {
		return valorAProcessar;
	}
	
	public void setValorAProcessar(BigDecimal valorAProcessar) {
		this.valorAProcessar = valorAProcessar;
	}
	
	public BigDecimal getValorProcessado() {
		return valorProcessado;
	}
	
	public void setValorProcessado(BigDecimal valorProcessado) {
		this.valorProcessado = valorProcessado;
	}
	
	@Override
	public ControleFlexMovimento toEntity() {
		return toEntity( new ControleFlexMovimento());
	}
	/**
	 * Fills the given entity in place and returns the same instance, so a caller can pass a loaded
	 * entity to update it or a new one, as toEntity() does. The argument must be a
	 * ControleFlexMovimento or the cast throws ClassCastException.
	 */
	@Override
	public ControleFlexMovimento toEntity(IPrimaryKey entity) {
		
		ControleFlexMovimento cfm = (ControleFlexMovimento)entity;
		
		cfm.setIdControleFlexMovimento(getId());
		cfm.setDataUltimaAtualizacao(data) ;
		
		// A null combo clears the relation on the entity instead of leaving its previous order;
		// the item and flex control below follow the same rule.
		if(getPedido()!=null){
			Pedido p = new Pedido();
			p.setIdPedido(getPedido().getIdLong());
			cfm.setPedido(p);
		}else{
			cfm.setPedido(null);
		}
		
		if(produto!=null){
			PedidoProduto l = new PedidoProduto();
			l.setIdPedidoProduto(produto.getIdLong());
			cfm.setPedidoProduto(l);
		}else{
			cfm.setPedidoProduto(null);
		}
		
		if(controleFlex != null){
			ControleFlex cf = new ControleFlex();
			cf.setIdControleFlex(controleFlex);
			cfm.setControleFlex(cf);
		}else{
			cfm.setControleFlex(null);
		}
		
		cfm.setSglOrigem(origem);
		// situacao is stored as the entity's active flag, and the byte flags pass through
		// unchanged.
		cfm.setIdnAtivo(situacao);
		cfm.setIdnProcessado(processado);
		cfm.setIdnLiberado(liberado);
		cfm.setValorPrevisto(valor);
		cfm.setObservacao(observacao);
	
		return cfm;
	}
	public Long getControleFlex() {
		return controleFlex;
	}
	public void setControleFlex(Long controleFlex) {
		this.controleFlex = controleFlex;
	}
	public ComboTO getPedido() {
		return pedido;
	}
	public void setPedido(ComboTO pedido) {
		this.pedido = pedido;
	}
}
