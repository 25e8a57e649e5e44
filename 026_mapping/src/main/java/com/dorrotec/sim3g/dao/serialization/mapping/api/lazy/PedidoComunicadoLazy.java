/*
 * Wraps the PedidoComunicado entity so that its attributes are filled on first access and only
 * real changes are tracked. Every overridden getter and setter first calls lazyLoad, which runs
 * the injected ILazyLoader against this object once and then drops it. Setters write through to
 * the superclass only when TypeComparator.iguais reports a difference, and they then raise the
 * modificado flag, which callers read with modificado() and reset with setModificado. The Pedido
 * relation can be held as just its key, and getPedido asks the ILazyFieldLoader to turn that key
 * into an object, so the field loader must be injected before getPedido is called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoComunicado;

import java.math.BigDecimal;
import java.util.Date;

public class PedidoComunicadoLazy extends PedidoComunicado implements ILazy {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * mantem somente o id da PK para evitar criar mais de um objeto da entidade
	 */
	private long idPedido;
	
	/**
	 * Carregador de atributos referente ao lazy
	 */
	private ILazyLoader lazyLoader;
	
	/**
	 * Carregador dos campos de relacionamento para PKs precisam, 
	 * obrigatoriamente,  ser identica ao objeto referenciado.
	 */
	private ILazyFieldLoader lazyFieldLoader;
	
	/**
	 * Informa se o objeto foi modificado
	 */
	private boolean modificado = false;	

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lazyFieldLoader) {
		this.lazyFieldLoader = lazyFieldLoader;
	}

	/**
	 * Hands this object to the loader and then discards the loader, so later calls return at once;
	 * if load throws, the loader is never nulled and the next access tries again.
	 */
	public void lazyLoad(){
		if(this.lazyLoader != null){
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	/**
	 * All the field setters below follow the same steps: loading first makes the comparison run
	 * against the stored value instead of an unloaded default, and it keeps a later load from
	 * running after the new value has been written.
	 */
	@Override
	public void setIdPedidoComunicado(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdPedidoComunicado(), val)) {
			super.setIdPedidoComunicado(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Records only the key, without loading, comparing or marking the object modified; the Pedido
	 * object itself is fetched later by getPedido.
	 */
	public void setPedido(long idPedido){
		this.idPedido = idPedido;
	}
	
	@Override	
	public void setPedido(Pedido val) {
		lazyLoad();
		// The cached key goes into the comparison as well, because the superclass may hold no
		// Pedido object while idPedido still names one.
		if (!TypeComparator.iguais(super.getPedido(), val, this.idPedido)) {
			super.setPedido(val);
			// Clearing the key on null makes getIdPedido return 0 and makes getPedido hand key 0
			// to the field loader instead of the old key.
			if(val == null)
				this.idPedido = 0;
			this.modificado = true;
		}
	}
	
	@Override	
	public void setDataIncicioVigencia(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataIncicioVigencia(), val)) {
			super.setDataIncicioVigencia(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setDataFimVigencia(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataFimVigencia(), val)) {
			super.setDataFimVigencia(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setIdnPossuiContrato(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPossuiContrato(), val)) {
			super.setIdnPossuiContrato(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setAbateFaturamento(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAbateFaturamento(), val)) {
			super.setAbateFaturamento(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setCrescimento(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCrescimento(), val)) {
			super.setCrescimento(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setFornecimento(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getFornecimento(), val)) {
			super.setFornecimento(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setPaletizacao(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPaletizacao(), val)) {
			super.setPaletizacao(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setPagamentoFifo(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPagamentoFifo(), val)) {
			super.setPagamentoFifo(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setIntroducaoProdutos(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIntroducaoProdutos(), val)) {
			super.setIntroducaoProdutos(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setInauguracao(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getInauguracao(), val)) {
			super.setInauguracao(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setAniversario(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAniversario(), val)) {
			super.setAniversario(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setAcaoPreco(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAcaoPreco(), val)) {
			super.setAcaoPreco(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setBrinde(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getBrinde(), val)) {
			super.setBrinde(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setEncarte(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getEncarte(), val)) {
			super.setEncarte(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setDegustacao(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDegustacao(), val)) {
			super.setDegustacao(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setPontoExtra(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPontoExtra(), val)) {
			super.setPontoExtra(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setAcaoDivulgacao(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAcaoDivulgacao(), val)) {
			super.setAcaoDivulgacao(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setAtualizacaoTabelaPreco(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAtualizacaoTabelaPreco(), val)) {
			super.setAtualizacaoTabelaPreco(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setPagamentoTroca(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPagamentoTroca(), val)) {
			super.setPagamentoTroca(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setPagamentoDevolucao(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPagamentoDevolucao(), val)) {
			super.setPagamentoDevolucao(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setPagamentoFalta(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPagamentoFalta(), val)) {
			super.setPagamentoFalta(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setOutros(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOutros(), val)) {
			super.setOutros(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setValorTotal(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorTotal(), val)) {
			super.setValorTotal(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}
		
	/**
	 * Prefers the key of a held Pedido object over the cached key: with idPedido set to 42 and no
	 * object held it returns 42, and after setPedido with an object whose getPK() is 7 it returns
	 * 7.
	 */
	public long getIdPedido(){
	    lazyLoad();
	    Pedido entity = super.getPedido();
	    return entity == null ? this.idPedido : entity.getPK();
	}

	@Override
	public Pedido getPedido(){
		lazyLoad();
		Pedido field = super.getPedido();
		// The field loader gets the current object, the cached key and the target class, and its
		// result replaces the held object; with no lazyFieldLoader injected this line throws
		// NullPointerException.
		field = (Pedido) this.lazyFieldLoader.loadLazyField(field, this.idPedido, Pedido.class);
		// Storing through super.setPedido skips the change check, so resolving the relation never
		// sets modificado.
		super.setPedido(field);
		return field;
	}

	/**
	 * Each plain getter below loads before reading, so it never returns a value that the loader
	 * has yet to fill.
	 */
	@Override
	public Date getDataIncicioVigencia(){
	    lazyLoad();
	    return super.getDataIncicioVigencia();
	}

	@Override
	public Date getDataFimVigencia(){
	    lazyLoad();
	    return super.getDataFimVigencia();
	}

	@Override
	public byte getIdnPossuiContrato(){
	    lazyLoad();
	    return super.getIdnPossuiContrato();
	}

	@Override
	public BigDecimal getAbateFaturamento(){
	    lazyLoad();
	    return super.getAbateFaturamento();
	}

	@Override
	public BigDecimal getCrescimento(){
	    lazyLoad();
	    return super.getCrescimento();
	}

	@Override
	public BigDecimal getFornecimento(){
	    lazyLoad();
	    return super.getFornecimento();
	}

	@Override
	public BigDecimal getPaletizacao(){
	    lazyLoad();
	    return super.getPaletizacao();
	}

	@Override
	public BigDecimal getPagamentoFifo(){
	    lazyLoad();
	    return super.getPagamentoFifo();
	}

	@Override
	public BigDecimal getIntroducaoProdutos(){
	    lazyLoad();
	    return super.getIntroducaoProdutos();
	}

	@Override
	public BigDecimal getInauguracao(){
	    lazyLoad();
	    return super.getInauguracao();
	}

	@Override
	public BigDecimal getAniversario(){
	    lazyLoad();
	    return super.getAniversario();
	}

	@Override
	public BigDecimal getAcaoPreco(){
	    lazyLoad();
	    return super.getAcaoPreco();
	}

	@Override
	public BigDecimal getBrinde(){
	    lazyLoad();
	    return super.getBrinde();
	}

	@Override
	public BigDecimal getEncarte(){
	    lazyLoad();
	    return super.getEncarte();
	}

	@Override
	public BigDecimal getDegustacao(){
	    lazyLoad();
	    return super.getDegustacao();
	}

	@Override
	public BigDecimal getPontoExtra(){
	    lazyLoad();
	    return super.getPontoExtra();
	}

	@Override
	public BigDecimal getAcaoDivulgacao(){
	    lazyLoad();
	    return super.getAcaoDivulgacao();
	}

	@Override
	public BigDecimal getAtualizacaoTabelaPreco(){
	    lazyLoad();
	    return super.getAtualizacaoTabelaPreco();
	}

	@Override
	public BigDecimal getPagamentoTroca(){
	    lazyLoad();
	    return super.getPagamentoTroca();
	}

	@Override
	public BigDecimal getPagamentoDevolucao(){
	    lazyLoad();
	    return super.getPagamentoDevolucao();
	}

	@Override
	public BigDecimal getPagamentoFalta(){
	    lazyLoad();
	    return super.getPagamentoFalta();
	}

	@Override
	public BigDecimal getOutros(){
	    lazyLoad();
	    return super.getOutros();
	}

	@Override
	public BigDecimal getValorTotal(){
	    lazyLoad();
	    return super.getValorTotal();
	}

}
