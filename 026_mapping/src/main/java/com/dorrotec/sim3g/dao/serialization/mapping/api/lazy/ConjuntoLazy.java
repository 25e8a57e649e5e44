package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Conjunto;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagemFile;
import com.dorrotec.sim3g.entity.api.model.GrupoConjunto;

import java.util.Date;
import java.util.List;

/**
 * Classe ConjuntoLazy que estende a classe Conjunto implementando a interface ILazy
 */   
 
public class ConjuntoLazy extends Conjunto implements ILazy {

	/**
     * Atributo serialVersionUID do tipo long.
     */
	private static final long serialVersionUID = 1L;
	
	/**
     * Atributo idGrupoConjunto do tipo long.
     */
	private long idGrupoConjunto;
	
	/**
     * Atributo idImagemPadrao do tipo long.
     */
	private long idImagemPadrao;
	
	/**
     * Atributo lazyLoader do tipo ILazyLoader.
     */
	private ILazyLoader lazyLoader;
	
	/**
     * Atributo lfl do tipo ILazyFieldLoader.
     */
	private ILazyFieldLoader lfl;

	/**
     * Atributo modificado do tipo boolean.
     */
	private boolean modificado = false;


    public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	

	/**
	 * Runs the loader at most once per assignment. The loader is cleared only after load returns,
	 * so a load that throws leaves it set and the next call tries again. Later calls do nothing
	 * until setLazyLoader assigns a new loader.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}


    /**
   * Método modificado setModificado.	
   * @param  status do tipo boolean.
   */
	public void setModificado(boolean status) {
		// This is the only way to clear the flag; the setters below only ever set it to true.
		this.modificado = status;
	}
	

	public boolean modificado() {
		return modificado;
	}
	
	
	/**
	 * Marks the object as modified only when the new value differs from the current one according
	 * to TypeComparator.iguais, so assigning the same value again leaves modificado untouched.
	 */
	public void setIdConjunto(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdConjunto(), val)) {
			super.setIdConjunto(val);
			modificado = true;
		}
	}


	public void setCodigo(String val) {
		if (!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
			modificado = true;
		}
	}


	public void setDescricao(String val) {
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}


	public void setIdnAtivo(byte val) {
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}


	public void setInicioVigencia(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getInicioVigencia(), val)) {
			super.setInicioVigencia(val);
			modificado = true;
		}
	}

	
	public void setFimVigencia(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getFimVigencia(), val)) {
			super.setFimVigencia(val);
			modificado = true;
		}
	}


	public void setOrdem(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
			modificado = true;
		}
	}
	
    /**
   * Método modificado setImagemPadrao.	
   * @param  idImagemPadrao do tipo long.
   */	
	public void setImagemPadrao(long idImagemPadrao) {
		// Stores only the id: no entity is set and modificado is not changed. getIdImagemPadrao
		// returns this id only while no entity is held.
		this.idImagemPadrao = idImagemPadrao;
	}
	
	
	public void setImagemPadrao(ConjuntoImagemFile val) {
		lazyLoad();
		// The stored id takes part in the comparison, so an entity whose key matches an id set
		// through the long overload can count as equal. On null the id is reset to 0, so
		// getIdImagemPadrao does not keep returning an earlier id.
		if (!TypeComparator.iguais(super.getImagemPadrao(), val, idImagemPadrao)) {
			super.setImagemPadrao(val);
			if (val == null) { idImagemPadrao = 0; }
			modificado = true;
		}
	}
	
    /**
   * Método modificado setGrupoConjunto.	
   * @param  idGrupoConjunto do tipo long.
   */	
	public void setGrupoConjunto(long idGrupoConjunto) {
		this.idGrupoConjunto = idGrupoConjunto;
	}
	

	/**
	 * Same rules as setImagemPadrao(ConjuntoImagemFile): a null value resets idGrupoConjunto to 0.
	 */
	public void setGrupoConjunto(GrupoConjunto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoConjunto(), val, idGrupoConjunto)) {
			super.setGrupoConjunto(val);
			if (val == null) { idGrupoConjunto = 0; }
			modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}


	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	/**
	 * A held entity's PK takes precedence over the stored id. Example: after setImagemPadrao(7)
	 * with no entity this returns 7; once an entity with PK 9 is held it returns 9; after
	 * setImagemPadrao(null) it returns 0.
	 */
	public long getIdImagemPadrao() {
		lazyLoad();		

		// se não existir entidade contida no objeto, então retorna o valor id local
		ConjuntoImagemFile entity = super.getImagemPadrao();
		if (entity == null) { return idImagemPadrao; }

		// retorna a PK da entidade caso existir
		return entity.getPK();
	}
	
	public long getIdGrupoConjunto() {
		lazyLoad();

		// se não existir entidade contida no objeto, então retorna o valor id local
		GrupoConjunto entity = super.getGrupoConjunto();
		if (entity == null) { return idGrupoConjunto; }

		// retorna a PK da entidade caso existir
		return entity.getPK();
	}
	
	public ConjuntoImagemFile getImagemPadrao() {
		lazyLoad();
		// carrega a entidade sob demanda
		ConjuntoImagemFile field = super.getImagemPadrao();
		// lfl must have been set through setLazyFieldLoader first, or this throws
		// NullPointerException.
		ConjuntoImagemFile o = (ConjuntoImagemFile)this.lfl.loadLazyField(field, this.idImagemPadrao, ConjuntoImagemFile.class);
		// Stores the result through the superclass setter, so loading the field does not mark the
		// object as modified.
		super.setImagemPadrao(o);
		return o;
	}
	

	public GrupoConjunto getGrupoConjunto() {
		lazyLoad();
		// carrega a entidade sob demanda
		GrupoConjunto field = super.getGrupoConjunto();
		// Same requirement on lfl; the superclass setter keeps modificado unaffected by loading.
		GrupoConjunto o = (GrupoConjunto)this.lfl.loadLazyField(field, this.idGrupoConjunto, GrupoConjunto.class);
		super.setGrupoConjunto(o);
		return o;
	}

	
	public String getCodigo() {		
		return super.getCodigo();
	}


	public String getDescricao() {		
		return super.getDescricao();
	}


	public byte getIdnAtivo() {		
		return super.getIdnAtivo();
	}


	public Date getInicioVigencia() {	
		lazyLoad();	
		return super.getInicioVigencia();	
	}

	
	public Date getFimVigencia() {		
		lazyLoad();	
		return super.getFimVigencia();		
	}


	public long getOrdem() {				
		lazyLoad();	
		return super.getOrdem();
	}
	
	public List getConjuntoImagemList() {
		lazyLoad();
		return super.getConjuntoImagemList();
	}
	
	public List getConjuntoCatalogoList() {
		lazyLoad();
		return super.getConjuntoCatalogoList();
	}
	
	public List getProdutoConjuntoList() {
		lazyLoad();
		return super.getProdutoConjuntoList();
	}
}
