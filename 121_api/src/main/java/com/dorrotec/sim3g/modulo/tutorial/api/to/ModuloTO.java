/*
 * Carries a tutorial module between the Modulo entity and a grid row. The IPrimaryKey constructor
 * copies the entity's key and every field and marks the row as persisted. toEntity writes the same
 * fields back, either into the Modulo passed in or into a new one.
 */
package com.dorrotec.sim3g.modulo.tutorial.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Modulo;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * Linha do grid de módulos do tutorial: os títulos e descrições 1, 2 e 3 são português, espanhol e
 * inglês.
 */
public class ModuloTO extends ASlickGridKey {

	private byte idnAtivo;
	private String codigo;
	private String titulo1;
	private String titulo2;
	private String titulo3;
	private String descricao1;
	private String descricao2;
	private String descricao3;

	public ModuloTO() {
		super();
	}

	public ModuloTO(IPrimaryKey ipk) {
		super();
		// The key object must be a Modulo; anything else throws ClassCastException.
		Modulo modulo = (Modulo) ipk;
		setId(modulo.getPK());
		idnAtivo = modulo.getIdnAtivo();
		codigo = modulo.getCodigo();
		titulo1 = modulo.getTitulo1();
		titulo2 = modulo.getTitulo2();
		titulo3 = modulo.getTitulo3();
		descricao1 = modulo.getDescricao1();
		descricao2 = modulo.getDescricao2();
		descricao3 = modulo.getDescricao3();
		// The row came from a stored entity, so it is marked persisted. The no-argument
		// constructor leaves this flag as the superclass sets it.
		setIdnPersistido(true);
	}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new Modulo());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		Modulo modulo = (Modulo) entity;
		// Every field of the given entity is overwritten, including its key, so the passed entity
		// takes this row's identity.
		modulo.setPK(getId());
		modulo.setIdnAtivo(idnAtivo);
		modulo.setCodigo(codigo);
		modulo.setTitulo1(titulo1);
		modulo.setTitulo2(titulo2);
		modulo.setTitulo3(titulo3);
		modulo.setDescricao1(descricao1);
		modulo.setDescricao2(descricao2);
		modulo.setDescricao3(descricao3);
		return modulo;
	}
}
