/*
 * Wraps a TipoCobraCondPagamento record so its scalar fields are filled on first access by a
 * one-shot ILazyLoader, and its three related entities are resolved through an ILazyFieldLoader
 * from ids kept beside them. Most overridden setters first trigger that load, then write and raise
 * the modificado flag only when TypeComparator reports a change, so the flag tracks real edits.
 * Relation getters pass the current reference and stored id to the field loader and write the
 * result back through the superclass setter. The field loader must be set before any relation
 * getter runs.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoCobraCondPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;

public class TipoCobraCondPagamentoLazy extends TipoCobraCondPagamento implements ILazy {
    private static final long serialVersionUID = 1L;

    /**
     * Raised by a setter only when its value actually changed; cleared only by
     * setModificado(false), which this class never calls itself.
     */
    private boolean modificado = false;
    /**
     * Kept until lazyLoad runs it once; null afterwards means the record is already loaded.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;

    /**
     * Fallback foreign keys used while the matching entity reference is null; the long overloads
     * of the relation setters fill them, and the entity setters reset them to 0 on null.
     */
    private long idClassificacaoParceiro;
    private long idCondicaoPagamento;
    private long idTipoCobranca;
    
    public void setLazyLoader(ILazyLoader lazyLoader) {
	this.lazyLoader = lazyLoader;
    }
    
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
	this.lfl = lfl;
    }

    /**
     * Runs the loader on this instance and then drops it, so later calls do nothing. If load
     * throws, the loader is kept and the next access tries again.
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
	return this.modificado;
    }

    @Override
    public void setIdTipoCobraCondPagamento(long val) {
	lazyLoad();
	// Writes and flags only on a real change: calling this with 5 when the field already holds 5
	// leaves modificado as it was.
	if (!TypeComparator.iguais(super.getIdTipoCobraCondPagamento(), val)) {
	    super.setIdTipoCobraCondPagamento(val);
	    setModificado(true);
	}
    }

    @Override
    public void setIdnAtivo(byte val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
	    super.setIdnAtivo(val);
	    setModificado(true);
	}
    }

    @Override
    public void setIdnPadrao(byte val) {
	// Compares against the current field without running the deferred load first.
	if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
	    super.setIdnPadrao(val);
	    setModificado(true);
	}
    }

    /**
     * Records only the foreign key, with no load and no modificado change; the entity itself is
     * fetched later by getCondicaoPagamento.
     */
    public void setCondicaoPagamento(long idCondicaoPagamento) {
	this.idCondicaoPagamento = idCondicaoPagamento;
    }

    @Override
    public void setCondicaoPagamento(CondicaoPagamento val) {
	lazyLoad();
	// The stored id goes into the comparison along with the old and new references.
	if (!TypeComparator.iguais(super.getCondicaoPagamento(), val, idCondicaoPagamento)) {
	    super.setCondicaoPagamento(val);
	    // Clearing to null also zeroes the stored id, so getIdCondicaoPagamento then returns 0 and
	    // the next getCondicaoPagamento asks the field loader with id 0.
	    if (val == null) {
		idCondicaoPagamento = 0L;
	    }
	    setModificado(true);
	}
    }

    public void setTipoCobranca(long idTipoCobranca) {
	this.idTipoCobranca = idTipoCobranca;
    }

    @Override
    public void setTipoCobranca(TipoCobranca val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getTipoCobranca(), val, idTipoCobranca)) {
	    super.setTipoCobranca(val);
	    if (val == null) {
		idTipoCobranca = 0L;
	    }
	    setModificado(true);
	}
    }

    public void setClassificacaoParceiro(long idClassificacaoParceiro) {
	this.idClassificacaoParceiro = idClassificacaoParceiro;
    }

    @Override
    public void setClassificacaoParceiro(ClassificacaoParceiro val) {
	// Runs without the deferred load; the stored id takes part in the comparison as in the other
	// relation setters.
	if (!TypeComparator.iguais(super.getClassificacaoParceiro(), val, idClassificacaoParceiro)) {
	    super.setClassificacaoParceiro(val);
	    if (val == null) {
		idClassificacaoParceiro = 0L;
	    }
	    setModificado(true);
	}
    }

    @Override
    public void setObservacao(String val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getObservacao(), val)) {
	    super.setObservacao(val);
	    setModificado(true);
	}
    }

    @Override
    public void setCodigoERP(String val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
	    super.setCodigoERP(val);
	    setModificado(true);
	}
    }

    @Override
    public void setWsVersao(long val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getWsVersao(), val)) {
	    super.setWsVersao(val);
	    setModificado(true);
	}
    }

    /**
     * Prefers the entity's key: with idCondicaoPagamento 7 and no entity the result is 7; once an
     * entity with key 9 is set, it is 9. The field loader is not consulted.
     */
    public long getIdCondicaoPagamento() {
	CondicaoPagamento entity;

	lazyLoad();
	entity = super.getCondicaoPagamento();
	return entity == null ? idCondicaoPagamento : entity.getPK();
    }
    
    public long getIdTipoCobranca() {
	TipoCobranca entity;

	lazyLoad();
	entity = super.getTipoCobranca();
	return entity == null ? idTipoCobranca : entity.getPK();
    }

    /**
     * Reads the superclass reference directly, without the deferred load or the field loader.
     */
    public long getIdClassificacaoParceiro() {
	ClassificacaoParceiro entity;

	entity = super.getClassificacaoParceiro();
	return entity == null ? idClassificacaoParceiro : entity.getPK();
    }

    @Override
    public CondicaoPagamento getCondicaoPagamento() {
	lazyLoad();
	CondicaoPagamento field = super.getCondicaoPagamento();
	// lfl must have been set through setLazyFieldLoader, otherwise this throws
	// NullPointerException. The loader gets the current reference and the stored id.
	CondicaoPagamento field1 = (CondicaoPagamento) lfl.loadLazyField(field, idCondicaoPagamento, CondicaoPagamento.class);
	// Writing back through super keeps the resolved entity for later calls without raising
	// modificado.
	super.setCondicaoPagamento(field1);	
    	return field1;
    }

    @Override
    public TipoCobranca getTipoCobranca() {
	lazyLoad();
	TipoCobranca field = super.getTipoCobranca();
	// Same resolution as getCondicaoPagamento, using idTipoCobranca as the key.
	TipoCobranca field1 = (TipoCobranca) lfl.loadLazyField(field, idTipoCobranca, TipoCobranca.class);
	super.setTipoCobranca(field1);	
    	return field1;
    }
    
    @Override
    public ClassificacaoParceiro getClassificacaoParceiro() {
	// Resolves without running the deferred load first; the result is still stored back through
	// super.
	ClassificacaoParceiro field = super.getClassificacaoParceiro();
	ClassificacaoParceiro field1 = (ClassificacaoParceiro) lfl.loadLazyField(field, idClassificacaoParceiro, ClassificacaoParceiro.class);
	super.setClassificacaoParceiro(field1);	
	return field1;
    }
    
    @Override
    public byte getIdnAtivo() {
	lazyLoad();
	return super.getIdnAtivo();
    }

    @Override
    public byte getIdnPadrao() {
	// Returns the field as it stands, without the deferred load.
	return super.getIdnPadrao();
    }

    @Override
    public String getObservacao() {
	lazyLoad();
	return super.getObservacao();
    }
}
