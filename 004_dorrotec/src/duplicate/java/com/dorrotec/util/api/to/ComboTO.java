/*
 * A serializable item for selection lists: a string id, a description that may hold HTML entities,
 * an optional sub-description, default and active flags, an icon flag and a sort order. Identity
 * comes from the id alone (equals and hashCode), while natural ordering comes from the
 * description, so two items with the same description and different ids compare as 0 but are not
 * equal. Constructors built from an id and a description set active to true, while those with a
 * sub-description set it to false.
 */
package com.dorrotec.util.api.to;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.StringUtil;

import java.io.Serializable;

import org.apache.commons.lang.StringEscapeUtils;

public class ComboTO implements Comparable<ComboTO>, Serializable, IOrdem {

	private String id;

	private String descricao;

    private String subDescricao;

    private boolean padrao;

	private boolean ativo;

    /**
     * Starts true and no constructor changes it.
     */
    private boolean hasIcon = true;

    private long ordem;

	public ComboTO() {
	}

    public ComboTO(String id, String descricao, String subDescricao, boolean padrao, boolean ativo, long ordem) {
        this.id = id;
        this.descricao = descricao;
        this.padrao = padrao;
        this.ativo = ativo;
        this.subDescricao = subDescricao;
        this.ordem = ordem;
    }

	public ComboTO(String id, String descricao, boolean padrao) {
		this(id, descricao, padrao, true);
	}

	public ComboTO(String id, String descricao) {
		this(id, descricao, false);
	}

	public ComboTO(long id, String descricao) {
		this(String.valueOf(id), descricao);
	}

	/**
	 * The padrao and ativo flags are only set when the entity implements the matching interface,
	 * and only a value of exactly 1 counts as true.
	 */
	public <T extends IPrimaryKey & IDescricao> ComboTO(T entity) {
		this(entity.getPK(), entity.getDescricao());
        if (entity instanceof IIdnPadrao) {
            setPadrao(((IIdnPadrao) entity).getIdnPadrao() == 1);
        }
        if (entity instanceof IIdnAtivo) {
            setAtivo(((IIdnAtivo) entity).getIdnAtivo() == 1);
        }
	}

	public ComboTO(long id, String descricao, boolean padrao) {
		this(String.valueOf(id), descricao, padrao);
	}

	public ComboTO(long id, String descricao, boolean padrao, boolean ativo) {
		this(String.valueOf(id), descricao, padrao, ativo);
	}

    public ComboTO(String id, String descricao, String subDescricao) {
        this(id, descricao, subDescricao, false, false, 0);
    }

    public ComboTO(String id, String descricao, String subDescricao, long ordem) {
        this(id, descricao, subDescricao, false, false, ordem);
    }

    public ComboTO(String id, String descricao, boolean padrao, boolean ativo) {
        this(id, descricao, null, padrao, ativo, 0);
    }

	public String getId() {
		return this.id;
	}

	/**
	 * A null id is ignored and leaves the current id in place.
	 */
	public void setId(Long id) {
		if (id != null) {
            setIdString(id.toString());
        }
	}

    public void setIdString(String id) {
        this.id = id;
    }

	public long getIdLong() {
		// An empty id gives 0; any id that is not a whole number throws NumberFormatException.
		return StringUtil.isEmpty(this.id) ? 0 : Long.parseLong(this.id);
	}

	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public boolean isPadrao() {
		return this.padrao;
	}

	public void setPadrao(boolean padrao) {
		this.padrao = padrao;
	}

	public boolean isAtivo() {
		return ativo;
	}

	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}

	@Override
	public int compareTo(ComboTO obj) {
		String descricao = obj.getDescricao();
		// Null descriptions sort first: a null against a non-null gives -1, two nulls give 0, and
		// the rest use String order, which is case-sensitive.
		return descricao == null ? (this.descricao == null ? 0 : 1)
				: (this.descricao == null ? -1 : this.descricao
						.compareTo(descricao));
	}

	@Override
	public int hashCode() {
		// Uses only the id, matching equals.
		return 31 + (id == null ? 0 : id.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = true;
		if (this == obj)
			result = true;
		else if (obj == null)
			result = false;
		else if (getClass() != obj.getClass())
			result = false;
		else {
			final ComboTO other = (ComboTO) obj;
			// Two items with null ids are equal.
			if (id == null) {
				if (other.id != null) {
					result = false;
				}
			} else if (!id.equals(other.id))
				result = false;
		}
		return result;
	}

	@Override
	public String toString() {
		// Unescapes HTML entities, so "&amp;" shows as "&". A null description shows as "".
		return descricao == null ? "" : StringEscapeUtils
				.unescapeHtml(descricao);
	}

    public boolean hasIcon() {
        return hasIcon;
    }

    public void setHasIcon(boolean hasIcon) {
        this.hasIcon = hasIcon;
    }

    public String getSubDescricao() {
        return subDescricao;
    }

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
