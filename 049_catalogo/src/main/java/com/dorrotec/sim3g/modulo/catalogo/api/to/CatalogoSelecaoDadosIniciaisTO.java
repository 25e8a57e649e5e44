package com.dorrotec.sim3g.modulo.catalogo.api.to;

import java.util.List;

/**
 * Holds the catalog list exactly as given to the builder; the list is not copied.
 */
public class CatalogoSelecaoDadosIniciaisTO {

	private final List<CatalogoTO> catalogoList;

	public List<CatalogoTO> getCatalogoList() {
		return catalogoList;
	}
	
	//builder
	private CatalogoSelecaoDadosIniciaisTO(Builder builder) {
		this.catalogoList = builder.catalogoList;
	}

	@Override
	public String toString() {
		return "CatalogoSelecaoDadosIniciaisTO [catalogoList=" + catalogoList + "]";
	}
	
	/**
	 * Builder de {@link CatalogoSelecaoDadosIniciaisTO}.
	 *
	 */
	public static class Builder {
		
		private List<CatalogoTO> catalogoList;
		
		/**
		 * Sets catalogoList.
		 * 
		 * @param catalogoList catalogoList
		 * @return the builder
		 */
		public Builder catalogoList(List<CatalogoTO> catalogoList) {
			this.catalogoList = catalogoList;
			return this;
		}
		
		/**
		 * Builds a {@link CatalogoSelecaoDadosIniciaisTO} instance.
		 * 
		 * @return a TO instance
		 */
		public CatalogoSelecaoDadosIniciaisTO build() {
			// clear() runs after construction, so a reused builder starts with no list.
			CatalogoSelecaoDadosIniciaisTO to = new CatalogoSelecaoDadosIniciaisTO(this);
			clear();
			return to;
		}
		
		private void clear() {
			catalogoList = null;
		}
	}

}
