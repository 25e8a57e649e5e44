/*
 * Carries a flex control record between a grid screen and the persistence model in both
 * directions. The ControleFlex constructor reads an entity into this object, turning each related
 * local, branch, partner, user and product group into a ComboTO of key and label. toEntity() or
 * toEntity(existing) writes the fields back, rebuilding each relation as a new entity that holds
 * only the key taken from its combo. The two directions differ: the flex relation is written but
 * never read, and sglOrigem, parametro and pk are neither read nor written. The product group is
 * the only relation left untouched when its combo is null.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.Flex;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class ControleFlexTO extends ASlickGridKey{

	private Long pk;
	private ComboTO cliente;
	private ComboTO local;
	private ComboTO flex;
	
	/**
	 * Branch location, mapped to the entity's localFilial and kept separate from local, although
	 * both hold Local entities.
	 */
	private ComboTO localfilial;
	
	private ComboTO usuario;
	private ComboTO grupoProduto;
	private BigDecimal saldoDisponivel;
	private BigDecimal saldoLiberar;
	private BigDecimal saldoFlex;
	private String sglOrigem;
	/**
	 * Active flag, copied to and from the entity's idnAtivo.
	 */
	private byte situacao;
	private String parametro;
	
	/**
	 * Discount and surcharge limits, as absolute values here and as percentages below; both
	 * directions copy them unchanged, nulls included.
	 */
	private BigDecimal valorMinimoDesconto;
	private BigDecimal valorMaximoAcrescimo;
	private BigDecimal valorMaximoDesconto;
	
	private BigDecimal percentualMinimoDesconto;
	private BigDecimal percentualMaximoDesconto;
	
	private BigDecimal percentualMaximoAcrescimo;
	
	public ControleFlexTO() {
	}
	
	/**
	 * Builds the TO from a loaded entity. cf must not be null, since getPK() is called on it
	 * first. Each relation becomes a combo only when present, so a missing relation leaves the
	 * matching field null. For example, a local with key 7 and description "Loja" is passed to new
	 * ComboTO(7, "Loja").
	 */
	public ControleFlexTO( ControleFlex cf ){

		this.setId(cf.getPK());
		
		Local filial = cf.getLocalFilial();
		if(filial!=null)this.localfilial = new ComboTO(filial.getPK(), filial.getDescricao());
		
		Local local = cf.getLocal();
		if(local!=null)this.local = new ComboTO(local.getPK(), local.getDescricao());
	
		Parceiro parceiro = cf.getParceiro();
		if(parceiro!=null)this.cliente = new ComboTO(parceiro.getPK(), parceiro.getNomeParceiro());
		
		Usuario u = cf.getUsuario();
		if(u!=null)this.usuario = new ComboTO(u.getPK(), u.getNome());

		GrupoProduto gp = cf.getGrupoProduto();
		if(gp!=null)this.grupoProduto = new ComboTO(gp.getPK(), gp.getDescricao());
		
		// Balances are copied as the same BigDecimal references; BigDecimal is immutable, so
		// neither side can change a value the other holds through them.
		this.saldoDisponivel = cf.getSaldoDisponivel();
		this.saldoLiberar = cf.getSaldoLiberar();
		this.saldoFlex = cf.getSaldoFlex();
		
		this.situacao = cf.getIdnAtivo();
		
		this.valorMinimoDesconto = cf.getValorMinimoDesconto();
		this.valorMaximoAcrescimo = cf.getValorMaximoAcrescimo();
		this.valorMaximoDesconto = cf.getValorMaximoDesconto();
		
		this.percentualMinimoDesconto = cf.getPercentualMinimoDesconto();
		this.percentualMaximoDesconto = cf.getPercentualMaximoDesconto();
		
		this.percentualMaximoAcrescimo = cf.getPercentualMaximoAcrescimo();
		
	}

	public Long getPk() {
		return pk;
	}
	public void setPk(Long pk) {
		this.pk = pk;
	}
	public ComboTO getCliente() {
		return cliente;
	}
	public ComboTO getLocalfilial() {
		return localfilial;
	}
	
	public void setLocalfilial(ComboTO localfilial) {
		this.localfilial = localfilial;
	}

	public void setCliente(ComboTO cliente) {
		this.cliente = cliente;
	}
	public ComboTO getLocal() {
		return local;
	}
	public void setLocal(ComboTO local) {
		this.local = local;
	}
	public ComboTO getUsuario() {
		return usuario;
	}
	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}
	public BigDecimal getSaldoDisponivel() {
		return saldoDisponivel;
	}
	public void setSaldoDisponivel(BigDecimal saldoDisponivel) {
		this.saldoDisponivel = saldoDisponivel;
	}
	public BigDecimal getSaldoLiberar() {
		return saldoLiberar;
	}
	public void setSaldoLiberar(BigDecimal saldoLiberar) {
		this.saldoLiberar = saldoLiberar;
	}
	public BigDecimal getSaldoFlex() {
		return saldoFlex;
	}
	public void setSaldoFlex(BigDecimal saldoFlex) {
		this.saldoFlex = saldoFlex;
	}
	public String getSglOrigem() {
		return sglOrigem;
	}
	public void setSglOrigem(String sglOrigem) {
		this.sglOrigem = sglOrigem;
	}

	public byte getSituacao() {
		return situacao;
	}

	public void setSituacao(byte situacao) {
		this.situacao = situacao;
	}
	public String getParametro() {
		return parametro;
	}
	public void setParametro(String parametro) {
		this.parametro = parametro;
	}

	@Override
	public ControleFlex toEntity(){
		return toEntity(new ControleFlex());
	}
	
	public ComboTO getFlex() {
		return flex;
	}
	
	public void setFlex(ComboTO flex) {
		this.flex = flex;
	}
	
	/**
	 * Fills the given entity in place and returns it, so a caller can update an already loaded
	 * entity. The argument must be a ControleFlex or the cast throws ClassCastException.
	 */
	@Override
	public ControleFlex toEntity( IPrimaryKey entity){
		
		ControleFlex cf = (ControleFlex) entity;
		
		// The key comes from the inherited id, which the constructor set from getPK(), not from
		// the pk field.
		cf.setIdControleFlex(getId());
		
		// Relations are rebuilt as new entities carrying only the key. A null combo sets the
		// relation to null on the entity, discarding whatever it held.
		if(localfilial!=null){
			Local lf = new Local();
			lf.setIdLocal( localfilial.getIdLong() );
			cf.setLocalFilial(lf);
		}else{
			cf.setLocalFilial(null);
		}
		
		if(local!=null){
			Local l = new Local();
			l.setIdLocal( local.getIdLong() );
			cf.setLocal(l);
		}else{
			cf.setLocal(null);
		}
		
		if(cliente!=null){
			Parceiro p = new Parceiro();
			p.setIdParceiro(cliente.getIdLong());
			cf.setParceiro(p);
		}else{
			cf.setParceiro(null);
		}
		
		if(usuario!=null){
			Usuario u = new Usuario();
			u.setIdUsuario(usuario.getIdLong());
			cf.setUsuario(u);
		}else{
			cf.setUsuario(null);
		}
		if(flex!=null){
			Flex f = new Flex();
			f.setIdFlex(flex.getIdLong());
			cf.setFlex(f);
		}else{
			cf.setFlex(null);
		}
		
		cf.setSaldoDisponivel(saldoDisponivel);
		cf.setSaldoFlex(saldoFlex);
		cf.setSaldoLiberar(saldoLiberar);

		cf.setIdnAtivo(situacao);
		
		cf.setPercentualMinimoDesconto(this.percentualMinimoDesconto);
		cf.setPercentualMaximoDesconto(this.percentualMaximoDesconto);
		
		cf.setPercentualMaximoAcrescimo(percentualMaximoAcrescimo);
		
		cf.setValorMinimoDesconto(this.valorMinimoDesconto);
		cf.setValorMaximoDesconto(this.valorMaximoDesconto);
		cf.setValorMaximoAcrescimo(this.valorMaximoAcrescimo);
		
		// Unlike the other relations, this one also copies the description. A null combo has no
		// else branch, so an entity passed in keeps its existing product group.
		if(grupoProduto!=null){
			GrupoProduto gp = new GrupoProduto();
			gp.setIdGrupoProduto(grupoProduto.getIdLong());
			gp.setDescricao(grupoProduto.getDescricao());
			cf.setGrupoProduto(gp);
		}

		return cf;
	}
	
	public BigDecimal getValorMinimoDesconto() {
		return valorMinimoDesconto;
	}
	
	public void setValorMinimoDesconto(BigDecimal valorMinimoDesconto) {
		this.valorMinimoDesconto = valorMinimoDesconto;
	}
	
	public BigDecimal getValorMaximoDesconto() {
		return valorMaximoDesconto;
	}
	
	public void setValorMaximoDesconto(BigDecimal valorMaximoDesconto) {
		this.valorMaximoDesconto = valorMaximoDesconto;
	}
	
	public BigDecimal getPercentualMinimoDesconto() {
		return percentualMinimoDesconto;
	}
	
	public void setPercentualMinimoDesconto(BigDecimal percentualMinimoDesconto) {
		this.percentualMinimoDesconto = percentualMinimoDesconto;
	}
	
	public BigDecimal getPercentualMaximoDesconto() {
		return percentualMaximoDesconto;
	}
	
	public void setPercentualMaximoDesconto(BigDecimal percentualMaximoDesconto) {
		this.percentualMaximoDesconto = percentualMaximoDesconto;
	}
	public ComboTO getGrupoProduto() {
		return grupoProduto;
	}
	public void setGrupoProduto(ComboTO grupoProduto) {
		this.grupoProduto = grupoProduto;
	}

	public BigDecimal getValorMaximoAcrescimo() {
		return valorMaximoAcrescimo;
	}

	public void setValorMaximoAcrescimo(BigDecimal valorMaximoAcrescimo) {
		this.valorMaximoAcrescimo = valorMaximoAcrescimo;
	}

	public BigDecimal getPercentualMaximoAcrescimo() {
		return percentualMaximoAcrescimo;
	}

	public void setPercentualMaximoAcrescimo(BigDecimal percentualMaximoAcrescimo) {
		this.percentualMaximoAcrescimo = percentualMaximoAcrescimo;
	}

	
}
