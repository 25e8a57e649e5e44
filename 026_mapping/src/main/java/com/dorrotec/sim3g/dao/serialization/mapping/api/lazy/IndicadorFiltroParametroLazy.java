/*
 * Wraps an IndicadorFiltroParametro so that an ILazyLoader fills its fields once on first access
 * and only effective changes mark it modified. It links to five other entities:
 * IndicadorGraficoTabela, Usuario, Local, Indicador and Parceiro. Each link has its own key field,
 * set through a long overload. The matching getX resolves that key through the ILazyFieldLoader
 * and caches the result in the parent, while getIdX reports the key without resolving anything.
 * Every overridden accessor calls lazyLoad first. Setters write and flag only when
 * TypeComparator.iguais reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorFiltroParametro;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;

public class IndicadorFiltroParametroLazy extends IndicadorFiltroParametro implements ILazy {

	private static final long serialVersionUID = 1L;
	
	private ILazyLoader lazyLoader;	
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * The loader reference is dropped only after load returns, so a failed load is retried on the
	 * next access and a successful one is never repeated.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	public void setModificado(boolean modificado) {
		this.modificado = modificado;
	}	

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdIndicadorFiltroParametro(long pIdIndicadorFiltroParametro) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdIndicadorFiltroParametro(), pIdIndicadorFiltroParametro)) {
			super.setIdIndicadorFiltroParametro(pIdIndicadorFiltroParametro);
			this.modificado = true;
		}
	}

	/**
	 * The BigDecimal comparison is delegated to TypeComparator.iguais. Whether values with
	 * different scales count as equal depends on that method, not on this class.
	 */
	@Override
	public void setValor(BigDecimal pValor) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValor(), pValor)) {
			super.setValor(pValor);
			this.modificado = true;
		}
	}

	@Override
	public void setChave(String pChave) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getChave(), pChave)) {
			super.setChave(pChave);
			this.modificado = true;
		}
	}

	@Override
	public void setSglOperacao(String pSglOperacao) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglOperacao(), pSglOperacao)) {
			super.setSglOperacao(pSglOperacao);
			this.modificado = true;
		}
	}

	// FK
	private long idIndicadorGraficoTabela;
	
	/**
	 * Sets only the key. Like the other long overloads below, it skips lazyLoad and leaves
	 * modificado alone.
	 */
	public void setIndicadorGraficoTabela(long pIdIndicadorGraficoTabela) {
		idIndicadorGraficoTabela = pIdIndicadorGraficoTabela;
	}
	
	@Override
	public void setIndicadorGraficoTabela(IndicadorGraficoTabela pIndicadorGraficoTabela) {
		lazyLoad();
		// Each link setter passes its own key along with the two objects, so the comparison can
		// consider a link held only as a key. Clearing a link with null zeroes that key, so
		// getIdIndicadorGraficoTabela then returns 0 rather than the old id.
		if (!TypeComparator.iguais(super.getIndicadorGraficoTabela(), pIndicadorGraficoTabela, idIndicadorGraficoTabela)) {
			super.setIndicadorGraficoTabela(pIndicadorGraficoTabela);
			if (pIndicadorGraficoTabela == null) {
				idIndicadorGraficoTabela = 0;
			}
			this.modificado = true;
		}
	}

	// FK
	private long idUsuario;
	
	public void setUsuario(long pIdUsuario) {
		idUsuario = pIdUsuario;
	}
	
	@Override
	public void setUsuario(Usuario pUsuario) {
		lazyLoad();
		// The same pattern as the other link setters: the comparison includes idUsuario, and null
		// clears the key.
		if (!TypeComparator.iguais(super.getUsuario(), pUsuario, idUsuario)) {
			super.setUsuario(pUsuario);
			if (pUsuario == null) {
				idUsuario = 0;
			}
			this.modificado = true;
		}
	}

	// FK
	private long idLocal;
	
	public void setLocal(long pIdLocal) {
		idLocal = pIdLocal;
	}
	
	@Override
	public void setLocal(Local pLocal) {
		lazyLoad();
		// The comparison includes idLocal. Setting a non-null Local leaves idLocal unchanged, and
		// getIdLocal prefers the object's PK from then on.
		if (!TypeComparator.iguais(super.getLocal(), pLocal, idLocal)) {
			super.setLocal(pLocal);
			if (pLocal == null) {
				idLocal = 0;
			}
			this.modificado = true;
		}
	}

	// FK
	private long idIndicador;
	
	public void setIndicador(long pIdIndicador) {
		idIndicador = pIdIndicador;
	}
	
	@Override
	public void setIndicador(Indicador pIndicador) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIndicador(), pIndicador, idIndicador)) {
			super.setIndicador(pIndicador);
			if (pIndicador == null) {
				idIndicador = 0;
			}
			this.modificado = true;
		}
	}

	// FK
	private long idParceiro;
	
	public void setParceiro(long pIdParceiro) {
		idParceiro = pIdParceiro;
	}
	
	@Override
	public void setParceiro(Parceiro pParceiro) {
		lazyLoad();
		// The comparison includes idParceiro, and null resets it to 0.
		if (!TypeComparator.iguais(super.getParceiro(), pParceiro, idParceiro)) {
			super.setParceiro(pParceiro);
			if (pParceiro == null) {
				idParceiro = 0;
			}
			this.modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(String pCodigoERP) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), pCodigoERP)) {
			super.setCodigoERP(pCodigoERP);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long pWsVersao) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), pWsVersao)) {
			super.setWsVersao(pWsVersao);
			this.modificado = true;
		}
	}

	/**
	 * Each getIdX prefers the PK of an attached object and otherwise returns its stored key. For
	 * example, with idUsuario 42 and no Usuario attached, getIdUsuario returns 42. After
	 * setUsuario with an object whose PK is 9, it returns 9 while idUsuario still holds 42. None
	 * of these methods calls the field loader.
	 */
	public long getIdIndicadorGraficoTabela() {
		lazyLoad();
		IndicadorGraficoTabela obj = super.getIndicadorGraficoTabela();
		return obj == null ? idIndicadorGraficoTabela : obj.getPK();
	}
	
	public long getIdUsuario() {
		lazyLoad();
		Usuario obj = super.getUsuario();
		return obj == null ? idUsuario : obj.getPK();
	}
	
	public long getIdLocal() {
		lazyLoad();
		Local obj = super.getLocal();
		return obj == null ? idLocal : obj.getPK();
	}
	
	public long getIdIndicador() {
		lazyLoad();
		Indicador obj = super.getIndicador();
		return obj == null ? idIndicador : obj.getPK();
	}
	
	public long getIdParceiro() {
		lazyLoad();
		Parceiro obj = super.getParceiro();
		return obj == null ? idParceiro : obj.getPK();
	}
	
	/**
	 * Each resolving getter needs lfl to be set. It gives the loader the cached object, the key
	 * and the target class, then stores the result through super's setter. That skips the
	 * comparison, so resolving never sets modificado.
	 */
	@Override
	public IndicadorGraficoTabela getIndicadorGraficoTabela() {
		lazyLoad();
		IndicadorGraficoTabela current_obj = super.getIndicadorGraficoTabela();
		IndicadorGraficoTabela obj = (IndicadorGraficoTabela)lfl.loadLazyField(current_obj, idIndicadorGraficoTabela, IndicadorGraficoTabela.class);
		super.setIndicadorGraficoTabela(obj);
		return obj;
	}
	
	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario current_obj = super.getUsuario();
		Usuario obj = (Usuario)lfl.loadLazyField(current_obj, idUsuario, Usuario.class);
		super.setUsuario(obj);
		return obj;
	}
	
	@Override
	public Local getLocal() {
		lazyLoad();
		Local current_obj = super.getLocal();
		Local obj = (Local)lfl.loadLazyField(current_obj, idLocal, Local.class);
		super.setLocal(obj);
		return obj;
	}
	
	@Override
	public Indicador getIndicador() {
		lazyLoad();
		Indicador current_obj = super.getIndicador();
		Indicador obj = (Indicador)lfl.loadLazyField(current_obj, idIndicador, Indicador.class);
		super.setIndicador(obj);
		return obj;
	}
	
	/**
	 * If the loader returns null, the cached Parceiro becomes null too, but idParceiro keeps its
	 * value, so getIdParceiro still reports the key.
	 */
	@Override
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro current_obj = super.getParceiro();
		Parceiro obj = (Parceiro)lfl.loadLazyField(current_obj, idParceiro, Parceiro.class);
		super.setParceiro(obj);
		return obj;
	}
	
	/**
	 * The remaining getters only guarantee that the load has run before the inherited field is
	 * read.
	 */
	@Override
	public BigDecimal getValor() {
		lazyLoad();
		return super.getValor();
	}

	@Override
	public String getChave() {
		lazyLoad();
		return super.getChave();
	}

	@Override
	public String getSglOperacao() {
		lazyLoad();
		return super.getSglOperacao();
	}
}
