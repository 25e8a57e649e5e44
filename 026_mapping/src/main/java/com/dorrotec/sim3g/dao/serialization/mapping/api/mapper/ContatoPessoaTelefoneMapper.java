/*
 * Serializes ContatoPessoaTelefone entities: write emits six fields in the order of fields, read
 * consumes idnPadrao, and readOthers consumes the remaining five. The contatoPessoa and
 * tipoTelefone references are stored as ids. A lazy instance keeps them as raw longs, and a full
 * instance resolves them with readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ContatoPessoaTelefoneLazy;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaTelefone;
import com.dorrotec.sim3g.entity.api.model.TipoTelefone;

public class ContatoPessoaTelefoneMapper implements IMapper {

	/**
	 * The contatoPessoa entry is the back-reference name that ContatoPessoaMapper passes when it
	 * reads and writes its telephone list.
	 */
	private static final String[] fields = new String[] {
			"idnPadrao", 
			"telefone", 
			"observacao", 
			"operadora", 
			"contatoPessoa", 
			"tipoTelefone"
	};

	/**
	 * Identical to fields, since none of the six stored fields is a list.
	 */
	private static final String[] indexes = new String[] {
			"idnPadrao", 
			"telefone", 
			"observacao", 
			"operadora", 
			"contatoPessoa", 
			"tipoTelefone"
	};

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ContatoPessoaTelefone();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ContatoPessoaTelefoneLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads only idnPadrao; readOthers must follow on the same reader to consume the rest in
	 * write's order.
	 */
	public IPrimaryKey read(final IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ContatoPessoaTelefone entity = (ContatoPessoaTelefone) ipk;

		entity.setIdnPadrao(reader.readByte());

		return entity;
	}

	public IPrimaryKey readOthers(final IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ContatoPessoaTelefone entity = (ContatoPessoaTelefone) ipk;

		entity.setTelefone(reader.readString());
		entity.setObservacao(reader.readString());
		entity.setOperadora(reader.readString());
		// A lazy instance keeps the owner's id, while a full one resolves the ContatoPessoa
		// object.
		if(ipk instanceof ILazy) {
			((ContatoPessoaTelefoneLazy) entity).setContatoPessoa(reader.readLong());
		} else {
			entity.setContatoPessoa((ContatoPessoa)reader.readObject(ContatoPessoa.class));
		}
		if(ipk instanceof ILazy) {
			((ContatoPessoaTelefoneLazy) entity).setTipoTelefone(reader.readLong());
		} else {
			entity.setTipoTelefone((TipoTelefone)reader.readObject(TipoTelefone.class));
		}

		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return fields.clone();
	}

	public String[] getIndexes() {
		return indexes.clone();
	}

	/**
	 * Writes in stream order. A null reference on a full instance is written as 0; for example, no
	 * TipoTelefone gives defaultPk, which is 0.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		final long defaultPk = 0;

		ContatoPessoaTelefone entity = (ContatoPessoaTelefone) ipk;
		writer.writeByte(entity.getIdnPadrao());
		writer.writeString(entity.getTelefone());
		writer.writeString(entity.getObservacao());
		writer.writeString(entity.getOperadora());
		if(entity instanceof ContatoPessoaTelefoneLazy) {
			writer.writeLong(ContatoPessoa.class, ((ContatoPessoaTelefoneLazy) entity).getIdContatoPessoa());
		} else {
			writer.writeLong(ContatoPessoa.class, entity.getContatoPessoa() != null ? entity.getContatoPessoa().getIdContatoPessoa() : 0);
		}
		if(entity instanceof ContatoPessoaTelefoneLazy) {
			writer.writeLong(TipoTelefone.class, ((ContatoPessoaTelefoneLazy) entity).getIdTipoTelefone());
		} else {
			writer.writeLong(TipoTelefone.class, entity.getTipoTelefone() != null ? entity.getTipoTelefone().getIdTipoTelefone() : defaultPk);
		}
	}

	public long getSignature() {
		return 847922659;
	}

	/**
	 * Declares no parent entity, and the field index returned below is 0.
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
