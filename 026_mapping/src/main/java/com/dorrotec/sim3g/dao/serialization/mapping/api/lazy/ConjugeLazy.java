/*
 * Wraps a Conjuge entity so that its fields are filled on first use and edits are tracked. The
 * first call to lazyLoad hands the object to the ILazyLoader and then drops the loader, so later
 * accessors read the parent's fields directly. The overriding setters compare the old and new
 * values through TypeComparator and set modificado only when the value really changes. The
 * PessoaFisica, TipoIdentificacao, Pais and Escolaridade references can be held as a bare long id.
 * Their getters ask the ILazyFieldLoader to turn that id into an entity and cache the result in
 * the parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Conjuge;
import com.dorrotec.sim3g.entity.api.model.Escolaridade;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;

import java.util.Date;

public class ConjugeLazy extends Conjuge implements ILazy{

	private static final long serialVersionUID = 1L;

	/**
	 * Stays non-null until a call to load has returned. While it is set, every accessor that calls
	 * lazyLoad first hands this object to it.
	 */
	private ILazyLoader lazyLoader;

	/**
	 * Resolves the four reference getters. It must be set before any of them runs, because they
	 * call it without a null check and would otherwise throw NullPointerException.
	 */
	private ILazyFieldLoader lfl;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Dirty flag. An overriding setter sets it to true only when it stores a value that differs
	 * from the current one, and only setModificado can set it back to false.
	 */
	private boolean modificado = false;



	/**
	 * The loader reference is cleared only after load returns. If load throws, the loader stays
	 * set and the next accessor tries again. Almost every accessor calls this first, so a setter
	 * compares against the state after loading.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	/**
	 * Writes the flag directly, with no comparison. This is the only way to clear it.
	 */
	public void setModificado(boolean status){
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

    /**
     * Every plain setter follows the same pattern: load, compare the current value with the new
     * one, and only on a difference write through super and mark the object modified. For example,
     * calling setNome with the name already held leaves modificado unchanged.
     */
    @Override
	public void setIdConjuge(long val) {
    	lazyLoad();
        if(!TypeComparator.iguais(super.getIdConjuge(),val)){
            super.setIdConjuge(val);
            this.modificado = true;
        }
     }
	@Override
	public void setNome(String val) {
    	lazyLoad();
        if(!TypeComparator.iguais(super.getNome(),val)){
            super.setNome(val);
            this.modificado = true;
        }
     }
	@Override
	public void setDataCasamento(java.util.Date val) {
    	lazyLoad();
        if(!TypeComparator.iguais(super.getDataCasamento(),val)){
            super.setDataCasamento(val);
            this.modificado = true;
        }
     }
	@Override
	public void setDiaNascimento(byte val) {
        if(!TypeComparator.iguais(super.getDiaNascimento(),val)){
            super.setDiaNascimento(val);
            this.modificado = true;
        }
     }
	@Override
	public void setMesNascimento(byte val) {
        if(!TypeComparator.iguais(super.getMesNascimento(),val)){
            super.setMesNascimento(val);
            this.modificado = true;
        }
     }
	@Override
	public void setAnoNascimento(long val) {
    	lazyLoad();
        if(!TypeComparator.iguais(super.getAnoNascimento(),val)){
            super.setAnoNascimento(val);
            this.modificado = true;
        }
     }
	@Override
	public void setDocumentoIdentificacao(String val) {
    	lazyLoad();
        if(!TypeComparator.iguais(super.getDocumentoIdentificacao(),val)){
            super.setDocumentoIdentificacao(val);
            this.modificado = true;
        }
     }
	@Override
	public void setProfissao(String val) {
    	lazyLoad();
        if(!TypeComparator.iguais(super.getProfissao(),val)){
            super.setProfissao(val);
            this.modificado = true;
        }
     }
	@Override
	public void setSiglaSexo(String val) {
    	lazyLoad();
        if(!TypeComparator.iguais(super.getSiglaSexo(),val)){
            super.setSiglaSexo(val);
            this.modificado = true;
        }
     }

    /**
     * Pending id of the PessoaFisica reference, used while the parent holds no entity. It becomes
     * 0 when the entity is set to null.
     */
    private long idPessoaFisica;

    /**
     * Overload that records only the id. It does not load, compare or set the dirty flag, and the
     * entity is fetched later by getPessoaFisica through the field loader.
     */
    public void setPessoaFisica(long idPessoaFisica) {
        this.idPessoaFisica = idPessoaFisica;
     }

    /**
     * The held entity, the new one and the pending id all go to TypeComparator, so the comparison
     * can take an id-only reference into account. A non-null value leaves idPessoaFisica
     * unchanged, and getIdPessoaFisica then reads the entity's PK instead. A null value also
     * zeroes the id, so nothing of the old reference remains.
     */
    @Override
    public void setPessoaFisica(PessoaFisica val) {
       lazyLoad();
       if (!TypeComparator.iguais(super.getPessoaFisica(),val,this.idPessoaFisica)){
           super.setPessoaFisica(val);
           if(val == null){
            this.idPessoaFisica = 0;
           }
           this.modificado = true;
       }
    }

    /**
     * The pending ids of the other three references follow the same rules as idPessoaFisica: the
     * long overload sets them, and a null entity resets them to 0.
     */
    private long idTipoIdentificacao;

    public void setTipoIdentificacao(long idTipoIdentificacao) {
        this.idTipoIdentificacao = idTipoIdentificacao;
     }

    @Override
    public void setTipoIdentificacao(TipoIdentificacao val) {
       lazyLoad();
       if (!TypeComparator.iguais(super.getTipoIdentificacao(),val,this.idTipoIdentificacao)){
           super.setTipoIdentificacao(val);
           if(val == null){
            this.idTipoIdentificacao = 0;
           }
           this.modificado = true;
       }
    }

    private long idPaisNacionalidade;

    public void setPaisNacionalidade(long idPaisNacionalidade) {
        this.idPaisNacionalidade = idPaisNacionalidade;
     }

    @Override
    public void setPaisNacionalidade(Pais val) {
       lazyLoad();
       if (!TypeComparator.iguais(super.getPaisNacionalidade(),val,this.idPaisNacionalidade)){
           super.setPaisNacionalidade(val);
           if(val == null){
            this.idPaisNacionalidade = 0;
           }
           this.modificado = true;
       }
    }

    private long idEscolaridade;

    public void setEscolaridade(long idEscolaridade) {
        this.idEscolaridade = idEscolaridade;
     }

    @Override
    public void setEscolaridade(Escolaridade val) {
       lazyLoad();
       if (!TypeComparator.iguais(super.getEscolaridade(),val,this.idEscolaridade)){
           super.setEscolaridade(val);
           if(val == null){
            this.idEscolaridade = 0;
           }
           this.modificado = true;
       }
    }

	@Override
	public void setCodigoERP(String val) {
    	lazyLoad();
        if(!TypeComparator.iguais(super.getCodigoERP(),val)){
            super.setCodigoERP(val);
            this.modificado = true;
        }
     }
	/**
	 * wsVersao is tracked like any other field, so changing it also sets modificado.
	 */
	@Override
	public void setWsVersao(long val) {
    	lazyLoad();
        if(!TypeComparator.iguais(super.getWsVersao(),val)){
            super.setWsVersao(val);
            this.modificado = true;
        }
     }

    /**
     * Returns the held entity's PK in preference to the pending id. Example: after
     * setPessoaFisica(42L) with no entity held, it returns 42. Once an entity with PK 7 is held,
     * it returns 7, even though idPessoaFisica still holds 42.
     */
    public long getIdPessoaFisica() {
        lazyLoad();
        PessoaFisica entity = super.getPessoaFisica();
        return entity == null ? this.idPessoaFisica: entity.getPK() ;
    }

    public long getIdTipoIdentificacao() {
        lazyLoad();
        TipoIdentificacao entity = super.getTipoIdentificacao();
        return entity == null ? this.idTipoIdentificacao: entity.getPK() ;
    }

    public long getIdPaisNacionalidade() {
        lazyLoad();
        Pais entity = super.getPaisNacionalidade();
        return entity == null ? this.idPaisNacionalidade: entity.getPK() ;
    }

    public long getIdEscolaridade() {
        lazyLoad();
        Escolaridade entity = super.getEscolaridade();
        return entity == null ? this.idEscolaridade: entity.getPK() ;
    }

    /**
     * Passes the held entity (possibly null) and the pending id to the field loader and stores
     * whatever comes back. The write goes through super.setPessoaFisica rather than this class's
     * override, so caching the loaded entity never sets modificado.
     */
    @Override
    public PessoaFisica getPessoaFisica() {
        lazyLoad();
        PessoaFisica field = super.getPessoaFisica();
        field = (PessoaFisica)lfl.loadLazyField(field, this.idPessoaFisica, PessoaFisica.class);
        super.setPessoaFisica(field);
        return field;
    }

    /**
     * Same resolve-and-cache steps as getPessoaFisica, keyed by idTipoIdentificacao.
     */
    @Override
    public TipoIdentificacao getTipoIdentificacao() {
        lazyLoad();
        TipoIdentificacao field = super.getTipoIdentificacao();
        field = (TipoIdentificacao)lfl.loadLazyField(field, this.idTipoIdentificacao, TipoIdentificacao.class);
        super.setTipoIdentificacao(field);
        return field;
    }

    @Override
    public Pais getPaisNacionalidade() {
        lazyLoad();
        Pais field = super.getPaisNacionalidade();
        field = (Pais)lfl.loadLazyField(field, this.idPaisNacionalidade, Pais.class);
        super.setPaisNacionalidade(field);
        return field;
    }

    @Override
    public Escolaridade getEscolaridade() {
        lazyLoad();
        Escolaridade field = super.getEscolaridade();
        field = (Escolaridade)lfl.loadLazyField(field, this.idEscolaridade, Escolaridade.class);
        super.setEscolaridade(field);
        return field;
    }

	/**
	 * The plain getters only trigger the load before returning the parent's value.
	 */
	@Override
	public String getNome() {
        lazyLoad();
		return super.getNome();
	}

	@Override
	public Date getDataCasamento() {
        lazyLoad();
		return super.getDataCasamento();
	}

	@Override
	public byte getDiaNascimento() {
		return super.getDiaNascimento();
	}

	@Override
	public byte getMesNascimento() {
		return super.getMesNascimento();
	}

	@Override
	public long getAnoNascimento() {
        lazyLoad();
		return super.getAnoNascimento();
	}

	@Override
	public String getDocumentoIdentificacao() {
        lazyLoad();
		return super.getDocumentoIdentificacao();
	}

	@Override
	public String getProfissao() {
        lazyLoad();
		return super.getProfissao();
	}

	@Override
	public String getSiglaSexo() {
        lazyLoad();
		return super.getSiglaSexo();
	}

}
