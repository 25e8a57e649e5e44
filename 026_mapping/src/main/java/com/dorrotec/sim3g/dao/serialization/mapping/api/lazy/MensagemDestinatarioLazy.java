package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

/**
* MapeamentoDinamico
* <br> Classe de manipulacao lazy da tabela <b>mensagem_destinatario</b>
*/

public class MensagemDestinatarioLazy extends MensagemDestinatario implements ILazy {

	/**
	 * Kept at 1; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	/**
	 * Keys of the related Mensagem and Usuario, held while the entities are not in memory; each is
	 * reset to 0 when its relation is set to null.
	 */
	private long idMensagem;
	private long idUsuarioDestinatario;

	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if (this.lazyLoader != null) {
			// The loader is cleared only after load returns, so if it throws, the next access runs
			// it again.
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

	public void setIdMensagemDestinatario(long  val) {
		// Every setter loads first so the comparison sees stored values; a value equal to the
		// current one leaves modificado unchanged.
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getIdMensagemDestinatario(),val)){
			super.setIdMensagemDestinatario(val);
			this.modificado = true;
		}
	}

	public void setIdnLida(byte  val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getIdnLida(),val)){
			super.setIdnLida(val);
			this.modificado = true;
		}
	}

	public void setIdnLidaSms(byte  val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getIdnLidaSms(),val)){
			super.setIdnLidaSms(val);
			this.modificado = true;
		}
	}

	public void setDataLeitura(Date  val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getDataLeitura(),val)){
			super.setDataLeitura(val);
			this.modificado = true;
		}
	}

	public void setHoraLeitura(String  val) {
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getHoraLeitura(),val)){
			super.setHoraLeitura(val);
			this.modificado = true;
		}
	}

	/**
	 * Informa a chave estrangeira de uma entidade lazy.
	 * 
	 * @param idMensagem
	 *            a chave da entidade lazy.
	 */
	public void setMensagem(long idMensagem) {
		// Stores the key only: does not load this object and does not mark it modified.
		this.idMensagem = idMensagem;
	}

	public void setMensagem(Mensagem  val) {
		this.lazyLoad();
		// The stored key is passed too, because the relation may be null in memory while
		// idMensagem is already known.
		if(!TypeComparator.iguais(super.getMensagem(), val, idMensagem)){
			super.setMensagem(val);
			if (val==null) {
				// Without this reset, getIdMensagem and getMensagem would keep using the old key
				// after the relation was cleared.
				this.idMensagem = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Informa a chave estrangeira de uma entidade lazy.
	 * 
	 * @param idUsuarioDestinatario
	 *            a chave da entidade lazy.
	 */
	public void setUsuarioDestinatario(long idUsuarioDestinatario) {
		// Same as setMensagem(long): key only, no load and no change mark.
		this.idUsuarioDestinatario = idUsuarioDestinatario;
	}

	public void setUsuarioDestinatario(Usuario  val) {
		this.lazyLoad();
		// The stored key is passed as well, since the user may not be in memory while only
		// idUsuarioDestinatario is known.
		if(!TypeComparator.iguais(super.getUsuarioDestinatario(), val, idUsuarioDestinatario)){
			super.setUsuarioDestinatario(val);
			if (val==null) {
				// Zeroing keeps the old key from being reported or handed to the field loader
				// after the relation is cleared.
				this.idUsuarioDestinatario = 0;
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
	public long getIdMensagem () {
		// This object's own pending load still runs; only the related Mensagem is left unloaded.
		this.lazyLoad();		
		Mensagem entity = super.getMensagem();
		// Example: after setMensagem(9L) with no entity present this returns 9; once an entity is
		// set, its getPK() is returned instead of idMensagem.
		return (entity == null) ? this.idMensagem : entity.getPK();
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
	public long getIdUsuarioDestinatario () {
		this.lazyLoad();		
		Usuario entity = super.getUsuarioDestinatario();
		// Same rule: a present Usuario's getPK() wins; otherwise the stored key, 0 after the
		// relation was cleared.
		return (entity == null) ? this.idUsuarioDestinatario : entity.getPK();
	};

	public Mensagem getMensagem() {
		this.lazyLoad();
		
		Mensagem field = super.getMensagem();
		// lfl must be assigned before this call; it runs on every access, even when the field is
		// already set.
		Mensagem field2 = (Mensagem) lfl.loadLazyField(field, idMensagem, Mensagem.class);
		// Written through super, so fetching the relation neither marks the object modified nor
		// zeroes idMensagem.
		super.setMensagem(field2);
		
		return field2;
	}

	public Usuario getUsuarioDestinatario() {
		this.lazyLoad();
		
		Usuario field = super.getUsuarioDestinatario();
		Usuario field2 = (Usuario) lfl.loadLazyField(field, idUsuarioDestinatario, Usuario.class);
		// The super setter bypasses change tracking, so loading the user does not flag the object
		// as modified.
		super.setUsuarioDestinatario(field2);
		
		return field2;
	}

	public byte  getIdnLida() {
		// Getters load too, so the first read of any column triggers the pending load.
		this.lazyLoad();
		return super.getIdnLida();
	}

	public byte  getIdnLidaSms() {
		this.lazyLoad();
		return super.getIdnLidaSms();
	}

	public Date  getDataLeitura() {
		this.lazyLoad();
		return super.getDataLeitura();
	}

	public String  getHoraLeitura() {
		this.lazyLoad();
		return super.getHoraLeitura();
	}

}
