/*
 * Holds one image's id, its ordem and a possibly null idProdutoGrade in final fields set once by
 * the constructor, and compareTo orders instances by ordem.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.to;

public class CatalogoImagemTO implements Comparable<CatalogoImagemTO> {
	
	private final long idImagem;
	private final int ordem;
	private final Long idProdutoGrade;

	public CatalogoImagemTO(long  idImagem, int ordem , Long idProdutoGrade) {
		super();
		this.idImagem = idImagem;
		this.ordem = ordem;
		this.idProdutoGrade = idProdutoGrade;
	}

	public long getIdImagem() {
		return idImagem;
	}

	public int getOrdem() {
		return ordem;
	}

	public Long getIdProdutoGrade() {
			return idProdutoGrade;	}
					
	/**
	 * A null argument compares equal; otherwise images
	 * sort by ascending ordem.
	 */
	@Override
	public int compareTo(CatalogoImagemTO o) {
		
		// With ordem 2 against 5 the boxed comparison returns a negative value, so the image with
		// ordem 2 sorts first.
		if(o== null ) 
			return 0;
			
		else
		return new Long(this.ordem).compareTo(new Long(o.getOrdem()));
		
	}
	
	@Override
	public String toString() {
		return "CatalogoImagemTO ["
				+ "idImagem=" + idImagem 
				+ ", ordem=" + ordem + "]";
	}
}
