package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaParametro;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;

/**
 * Same lazy pattern as PesquisaLazy. Each accessor runs lazyLoad first, and setters flag
 * modificado only on a real change reported by TypeComparator.iguais.
 */
public class PesquisaParametroLazy extends PesquisaParametro implements ILazy {

	/*
	 *  Variável de versão para objetos Serializable.
	 */
	private static final long serialVersionUID = 1L;

	/*
	 *  Variáveis de referência para o ILazyLoader e ILazyFieldLoader. O
	 *  ILazyLoader carrega o objeto na primeira vez que ele é acessado e é
	 *  descartado em seguida. Por outro lado, o ILazyFieldLoader é utilizado
	 *  para forçar a carga dos campos que são lazy dentro do objeto.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Must be set before getPesquisa or getTipoAtendimento is called, because both dereference it
	 * without a null check.
	 */
	private ILazyFieldLoader lfl;
	
	/*
	 *  Variável que indica se alguma propriedade foi modificada ou não.
	 */
	private boolean modificado = false;

	/*
	 *  As seguintes variáveis (e seus getters/setters) guardam a informação
	 *  da chave estrangeira de objetos que serão lazy loaded. Elas são usadas
	 *  pelos getters dos objetos filhos para carregá-los, conforme a
	 *  necessidade.
	 */
	private long idPesquisa;
	private long idTipoAtendimento;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the loader at most once. The reference is cleared only after load returns, so a load
	 * that throws is retried on the next access.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	public void setIdPesquisaParametro(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdPesquisaParametro(), val)) {
			super.setIdPesquisaParametro(val);
			this.modificado = true;
		}
	}

	/**
	 * Key-only setter: no load, no comparison, and no change flag. getPesquisa resolves the entity
	 * from this key.
	 */
	public void setPesquisa(long idPesquisa) {
		this.idPesquisa = idPesquisa;
	}

	/**
	 * Clearing with null resets the key to 0, so getIdPesquisa returns 0 rather than the old key.
	 */
	public void setPesquisa(Pesquisa val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getPesquisa(), val, this.idPesquisa)) {
			super.setPesquisa(val);
			if (val == null) {
				this.idPesquisa = 0;
			}
			this.modificado = true;
		}
	}

	public void setIdnAtendimento(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtendimento(), val)) {
			super.setIdnAtendimento(val);
			this.modificado = true;
		}
	}

	public void setTipoAtendimento(long idTipoAtendimento) {
		this.idTipoAtendimento = idTipoAtendimento;
	}

	public void setTipoAtendimento(TipoAtendimento val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTipoAtendimento(), val, this.idTipoAtendimento)) {
			super.setTipoAtendimento(val);
			if (val == null) {
				this.idTipoAtendimento = 0;
			}
			this.modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	public void setWsVersao(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Returns the loaded entity's PK if there is one, otherwise the stored key, without resolving
	 * the entity. For example, key 5 with no entity gives 5.
	 */
	public long getIdPesquisa() {
		this.lazyLoad();
		Pesquisa entity = super.getPesquisa();
		return (entity == null ? this.idPesquisa : entity.getPK());
	}

	public long getIdTipoAtendimento() {
		this.lazyLoad();
		TipoAtendimento entity = super.getTipoAtendimento();
		return (entity == null ? this.idTipoAtendimento : entity.getPK());
	}

	/**
	 * The resolved value is written back through super.setPesquisa, so reading never marks the
	 * object modified and never zeroes the stored key.
	 */
	public Pesquisa getPesquisa() {
		this.lazyLoad();
		Pesquisa field 			= super.getPesquisa();
		Pesquisa lazyFieldValue	= (Pesquisa)this.lfl.loadLazyField(field, this.idPesquisa, Pesquisa.class);
		super.setPesquisa(lazyFieldValue);
		return lazyFieldValue;
	}

	public TipoAtendimento getTipoAtendimento() {
		this.lazyLoad();
		TipoAtendimento field 			= super.getTipoAtendimento();
		TipoAtendimento lazyFieldValue	= (TipoAtendimento)this.lfl.loadLazyField(field, this.idTipoAtendimento, TipoAtendimento.class);
		super.setTipoAtendimento(lazyFieldValue);
		return lazyFieldValue;
	}

	public byte getIdnAtendimento() {
		this.lazyLoad();
		return super.getIdnAtendimento();
	}

} // end of [PesquisaParametroLazy]
