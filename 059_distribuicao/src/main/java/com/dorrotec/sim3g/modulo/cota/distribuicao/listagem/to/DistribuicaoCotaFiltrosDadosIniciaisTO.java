/*
 * Carries the option lists for the distribution filter fields: branches, product groups, products,
 * product subgroups and segments, each a list of ComboTO entries. No list is initialised, so each
 * getter returns null until its setter is called.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DistribuicaoCotaFiltrosDadosIniciaisTO {

	/**
	 * The fields have package access, so classes in this package can read or assign them directly
	 * without going through the accessors.
	 */
	List<ComboTO> filialList;
	List<ComboTO> grupoProdutoList;
	List<ComboTO> produtoList;
	List<ComboTO> subgrupoProdutoList;
	List<ComboTO> segmentoList;
	

	public List<ComboTO> getSegmentoList() {
		return segmentoList;
	}

	public void setSegmentoList(List<ComboTO> segmentoList) {
		this.segmentoList = segmentoList;
	}

	public List<ComboTO> getFilialList() {
		return filialList;
	}

	public void setFilialList(List<ComboTO> filialList) {
		this.filialList = filialList;
	}

	public List<ComboTO> getGrupoProdutoList() {
		return grupoProdutoList;
	}

	public void setGrupoProdutoList(List<ComboTO> grupoProdutoList) {
		this.grupoProdutoList = grupoProdutoList;
	}

	public List<ComboTO> getSubgrupoProdutoList() {
		return subgrupoProdutoList;
	}

	public void setSubgrupoProdutoList(List<ComboTO> subgrupoProdutoList) {
		this.subgrupoProdutoList = subgrupoProdutoList;
	}

	public List<ComboTO> getProdutoList() {
		return produtoList;
	}

	public void setProdutoList(List<ComboTO> produtoList) {
		this.produtoList = produtoList;
	}

}
