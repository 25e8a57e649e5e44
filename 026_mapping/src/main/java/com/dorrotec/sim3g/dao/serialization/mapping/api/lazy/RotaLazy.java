/*
 * Wraps a Rota so its fields are filled on first use. Most getters and setters call lazyLoad,
 * which runs the ILazyLoader once and then drops it. Setters write to Rota only when
 * TypeComparator.iguais reports a difference, and then raise the modificado flag, which callers
 * can read or reset. The two Usuario references are held as plain ids until their getters ask the
 * ILazyFieldLoader to resolve them, so setLazyFieldLoader must be called before getUsuario or
 * getUsuarioGerador.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class RotaLazy extends Rota implements ILazy 
{
	private static final long serialVersionUID = 1L;
	/**
	 * Pending whole-object loader; null once it has run or if none was installed, and in that
	 * state lazyLoad does nothing.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Turns the stored Usuario ids into objects on demand; the Usuario getters call it without a
	 * null check.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Becomes true when an overriding setter changes a value; the long-id setters and the getters'
	 * write-back never touch it.
	 */
	private boolean modificado = false;
	/**
	 * Foreign keys held until the matching Usuario object is resolved; 0 means none, and the
	 * Usuario setters reset them to 0 when given null.
	 */
	private long idUsuario, idUsuarioGerador;

	/**
	 * lazyLoad clears this after one run, so installing a new loader is what makes the next access
	 * load again.
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Loads at most once per installed loader; the field is cleared only after load returns, so a
	 * load that throws leaves the loader in place and the next access tries again.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * Lets the caller clear or force the dirty flag; the setters only ever set it to true.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	/**
	 * Loading first means the comparison runs against the loaded value rather than the one from
	 * before loading, so only a real change is flagged; the other setters that call lazyLoad
	 * follow the same steps.
	 */
	@Override
	public void setIdRota(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdRota(), val)) {
			super.setIdRota(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setTipoFrequencia(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoFrequencia(), val)) {
			super.setTipoFrequencia(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDiasTrabalhados(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDiasTrabalhados(), val)) {
			super.setDiasTrabalhados(val);
			this.modificado = true;
		}
	}

	@Override
	public void setBaseData(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getBaseData(), val)) {
			super.setBaseData(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnOrdemObrigatoria(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnOrdemObrigatoria(), val)) {
			super.setIdnOrdemObrigatoria(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnPermiteAtenFora(byte val) {
		if (!TypeComparator.iguais(super.getIdnPermiteAtenFora(), val)) {
			super.setIdnPermiteAtenFora(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnConsiderarPontoSede(byte val) {
		if (!TypeComparator.iguais(super.getIdnConsiderarPontoSede(), val)) {
			super.setIdnConsiderarPontoSede(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnConsiderarArea(byte val) {
		if (!TypeComparator.iguais(super.getIdnConsiderarArea(), val)) {
			super.setIdnConsiderarArea(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnConsiderarSubArea(byte val) {
		if (!TypeComparator.iguais(super.getIdnConsiderarSubArea(), val)) {
			super.setIdnConsiderarSubArea(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnAcaoAutomatica(byte val) {
		if (!TypeComparator.iguais(super.getIdnAcaoAutomatica(), val)) {
			super.setIdnAcaoAutomatica(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnUsaRecorrencia(byte val) {
		if (!TypeComparator.iguais(super.getIdnUsaRecorrencia(), val)) {
			super.setIdnUsaRecorrencia(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDistancia(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDistancia(), val)) {
			super.setDistancia(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIntervaloRecorrencia(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIntervaloRecorrencia(), val)) {
			super.setIntervaloRecorrencia(val);
			this.modificado = true;
		}
	}

	/**
	 * Records only the id, with no load, no comparison and no dirty flag; getUsuarioGerador later
	 * resolves the object from it.
	 */
	public void setUsuarioGerador(long idUsuarioGerador) {
		this.idUsuarioGerador = idUsuarioGerador;
	}

	/**
	 * iguais also receives the stored id, since the current reference may exist only as that id;
	 * on null the id is zeroed so neither getIdUsuarioGerador nor the field loader can fall back
	 * to the old key.
	 */
	@Override
	public void setUsuarioGerador(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuarioGerador(), val, this.idUsuarioGerador)) {
			super.setUsuarioGerador(val);
			if (val == null) {
				this.idUsuarioGerador = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Id-only counterpart of setUsuario(Usuario); setting it is never counted as a change.
	 */
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	/**
	 * Same steps as setUsuarioGerador(Usuario), applied to idUsuario and the usuario reference.
	 */
	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			if (val == null) {
				this.idUsuario = 0;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setDataCadastro(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataCadastro(), val)) {
			super.setDataCadastro(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDataInicioVigencia(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataInicioVigencia(), val)) {
			super.setDataInicioVigencia(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDataFimVigencia(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataFimVigencia(), val)) {
			super.setDataFimVigencia(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Gives the key without resolving the object: the held entity's PK if there is one, otherwise
	 * the raw id; for example, after setUsuarioGerador(42L) with no entity held, this returns 42.
	 */
	public long getIdUsuarioGerador() {
		lazyLoad();
		Usuario entity = super.getUsuarioGerador();
		return (entity == null) ? this.idUsuarioGerador : entity.getPK();
	}

	/**
	 * Same fallback for the usuario reference: the held entity's PK, otherwise idUsuario, which
	 * setUsuario(null) has reset to 0.
	 */
	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return (entity == null) ? this.idUsuario : entity.getPK();
	}

	/**
	 * Passes the current object and the stored id to the field loader and stores the result
	 * through super, which skips the override so that resolving the reference neither compares
	 * values nor marks the object modified.
	 */
	@Override
	public Usuario getUsuarioGerador() {
		lazyLoad();
		Usuario field = super.getUsuarioGerador();
		field = (Usuario) lfl.loadLazyField(field, this.idUsuarioGerador, Usuario.class);
		super.setUsuarioGerador(field);
		return field;
	}

	/**
	 * Resolves the usuario reference the same way; lfl must already be set, or this throws
	 * NullPointerException.
	 */
	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		field = (Usuario) lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

	/**
	 * Getters that call lazyLoad before reading never return values from before the loader ran.
	 */
	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	@Override
	public String getTipoFrequencia() {
		lazyLoad();
		return super.getTipoFrequencia();
	}

	@Override
	public String getDiasTrabalhados() {
		lazyLoad();
		return super.getDiasTrabalhados();
	}

	@Override
	public Date getBaseData() {
		lazyLoad();
		return super.getBaseData();
	}

	@Override
	public String getCodigo() {
		lazyLoad();
		return super.getCodigo();
	}

	@Override
	public long getIdnOrdemObrigatoria() {
		lazyLoad();
		return super.getIdnOrdemObrigatoria();
	}

	@Override
	public byte getIdnPermiteAtenFora() {
		return super.getIdnPermiteAtenFora();
	}

	@Override
	public byte getIdnConsiderarPontoSede() {
		return super.getIdnConsiderarPontoSede();
	}

	@Override
	public byte getIdnConsiderarArea() {
		return super.getIdnConsiderarArea();
	}

	@Override
	public byte getIdnConsiderarSubArea() {
		return super.getIdnConsiderarSubArea();
	}

	@Override
	public byte getIdnAcaoAutomatica() {
		return super.getIdnAcaoAutomatica();
	}

	@Override
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}

	@Override
	public byte getIdnUsaRecorrencia() {
		return super.getIdnUsaRecorrencia();
	}

	@Override
	public BigDecimal getDistancia() {
		lazyLoad();
		return super.getDistancia();
	}

	@Override
	public BigDecimal getIntervaloRecorrencia() {
		lazyLoad();
		return super.getIntervaloRecorrencia();
	}

	@Override
	public Date getDataCadastro() {
		lazyLoad();
		return super.getDataCadastro();
	}

	@Override
	public Date getDataInicioVigencia() {
		lazyLoad();
		return super.getDataInicioVigencia();
	}

	@Override
	public Date getDataFimVigencia() {
		lazyLoad();
		return super.getDataFimVigencia();
	}

	/**
	 * Returns the superclass's list after loading; unlike the Usuario getters, no field loader is
	 * involved.
	 */
	@Override
	public List getRotaUsuarioList() {
		lazyLoad();
		return super.getRotaUsuarioList();
	}
}
