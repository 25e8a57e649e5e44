/*
 * Applies the same lazy-loading and change-tracking wrapper to PedidoEntregaCampo, here with two
 * relations, Pedido and WsConfigCampo. Each relation can be held as a bare key and is resolved
 * into an object by the ILazyFieldLoader when its getter is called. Most setters load through the
 * ILazyLoader first, write only when TypeComparator.iguais reports a difference and then raise
 * modificado; passing null to a relation setter also resets that relation's cached key to 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoEntregaCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;

public class PedidoEntregaCampoLazy extends PedidoEntregaCampo implements ILazy {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * mantem somente o id da PK para evitar criar mais de um objeto da entidade
	 */
	private long idPedido;
	/**
	 * Cached WsConfigCampo key, used the same way as idPedido: filled by setWsConfigCampo(long),
	 * returned by getIdWsConfigCampo when no object is held, and given to the field loader by
	 * getWsConfigCampo.
	 */
	private long idWsConfigCampo;
	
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
	 * Nulling the loader after a successful load is what limits loading to one run; a load that
	 * throws leaves the loader in place, so the next access retries it.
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

	@Override
	public void setIdPedidoEntregaCampo(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdPedidoEntregaCampo(), val)) {
			super.setIdPedidoEntregaCampo(val);
			this.modificado = true;
		}
	}
	
	public void setPedido(long idPedido){
		this.idPedido = idPedido;
	}
	
	@Override	
	public void setPedido(Pedido val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPedido(), val, this.idPedido)) {
			super.setPedido(val);
			if(val == null)
				this.idPedido = 0;
			this.modificado = true;
		}
	}
	
	/**
	 * Stores only the key; it neither loads, compares nor marks the object modified.
	 */
	public void setWsConfigCampo(long idWsConfigCampo){
		this.idWsConfigCampo = idWsConfigCampo;
	}
	
	@Override	
	public void setWsConfigCampo(WsConfigCampo val) {
		lazyLoad();
		// The cached key is part of the comparison because the relation may be known only by that
		// key.
		if (!TypeComparator.iguais(super.getWsConfigCampo(), val, this.idWsConfigCampo)) {
			super.setWsConfigCampo(val);
			// Resetting the key on null makes getIdWsConfigCampo return 0 and gives key 0 to the
			// field loader instead of the old one.
			if(val == null)
				this.idWsConfigCampo = 0;
			this.modificado = true;
		}
	}
	
	@Override	
	public void setValor(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setIdnObrigatorio(byte val) {
		if (!TypeComparator.iguais(super.getIdnObrigatorio(), val)) {
			super.setIdnObrigatorio(val);
			this.modificado = true;
		}
	}
	
	@Override	
	public void setOrdem(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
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
		
	public long getIdPedido(){
	    lazyLoad();
	    Pedido entity = super.getPedido();
	    return entity == null ? this.idPedido : entity.getPK();
	}
	
	/**
	 * Returns the held object's getPK() when an object is present, otherwise the cached key; for
	 * example, after setWsConfigCampo(15) with no object held, it returns 15.
	 */
	public long getIdWsConfigCampo(){
	    lazyLoad();
	    WsConfigCampo entity = super.getWsConfigCampo();
	    return entity == null ? this.idWsConfigCampo : entity.getPK();
	}

	@Override
	public Pedido getPedido(){
		lazyLoad();
		Pedido field = super.getPedido();
		field = (Pedido) this.lazyFieldLoader.loadLazyField(field, this.idPedido, Pedido.class);
		super.setPedido(field);
		return field;
	}
	
	@Override
	public WsConfigCampo getWsConfigCampo(){
		lazyLoad();
		WsConfigCampo field = super.getWsConfigCampo();
		// Resolves the relation from the held object or the cached key; lazyFieldLoader must
		// already be injected, or this throws NullPointerException.
		field = (WsConfigCampo) this.lazyFieldLoader.loadLazyField(field, this.idWsConfigCampo, WsConfigCampo.class);
		// Writing back through super.setWsConfigCampo skips the change check, so resolving the
		// relation leaves modificado as it was.
		super.setWsConfigCampo(field);
		return field;
	}

	@Override
	public String getValor(){
	    lazyLoad();
	    return super.getValor();
	}

	@Override
	public byte getIdnObrigatorio(){
	    return super.getIdnObrigatorio();
	}

	@Override
	public long getOrdem(){
	    lazyLoad();
	    return super.getOrdem();
	}

}
