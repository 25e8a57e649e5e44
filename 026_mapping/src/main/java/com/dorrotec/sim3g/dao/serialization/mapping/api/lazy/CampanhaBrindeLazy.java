/*
 * Wraps a CampanhaBrinde so that its inherited data is filled in on first access and its changes
 * are tracked. A loader given to setLazyLoader runs once, from lazyLoad, which the overridden
 * getters and setters of the inherited fields call before touching them. Setters write to the
 * superclass only when TypeComparator reports a different value, and then raise the modificado
 * flag, which only setModificado clears. The TipoPedido and LocalFilial references can be held as
 * bare ids. Their getters pass the current entity and that id to the field loader on every call,
 * and keep whatever it returns.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CampanhaBrinde;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

import java.math.BigDecimal;

/**
 * Esta classe define um padrão para sobrescrita de método de recuperação de entidades referenciadas
 * e agregadas de forma a efetuar uma leitura sob-demanda (lazy load) junto ao objeto de persistência.  
 * 
 */
public class CampanhaBrindeLazy extends CampanhaBrinde implements ILazy {
	
	/**
	 * Fixed serialization version: serialized forms stay compatible while this value is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	
	// Controle de modificações
	private boolean modificado = false;
	
	// Componentes de lazy-loading
	private ILazyLoader lazyLoader;
	/**
	 * Resolves the TipoPedido and LocalFilial references from their ids. getTipoPedido and
	 * getLocalFilial call it without a null check, so setLazyFieldLoader must run before either of
	 * them.
	 */
	private ILazyFieldLoader lfl;
	
