/*
 * Gives ProjetoAgrAreaLocatario the same lazy behaviour. The first access to any overridden getter
 * or setter runs the assigned ILazyLoader once. The links to Usuario, ProjetoAgrAreaLocacao,
 * Parceiro and ContatoPessoa are held as ids until their getters resolve them through the
 * ILazyFieldLoader. Changing setters compare the old and new values with TypeComparator.iguais and
 * set modificado only on a real change. The ProjetoAgrAreaLocacao link points back at the type
 * that ProjetoAgrAreaLocacaoLazy wraps, and it is resolved by id like the others.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;

import java.math.BigDecimal;
import java.util.Date;

public class ProjetoAgrAreaLocatarioLazy extends ProjetoAgrAreaLocatario implements ILazy {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Raw foreign keys used while the entity is absent. Each is reset to 0 when the matching
	 * entity setter receives null.
	 */
	private long idUsuario;
	private long idProjetoAgrAreaLocacao;
	private long idParceiro;
	private long idContatoPessoa;
	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Raised on the first effective change and kept until setModificado(false). Setting an equal
	 * value leaves it untouched.
	 */
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Calls the loader only while one is assigned and drops it afterwards, so the object is loaded
	 * once. A later setLazyLoader call arms another load.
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

	public void setIdProjetoAgrAreaLocatario ( long val ) { lazyLoad(); if (!TypeComparator.iguais(super.getIdProjetoAgrAreaLocatario(), val)) { super.setIdProjetoAgrAreaLocatario(val); modificado = true; } }
	public void setObservacaoIntegracao ( String val ) { lazyLoad(); if (!TypeComparator.iguais(super.getObservacaoIntegracao(), val)) { super.setObservacaoIntegracao(val); modificado = true; } }
	public void setIdnExportadoERP ( byte val ) { lazyLoad(); if (!TypeComparator.iguais(super.getIdnExportadoERP(), val)) { super.setIdnExportadoERP(val); modificado = true; } }
	/**
	 * Setting a BigDecimal that TypeComparator.iguais judges equal to the current one leaves
	 * modificado unchanged.
	 */
	public void setPercentualParticipacao ( BigDecimal val ) { lazyLoad(); if (!TypeComparator.iguais(super.getPercentualParticipacao(), val)) { super.setPercentualParticipacao(val); modificado = true; } }
	public void setObservacao ( String val ) { lazyLoad(); if (!TypeComparator.iguais(super.getObservacao(), val)) { super.setObservacao(val); modificado = true; } }
	public void setUsuario ( long val ) { this.idUsuario = val; }
	public void setUsuario ( Usuario val ) { lazyLoad(); if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {  super.setUsuario(val);
			if (val == null) {
				idUsuario = 0L;
			}
  modificado = true; } }
	public void setData ( Date val ) { lazyLoad(); if (!TypeComparator.iguais(super.getData(), val)) { super.setData(val); modificado = true; } }
	/**
	 * Only stores the id, with no lazyLoad and no change to modificado, so recording a key does
	 * not count as a change.
	 */
	public void setProjetoAgrAreaLocacao ( long val ) { this.idProjetoAgrAreaLocacao = val; }
	/**
	 * Compares against the stored id as well as the entity. On a change to null the id becomes 0,
	 * so getIdProjetoAgrAreaLocacao then returns 0 instead of the earlier key.
	 */
	public void setProjetoAgrAreaLocacao ( ProjetoAgrAreaLocacao val ) { lazyLoad(); if (!TypeComparator.iguais(super.getProjetoAgrAreaLocacao(), val, idProjetoAgrAreaLocacao)) {  super.setProjetoAgrAreaLocacao(val);
			if (val == null) {
				idProjetoAgrAreaLocacao = 0L;
			}
  modificado = true; } }
	public void setParceiro ( long val ) { this.idParceiro = val; }
	public void setParceiro ( Parceiro val ) { lazyLoad(); if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {  super.setParceiro(val);
			if (val == null) {
				idParceiro = 0L;
			}
  modificado = true; } }
	public void setContatoPessoa ( long val ) { this.idContatoPessoa = val; }
	public void setContatoPessoa ( ContatoPessoa val ) { lazyLoad(); if (!TypeComparator.iguais(super.getContatoPessoa(), val, idContatoPessoa)) {  super.setContatoPessoa(val);
			if (val == null) {
				idContatoPessoa = 0L;
			}
  modificado = true; } }
	public void setCodigoERP ( String val ) { lazyLoad(); if (!TypeComparator.iguais(super.getCodigoERP(), val)) { super.setCodigoERP(val); modificado = true; } }
	public void setWsVersao ( long val ) { lazyLoad(); if (!TypeComparator.iguais(super.getWsVersao(), val)) { super.setWsVersao(val); modificado = true; } }

	public long getIdUsuario() { lazyLoad(); Usuario entity = super.getUsuario(); return entity == null ? idUsuario : entity.getPK(); }
	/**
	 * The attached entity wins. With idProjetoAgrAreaLocacao 15 and no entity this returns 15, but
	 * after an entity with PK 20 is set it returns 20, whatever the stored id.
	 */
	public long getIdProjetoAgrAreaLocacao() { lazyLoad(); ProjetoAgrAreaLocacao entity = super.getProjetoAgrAreaLocacao(); return entity == null ? idProjetoAgrAreaLocacao : entity.getPK(); }
	public long getIdParceiro() { lazyLoad(); Parceiro entity = super.getParceiro(); return entity == null ? idParceiro : entity.getPK(); }
	public long getIdContatoPessoa() { lazyLoad(); ContatoPessoa entity = super.getContatoPessoa(); return entity == null ? idContatoPessoa : entity.getPK(); }
	public Usuario getUsuario() { lazyLoad(); Usuario atual = super.getUsuario(); Usuario carregado = (Usuario) lfl.loadLazyField(atual, idUsuario, Usuario.class); super.setUsuario(carregado); return carregado; }
	/**
	 * Whatever the field loader returns replaces the superclass value through the superclass
	 * setter, including null. This bypasses the comparison and the modificado flag. lfl must be
	 * set beforehand or this throws NullPointerException.
	 */
	public ProjetoAgrAreaLocacao getProjetoAgrAreaLocacao() { lazyLoad(); ProjetoAgrAreaLocacao atual = super.getProjetoAgrAreaLocacao(); ProjetoAgrAreaLocacao carregado = (ProjetoAgrAreaLocacao) lfl.loadLazyField(atual, idProjetoAgrAreaLocacao, ProjetoAgrAreaLocacao.class); super.setProjetoAgrAreaLocacao(carregado); return carregado; }
	public Parceiro getParceiro() { lazyLoad(); Parceiro atual = super.getParceiro(); Parceiro carregado = (Parceiro) lfl.loadLazyField(atual, idParceiro, Parceiro.class); super.setParceiro(carregado); return carregado; }
	public ContatoPessoa getContatoPessoa() { lazyLoad(); ContatoPessoa atual = super.getContatoPessoa(); ContatoPessoa carregado = (ContatoPessoa) lfl.loadLazyField(atual, idContatoPessoa, ContatoPessoa.class); super.setContatoPessoa(carregado); return carregado; }
	public String getObservacaoIntegracao() { lazyLoad(); return super.getObservacaoIntegracao(); }
	public byte getIdnExportadoERP() { lazyLoad(); return super.getIdnExportadoERP(); }
	public BigDecimal getPercentualParticipacao() { lazyLoad(); return super.getPercentualParticipacao(); }
	public String getObservacao() { lazyLoad(); return super.getObservacao(); }
	/**
	 * Plain fields like Data only need the whole-object load before returning the superclass
	 * value.
	 */
	public Date getData() { lazyLoad(); return super.getData(); }

}
