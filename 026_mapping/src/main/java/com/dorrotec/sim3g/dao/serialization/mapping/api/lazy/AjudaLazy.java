/*
 * Wraps an Ajuda so that its state is filled once, on first use, by an ILazyLoader. Its four
 * relationships, ModuloAmbiente, Funcionalidade, Tela and Controle, are held as ids until their
 * getters ask the ILazyFieldLoader for the entities. The overridden setters write through to Ajuda
 * only when TypeComparator reports a change, and then raise the modificado flag that callers read
 * with modificado() and clear with setModificado. Both loaders are injected through setters:
 * lazyLoad checks for a missing ILazyLoader, but the relationship getters call the field loader
 * without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Ajuda;
import com.dorrotec.sim3g.entity.api.model.Controle;
import com.dorrotec.sim3g.entity.api.model.Funcionalidade;
import com.dorrotec.sim3g.entity.api.model.ModuloAmbiente;
import com.dorrotec.sim3g.entity.api.model.Tela;

import java.util.Date;

/**
 * Classes com o sufixo LAZY são classes que suportam Lazy Loading e Partial Loading de objetos.
 * 
 * Os relacionamentos são mantidos somente pelo identificador único e carregados sob demanda
 * através do ILazyFieldLoader.
 */
public class AjudaLazy extends Ajuda implements ILazy {

	private static final long serialVersionUID = 1L;

    /**
     * Pending whole-object loader. lazyLoad runs it and then drops it, so null here means the
     * object was already loaded or has nothing to load.
     */
    private ILazyLoader lazyLoader;
    
    /**
     * Dirty flag. It starts false, becomes true when a setter actually changes a value, and is
     * otherwise changed only through setModificado.
     */
    private boolean modificado = false;

    /**
     * Resolves a relationship from its stored id. The four relationship getters dereference it
     * unconditionally, so it must be set before any of them is called.
     */
    private ILazyFieldLoader lfl;
    
    /**
     * ModuloAmbiente id used while no entity is attached; the Funcionalidade, Tela and Controle
     * ids below do the same for their relationships.
     */
    private long idModuloAmbiente;
    
    private long idFuncionalidade;
    
    private long idTela;
    
