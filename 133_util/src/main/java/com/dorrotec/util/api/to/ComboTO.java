package com.dorrotec.util.api.to;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.StringUtil;

import java.io.Serializable;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Selection entry keyed by id. Equality and hashCode use only id, while compareTo orders by
 * descricao. A sorted set therefore keeps one combo per descricao even when the ids differ.
 */
public class ComboTO implements Comparable<ComboTO>, Serializable, IOrdem {

	/**
	 * Starts true for every constructor; only setHasIcon turns it off.
	 */
	private boolean hasIcon = true;

	private String id;

	private String descricao;

	private boolean padrao;

	private boolean ativo;

	private String subDescricao;

	private long ordem;

	public ComboTO() {
		super();
	}

	/**
	 * @param id
	 * @param descricao
	 * @param subDescricao
	 * @param padrao
	 * @param ativo
	 * @param ordem
	 */
	public ComboTO(String id, String descricao, String subDescricao, boolean padrao, boolean ativo, long ordem) {
		super();
		this.id = id;
		this.descricao = descricao;
		this.padrao = padrao;
		this.ativo = ativo;
		this.subDescricao = subDescricao;
		this.ordem = ordem;
	}

	/**
	 * @param id
	 * @param descricao
	 */
	public ComboTO(String id, String descricao) {
		// This chain ends with ativo true, whereas the subDescricao constructors leave ativo
		// false.
		this(id, descricao, false);
	}

	/**
	 * @param id
	 * @param descricao
	 */
	public ComboTO(long id, String descricao) {
		this(String.valueOf(id), descricao);
	}

	/**
	 * @param entity
	 */
	public <T extends IPrimaryKey&IDescricao> ComboTO(T entity) {
		// Flags change only when the entity exposes them, and only a value of exactly 1 counts as
		// true. Otherwise padrao stays false and ativo stays true from the chained constructor.
		this(entity.getPK(), ((IDescricao)entity).getDescricao());

		if (entity instanceof IIdnPadrao) {
			setPadrao(((IIdnPadrao)entity).getIdnPadrao() == 1);
		}
			
		if (entity instanceof IIdnAtivo) {
			setAtivo(((IIdnAtivo)entity).getIdnAtivo() == 1);
		}
	}

	/**
	 * @param id
	 * @param descricao
	 * @param padrao
	 */
	public ComboTO(String id, String descricao, boolean padrao) {
		this(id, descricao, padrao, true);
	}

	/**
	 * @param id
	 * @param descricao
	 * @param padrao
	 */
	public ComboTO(long id, String descricao, boolean padrao) {
		this(String.valueOf(id), descricao, padrao);
	}

	/**
	 * @param id
	 * @param descricao
	 * @param padrao
	 * @param ativo
	 */
	public ComboTO(long id, String descricao, boolean padrao, boolean ativo) {
		this(String.valueOf(id), descricao, padrao, ativo);
	}
	
	/**
	 * @param id
	 * @param descricao
	 * @param subDescricao
	 * @param ordem
	 */
	public ComboTO(String id, String descricao, String subDescricao, long ordem) {
		this(id, descricao, subDescricao, false, false, ordem);
	}
	
	/**
	 * @param id
	 * @param descricao
	 * @param subDescricao
	 */
	public ComboTO(String id, String descricao, String subDescricao) {
		this(id, descricao, subDescricao, false, false, 0l);
	}

	/**
	 * @param id
	 * @param descricao
	 * @param padrao
	 * @param ativo
	 */
	public ComboTO(String id, String descricao, boolean padrao, boolean ativo) {
		this(id, descricao, null, padrao, ativo, 0l);
	}

	/**
	 * @return id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 */
	public void setId(Long id) {
		// A null id is ignored and the current id is kept.
		if (id != null) {
			setIdString(id.toString());
		}
	}
	
	/**
	 * @param id
	 */
	public void setIdString(String id) {
		this.id = id;
	}
	
	/**
	 * @return id
	 */
	public long getIdLong() {
		// An id that StringUtil.isEmpty accepts gives 0; a non-numeric id such as "A1" throws
		// NumberFormatException.
		return StringUtil.isEmpty(id)?0l:Long.parseLong(id);
	}

	/**
	 * @return the descricao
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * @param descricao the descricao to set
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * @return the padrao
	 */
	public boolean isPadrao() {
		return padrao;
	}

	/**
	 * @param padrao the padrao to set
	 */
	public void setPadrao(boolean padrao) {
		this.padrao = padrao;
	}

	/**
	 * @return the ativo
	 */
	public boolean isAtivo() {
		return ativo;
	}

	/**
	 * @param ativo the ativo to set
	 */
	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}


	/**
	 * Null descricoes sort before any other value, and two nulls compare equal. Non-null values
	 * use case-sensitive String order.
	 */
	@Override
	public int compareTo(ComboTO obj) {

		String descricao2 = obj.getDescricao();

		// trata o comportamento quando o valor nulo deve ser retornado
		if(descricao2 == null)
			return descricao == null? 0 : 1;

		// trata o comportamento quando o valor nulo deve ser retornado
		if(descricao == null)
			return -1;

		return this.descricao.compareTo(descricao2);
	}

	@Override
	public int hashCode() {
		// Derived from id alone so that it stays consistent with equals.
		return 31 + ((id == null) ? 0 : id.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		if(obj == null)
			return false;
		// Exact class check: a subclass instance never equals a ComboTO with the same id.
		if(getClass() != obj.getClass())
			return false;
		ComboTO other = (ComboTO)obj;
		if(id == null){
			if(other.id != null)
				return false;
		}else if(!id.equals(other.id))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Never returns null. HTML entities are decoded for display, e.g. "A &amp; B" becomes "A &
		// B".
		return this.descricao == null ? "" : StringEscapeUtils.unescapeHtml(descricao);
	}

	/**
	 * @return the hasIcon
	 */
	public boolean hasIcon() {
		return hasIcon;
	}

	/**
	 * @param hasIcon the hasIcon to set
	 */
	public void setHasIcon(boolean hasIcon) {
		this.hasIcon = hasIcon;
	}
	
	/**
	 * @return the subDescricao
	 */
	public String getSubDescricao() {
		return subDescricao;
	}

	/**
	 * @param subDescricao the subDescricao to set
	 */
	public void setSubDescricao(String subDescricao) {
		this.subDescricao = subDescricao;
	}

	@Override
	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
}
