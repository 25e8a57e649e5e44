package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.MarcadorCategoria;
import com.dorrotec.sim3g.entity.api.model.MarcadorIcone;

/**
* MapeamentoDinamico
* <br> Classe de manipulacao lazy da tabela <b>marcador_icone</b>
*/

public class MarcadorIconeLazy extends MarcadorIcone implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	/**
	 * Key of the related MarcadorCategoria while only the key is known; reset to 0 when the
	 * relation is set to null.
	 */
	private long idMarcadorCategoria;

	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if (this.lazyLoader != null) {
			// The loader is cleared only after load returns, so a throwing load is retried on the
			// next access.
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	/**
	* Informa se o objeto foi alterado ou nao
	*/
	public void setModificado(boolean  status) {
		this.modificado = status;
	}

	/**
	* Retorna verdadeiro caso o objeto tenha sido alterado
	*/
	public boolean  modificado() {
		return this.modificado;
	}

	public void setIdMarcadorIcone(long  val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getIdMarcadorIcone(),val)){
			super.setIdMarcadorIcone(val);
			this.modificado = true;
		}
	}

	public void setDescricao(String  val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getDescricao(),val)){
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	/**
	 * Informa a chave estrangeira de uma entidade lazy.
	 * 
	 * @param idMarcadorCategoria
	 *            a chave da entidade lazy.
	 */
	public void setMarcadorCategoria(long idMarcadorCategoria) {
		// Stores the key only; does not load this object or mark it modified.
		this.idMarcadorCategoria = idMarcadorCategoria;
	}

	public void setMarcadorCategoria(MarcadorCategoria  val) {
		this.lazyLoad();
		// The stored key is passed as well, because the in-memory relation may be null while only
		// the key is set.
		if(!TypeComparator.iguais(super.getMarcadorCategoria(), val, idMarcadorCategoria)){
			super.setMarcadorCategoria(val);
			if (val==null) {
				// Without this reset, getIdMarcadorCategoria would still report the old key after
				// the relation was cleared.
				this.idMarcadorCategoria = 0;
			}
			this.modificado = true;
		}
	}

	public void setImagem(byte[] val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getImagem(),val)){
			super.setImagem(val);
			this.modificado = true;
		}
	}

	public void setCodigoERP(String  val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(),val)){
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	public void setWsVersao(long  val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(),val)){
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Retorna a chave de uma entidade lazy, sem carrega-la. <br>
	 * Graças ao lazy loading, as chaves estrangeiras carregarão a entidade
	 * completa assim que o método get for invocado. Porém, caso a aplicação
	 * queira comparar apenas a chave (para saber se realmente mudou, por
	 * exemplo), chamar o getter geraria a carga da entidade. Para evitar que
	 * isso ocorra, este método retorna a chave previamente armazenada (apenas e
	 * quando o lazy loading acontece).
	 * 
	 * @return a chave armazenada no lazy loading.
	 */
	public long getIdMarcadorCategoria () {
		this.lazyLoad();		
		MarcadorCategoria entity = super.getMarcadorCategoria();
		// Example: after setMarcadorCategoria(3L) with no entity present this returns 3 and calls
		// no field loader; with an entity present its getPK() is returned.
		return (entity == null) ? this.idMarcadorCategoria : entity.getPK();
	};

	public MarcadorCategoria getMarcadorCategoria() {
		this.lazyLoad();
		
		MarcadorCategoria field = super.getMarcadorCategoria();
		// Called on every access, even when the field is already set; lfl must be assigned first.
		MarcadorCategoria field2 = (MarcadorCategoria) lfl.loadLazyField(field, idMarcadorCategoria, MarcadorCategoria.class);
		// The super setter bypasses change tracking, so loading the relation does not flag the
		// object as modified.
		super.setMarcadorCategoria(field2);
		
		return field2;
	}

	public String  getDescricao() {
		this.lazyLoad();
		return super.getDescricao();
	}

	public byte[] getImagem() {
		this.lazyLoad();
		return super.getImagem();
	}

}
