package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Marca;
import com.dorrotec.sim3g.entity.api.model.MarcaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

/**
* MapeamentoDinamico
* <br> Classe de manipulacao lazy da tabela <b>marca_cultura</b>
*/

public class MarcaCulturaLazy extends MarcaCultura implements ILazy {

	/**
	 * Kept at 1; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A non-null loader means this row is still pending; lazyLoad runs it at most once and then
	 * drops it.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	/**
	 * Keys of the related rows, used while only the key is known; reset to 0 when the relation is
	 * set to null.
	 */
	private long idMarca;
	private long idCultura;

	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if (this.lazyLoader != null) {
			// The loader is cleared only after load returns, so a load that throws is tried again
			// on the next access.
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

	public void setIdMarcaCultura(long  val) {
		// Loading first makes the comparison see the stored value, so a setter repeating the
		// current value leaves modificado false.
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getIdMarcaCultura(),val)){
			super.setIdMarcaCultura(val);
			this.modificado = true;
		}
	}

	/**
	 * Informa a chave estrangeira de uma entidade lazy.
	 * 
	 * @param idMarca
	 *            a chave da entidade lazy.
	 */
	public void setMarca(long idMarca) {
		// Stores the key only: this object is not loaded and not marked modified.
		this.idMarca = idMarca;
	}

	public void setMarca(Marca  val) {
		this.lazyLoad();
		// The stored key is passed too, because the in-memory relation may still be null while
		// only idMarca is known.
		if(!TypeComparator.iguais(super.getMarca(), val, idMarca)){
			super.setMarca(val);
			if (val==null) {
				// Without this reset, getIdMarca and getMarca would keep using the old key after
				// the relation was cleared.
				this.idMarca = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Informa a chave estrangeira de uma entidade lazy.
	 * 
	 * @param idCultura
	 *            a chave da entidade lazy.
	 */
	public void setCultura(long idCultura) {
		this.idCultura = idCultura;
	}

	public void setCultura(Cultura  val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getCultura(), val, idCultura)){
			super.setCultura(val);
			if (val==null) {
				this.idCultura = 0;
			}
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
	public long getIdMarca () {
		// This object's own pending load still runs here; only the related entity is left
		// unloaded.
		this.lazyLoad();		
		Marca entity = super.getMarca();
		// Example: after setMarca(7L) with no entity present this returns 7; once an entity is
		// set, its getPK() wins over idMarca.
		return (entity == null) ? this.idMarca : entity.getPK();
	};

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
	public long getIdCultura () {
		this.lazyLoad();		
		Cultura entity = super.getCultura();
		return (entity == null) ? this.idCultura : entity.getPK();
	};

	public Marca getMarca() {
		this.lazyLoad();
		
		Marca field = super.getMarca();
		// lfl must be assigned before this call. It runs on every access, even when the field is
		// already set.
		Marca field2 = (Marca) lfl.loadLazyField(field, idMarca, Marca.class);
		// Written through super, so fetching the relation neither marks the object modified nor
		// zeroes idMarca.
		super.setMarca(field2);
		
		return field2;
	}

	public Cultura getCultura() {
		this.lazyLoad();
		
		Cultura field = super.getCultura();
		Cultura field2 = (Cultura) lfl.loadLazyField(field, idCultura, Cultura.class);
		super.setCultura(field2);
		
		return field2;
	}

}
