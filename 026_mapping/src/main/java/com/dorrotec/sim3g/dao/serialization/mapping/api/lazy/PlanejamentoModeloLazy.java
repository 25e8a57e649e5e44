/*
 * Wraps a PlanejamentoModelo so its state is filled in on first access and its edits are tracked.
 * Each overridden getter, and every setter except the long overloads, first calls lazyLoad, which
 * runs the ILazyLoader given to setLazyLoader until one call returns normally. Setters write
 * through to the superclass only when TypeComparator.iguais reports a difference, and only then
 * raise the modificado flag. Each of the four related entities is held either as an object in the
 * superclass or as a bare long id in this class. The id getters prefer the object's PK, while the
 * object getters pass both to the ILazyFieldLoader from setLazyFieldLoader and keep what it
 * returns.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Planejamento;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoEntModelo;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoModelo;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class PlanejamentoModeloLazy  extends PlanejamentoModelo implements ILazy {
	
	private static final long serialVersionUID = 1L;
    /**
     * Fallback keys for the four relationships, read while the matching superclass object is null;
     * each changes only through its long overload or is reset to 0 when the object setter accepts
     * null.
     */
    private long idPlanejamento;
    private long idPlanejamentoEntModelo;
    private long idUsuarioCadastro;
    private long idUsuarioAtualizacao;

	/**
	 * Non-null means lazyLoad has not yet completed a load for this instance.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * The relationship getters dereference this without a check, so it must be set before any of
	 * them is called or they throw NullPointerException.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Raised by setters on a real change; in this class only setModificado lowers it again.
	 */
	private boolean modificado = false;

	public void setLazyLoader(final ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
    public void setLazyFieldLoader( final ILazyFieldLoader lfl ) {
        this.lfl = lfl;
    }

	/**
	 * The field is cleared only after load returns, so a load that throws leaves the loader in
	 * place and the next access tries again, while a completed load is never repeated.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	public void setModificado(final boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}
	
	
	/**
	 * Loading first makes the comparison run against the loaded value; an equal value leaves both
	 * the field and modificado untouched.
	 */
	public void setIdPlanejamentoModelo(final long val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getIdPlanejamentoModelo(), val ) ) {
            super.setIdPlanejamentoModelo(val);
            this.modificado = true;
        }
	} 
	
	public void setOrdem(final long val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getOrdem(), val ) ) {
            super.setOrdem(val);
            this.modificado = true;
        }
	} 
	
    /**
     * Stores only the key, with no load, no comparison and no dirty flag, unlike the Planejamento
     * overload.
     */
    public void setPlanejamento( final long idPlanejamento ) {
        this.idPlanejamento = idPlanejamento;
    }

    /**
     * The stored id takes part in the comparison alongside the object. When a null argument is
     * accepted, the id is also zeroed, so getIdPlanejamento then returns 0 and getPlanejamento
     * passes 0 to the field loader. A non-null object keeps the old id, which getIdPlanejamento
     * then ignores in favour of the object's PK.
     */
    public void setPlanejamento( final Planejamento val ) {
        this.lazyLoad();
        if ( !TypeComparator.iguais( super.getPlanejamento(), val, this.idPlanejamento ) ) {
            super.setPlanejamento(val);
            if ( val == null ) {
                this.idPlanejamento = 0;
            }
            this.modificado = true;
        }
    } 
	
    public void setPlanejamentoEntModelo( final long idPlanejamentoEntModelo ) {
        this.idPlanejamentoEntModelo = idPlanejamentoEntModelo;
    }

    public void setPlanejamentoEntModelo( final PlanejamentoEntModelo val ) {
        this.lazyLoad();
        if ( !TypeComparator.iguais( super.getPlanejamentoEntModelo(), val, this.idPlanejamentoEntModelo ) ) {
            super.setPlanejamentoEntModelo(val);
            if ( val == null ) {
                this.idPlanejamentoEntModelo = 0;
            }
            this.modificado = true;
        }
    } 
	
	public void setDataCadastro(final Date val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getDataCadastro(), val ) ) {
            super.setDataCadastro(val);
            this.modificado = true;
        }
	} 
	
	public void setDataAtualizacao(final Date val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getDataAtualizacao(), val ) ) {
            super.setDataAtualizacao(val);
            this.modificado = true;
        }
	} 
	
    public void setUsuarioCadastro( final long idUsuarioCadastro ) {
        this.idUsuarioCadastro = idUsuarioCadastro;
    }

    public void setUsuarioCadastro( final Usuario val ) {
        this.lazyLoad();
        if ( !TypeComparator.iguais( super.getUsuarioCadastro(), val, this.idUsuarioCadastro ) ) {
            super.setUsuarioCadastro(val);
            if ( val == null ) {
                this.idUsuarioCadastro = 0;
            }
            this.modificado = true;
        }
    } 
	
    public void setUsuarioAtualizacao( final long idUsuarioAtualizacao ) {
        this.idUsuarioAtualizacao = idUsuarioAtualizacao;
    }

    public void setUsuarioAtualizacao( final Usuario val ) {
        this.lazyLoad();
        if ( !TypeComparator.iguais( super.getUsuarioAtualizacao(), val, this.idUsuarioAtualizacao ) ) {
            super.setUsuarioAtualizacao(val);
            if ( val == null ) {
                this.idUsuarioAtualizacao = 0;
            }
            this.modificado = true;
        }
    } 
	
	public void setIdnAgrupamento(final byte val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getIdnAgrupamento(), val ) ) {
            super.setIdnAgrupamento(val);
            this.modificado = true;
        }
	} 
	
	public void setIdnExibeCodigo(final byte val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getIdnExibeCodigo(), val ) ) {
            super.setIdnExibeCodigo(val);
            this.modificado = true;
        }
	} 
	
	public void setIdnSomenteHierarquia(final byte val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getIdnSomenteHierarquia(), val ) ) {
            super.setIdnSomenteHierarquia(val);
            this.modificado = true;
        }
	} 
	
	public void setCodigoERP(final String val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getCodigoERP(), val ) ) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
	} 
	
	public void setWsVersao(final long val) {
		this.lazyLoad();
        if ( !TypeComparator.iguais( super.getWsVersao(), val ) ) {
            super.setWsVersao(val);
            this.modificado = true;
        }
	} 
		
	/**
	 * Never goes through the field loader, so reading the key does not materialize the related
	 * object. Example: after setPlanejamento(42L) with no object set it returns 42; once an object
	 * with PK 7 is set it returns 7.
	 */
	public long getIdPlanejamento() {
		this.lazyLoad();
        final Planejamento entity = super.getPlanejamento();
        return entity == null ? this.idPlanejamento : entity.getPK();
	} 
	
	public long getIdPlanejamentoEntModelo() {
		this.lazyLoad();
        final PlanejamentoEntModelo entity = super.getPlanejamentoEntModelo();
        return entity == null ? this.idPlanejamentoEntModelo : entity.getPK();
	} 
	
	public long getIdUsuarioCadastro() {
		this.lazyLoad();
        final Usuario entity = super.getUsuarioCadastro();
        return entity == null ? this.idUsuarioCadastro : entity.getPK();
	} 
	
	public long getIdUsuarioAtualizacao() {
		this.lazyLoad();
        final Usuario entity = super.getUsuarioAtualizacao();
        return entity == null ? this.idUsuarioAtualizacao : entity.getPK();
	} 
	
    /**
     * Hands the current object, possibly null, and the stored id to the field loader. It stores
     * the result with the superclass setter, bypassing this class's override, so modificado stays
     * as it was and the id is not zeroed even if the result is null.
     */
    public Planejamento getPlanejamento() {
        this.lazyLoad();
        final Planejamento field = super.getPlanejamento();
        final Planejamento field1 = ( Planejamento ) this.lfl.loadLazyField( field, this.idPlanejamento, Planejamento.class );
        super.setPlanejamento(field1);
        return field1;
    }

    public PlanejamentoEntModelo getPlanejamentoEntModelo() {
        this.lazyLoad();
        final PlanejamentoEntModelo field = super.getPlanejamentoEntModelo();
        final PlanejamentoEntModelo field1 = ( PlanejamentoEntModelo ) this.lfl.loadLazyField( field, this.idPlanejamentoEntModelo, PlanejamentoEntModelo.class );
        super.setPlanejamentoEntModelo(field1);
        return field1;
    }

    public Usuario getUsuarioCadastro() {
        this.lazyLoad();
        final Usuario field = super.getUsuarioCadastro();
        final Usuario field1 = ( Usuario ) this.lfl.loadLazyField( field, this.idUsuarioCadastro, Usuario.class );
        super.setUsuarioCadastro(field1);
        return field1;
    }

    public Usuario getUsuarioAtualizacao() {
        this.lazyLoad();
        final Usuario field = super.getUsuarioAtualizacao();
        final Usuario field1 = ( Usuario ) this.lfl.loadLazyField( field, this.idUsuarioAtualizacao, Usuario.class );
        super.setUsuarioAtualizacao(field1);
        return field1;
    }

	public long getOrdem() {
		this.lazyLoad();
		return super.getOrdem();
	} 
	
	public Date getDataCadastro() {
		this.lazyLoad();
		return super.getDataCadastro();
	} 
	
	public Date getDataAtualizacao() {
		this.lazyLoad();
		return super.getDataAtualizacao();
	} 
	
	public byte getIdnAgrupamento() {
		this.lazyLoad();
		return super.getIdnAgrupamento();
	} 
	
	public byte getIdnExibeCodigo() {
		this.lazyLoad();
		return super.getIdnExibeCodigo();
	} 
	
	public byte getIdnSomenteHierarquia() {
		this.lazyLoad();
		return super.getIdnSomenteHierarquia();
	} 
	
    /**
     * Only triggers the pending load before returning the superclass list; no override here tracks
     * changes to it.
     */
    public List getPlanejamentoModeloVincList() {
		this.lazyLoad();
		return super.getPlanejamentoModeloVincList();
	} 
	
}
