package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.entity.api.model.TipoMascara;

/**
* MapeamentoDinamico
* <br> Classe de manipulacao lazy da tabela <b>mascara</b>
*/

public class MascaraLazy extends Mascara implements ILazy {

	/**
	 * Kept at 1; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	/**
	 * Key of the related TipoMascara, used while the entity itself is not in memory; 0 after the
	 * relation is cleared.
	 */
	private long idTipoMascara;

	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			// Cleared only after a successful load; if load throws, the loader stays and the next
			// access retries.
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

	public void setIdMascara(long  val) {
		this.lazyLoad();
		// Loading first means the new value is compared with the stored one, so repeating it does
		// not set modificado.
		if(!TypeComparator.iguais(super.getIdMascara(),val)){
			super.setIdMascara(val);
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

	public void setExemplo(String  val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getExemplo(),val)){
			super.setExemplo(val);
			this.modificado = true;
		}
	}

	/**
	 * Informa a chave estrangeira de uma entidade lazy.
	 * 
	 * @param idTipoMascara
	 *            a chave da entidade lazy.
	 */
	public void setTipoMascara(long idTipoMascara) {
		// Stores the key only; no load and no change mark.
		this.idTipoMascara = idTipoMascara;
	}

	public void setTipoMascara(TipoMascara  val) {
		this.lazyLoad();
		// The stored key goes in too, since the relation may not be in memory yet while
		// idTipoMascara is set.
		if(!TypeComparator.iguais(super.getTipoMascara(), val, idTipoMascara)){
			super.setTipoMascara(val);
			if (val==null) {
				// Zeroing keeps getIdTipoMascara and getTipoMascara from falling back to the old
				// key once the relation is null.
				this.idTipoMascara = 0;
			}
			this.modificado = true;
		}
	}

	public void setIdnAtivo(byte  val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getIdnAtivo(),val)){
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}

	public void setIdnPadrao(byte  val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getIdnPadrao(),val)){
			super.setIdnPadrao(val);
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
	public long getIdTipoMascara () {
		this.lazyLoad();		
		TipoMascara entity = super.getTipoMascara();
		// Example: after setTipoMascara(4L) with no entity present this returns 4 without calling
		// the field loader; a present entity's getPK() takes priority.
		return (entity == null) ? this.idTipoMascara : entity.getPK();
	};

	public TipoMascara getTipoMascara() {
		this.lazyLoad();
		
		TipoMascara field = super.getTipoMascara();
		// lfl must be set before this call; it receives the current field and the key on every
		// access.
		TipoMascara field2 = (TipoMascara) lfl.loadLazyField(field, idTipoMascara, TipoMascara.class);
		// Stored through super so fetching the relation neither marks the object modified nor
		// clears the key.
		super.setTipoMascara(field2);
		
		return field2;
	}

	public String  getDescricao() {
		this.lazyLoad();
		return super.getDescricao();
	}

	public String  getExemplo() {
		this.lazyLoad();
		return super.getExemplo();
	}

	public byte  getIdnAtivo() {
		this.lazyLoad();
		return super.getIdnAtivo();
	}

	public byte  getIdnPadrao() {
		this.lazyLoad();
		return super.getIdnPadrao();
	}

}
