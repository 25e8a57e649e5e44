/*
 * Carries one pick-list row linking a product set to a product, and turns it into a
 * ProdutoConjunto link entity for a SlickGrid grid key. toEntity fills the link from the two ids.
 * The set is fetched through the DAO layer, while the product is a new Produto carrying only its
 * key. An id of zero leaves that side of the link null.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Conjunto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConjunto;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class ConjuntoPickListTO extends ASlickGridKey implements Comparable<ConjuntoPickListTO> {

	private long idConjunto;
	private long idEntidade;
	private String descricao;
	private String codigo;
	
	
	public long getIdConjunto() {
		return idConjunto;
	}


	public void setIdConjunto(long idConjunto) {
		this.idConjunto = idConjunto;
	}


	public long getIdEntidade() {
		return idEntidade;
	}


	public void setIdEntidade(long idEntidade) {
		this.idEntidade = idEntidade;
	}


	public String getDescricao() {
		return descricao;
	}


	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}


	public String getCodigo() {
		return codigo;
	}


	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}


	public IPrimaryKey toEntity() {
		return toEntity(new ProdutoConjunto());
	}


	/**
	 * The entity must be a ProdutoConjunto or the cast throws ClassCastException; it is filled in
	 * place and returned. Example: idConjunto 0 and idEntidade 5 give a null Conjunto and a
	 * Produto with key 5.
	 */
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		ProdutoConjunto pc = ((ProdutoConjunto) entity);
		pc.setConjunto(getConjunto());
		pc.setProduto(getProduto());
		
		return pc;
	}


	@Override
	public int compareTo(ConjuntoPickListTO o) {
		return 0;
	}
	
	
	private Conjunto getConjunto() {
		Conjunto conjunto = null;
		if(idConjunto != 0) {
			try {
				conjunto = (Conjunto) (Object) DAOFactory.getDao(Conjunto.class).findByPk( idConjunto );
			} catch(DAOException e) {
				// A lookup failure is rethrown unchecked, so it aborts toEntity.
				throw new RuntimeException(e);
			}
		}
		
		return conjunto;
	}
	
	private Produto getProduto() {
		Produto produto = null;
		if(idEntidade != 0) {
			// No lookup is done here; only the key is set.
			produto = new Produto();
			produto.setPK(idEntidade);
		}
		
		return produto;
	}
	
}
