/*
 * Maps a Dispositivo entity to and from the persistence layer's entity stream, one field at a time
 * in a fixed order. createInstance and createLazyInstance build an empty full or lazy entity that
 * carries only its key. read and then readOthers fill that entity from the reader, and write emits
 * the same fields in the same combined order, which getFields also lists. A lazy instance holds
 * the veiculo and usuario references as bare ids rather than loaded objects, so each reference has
 * two paths on both read and write. Any reordering has to be made in read, readOthers, write and
 * getFields together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DispositivoLazy;
import com.dorrotec.sim3g.entity.api.model.Dispositivo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

public class DispositivoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long primaryKey) {
		IPrimaryKey ipk = new Dispositivo();
		ipk.setPK(primaryKey);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long primaryKey) {
		ILazy ilazy = new DispositivoLazy();
		ilazy.setPK(primaryKey);
		return ilazy;
	}

	/**
	 * Consumes only the two leading byte flags; readOthers carries on with the next field in the
	 * sequence, descricao.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Dispositivo entity = (Dispositivo) ipk;
		entity.setIdnBloqueioPermanente(reader.readByte());
		entity.setIdnAtivo(reader.readByte());
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Dispositivo entity = (Dispositivo) ipk;
		entity.setDescricao(reader.readString());
		entity.setMarca(reader.readString());
		entity.setModelo(reader.readString());
		entity.setIdentificador(reader.readString());
		entity.setSistemaOperacional(reader.readString());
		entity.setVersaoSO(reader.readString());
		entity.setNumero(reader.readString());
		// A lazy instance keeps only the referenced id, read as a long; a full instance gets the
		// Veiculo that readObject returns. The cast expects the lazy instance to be the
		// DispositivoLazy built by createLazyInstance.
		if (ipk instanceof ILazy) {
			((DispositivoLazy) entity).setVeiculo(reader.readLong());
		} else {
			entity.setVeiculo((Veiculo) reader.readObject(Veiculo.class));
		}
		if (ipk instanceof ILazy) {
			((DispositivoLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		entity.setUltimaTransmissao(reader.readDate());
		// Reads the one-to-many PontoGps list for this entity, passing the child field name
		// "dispositivo"; write uses the same class and name for the list.
		entity.setPontoGpsList(reader.readOneToManyList(ipk, PontoGps.class, "dispositivo"));
		entity.setObservacao(reader.readString());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] { "idnBloqueioPermanente", "idnAtivo", "descricao", "marca", "modelo", "identificador", "sistemaOperacional", "versaoSO", "numero", "veiculo", "usuario", "ultimaTransmissao", "pontoGpsList", "observacao" };
	}

	/**
	 * Same names as getFields without pontoGpsList, so the one-to-many list is the only field that
	 * is not indexed.
	 */
	@Override
	public String[] getIndexes() {
		return new String[] { "idnBloqueioPermanente", "idnAtivo", "descricao", "marca", "modelo", "identificador", "sistemaOperacional", "versaoSO", "numero", "veiculo", "usuario", "ultimaTransmissao", "observacao" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		Dispositivo entity = (Dispositivo) ipk;
		writer.writeByte(entity.getIdnBloqueioPermanente());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getMarca());
		writer.writeString(entity.getModelo());
		writer.writeString(entity.getIdentificador());
		writer.writeString(entity.getSistemaOperacional());
		writer.writeString(entity.getVersaoSO());
		writer.writeString(entity.getNumero());
		// A lazy entity writes its stored id; a full entity writes the Veiculo's id, or 0L when no
		// Veiculo is set, so the long slot is written in every case.
		if (entity instanceof DispositivoLazy) {
			writer.writeLong(Veiculo.class, ((DispositivoLazy) entity).getIdVeiculo());
		} else {
			writer.writeLong(Veiculo.class, entity.getVeiculo() != null ? entity.getVeiculo().getIdVeiculo() : 0L);
		}
		if (entity instanceof DispositivoLazy) {
			writer.writeLong(Usuario.class, ((DispositivoLazy) entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L);
		}
		writer.writeDate(entity.getUltimaTransmissao());
		writer.writeOneToManyList(ipk, entity.getPontoGpsList(), PontoGps.class, "dispositivo");
		writer.writeString(entity.getObservacao());
	}

	@Override
	public long getSignature() {
		return 1912338297L;
	}

	/**
	 * Returns null together with field index 0, reporting no parent entity for Dispositivo.
	 */
	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

}
