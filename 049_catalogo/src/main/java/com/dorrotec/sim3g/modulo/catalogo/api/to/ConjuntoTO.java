package com.dorrotec.sim3g.modulo.catalogo.api.to;

/**
 * A conjunto as the catalogue registration lists it: the conjunto id and, when the conjunto is
 * linked to the catalogue being edited, the id of that link (ConjuntoCatalogo).
 */
public class ConjuntoTO {

	private Long id;
	private Long idConjuntoCatalogo;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getIdConjuntoCatalogo() {
		return idConjuntoCatalogo;
	}

	public void setIdConjuntoCatalogo(Long idConjuntoCatalogo) {
		this.idConjuntoCatalogo = idConjuntoCatalogo;
	}
}
