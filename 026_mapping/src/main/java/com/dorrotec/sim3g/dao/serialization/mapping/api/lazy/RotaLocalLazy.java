/*
 * Lazily loaded RotaLocal: every overridden accessor first calls lazyLoad, which runs the
 * installed ILazyLoader once and then discards it. Setters change the stored value and raise
 * modificado only when TypeComparator.iguais reports a difference. The Local, Rota, Parceiro and
 * TipoAtendimento references start as long ids set by the long-argument setters, and the
 * ILazyFieldLoader turns them into objects when their getters are called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaLocal;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;

import java.util.Date;

public class RotaLocalLazy extends RotaLocal implements ILazy 
{
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * Foreign keys for the four references, used while the object itself is absent; 0 means none.
	 */
	private long idLocal, idRota, idParceiro, idTipoAtendimento;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is cleared only after load returns, so a load that throws is retried on the next
	 * access, and a load that succeeds is never run again.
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
		return modificado;
	}

	@Override
	public void setIdRotaLocal(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdRotaLocal(), val)) {
			super.setIdRotaLocal(val);
			this.modificado = true;
		}
	}

	/**
	 * Stores the id alone, with no load, no comparison and no dirty flag, so setting it never
	 * counts as a modification.
	 */
	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	/**
	 * Passing idLocal lets iguais account for a reference held only as an id; on null the id is
	 * zeroed so getIdLocal and getLocal cannot fall back to the previous key. The Rota, Parceiro
	 * and TipoAtendimento setters below follow the same steps.
	 */
	@Override
	public void setLocal(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
			super.setLocal(val);
			if (val == null) {
				this.idLocal = 0;
			}
			this.modificado = true;
		}
	}

	public void setRota(long idRota) {
		this.idRota = idRota;
	}

	@Override
	public void setRota(Rota val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getRota(), val, this.idRota)) {
			super.setRota(val);
			if (val == null) {
				this.idRota = 0;
			}
			this.modificado = true;
		}
	}

	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	@Override
	public void setParceiro(Parceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
			super.setParceiro(val);
			if (val == null) {
				this.idParceiro = 0;
			}
			this.modificado = true;
		}
	}

	public void setTipoAtendimento(long idTipoAtendimento) {
		this.idTipoAtendimento = idTipoAtendimento;
	}

	@Override
	public void setTipoAtendimento(TipoAtendimento val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoAtendimento(), val, this.idTipoAtendimento)) {
			super.setTipoAtendimento(val);
			if (val == null) {
				this.idTipoAtendimento = 0;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setDia(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDia(), val)) {
			super.setDia(val);
			this.modificado = true;
		}
	}

	/**
	 * Semana is a boxed Long and may be null; like the other fields, it is compared through
	 * iguais.
	 */
	@Override
	public void setSemana(Long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSemana(), val)) {
			super.setSemana(val);
			this.modificado = true;
		}
	}

	@Override
	public void setOrdem(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDataFixa(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataFixa(), val)) {
			super.setDataFixa(val);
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
	 * Gives the key without resolving the object: the held entity's PK if present, otherwise the
	 * stored id; for example, setLocal(7L) alone makes this return 7.
	 */
	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return (entity == null) ? this.idLocal : entity.getPK();
	}

	public long getIdRota() {
		lazyLoad();
		Rota entity = super.getRota();
		return (entity == null) ? this.idRota : entity.getPK();
	}

	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return (entity == null) ? this.idParceiro : entity.getPK();
	}

	public long getIdTipoAtendimento() {
		lazyLoad();
		TipoAtendimento entity = super.getTipoAtendimento();
		return (entity == null) ? this.idTipoAtendimento : entity.getPK();
	}

	/**
	 * Requires setLazyFieldLoader to have been called, or lfl is null and this throws. The
	 * resolved value is written back through super so that resolving it is not recorded as a
	 * modification; the other three reference getters do the same.
	 */
	@Override
	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		field = (Local) lfl.loadLazyField(field, this.idLocal, Local.class);
		super.setLocal(field);
		return field;
	}

	@Override
	public Rota getRota() {
		lazyLoad();
		Rota field = super.getRota();
		field = (Rota) lfl.loadLazyField(field, this.idRota, Rota.class);
		super.setRota(field);
		return field;
	}

	@Override
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		field = (Parceiro) lfl.loadLazyField(field, this.idParceiro, Parceiro.class);
		super.setParceiro(field);
		return field;
	}

	@Override
	public TipoAtendimento getTipoAtendimento() {
		lazyLoad();
		TipoAtendimento field = super.getTipoAtendimento();
		field = (TipoAtendimento) lfl.loadLazyField(field, this.idTipoAtendimento, TipoAtendimento.class);
		super.setTipoAtendimento(field);
		return field;
	}

	/**
	 * The plain getters load before reading, so they never return values from before the loader
	 * ran.
	 */
	@Override
	public String getDia() {
		lazyLoad();
		return super.getDia();
	}

	@Override
	public Long getSemana() {
		lazyLoad();
		return super.getSemana();
	}

	@Override
	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

	@Override
	public Date getDataFixa() {
		lazyLoad();
		return super.getDataFixa();
	}
}
