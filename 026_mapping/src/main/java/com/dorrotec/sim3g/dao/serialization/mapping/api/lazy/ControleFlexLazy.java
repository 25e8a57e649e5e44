/*
 * Wraps a ControleFlex entity so that its state can be filled in on first use and so that changes
 * to it are tracked. An ILazyLoader, if one is set, fills the whole object through lazyLoad, and
 * many setters and getters call lazyLoad before they touch data. Each overridden setter compares
 * the new value with the current one through TypeComparator. It writes the value and raises the
 * modificado flag only when the comparator reports a difference; callers read the flag with
 * modificado and reset it with setModificado. Related entities may be known only by their primary
 * key, held in the id fields, until their getters ask the ILazyFieldLoader to produce the entity
 * from the held object and key, then cache the result in the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.Flex;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ControleFlexLazy extends ControleFlex implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Whole-object loader, dropped after it runs in lazyLoad, so each loader set here fills the
	 * instance at most once.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Per-field loader used by the relation getters, which call it without a null check, so it
	 * must be set before any of them is called.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * Dirty flag: setters only ever set it to true, so setModificado is the only way to clear it.
	 */
	private boolean modificado = false;
	
	/**
	 * Foreign keys of the related entities, used while the entity object itself is absent. Setting
	 * an entity to null resets its key to 0, and the getId methods prefer a loaded entity's PK
	 * over these.
	 */
	private long idFlex;
	private long idUsuario;
	private long idParceiro;
	private long idGrupoParceiro;
	private long idLocal;
	private long idLocalFilial;
	private long idGrupoProduto;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Does nothing when no loader is set; otherwise it loads once and clears the reference, so
	 * later calls return at once.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}
	
	/**
	 * Any pending load runs first. The id is written and the object marked modified only if the
	 * comparator finds it differs, so setting the same id twice leaves the flag as it was.
	 */
	@Override
	public void setIdControleFlex(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdControleFlex(), val)) {
			super.setIdControleFlex( val );
			this.modificado = true;	
		}
	}

	/**
	 * From here to setSaldoFlex the setters skip the pending load and go straight to the
	 * compare-and-mark step.
	 */
	@Override
	public void setIdnAtivo(byte val) {
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo( val );
			this.modificado = true;	
		}
	}
	
	@Override
	public void setDescricao(String val) {
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao( val );
			this.modificado = true;	
		}
	}
	
	@Override
	public void setPercentualMaximo(BigDecimal val) {
		if (!TypeComparator.iguais(super.getPercentualMaximo(), val)) {
			super.setPercentualMaximo( val );
			this.modificado = true;	
		}
	}
	
	@Override
	public void setSaldoDisponivel(BigDecimal val) {
		if (!TypeComparator.iguais(super.getSaldoDisponivel(), val)) {
			super.setSaldoDisponivel( val );
			this.modificado = true;	
		}
	}
	
	@Override
	public void setSaldoLiberar(BigDecimal val) {
		if (!TypeComparator.iguais(super.getSaldoLiberar(), val)) {
			super.setSaldoLiberar( val );
			this.modificado = true;	
		}
	}
	
	@Override
	public void setSaldoFlex(BigDecimal val) {
		if (!TypeComparator.iguais(super.getSaldoFlex(), val)) {
			super.setSaldoFlex( val );
			this.modificado = true;	
		}
	}
	
	/**
	 * Records only the key, without loading anything or marking the object modified; getFlex later
	 * resolves it through the field loader.
	 */
	public void setFlex(long idFlex){
		this.idFlex = idFlex;
	}
	
	/**
	 * The stored key is passed to the comparator along with both objects. When the comparator
	 * reports a difference and the new value is null, the key is also reset to 0, so getIdFlex and
	 * getFlex no longer point at the old Flex. Example: after setFlex(42L), a differing
	 * setFlex((Flex) null) clears the entity, sets idFlex to 0 and marks the object modified.
	 */
	@Override
	public void setFlex(Flex val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getFlex(), val, this.idFlex)) {
			super.setFlex( val );
			if(val == null)
				this.idFlex = 0;			
			this.modificado = true;	
		}
	}

	public void setUsuario(long idUsuario){
		this.idUsuario = idUsuario;
	}
	
	/**
	 * Same key-and-entity steps as setFlex(Flex), keyed by idUsuario; the four setters after it
	 * follow the same pattern with their own keys.
	 */
	@Override
	public void setUsuario(Usuario val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario( val );
			if(val == null)
				this.idUsuario = 0;			
			this.modificado = true;	
		}
	}

	public void setParceiro(long idParceiro){
		this.idParceiro = idParceiro;
	}

	@Override
	public void setParceiro(Parceiro val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
			super.setParceiro( val );
			if(val == null)
				this.idParceiro = 0;			
			this.modificado = true;	
		}
	}
	
	public void setGrupoParceiro(long idGrupoParceiro){
		this.idGrupoParceiro = idGrupoParceiro;
	}

	@Override
	public void setGrupoParceiro(GrupoParceiro val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoParceiro(), val, this.idGrupoParceiro)) {
			super.setGrupoParceiro( val );
			if(val == null)
				this.idGrupoParceiro = 0;			
			this.modificado = true;	
		}
	}
	
	public void setLocal(long idLocal){
		this.idLocal = idLocal;
	}
	
	@Override
	public void setLocal(Local val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
			super.setLocal( val );
			if(val == null)
				this.idLocal = 0;			
			this.modificado = true;	
		}
	}

	public void setLocalFilial(long idLocalFilial){
		this.idLocalFilial = idLocalFilial;
	}
	
	/**
	 * Compares against idLocalFilial, which is kept apart from idLocal even though both relations
	 * hold a Local.
	 */
	@Override
	public void setLocalFilial(Local val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getLocalFilial(), val, this.idLocalFilial)) {
			super.setLocalFilial( val );
			if(val == null)
				this.idLocalFilial = 0;			
			this.modificado = true;	
		}
	}
	
	public void setGrupoProduto(long idGrupoProduto){
		this.idGrupoProduto = idGrupoProduto;
	}
	
	/**
	 * Same steps as setFlex(Flex), but no pending load runs before the comparison.
	 */
	@Override
	public void setGrupoProduto(GrupoProduto val) {
		if (!TypeComparator.iguais(super.getGrupoProduto(), val, this.idGrupoProduto)) {
			super.setGrupoProduto( val );
			if(val == null)
				this.idGrupoProduto = 0;			
			this.modificado = true;	
		}
	}

	@Override
	public void setDataOperacao(Date val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDataOperacao(), val)) {
			super.setDataOperacao( val );
			this.modificado = true;	
		}
	}

	@Override
	public void setCodigoERP(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP( val );
			this.modificado = true;	
		}
	}
	
	@Override
	public void setWsVersao(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao( val );
			this.modificado = true;	
		}
	}
	
	/**
	 * The discount and surcharge limit setters below compare and mark the object modified like the
	 * others, but they run no pending load first.
	 */
	@Override
	public void setValorMinimoDesconto(BigDecimal val) {
		if (!TypeComparator.iguais(super.getValorMinimoDesconto(), val)) {
			super.setValorMinimoDesconto( val );
			this.modificado = true;
		}
	}
	
	@Override
	public void setValorMaximoAcrescimo(BigDecimal val) {
		if (!TypeComparator.iguais(super.getValorMaximoAcrescimo(), val)) {
			super.setValorMaximoAcrescimo( val );
			this.modificado = true;
		}
	}
	
	@Override
	public void setValorMaximoDesconto(BigDecimal val) {
		if (!TypeComparator.iguais(super.getValorMaximoDesconto(), val)) {
			super.setValorMaximoDesconto( val );
			this.modificado = true;
		}
	}

	@Override
	public void setPercentualMinimoDesconto(BigDecimal val) {
		if (!TypeComparator.iguais(super.getPercentualMinimoDesconto(), val)) {
			super.setPercentualMinimoDesconto( val );
			this.modificado = true;
		}
	}
	
	@Override
	public void setPercentualMaximoAcrescimo(BigDecimal val) {
		if (!TypeComparator.iguais(super.getPercentualMaximoAcrescimo(), val)) {
			super.setPercentualMaximoAcrescimo( val );
			this.modificado = true;
		}
	}
	
	@Override
	public void setPercentualMaximoDesconto(BigDecimal val) {
		if (!TypeComparator.iguais(super.getPercentualMaximoDesconto(), val)) {
			super.setPercentualMaximoDesconto( val );
			this.modificado = true;
		}
	}
	
	/**
	 * Returns the loaded Flex's PK when there is one, otherwise the raw key. Example: with idFlex
	 * 42 and no Flex loaded it returns 42; once a Flex with PK 7 is set, it returns 7 whatever
	 * idFlex holds.
	 */
	public long getIdFlex() {
		this.lazyLoad();
		Flex entity = super.getFlex();
		return entity == null ? this.idFlex : entity.getPK();
	}

	public long getIdUsuario() {
		this.lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? this.idUsuario : entity.getPK();
	}	

	public long getIdParceiro() {
		this.lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? this.idParceiro : entity.getPK();
	}	

	public long getIdGrupoParceiro() {
		this.lazyLoad();
		GrupoParceiro entity = super.getGrupoParceiro();
		return entity == null ? this.idGrupoParceiro : entity.getPK();
	}	
	
	public long getIdLocal() {
		this.lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? this.idLocal : entity.getPK();
	}	

	public long getIdLocalFilial() {
		this.lazyLoad();
		Local entity = super.getLocalFilial();
		return entity == null ? this.idLocalFilial : entity.getPK();
	}	
	
	/**
	 * Unlike the other id getters, this one reads without running a pending load.
	 */
	public long getIdGrupoProduto() {
		GrupoProduto entity = super.getGrupoProduto();
		return entity == null ? this.idGrupoProduto : entity.getPK();
	}	

	/**
	 * Hands the current Flex and the stored key to the field loader, then caches the result
	 * through super.setFlex. That call bypasses the override, so caching never changes the dirty
	 * flag. Requires setLazyFieldLoader to have been called first.
	 */
	@Override
	public Flex getFlex() {
		this.lazyLoad();
    	Flex atual = super.getFlex();
		Flex carregado = (Flex)lfl.loadLazyField(atual, this.idFlex, Flex.class );
        super.setFlex(carregado);
        return carregado;
	}

	/**
	 * Same load-and-cache steps as getFlex, keyed by idUsuario.
	 */
	@Override
	public Usuario getUsuario() {
		this.lazyLoad();
    	Usuario atual = super.getUsuario();
		Usuario carregado = (Usuario)lfl.loadLazyField(atual, this.idUsuario, Usuario.class );
		super.setUsuario(carregado);
        return carregado;
	}
	
	@Override
	public Parceiro getParceiro() {
		this.lazyLoad();
    	Parceiro atual = super.getParceiro();
		Parceiro carregado = (Parceiro)lfl.loadLazyField(atual, this.idParceiro, Parceiro.class );
		super.setParceiro(carregado);
        return carregado;
	}

	@Override
	public GrupoParceiro getGrupoParceiro() {
		this.lazyLoad();
    	GrupoParceiro atual = super.getGrupoParceiro();
		GrupoParceiro carregado = (GrupoParceiro)lfl.loadLazyField(atual, this.idGrupoParceiro, GrupoParceiro.class );
		super.setGrupoParceiro(carregado);
        return carregado;
	}
	
	@Override
	public Local getLocal() {
		this.lazyLoad();
    	Local atual = super.getLocal();
		Local carregado = (Local)lfl.loadLazyField(atual, this.idLocal, Local.class );
		super.setLocal(carregado);
        return carregado;
	}

	/**
	 * Resolves through idLocalFilial, not idLocal, though both yield a Local.
	 */
	@Override
	public Local getLocalFilial() {
		this.lazyLoad();
    	Local atual = super.getLocalFilial();
		Local carregado = (Local)lfl.loadLazyField(atual, this.idLocalFilial, Local.class );
		super.setLocalFilial(carregado);
        return carregado;
	}
	
	/**
	 * Same steps as getFlex, but without running the pending whole-object load.
	 */
	@Override
	public GrupoProduto getGrupoProduto() {
    	GrupoProduto atual = super.getGrupoProduto();
		GrupoProduto carregado = (GrupoProduto)lfl.loadLazyField(atual, this.idGrupoProduto, GrupoProduto.class );
		super.setGrupoProduto(carregado);
        return carregado;
	}

	/**
	 * Scalar getters such as this return the superclass value without running a pending load; of
	 * those below, only getControleFlexMovimentoList and getDataOperacao run it.
	 */
	@Override
	public byte getIdnAtivo() {
    	return super.getIdnAtivo();
	}

	@Override
	public String getDescricao() {
    	return super.getDescricao();
	}

	@Override
	public BigDecimal getPercentualMaximo() {
		return super.getPercentualMaximo();
	}
	
	@Override
	public BigDecimal getSaldoDisponivel() {
		return super.getSaldoDisponivel();
	}
	
	@Override
	public BigDecimal getSaldoLiberar() {
		return super.getSaldoLiberar();
	}
	
	@Override
	public BigDecimal getSaldoFlex() {
		return super.getSaldoFlex();
	}

	/**
	 * Runs any pending load first, then returns the superclass list as it stands.
	 */
	@Override
	public List getControleFlexMovimentoList() {
    	this.lazyLoad();
		return super.getControleFlexMovimentoList();
	}

	@Override
	public Date getDataOperacao() {
		this.lazyLoad();
    	return super.getDataOperacao();
	}

	@Override
	public BigDecimal getValorMinimoDesconto() {
		return super.getValorMinimoDesconto();
	}
	@Override
	public BigDecimal getValorMaximoAcrescimo() {
		return super.getValorMaximoAcrescimo();
	}
	@Override
	public BigDecimal getValorMaximoDesconto() {
		return super.getValorMaximoDesconto();
	}
	@Override
	public BigDecimal getPercentualMinimoDesconto() {
		return super.getPercentualMinimoDesconto();
	}
	@Override
	public BigDecimal getPercentualMaximoAcrescimo() {
		return super.getPercentualMaximoAcrescimo();
	}
	@Override
	public BigDecimal getPercentualMaximoDesconto() {
		return super.getPercentualMaximoDesconto();
	}
	
}
