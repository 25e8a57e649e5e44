/*
 * Wraps a CampanhaDescontoRestricao so that its fields are filled on first use and its edits are
 * tracked, linking it to seven related entities (Local, TabelaPreco, Segmento, Usuario, Parceiro,
 * GrupoUsuario and CampanhaDesconto). Each link may first be set as a bare id through its long
 * overload, and the ILazyFieldLoader fetches it when its getter runs. The matching getId method
 * answers from the held entity or, failing that, from the stored key. The ILazyLoader fills the
 * whole object once via lazyLoad, and setters raise modificado only on a real change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.CampanhaDescontoRestricao;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class CampanhaDescontoRestricaoLazy extends CampanhaDescontoRestricao implements ILazy
{
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * One key field per related entity; each is used while its entity is not held, and is zeroed
	 * when that link is set to null.
	 */
	private long idLocalFilial;
	private long idTabelaPreco;
	private long idSegmento;
	private long idUsuario;
	private long idParceiro;
	private long idGrupoUsuario;
	private long idCampanhaDesconto;
	/**
	 * The entity getters call lfl without a null check, so setLazyFieldLoader must also have been
	 * called before any of them runs.
	 */
	public void setLazyLoader(final ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}
	public void setLazyFieldLoader(final ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}
	/**
	 * Clears lazyLoader only after load(this) completes, so the load happens once per object and a
	 * failed load can be tried again.
	 */
	public void lazyLoad()
	{
		if (lazyLoader != null)
		{
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	public void setModificado(final boolean status)
	{
		modificado = status;
	}
	public boolean modificado()
	{
		return modificado;
	}
	@Override public void setIdCampanhaDescontoRestricao(final long val)
	{
		lazyLoad();
		// The id is compared first, so writing back the same key does not count as a change.
		if (!TypeComparator.iguais(super.getIdCampanhaDescontoRestricao(), val))
		{
			super.setIdCampanhaDescontoRestricao(val);
			modificado = true;
		}
	}
	public void setLocalFilial(final long idLocalFilial)
	{
			this.idLocalFilial = idLocalFilial;
	}
	@Override public void setLocalFilial(final Local val)
	{
		if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial))
		{
			super.setLocalFilial(val);
			if (val == null) idLocalFilial = 0;
			modificado = true;
		}
	}
	/**
	 * Stores the key only; getTabelaPreco later turns it into an entity, and getIdTabelaPreco
	 * returns it until then.
	 */
	public void setTabelaPreco(final long idTabelaPreco)
	{
			this.idTabelaPreco = idTabelaPreco;
	}
	@Override public void setTabelaPreco(final TabelaPreco val)
	{
		lazyLoad();
		// The stored key joins the comparison because a link may so far exist only as an id, with
		// no entity held.
		if (!TypeComparator.iguais(super.getTabelaPreco(), val, idTabelaPreco))
		{
			super.setTabelaPreco(val);
			// After a null write, both the entity and the key are empty, so getIdTabelaPreco gives
			// 0 and no stale id is fetched.
			if (val == null) idTabelaPreco = 0;
			modificado = true;
		}
	}
	public void setSegmento(final long idSegmento)
	{
			this.idSegmento = idSegmento;
	}
	@Override public void setSegmento(final Segmento val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getSegmento(), val, idSegmento))
		{
			super.setSegmento(val);
			if (val == null) idSegmento = 0;
			modificado = true;
		}
	}
	public void setUsuario(final long idUsuario)
	{
			this.idUsuario = idUsuario;
	}
	@Override public void setUsuario(final Usuario val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario))
		{
			super.setUsuario(val);
			if (val == null) idUsuario = 0;
			modificado = true;
		}
	}
	public void setParceiro(final long idParceiro)
	{
			this.idParceiro = idParceiro;
	}
	@Override public void setParceiro(final Parceiro val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro))
		{
			super.setParceiro(val);
			if (val == null) idParceiro = 0;
			modificado = true;
		}
	}
	public void setGrupoUsuario(final long idGrupoUsuario)
	{
			this.idGrupoUsuario = idGrupoUsuario;
	}
	@Override public void setGrupoUsuario(final GrupoUsuario val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoUsuario(), val, idGrupoUsuario))
		{
			super.setGrupoUsuario(val);
			if (val == null) idGrupoUsuario = 0;
			modificado = true;
		}
	}
	public void setCampanhaDesconto(final long idCampanhaDesconto)
	{
			this.idCampanhaDesconto = idCampanhaDesconto;
	}
	@Override public void setCampanhaDesconto(final CampanhaDesconto val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCampanhaDesconto(), val, idCampanhaDesconto))
		{
			super.setCampanhaDesconto(val);
			if (val == null) idCampanhaDesconto = 0;
			modificado = true;
		}
	}
	@Override public void setCodigoERP(final String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			// codigoERP follows the same rule: an unchanged string leaves the object unmarked.
			modificado = true;
		}
	}
	@Override public void setWsVersao(final long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			modificado = true;
		}
	}
	public long getIdLocalFilial()
	{
		final Local entity = super.getLocalFilial();
		return entity == null ? idLocalFilial : entity.getPK();
	}
	public long getIdTabelaPreco()
	{
		lazyLoad();
		final TabelaPreco entity = super.getTabelaPreco();
		return entity == null ? idTabelaPreco : entity.getPK();
	}
	public long getIdSegmento()
	{
		lazyLoad();
		final Segmento entity = super.getSegmento();
		// Worked case: with setSegmento(9L) called and no Segmento held, the result is 9; once
		// getSegmento caches a loaded entity, its getPK is returned instead.
		return entity == null ? idSegmento : entity.getPK();
	}
	public long getIdUsuario()
	{
		lazyLoad();
		final Usuario entity = super.getUsuario();
		return entity == null ? idUsuario : entity.getPK();
	}
	public long getIdParceiro()
	{
		lazyLoad();
		final Parceiro entity = super.getParceiro();
		return entity == null ? idParceiro : entity.getPK();
	}
	public long getIdGrupoUsuario()
	{
		lazyLoad();
		final GrupoUsuario entity = super.getGrupoUsuario();
		return entity == null ? idGrupoUsuario : entity.getPK();
	}
	public long getIdCampanhaDesconto()
	{
		lazyLoad();
		final CampanhaDesconto entity = super.getCampanhaDesconto();
		return entity == null ? idCampanhaDesconto : entity.getPK();
	}
	@Override public Local getLocalFilial()
	{
		final Local field = super.getLocalFilial();
		final Local field1 = (Local) lfl.loadLazyField(field, idLocalFilial, Local.class);
		super.setLocalFilial(field1);
		return field1;
	}
	@Override public TabelaPreco getTabelaPreco()
	{
		lazyLoad();
		final TabelaPreco field = super.getTabelaPreco();
		final TabelaPreco field1 = (TabelaPreco) lfl.loadLazyField(field, idTabelaPreco, TabelaPreco.class);
		super.setTabelaPreco(field1);
		return field1;
	}
	@Override public Segmento getSegmento()
	{
		lazyLoad();
		final Segmento field = super.getSegmento();
		final Segmento field1 = (Segmento) lfl.loadLazyField(field, idSegmento, Segmento.class);
		super.setSegmento(field1);
		return field1;
	}
	@Override public Usuario getUsuario()
	{
		lazyLoad();
		final Usuario field = super.getUsuario();
		// Whatever the field loader returns, including null, is stored via super and handed back,
		// so the next call starts from that cached value.
		final Usuario field1 = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
		super.setUsuario(field1);
		return field1;
	}
	@Override public Parceiro getParceiro()
	{
		lazyLoad();
		final Parceiro field = super.getParceiro();
		final Parceiro field1 = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
		super.setParceiro(field1);
		return field1;
	}
	@Override public GrupoUsuario getGrupoUsuario()
	{
		lazyLoad();
		final GrupoUsuario field = super.getGrupoUsuario();
		final GrupoUsuario field1 = (GrupoUsuario) lfl.loadLazyField(field, idGrupoUsuario, GrupoUsuario.class);
		super.setGrupoUsuario(field1);
		return field1;
	}
	@Override public CampanhaDesconto getCampanhaDesconto()
	{
		lazyLoad();
		final CampanhaDesconto field = super.getCampanhaDesconto();
		final CampanhaDesconto field1 = (CampanhaDesconto) lfl.loadLazyField(field, idCampanhaDesconto, CampanhaDesconto.class);
		// Calling the superclass setter here rather than the override keeps the fetch from raising
		// modificado or zeroing idCampanhaDesconto when the loader gives null.
		super.setCampanhaDesconto(field1);
		return field1;
	}
}
