/*
 * Gives TipoIdentificacaoEntidade on-demand filling, change tracking and deferred resolution of
 * its TipoIdentificacao relation. An id for the relation can be stored through
 * setTipoIdentificacao(long). getTipoIdentificacao then asks the ILazyFieldLoader to produce the
 * entity from the held reference and that id, and caches the result in the superclass. lazyLoad
 * runs the ILazyLoader once, before the id, relation, ERP code and version setters and before both
 * relation getters; the other fields are read and written directly. Setters mark modificado only
 * when TypeComparator.iguais sees a change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacaoEntidade;

/**
 * Tipo de identificacao entidade
 *
 * <br>Esta classe é usada para mapear a entidade {@link TipoIdentificacaoEntidade}
 * em banco de dados.
 *
 * <br><br>Esta classe trata os relacionamentos existentes na entidade mapeada
 * utilizando o mecanismo de carregamento sob demanda (lazy loading).
 *
 * @see TipoIdentificacaoEntidade
 * @see ILazy
 */
public class TipoIdentificacaoEntidadeLazy extends TipoIdentificacaoEntidade implements ILazy{

	private static final long serialVersionUID = 1;

	/** Identificador de TipoIdentificacao */
	private long idTipoIdentificacao;

	/** Provedor de dados lazy para este objeto */
	private ILazyLoader lazyLoader;

	/** Provedor de dados lazy para atributos deste objeto */
	private ILazyFieldLoader lazyFieldLoader;

	/** Estado de modificacao do objeto */
	private boolean modificado = false;

	@Override
	public void setLazyLoader(ILazyLoader lazyLoader) {

		this.lazyLoader = lazyLoader;
	}

	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lazyFieldLoader) {

		this.lazyFieldLoader = lazyFieldLoader;
	}

	@Override
	public void lazyLoad() {

		// Runs the loader once and then drops it. The field is cleared only after load returns, so
		// a failing load is attempted again on the next call.
		if (lazyLoader != null){
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	@Override
	public void setModificado(boolean status) {

		this.modificado = status;
	}

	@Override
	public boolean modificado() {

		return modificado;
	}

	@Override
	public void setIdTipoIdentificacaoEntidade(long val) {

		// The load precedes the comparison, so writing back the loaded id is not counted as a
		// change.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoIdentificacaoEntidade(), val)){
			super.setIdTipoIdentificacaoEntidade(val);
			this.modificado = true;
		}
	}

	/**
	 * Records only the id, with no load, no comparison and no change to modificado. The entity
	 * itself is resolved later by getTipoIdentificacao from this id.
	 */
	public void setTipoIdentificacao(long idTipoIdentificacao){

		this.idTipoIdentificacao = idTipoIdentificacao;
	}

	@Override
	public void setTipoIdentificacao(TipoIdentificacao val) {

		lazyLoad();
		// The held id is passed to the comparison along with the current and the new entity.
		if (!TypeComparator.iguais(super.getTipoIdentificacao(), val, idTipoIdentificacao)){
			super.setTipoIdentificacao(val);
			// Clearing the relation also clears the held id, so getIdTipoIdentificacao then
			// returns 0 rather than an earlier id. A non-null entity leaves the id as is, because
			// its getPK() takes precedence on reads.
			if (val == null){
				idTipoIdentificacao = 0;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setIdnPadrao(byte val) {

		// This setter and the others for the plain fields below compare and write without loading,
		// and their getters return the held values directly.
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)){
			super.setIdnPadrao(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setNomeEntidade(String val) {

		if (!TypeComparator.iguais(super.getNomeEntidade(), val)){
			super.setNomeEntidade(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setSiglaTipoPessoa(String val) {

		if (!TypeComparator.iguais(super.getSiglaTipoPessoa(), val)){
			super.setSiglaTipoPessoa(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setIdnExibeDataExpedicao(byte val) {

		if (!TypeComparator.iguais(super.getIdnExibeDataExpedicao(), val)){
			super.setIdnExibeDataExpedicao(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setIdnExibeDataVencimento(byte val) {

		if (!TypeComparator.iguais(super.getIdnExibeDataVencimento(), val)){
			super.setIdnExibeDataVencimento(val);
			this.modificado = true;
		}
	}	

	/** {@inheritDoc } */
	public void setCodigoERP(String val){

		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)){
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	/** {@inheritDoc } */
	public void setWsVersao(long val) {

		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)){
			super.setWsVersao(val);
			this.modificado = true;
		}
	}
	
	public long getIdTipoIdentificacao(){
		lazyLoad();
		TipoIdentificacao entity = super.getTipoIdentificacao();
		// Example: after setTipoIdentificacao(12L) with no entity held, this returns 12. Once an
		// entity is held, its getPK() is returned and the stored 12 is ignored.
		return entity == null ? idTipoIdentificacao : entity.getPK();
	}

	@Override
	public TipoIdentificacao getTipoIdentificacao() {

		lazyLoad();

		TipoIdentificacao field = super.getTipoIdentificacao();
		// lazyFieldLoader must be set before this runs, or the call fails with a
		// NullPointerException. The result is written back through super.setTipoIdentificacao,
		// which skips this class's comparison, so resolving the relation never sets modificado;
		// later calls pass the cached entity back to the loader.
		field = (TipoIdentificacao)lazyFieldLoader.loadLazyField(field, idTipoIdentificacao, TipoIdentificacao.class);
		super.setTipoIdentificacao(field);
		return field;
	}

	@Override
	public byte getIdnPadrao(){

		return super.getIdnPadrao();
	}
	
	@Override
	public String getNomeEntidade() {
	
		return super.getNomeEntidade();
	}
	
	@Override
	public String getSiglaTipoPessoa() {

		return super.getSiglaTipoPessoa();
	}
	
	@Override
	public byte getIdnExibeDataExpedicao(){

		return super.getIdnExibeDataExpedicao();
	}

	@Override
	public byte getIdnExibeDataVencimento(){

		return super.getIdnExibeDataVencimento();
	}
}
