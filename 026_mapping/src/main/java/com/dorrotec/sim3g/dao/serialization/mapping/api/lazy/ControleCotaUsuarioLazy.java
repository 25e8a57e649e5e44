/*
 * Wraps a ControleCotaUsuario entity so that its data is filled in on first use and any change to
 * it is tracked. Before any overridden getter or setter touches a field, lazyLoad hands the object
 * once to the injected ILazyLoader. The Usuario and ControleCotaSupervisor relations can be held
 * as bare ids and are resolved through the ILazyFieldLoader when their getters are called. Setters
 * write only when TypeComparator.iguais reports a difference, and then raise the modificado flag,
 * which callers read with modificado() and reset with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ControleCotaUsuarioLazy extends ControleCotaUsuario implements ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * Supervisor key used while no ControleCotaSupervisor object is held; it is reset to 0 when
	 * that relation is set to null.
	 */
	private long idControleCotaSupervisor;
	private long idUsuario;
	/**
	 * Non-null only until the first lazyLoad runs, so load happens once for each loader that is
	 * set.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
    /**
     * Dirty flag, raised only by the overridden setters when a value actually changes.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader)
    {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl)
    {
        this.lfl = lfl;
    }
    
    public void lazyLoad()
    {
        if (lazyLoader != null)
        {
            lazyLoader.load(this);
            // Clearing the loader turns later lazyLoad calls into no-ops, so data already loaded
            // or edited is not loaded again over the top.
            lazyLoader = null;
        }
    }
    
    public void setModificado(boolean status)
    {
        modificado = status;
    }

    public boolean modificado()
    {
        return modificado;
    }

	public void setIdControleCotaUsuario(long val) {
		lazyLoad();
		// The comparison comes first so that writing the value already held, for example the same
		// id again, leaves modificado unchanged.
		if (!TypeComparator.iguais(super.getIdControleCotaUsuario(), val)) {
			super.setIdControleCotaUsuario(val);
			modificado = true;
		}
	}

	public void setQuantidadeDisponivel(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeDisponivel(), val)) {
			super.setQuantidadeDisponivel(val);
			modificado = true;
		}
	}

	public void setQuantidadeUtilizada(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeUtilizada(), val)) {
			super.setQuantidadeUtilizada(val);
			modificado = true;
		}
	}

	public void setQuantidadeCedida(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeCedida(), val)) {
			super.setQuantidadeCedida(val);
			modificado = true;
		}
	}

	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	public void setDataCadastro(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataCadastro(), val)) {
			super.setDataCadastro(val);
			modificado = true;
		}
	}

	public void setDataAtualizacao(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataAtualizacao(), val)) {
			super.setDataAtualizacao(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the key: it does not trigger a load, does not raise modificado and leaves any
	 * held Usuario object untouched.
	 */
	public void setUsuario(long idUsuario)
	{
		this.idUsuario = idUsuario;
	}

	public void setUsuario(Usuario val) {
		lazyLoad();
		// The stored id is passed along with both objects, so a relation known only by its key
		// also takes part in the comparison.
		if (!TypeComparator.iguais(super.getUsuario(),  val, idUsuario)) {
			super.setUsuario(val);
			// Clearing the relation also clears the key, so getIdUsuario then returns 0 rather
			// than an older id.
			if(val == null) idUsuario = 0;
			modificado = true;
		}
	}

	public void setControleCotaSupervisor(long idControleCotaSupervisor)
	{
		this.idControleCotaSupervisor = idControleCotaSupervisor;
	}

	public void setControleCotaSupervisor(ControleCotaSupervisor val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getControleCotaSupervisor(),  val, idControleCotaSupervisor)) {
			super.setControleCotaSupervisor(val);
			if(val == null) idControleCotaSupervisor = 0;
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

	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
    	// A held object's key takes precedence; after setUsuario(42L) with no Usuario object held,
    	// this returns 42.
    	return entity == null ? idUsuario : entity.getPK();
	}

	public long getIdControleCotaSupervisor() {
		lazyLoad();
		ControleCotaSupervisor entity = super.getControleCotaSupervisor();
    	return entity == null ? idControleCotaSupervisor : entity.getPK();
	}

	public Usuario getUsuario() {
		lazyLoad	();
    	Usuario field = super.getUsuario();
    	
    	// setLazyFieldLoader must have been called first, or this line throws
    	// NullPointerException.
    	Usuario field1 = (Usuario)lfl.loadLazyField(field, idUsuario, Usuario.class);
    	// Caching through the super setter bypasses the override, so resolving the relation never
    	// raises modificado.
    	super.setUsuario(field1);
    	return field1;
	}

	public ControleCotaSupervisor getControleCotaSupervisor() {
		lazyLoad	();
    	ControleCotaSupervisor field = super.getControleCotaSupervisor();
    	
    	ControleCotaSupervisor field1 = (ControleCotaSupervisor)lfl.loadLazyField(field, idControleCotaSupervisor, ControleCotaSupervisor.class);
    	super.setControleCotaSupervisor(field1);
    	return field1;
	}

	public BigDecimal getQuantidadeDisponivel() {
		lazyLoad();
		return super.getQuantidadeDisponivel();
	}

	public BigDecimal getQuantidadeUtilizada() {
		lazyLoad();
		return super.getQuantidadeUtilizada();
	}

	public BigDecimal getQuantidadeCedida() {
		lazyLoad();
		return super.getQuantidadeCedida();
	}

	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	public Date getDataCadastro() {
		lazyLoad();
		return super.getDataCadastro();
	}

	public Date getDataAtualizacao() {
		lazyLoad();
		return super.getDataAtualizacao();
	}

	/**
	 * The collection getters only trigger lazyLoad and are not resolved through lfl.
	 */
	public List getCotaMovimentacaoOrigemList() {
		lazyLoad();
		return super.getCotaMovimentacaoOrigemList();
	}

	public List getCotaMovimentacaoDestinoList() {
		lazyLoad();
		return super.getCotaMovimentacaoDestinoList();
	}

	public List getPedidoProdutoList() {
		lazyLoad();
		return super.getPedidoProdutoList();
	}

}
