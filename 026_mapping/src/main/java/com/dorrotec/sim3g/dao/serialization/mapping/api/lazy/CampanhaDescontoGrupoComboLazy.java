package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.CampanhaDescontoGrupoCombo;

/**
 * Esta classe define um padrão para sobrescrita de método de recuperação de entidades referenciadas
 * e agregadas de forma a efetuar uma leitura sob-demanda (lazy load) junto ao objeto de persistência.  
 * 
 */
public class CampanhaDescontoGrupoComboLazy extends CampanhaDescontoGrupoCombo implements ILazy {
	
	private static final long serialVersionUID = 1L;
	
	// Controle de modificações
	private boolean modificado = false;
	
	// Componentes de lazy-loading
	private ILazyLoader lazyLoader;
	/**
	 * This must be set before getCampanhaDesconto or getCampanhaGrupo, which call it
	 * unconditionally.
	 */
	private ILazyFieldLoader lfl;
	
	/**
	 * Both keys refer to CampanhaDesconto rows but are kept apart here; each is zeroed when its
	 * own reference is set to null.
	 */
	private long	idCampanhaDesconto;
	private long	idCampanhaGrupo;
	
	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader)
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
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
		// Runs at most once per loader that was set. A load that throws leaves the loader in place
		// for a retry.
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#setModificado(boolean)
	 */
	public void setModificado(boolean status) {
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
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDescontoGrupoCombo#setIdCampanhaDescontoGrupoCombo(long)
	 */
	public void setIdCampanhaDescontoGrupoCombo(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdCampanhaDescontoGrupoCombo(), val)) {
			super.setIdCampanhaDescontoGrupoCombo(val);	
			this.modificado = true;
		}
	}  	    

	/**
	 * Define o identificador da entidade referenciada, carregada sob demanda.
	 */
	public void setCampanhaDesconto(long idCampanhaDesconto) {
		// Stores only the key. It triggers no load and leaves modificado as it was.
		this.idCampanhaDesconto = idCampanhaDesconto;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDescontoGrupoCombo#setCampanhaDesconto(com.dorrotec.sim3g.entity.api.model.CampanhaDesconto)
	 */
	public void setCampanhaDesconto(CampanhaDesconto val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCampanhaDesconto(), val, this.idCampanhaDesconto)) {
			super.setCampanhaDesconto(val);
			// Without clearing, getIdCampanhaDesconto would keep returning the key of the removed
			// reference.
			if (val == null) {
				this.idCampanhaDesconto = 0;
			}
			this.modificado = true;
		}
	}
	
	/**
	 * Define o identificador da entidade referenciada, carregada sob demanda.
	 */
	public void setCampanhaGrupo(long idCampanhaGrupo) {
		this.idCampanhaGrupo = idCampanhaGrupo;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDescontoGrupoCombo#setCampanhaGrupo(com.dorrotec.sim3g.entity.api.model.CampanhaDesconto)
	 */
	public void setCampanhaGrupo(CampanhaDesconto val) {
		this.lazyLoad();
		// Compared together with idCampanhaGrupo, not idCampanhaDesconto, although both setters
		// take a CampanhaDesconto.
		if (!TypeComparator.iguais(super.getCampanhaGrupo(), val, this.idCampanhaGrupo)) {
			super.setCampanhaGrupo(val);
			if (val == null) {
				this.idCampanhaGrupo = 0;
			}
			this.modificado = true;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDescontoGrupoCombo#setCodigoERP(java.lang.String)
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
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDescontoGrupoCombo#setWsVersao(long)
	 */
	public void setWsVersao(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);	
			this.modificado = true;
		}
	} 	        	

	/**
	 * Retorna o valor da chave primária do atributo.
	 */
	public long getIdCampanhaDesconto() {
		this.lazyLoad();
		CampanhaDesconto entity = super.getCampanhaDesconto();
		return entity == null ? this.idCampanhaDesconto : entity.getPK();
	}
	
	/**
	 * Retorna o valor da chave primária do atributo.
	 */
	public long getIdCampanhaGrupo() { 
		// Attached entity first, stored key otherwise. lfl is not called here.
		this.lazyLoad();
		CampanhaDesconto entity = super.getCampanhaGrupo();
		return entity == null ? this.idCampanhaGrupo : entity.getPK();		
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDescontoGrupoCombo#getCampanhaDesconto()
	 */
	public CampanhaDesconto getCampanhaDesconto() {
		this.lazyLoad();
		CampanhaDesconto field = super.getCampanhaDesconto();
		field = (CampanhaDesconto)this.lfl.loadLazyField(field, this.idCampanhaDesconto, CampanhaDesconto.class);
		super.setCampanhaDesconto(field);
		return field;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDescontoGrupoCombo#getCampanhaGrupo()
	 */
	public CampanhaDesconto getCampanhaGrupo() {
		this.lazyLoad();
		CampanhaDesconto field = super.getCampanhaGrupo();
		// Loaded as CampanhaDesconto.class with idCampanhaGrupo, and stored back through super, so
		// reading does not raise modificado.
		field = (CampanhaDesconto)this.lfl.loadLazyField(field, this.idCampanhaGrupo, CampanhaDesconto.class);
		super.setCampanhaGrupo(field);
		return field;
	}
	
}