	/**
	 * Key of the TipoPedido reference while only the id is known. getIdTipoPedido falls back to it
	 * when the inherited entity is null, and an accepted null in setTipoPedido(TipoPedido) resets
	 * it to 0.
	 */
	private long	idTipoPedido;
	/**
	 * Same role as idTipoPedido, for the LocalFilial reference.
	 */
	private long	idLocalFilial;
	
	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader)
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		// A non-null loader means the inherited fields have not been filled yet; lazyLoad consumes
		// it.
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
		// Runs the loader at most once per assignment. The field is cleared only after load
		// returns, so if load throws, the loader stays set and the next accessor call tries again.
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#setModificado(boolean)
	 */
	public void setModificado(boolean status) {
		// The setters in this class only ever set the flag to true, so clearing it happens only
		// through this method.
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
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#setIdCampanhaBrinde(long)
	 */
	public void setIdCampanhaBrinde(long val) {
		// Loading first makes the comparison run against the stored value. Because the loader is
		// discarded after that, no later lazyLoad call runs over the value assigned here.
		this.lazyLoad();
		// Only a real change is written and flagged. Setting the same id twice leaves modificado
		// as it was.
		if (!TypeComparator.iguais(super.getIdCampanhaBrinde(), val)) {
			super.setIdCampanhaBrinde(val);	
			this.modificado = true;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#setDescricao(java.lang.String)
	 */
	public void setDescricao(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);	
			this.modificado = true;
		}
	}    
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#setInicioVigencia(java.util.Date)
	 */
	public void setInicioVigencia(java.util.Date val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getInicioVigencia(), val)) {
			super.setInicioVigencia(val);	
			this.modificado = true;
		}
	}  
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#setFimVigencia(java.util.Date)
	 */
	public void setFimVigencia(java.util.Date val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getFimVigencia(), val)) {
			super.setFimVigencia(val);	
			this.modificado = true;
		}
	}  
	
	/**
	 * Define o identificador da entidade referenciada, carregada sob demanda.
	 */
	public void setTipoPedido(long idTipoPedido) {
		// Records only the key: no loading, no comparison and no change to modificado.
		this.idTipoPedido = idTipoPedido;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#setTipoPedido(com.dorrotec.sim3g.entity.api.model.TipoPedido)
	 */
	public void setTipoPedido(TipoPedido val) {
		this.lazyLoad();
		// The stored id is passed to the comparison together with the current and the new entity,
		// and the write and flag happen only when it reports a difference.
		if (!TypeComparator.iguais(super.getTipoPedido(), val, this.idTipoPedido)) {
			super.setTipoPedido(val);
			// When a null value gets past the comparison, the id is cleared too. Without this, a
			// stored id of 42 would leave getIdTipoPedido returning 42; with it the result is 0.
			if (val == null) {
				this.idTipoPedido = 0;
			}
			this.modificado = true;
		}
	}
	
	/**
	 * Define o identificador da entidade referenciada, carregada sob demanda.
	 */
	public void setLocalFilial(long idLocalFilial) {
		this.idLocalFilial = idLocalFilial;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#setLocalFilial(com.dorrotec.sim3g.entity.api.model.Local)
	 */
	public void setLocalFilial(Local val) {
		this.lazyLoad();
		// Same check and id reset as setTipoPedido, applied to LocalFilial and idLocalFilial.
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
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#setIdnDescontaFlex(byte)
	 */
	public void setIdnDescontaFlex(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnDescontaFlex(), val)) {
			super.setIdnDescontaFlex(val);	
			this.modificado = true;
		}
	}    	
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#setIdnAcumulativa(byte)
	 */
	public void setIdnAcumulativa(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAcumulativa(), val)) {
			super.setIdnAcumulativa(val);	
			this.modificado = true;
		}
	} 		    

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#setIdnSubtraiDevolucao(byte)
	 */
	public void setIdnSubtraiDevolucao(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnSubtraiDevolucao(), val)) {
			super.setIdnSubtraiDevolucao(val);	
			this.modificado = true;
		}
	}    	

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#setQuantidadeMultipla(java.math.BigDecimal)
	 */
	public void setQuantidadeMultipla(BigDecimal val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeMultipla(), val)) {
			super.setQuantidadeMultipla(val);	
			this.modificado = true;
		}
	}    	

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#setQuantidadeMaxima(java.math.BigDecimal)
	 */
	public void setQuantidadeMaxima(BigDecimal val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeMaxima(), val)) {
			super.setQuantidadeMaxima(val);	
			this.modificado = true;
		}
	}    	

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#setQuantidadeMaximaCliente(java.math.BigDecimal)
	 */
	public void setQuantidadeMaximaCliente(BigDecimal val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeMaximaCliente(), val)) {
			super.setQuantidadeMaximaCliente(val);	
			this.modificado = true;
		}
	}    	

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#setSglOrigemVenda(java.lang.String)
	 */
	public void setSglOrigemVenda(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getSglOrigemVenda(), val)) {
			super.setSglOrigemVenda(val);	
			this.modificado = true;
		}
	}    	

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#setCodigoERP(java.lang.String)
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
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#setWsVersao(long)
	 */
	public void setWsVersao(long val) {
		// wsVersao follows the same write-on-change rule, so reassigning the current version does
		// not mark the object modified.
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);	
			this.modificado = true;
		}
	} 	        	

	/**
	 * Retorna o valor da chave primária do atributo.
	 */
	public long getIdTipoPedido() {
		// A loaded entity's key wins over the stored id. With idTipoPedido 42 and an entity whose
		// getPK returns 7, the result is 7; with no entity it is 42, and 0 if neither was ever
		// set.
		this.lazyLoad();
		TipoPedido entity = super.getTipoPedido();
		return entity == null ? this.idTipoPedido : entity.getPK();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#getTipoPedido()
	 */
	public TipoPedido getTipoPedido() {
		this.lazyLoad();
		TipoPedido field = super.getTipoPedido();
		// Each call hands the current entity, the stored id and the target class to the field
		// loader. Storing its result in the superclass means the next call passes that result back
		// in.
		field = (TipoPedido)this.lfl.loadLazyField(field, this.idTipoPedido, TipoPedido.class);
		// The superclass setter is called directly, bypassing the override above, so this lookup
		// never goes through the comparison or raises modificado.
		super.setTipoPedido(field);
		return field;
	}
	
	/**
	 * Retorna o valor da chave primária do atributo.
	 */
	public long getIdLocalFilial() { 
		this.lazyLoad();
		Local entity = super.getLocalFilial();
		return entity == null ? this.idLocalFilial : entity.getPK();		
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#getLocalFilial()
	 */
	public Local getLocalFilial() {
		// Same load-and-store sequence as getTipoPedido, using idLocalFilial and Local.
		this.lazyLoad();
		Local field = super.getLocalFilial();
		field = (Local)this.lfl.loadLazyField(field, this.idLocalFilial, Local.class);
		super.setLocalFilial(field);
		return field;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#getDescricao()
	 */
	public String getDescricao() {
		// Each plain getter here runs lazyLoad first, so merely reading a field is enough to
		// trigger the pending load.
		this.lazyLoad();
		return super.getDescricao();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#getInicioVigencia()
	 */
	public java.util.Date getInicioVigencia() {
		this.lazyLoad();
		return super.getInicioVigencia();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#getFimVigencia()
	 */
	public java.util.Date getFimVigencia() {
		this.lazyLoad();
		return super.getFimVigencia();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#getIdnDescontaFlex()
	 */
	public byte getIdnDescontaFlex() {
		this.lazyLoad();
		return super.getIdnDescontaFlex();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#getIdnAcumulativa()
	 */
	public byte getIdnAcumulativa() {
		this.lazyLoad();
		return super.getIdnAcumulativa();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#getIdnSubtraiDevolucao()
	 */
	public byte getIdnSubtraiDevolucao() {
		this.lazyLoad();
		return super.getIdnSubtraiDevolucao();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#getQuantidadeMultipla()
	 */
	public java.math.BigDecimal getQuantidadeMultipla() {
		this.lazyLoad();
		return super.getQuantidadeMultipla();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#getQuantidadeMaxima()
	 */
	public java.math.BigDecimal getQuantidadeMaxima() {
		this.lazyLoad();
		return super.getQuantidadeMaxima();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#getQuantidadeMaximaCliente()
	 */
	public java.math.BigDecimal getQuantidadeMaximaCliente() {
		this.lazyLoad();
		return super.getQuantidadeMaximaCliente();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaBrinde#getSglOrigemVenda()
	 */
	public String getSglOrigemVenda() {
		// As in the other getters, the value is read only after any pending load has filled the
		// object.
		this.lazyLoad();
		return super.getSglOrigemVenda();
	}
	
}