    private long idControle;
    
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The reference is cleared only after load returns, so a successful load runs once and later
	 * calls do nothing, while a load that throws is tried again on the next call.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	/**
	 * Loads first so the comparison is made against the loaded state. Writing a value equal to the
	 * current one leaves modificado untouched.
	 */
	@Override
    public void setIdAjuda(long val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getIdAjuda(), val)) {
            super.setIdAjuda(val);
            modificado = true;
        }
    }

	@Override
    public void setOrdem(long val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getOrdem(), val)) {
            super.setOrdem(val);
            modificado = true;
        }
    }

	/**
	 * Unlike setOrdem, this setter and the text setters after it do not call lazyLoad, so they
	 * compare against whatever Ajuda holds at the moment of the call.
	 */
	@Override
    public void setIdnAtivo(byte val) {
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            modificado = true;
        }
    }

	@Override
    public void setCodigo(String val) {
        if (!TypeComparator.iguais(super.getCodigo(), val)) {
            super.setCodigo(val);
            modificado = true;
        }
    }

	@Override
    public void setTitulo1(String val) {
        if (!TypeComparator.iguais(super.getTitulo1(), val)) {
            super.setTitulo1(val);
            modificado = true;
        }
    }

	@Override
    public void setTitulo2(String val) {
        if (!TypeComparator.iguais(super.getTitulo2(), val)) {
            super.setTitulo2(val);
            modificado = true;
        }
    }

	@Override
    public void setTitulo3(String val) {
        if (!TypeComparator.iguais(super.getTitulo3(), val)) {
            super.setTitulo3(val);
            modificado = true;
        }
    }

	@Override
    public void setDescricao1(String val) {
        if (!TypeComparator.iguais(super.getDescricao1(), val)) {
            super.setDescricao1(val);
            modificado = true;
        }
    }

	@Override
    public void setDescricao2(String val) {
        if (!TypeComparator.iguais(super.getDescricao2(), val)) {
            super.setDescricao2(val);
            modificado = true;
        }
    }

	@Override
    public void setDescricao3(String val) {
        if (!TypeComparator.iguais(super.getDescricao3(), val)) {
            super.setDescricao3(val);
            modificado = true;
        }
    }

	@Override
    public void setDataCadastro(Date val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getDataCadastro(), val)) {
            super.setDataCadastro(val);
            modificado = true;
        }
    }

	@Override
    public void setDataUltimaAlteracao(Date val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getDataUltimaAlteracao(), val)) {
            super.setDataUltimaAlteracao(val);
            modificado = true;
        }
    }

	/**
	 * Records only the id, with no lazyLoad, no comparison and no change to modificado, so setting
	 * an id this way never marks the object dirty.
	 */
	public void setModuloAmbiente(long idModuloAmbiente) {
		this.idModuloAmbiente = idModuloAmbiente;
	}
	
	/**
	 * The stored id is passed to the comparison along with both entities. When a change to null is
	 * accepted, the id is also zeroed, so getIdModuloAmbiente then returns 0 instead of the old
	 * id, and the next getModuloAmbiente asks the field loader with id 0.
	 */
	@Override
	public void setModuloAmbiente(ModuloAmbiente val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getModuloAmbiente(), val, idModuloAmbiente)) {
			super.setModuloAmbiente(val);
			if (val == null) {
				idModuloAmbiente = 0;
			}
			modificado = true;
		}
	}

	public void setFuncionalidade(long idFuncionalidade) {
		this.idFuncionalidade = idFuncionalidade;
	}
	
	@Override
	public void setFuncionalidade(Funcionalidade val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getFuncionalidade(), val, idFuncionalidade)) {
			super.setFuncionalidade(val);
			if (val == null) {
				idFuncionalidade = 0;
			}
			modificado = true;
		}
	}

	public void setTela(long idTela) {
		this.idTela = idTela;
	}
	
	@Override
	public void setTela(Tela val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTela(), val, idTela)) {
			super.setTela(val);
			if (val == null) {
				idTela = 0;
			}
			modificado = true;
		}
	}
	
	public void setControle(long idControle) {
		this.idControle = idControle;
	}
	
	@Override
	public void setControle(Controle val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getControle(), val, idControle)) {
			super.setControle(val);
			if (val == null) {
				idControle = 0;
			}
			modificado = true;
		}
	}
	
	@Override
    public void setWsVersao(long val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * Prefers the attached entity's key and falls back to the stored id. It reads through super,
     * so it never calls the field loader; for example, after setModuloAmbiente(7L) with no entity
     * attached it returns 7.
     */
    public long getIdModuloAmbiente() {
		lazyLoad();
		ModuloAmbiente entity = super.getModuloAmbiente();
		return entity == null ? idModuloAmbiente : entity.getPK();
	}
	
	public long getIdFuncionalidade() {
		lazyLoad();
		Funcionalidade entity = super.getFuncionalidade();
		return entity == null ? idFuncionalidade : entity.getPK();
	}
	
	public long getIdTela() {
		lazyLoad();
		Tela entity = super.getTela();
		return entity == null ? idTela : entity.getPK();
	}
	
	public long getIdControle() {
		lazyLoad();
		Controle entity = super.getControle();
		return entity == null ? idControle : entity.getPK();
	}

	/**
	 * Passes the current entity and the stored id to the field loader, then caches the result with
	 * super.setModuloAmbiente. That call skips the overridden comparison, so resolving a
	 * relationship never sets modificado.
	 */
	@Override
	public ModuloAmbiente getModuloAmbiente() {
		lazyLoad();
		ModuloAmbiente field = super.getModuloAmbiente();
		field = (ModuloAmbiente) lfl.loadLazyField(field, idModuloAmbiente, ModuloAmbiente.class);
		super.setModuloAmbiente(field);
		return field;
	}

	/**
	 * Same resolve-and-cache sequence as getModuloAmbiente, keyed by idFuncionalidade.
	 */
	@Override
	public Funcionalidade getFuncionalidade() {
		lazyLoad();
		Funcionalidade field = super.getFuncionalidade();
		field = (Funcionalidade) lfl.loadLazyField(field, idFuncionalidade, Funcionalidade.class);
		super.setFuncionalidade(field);
		return field;
	}

	/**
	 * Same resolve-and-cache sequence, keyed by idTela.
	 */
	@Override
	public Tela getTela() {
		lazyLoad();
		Tela field = super.getTela();
		field = (Tela) lfl.loadLazyField(field, idTela, Tela.class);
		super.setTela(field);
		return field;
	}

	/**
	 * Same resolve-and-cache sequence, keyed by idControle.
	 */
	@Override
	public Controle getControle() {
		lazyLoad();
		Controle field = super.getControle();
		field = (Controle) lfl.loadLazyField(field, idControle, Controle.class);
		super.setControle(field);
		return field;
	}
	
	@Override
	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

	/**
	 * This getter and the text getters below return Ajuda's values without calling lazyLoad, while
	 * getOrdem and the two date getters load first.
	 */
	@Override
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}

	@Override
	public String getCodigo() {
		return super.getCodigo();
	}

	@Override
	public String getTitulo1() {
		return super.getTitulo1();
	}

	@Override
	public String getTitulo2() {
		return super.getTitulo2();
	}

	@Override
	public String getTitulo3() {
		return super.getTitulo3();
	}

	@Override
	public String getDescricao1() {
		return super.getDescricao1();
	}

	@Override
	public String getDescricao2() {
		return super.getDescricao2();
	}

	@Override
	public String getDescricao3() {
		return super.getDescricao3();
	}

	@Override
	public Date getDataCadastro() {
		lazyLoad();
		return super.getDataCadastro();
	}

	@Override
	public Date getDataUltimaAlteracao() {
		lazyLoad();
		return super.getDataUltimaAlteracao();
	}
}
