/*
 * Wraps a CampanhaDesconto so that part of its inherited data is filled in on first access and its
 * changes are tracked. lazyLoad runs a loader given to setLazyLoader once; it is called by the
 * accessors of the id, the two dates, the BigDecimal amounts, codigoERP and wsVersao. The
 * remaining accessors, including the byte flags, descricao, LocalFilial and the three lists, work
 * directly on the inherited state. Setters write only when TypeComparator reports a different
 * value, and then raise modificado. The LocalFilial reference can be held as an id, which
 * getLocalFilial passes to the field loader on every call.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.math.BigDecimal;

/**
 * Esta classe define um padrão para sobrescrita de método de recuperação de entidades referenciadas
 * e agregadas de forma a efetuar uma leitura sob-demanda (lazy load) junto ao objeto de persistência.  
 * 
 */
public class CampanhaDescontoLazy extends CampanhaDesconto implements ILazy {
	
	private static final long serialVersionUID = 1L;
	
	// Controle de modificações
	private boolean modificado = false;
	
	// Componentes de lazy-loading
	private ILazyLoader lazyLoader;
	/**
	 * Used only by getLocalFilial, which calls it without a null check, so setLazyFieldLoader must
	 * come first.
	 */
	private ILazyFieldLoader lfl;
	
	/**
	 * Key of the LocalFilial reference while the entity is absent. It is reset to 0 when
	 * setLocalFilial accepts a null Local.
	 */
	private long	idLocalFilial;
	
	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader)
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		// A non-null loader means the inherited fields it fills have not been loaded yet.
		this.lazyLoader = lazyLoader;
	}
	
	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#setLazyFieldLoader(com.dorrotec.persistence.api.lazy.ILazyFieldLoader)
	 */
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.persistence.api.lazy.ILazy#lazyLoad()
	 */
	public void lazyLoad() {
		// Single-shot: the loader is dropped only after load returns, so a failing load leaves it
		// in place for the next call.
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#setModificado(boolean)
	 */
	public void setModificado(boolean status) {
		// The only way to clear the flag; the setters here only raise it.
		this.modificado = status;
	}
	
	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#modificado()
	 */
	public boolean modificado() {
		return this.modificado;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#setIdCampanhaDesconto(long)
	 */
	public void setIdCampanhaDesconto(long val) {
		// Loading before comparing means the new id is compared with the stored one, and the
		// discarded loader cannot run over it later.
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdCampanhaDesconto(), val)) {
			super.setIdCampanhaDesconto(val);	
			this.modificado = true;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#setDescricao(java.lang.String)
	 */
	public void setDescricao(String val) {
		// Compares against the current inherited value and flags only a real change.
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);	
			this.modificado = true;
		}
	}    	
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#setDataInicioVigencia(java.util.Date)
	 */
	public void setDataInicioVigencia(java.util.Date val) {
		// The date setters load first, like the id setter, so the comparison sees the stored
		// dates.
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDataInicioVigencia(), val)) {
			super.setDataInicioVigencia(val);	
			this.modificado = true;
		}
	}  
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#setDataFimVigencia(java.util.Date)
	 */
	public void setDataFimVigencia(java.util.Date val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDataFimVigencia(), val)) {
			super.setDataFimVigencia(val);	
			this.modificado = true;
		}
	}  
	
	/**
	 * Define o identificador da entidade referenciada, carregada sob demanda.
	 */
	public void setLocalFilial(long idLocalFilial) {
		// Stores the key alone, without comparison or setting modificado.
		this.idLocalFilial = idLocalFilial;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#setLocalFilial(com.dorrotec.sim3g.entity.api.model.Local)
	 */
	public void setLocalFilial(Local val) {
		// The stored id is passed together with both entities to the comparison. On an accepted
		// change, a null Local also resets idLocalFilial to 0, so getIdLocalFilial then returns 0.
		if (!TypeComparator.iguais(super.getLocalFilial(), val, this.idLocalFilial)) {
			super.setLocalFilial(val);
			if (val == null) {
				this.idLocalFilial = 0;
			}
			this.modificado = true;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#setIdnCombo(byte)
	 */
	public void setIdnCombo(byte val) {
		// The byte flags are compared by value through TypeComparator. Assigning the current
		// value, for example 1 over 1, leaves modificado unchanged.
		if (!TypeComparator.iguais(super.getIdnCombo(), val)) {
			super.setIdnCombo(val);	
			this.modificado = true;
		}
	}    	

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#setIdnGrupoCombo(byte)
	 */
	public void setIdnGrupoCombo(byte val) {
		if (!TypeComparator.iguais(super.getIdnGrupoCombo(), val)) {
			super.setIdnGrupoCombo(val);	
			this.modificado = true;
		}
	}    	

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#setQuantidadeMinCombo(java.math.BigDecimal)
	 */
	public void setQuantidadeMinCombo(BigDecimal val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeMinCombo(), val)) {
			super.setQuantidadeMinCombo(val);	
			this.modificado = true;
		}
	}    	

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#setIdnDescontoFlex(byte)
	 */
	public void setIdnDescontoFlex(byte val) {
		if (!TypeComparator.iguais(super.getIdnDescontoFlex(), val)) {
			super.setIdnDescontoFlex(val);	
			this.modificado = true;
		}
	}    	

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#setIdnAcrescimoFlex(byte)
	 */
	public void setIdnAcrescimoFlex(byte val) {
		if (!TypeComparator.iguais(super.getIdnAcrescimoFlex(), val)) {
			super.setIdnAcrescimoFlex(val);	
			this.modificado = true;
		}
	}    	

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#setPercentualAdicional(java.math.BigDecimal)
	 */
	public void setPercentualAdicional(BigDecimal val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getPercentualAdicional(), val)) {
			super.setPercentualAdicional(val);	
			this.modificado = true;
		}
	}    	

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#setIdnAtivo(byte)
	 */
	public void setIdnAtivo(byte val) {
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);	
			this.modificado = true;
		}
	}    	

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#setCodigoERP(java.lang.String)
	 */
	public void setCodigoERP(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);	
			this.modificado = true;
		}
	} 	  

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#setWsVersao(long)
	 */
	public void setWsVersao(long val) {
		// Write-on-change like the other setters: only a different version number raises
		// modificado.
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);	
			this.modificado = true;
		}
	} 	        	

	/**
	 * Retorna o valor da chave primária do atributo.
	 */
	public long getIdLocalFilial() { 
		// The entity's key wins over the stored id. An entity with getPK 7 gives 7 even if
		// idLocalFilial is 42; without an entity the stored id is returned, or 0 if it was never
		// set.
		Local entity = super.getLocalFilial();
		return entity == null ? this.idLocalFilial : entity.getPK();		
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#getLocalFilial()
	 */
	public Local getLocalFilial() {
		Local field = super.getLocalFilial();
		// The field loader gets the current entity, the stored key and the class. Its result is
		// kept through the superclass setter, which bypasses the comparison and flagging in
		// setLocalFilial above.
		field = (Local)this.lfl.loadLazyField(field, this.idLocalFilial, Local.class);
		super.setLocalFilial(field);
		return field;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#getDescricao()
	 */
	public String getDescricao() {
		return super.getDescricao();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#getDataInicioVigencia()
	 */
	public java.util.Date getDataInicioVigencia() {
		// The date and amount getters load first, matching their setters, so they return the
		// loaded values.
		this.lazyLoad();
		return super.getDataInicioVigencia();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#getDataFimVigencia()
	 */
	public java.util.Date getDataFimVigencia() {
		this.lazyLoad();
		return super.getDataFimVigencia();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#getIdnCombo()
	 */
	public byte getIdnCombo() {
		// Returns the inherited byte as it currently stands, with no loading step.
		return super.getIdnCombo();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#getIdnGrupoCombo()
	 */
	public byte getIdnGrupoCombo() {
		return super.getIdnGrupoCombo();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#getQuantidadeMinCombo()
	 */
	public java.math.BigDecimal getQuantidadeMinCombo() {
		this.lazyLoad();
		return super.getQuantidadeMinCombo();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#getIdnDescontoFlex()
	 */
	public byte getIdnDescontoFlex() {
		return super.getIdnDescontoFlex();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#getIdnAcrescimoFlex()
	 */
	public byte getIdnAcrescimoFlex() {
		return super.getIdnAcrescimoFlex();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#getPercentualAdicional()
	 */
	public java.math.BigDecimal getPercentualAdicional() {
		this.lazyLoad();
		return super.getPercentualAdicional();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#getCampDescRegraList()
	 */
	public java.util.List getCampDescRegraList() {
		// The three list getters return the inherited lists directly, and none of them triggers a
		// load.
		return super.getCampDescRegraList();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#getCampDescComboList()
	 */
	public java.util.List getCampDescComboList() {
		return super.getCampDescComboList();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#getCampDescGrupoList()
	 */
	public java.util.List getCampDescGrupoList() {
		return super.getCampDescGrupoList();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDesconto#getIdnAtivo()
	 */
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}
	

}
