/*
 * Converts PesquisaPergResultado entities to and from the sequential entity reader and writer. The
 * key is set by createInstance or createLazyInstance. readOthers and write then handle the same
 * slots in order: four strings, then the PesquisaResultado and PesquisaPergunta references as ids.
 * After those come two one-to-many lists, PesquisaPergResulOpcao and PesquisaImagem, both linked
 * back through a pesquisaPergResultado field, and two byte flags. It is the only mapper here that
 * names a parent entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesquisaPergResultadoLazy;
import com.dorrotec.sim3g.entity.api.model.PesquisaImagem;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;

public class PesquisaPergResultadoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PesquisaPergResultado();
		ipk.setPK (pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new PesquisaPergResultadoLazy();
		iLazy.setPK (pk);
		return iLazy;
	}

	/**
	 * Returns the entity as given. All stored values come from readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PesquisaPergResultado entity = (PesquisaPergResultado)ipk;
		return entity;
	}

	/**
	 * The order must mirror write, because each reader call takes the next value and has no field
	 * name to match on.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PesquisaPergResultado entity = (PesquisaPergResultado)ipk;
		entity.setRespostaDescricao (reader.readString());
		entity.setSglRespostaDescricao (reader.readString());
		entity.setObservacao (reader.readString());
		entity.setValor (reader.readString());
		// A lazy entity keeps the raw PesquisaResultado id. A full entity loads the object with
		// readObject. Both branches use the one slot that write fills.
		if (ipk instanceof ILazy) {
			((PesquisaPergResultadoLazy)entity).setPesquisaResultado (reader.readLong());
		} else {
			entity.setPesquisaResultado ((PesquisaResultado)reader.readObject(PesquisaResultado.class));
		}
		if (ipk instanceof ILazy) {
			((PesquisaPergResultadoLazy)entity).setPesquisaPergunta (reader.readLong());
		} else {
			entity.setPesquisaPergunta ((PesquisaPergunta)reader.readObject(PesquisaPergunta.class));
		}
		// Both child lists are looked up through the child type's pesquisaPergResultado field,
		// using this entity as the owner.
		entity.setPesqPergResultOpcList (reader.readOneToManyList(ipk, PesquisaPergResulOpcao.class, "pesquisaPergResultado"));
		entity.setPesquisaImagemList (reader.readOneToManyList(ipk, PesquisaImagem.class, "pesquisaPergResultado"));
		// The two indicator flags are single bytes, matching writeByte in write.
		entity.setIdnPerguntaPulada (reader.readByte());
		entity.setIdnRespostaOutro (reader.readByte());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {"respostaDescricao", "sglRespostaDescricao", "observacao", "valor", "pesquisaResultado", "pesquisaPergunta", "pesqPergResultOpcList", "pesquisaImagemList", "idnPerguntaPulada", "idnRespostaOutro"};
	}

	public String[] getIndexes() {
		// Same as getFields without the two one-to-many lists, leaving eight names.
		return new String[] {"respostaDescricao", "sglRespostaDescricao", "observacao", "valor", "pesquisaResultado", "pesquisaPergunta", "idnPerguntaPulada", "idnRespostaOutro"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		PesquisaPergResultado entity = (PesquisaPergResultado)ipk;
		writer.writeString (entity.getRespostaDescricao());
		writer.writeString (entity.getSglRespostaDescricao());
		writer.writeString (entity.getObservacao());
		writer.writeString (entity.getValor());
		if (entity instanceof PesquisaPergResultadoLazy) {
			writer.writeLong (PesquisaResultado.class, ((PesquisaPergResultadoLazy)entity).getIdPesquisaResultado());
		} else {
			// A null reference is written as id 0L.
			writer.writeLong (PesquisaResultado.class, entity.getPesquisaResultado()!=null ? entity.getPesquisaResultado().getIdPesquisaResultado() : 0L);
		}
		if (entity instanceof PesquisaPergResultadoLazy) {
			writer.writeLong (PesquisaPergunta.class, ((PesquisaPergResultadoLazy)entity).getIdPesquisaPergunta());
		} else {
			writer.writeLong (PesquisaPergunta.class, entity.getPesquisaPergunta()!=null ? entity.getPesquisaPergunta().getIdPesquisaPergunta() : 0L);
		}
		// The children are written with the same owner and field name that readOthers uses to read
		// them back.
		writer.writeOneToManyList (ipk, entity.getPesqPergResultOpcList(), PesquisaPergResulOpcao.class, "pesquisaPergResultado");
		writer.writeOneToManyList (ipk, entity.getPesquisaImagemList(), PesquisaImagem.class, "pesquisaPergResultado");
		writer.writeByte (entity.getIdnPerguntaPulada());
		writer.writeByte (entity.getIdnRespostaOutro());
	}

	public long getSignature() {
		return 4147054472L;
	}

	/**
	 * Names PesquisaResultado as the parent entity.
	 */
	public Class getParentEntity() {
		return PesquisaResultado.class;
	}

	public int getParentFieldIndex() {
		// Index 4 is where "pesquisaResultado" sits in getFields, counting from 0:
		// respostaDescricao 0, sglRespostaDescricao 1, observacao 2, valor 3, pesquisaResultado 4.
		// Reordering the fields would require changing this number.
		return 4;
	}
}
