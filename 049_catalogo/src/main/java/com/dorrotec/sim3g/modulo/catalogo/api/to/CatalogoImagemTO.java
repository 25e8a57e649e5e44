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
	 * An ordem of 0 on this side, or a null argument, compares equal to anything; otherwise images
	 * sort by ascending ordem.
	 */
	@Override
	public int compareTo(CatalogoImagemTO o) {
		
		if(o== null || this.ordem  == 0 ) 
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
