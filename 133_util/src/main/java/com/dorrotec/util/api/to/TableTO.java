/*
 * Table row made of a String id and an array of column values. Equality and hash code use only the
 * id, so two rows with the same id are equal whatever their columns hold.
 */
package com.dorrotec.util.api.to;

public class TableTO {

	private String id;
	private Object[] colunas;

	public TableTO(String id, int numColunas) {
		// A call such as new TableTO(id, 3) selects this overload over the varargs one and creates
		// a String[3]. After that, setColuna can store only Strings or null; any other type throws
		// ArrayStoreException.
		this(id, new String[numColunas]);
	}

	public TableTO(String id, Object... colunas) {
		this.id = id;
		this.colunas = colunas;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setColunas(Object[] colunas) {
		this.colunas = colunas;
	}

	public Object[] getColunas() {
		return colunas;
	}

	public void setColuna(int coluna, Object conteudo) {
		colunas[coluna] = conteudo;
	}

	public Object getColuna(int coluna) {
		return colunas[coluna];
	}

	@Override
	public int hashCode() {
		int result = 0;
		result = id == null ? 0 : id.hashCode();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = true;
		if (this == obj) {
			result = true;
		} else if (obj == null) {
			result = false;
		} else if (getClass() != obj.getClass()) {
			result = false;
		} else {
			TableTO other = (TableTO) obj;
			if (id == null) {
				if (other.id != null) {
					result = false;
				}
			} else if (!id.equals(other.id)) {
				result = false;
			}
		}
		return result;
	}

}
