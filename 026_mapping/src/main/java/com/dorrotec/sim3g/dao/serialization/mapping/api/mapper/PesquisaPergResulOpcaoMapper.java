/*
 * Converts PesquisaPergResulOpcao entities to and from the sequential entity reader and writer.
 * After createInstance or createLazyInstance sets the key, readOthers fills the values, and write
 * emits them in the same order. The order is three references stored as ids (PesquisaPergResposta,
 * PesquisaPergResultado, PesquisaPerguntaOpcao), then idRegistroTabelaOrigem, the row and column
 * positions, the answer text, date and time. Unlike its parent mappers, this mapper stores no
 * child lists.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesquisaPergResulOpcaoLazy;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaOpcao;

public class PesquisaPergResulOpcaoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PesquisaPergResulOpcao();
		ipk.setPK (pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new PesquisaPergResulOpcaoLazy();
		iLazy.setPK (pk);
		return iLazy;
	}

	/**
	 * Returns the entity untouched. Every stored value is read by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PesquisaPergResulOpcao entity = (PesquisaPergResulOpcao)ipk;
		return entity;
	}

	/**
	 * Values are consumed by position, so this sequence has to mirror write. Swapping any two
	 * reads would assign one slot's value to another field.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PesquisaPergResulOpcao entity = (PesquisaPergResulOpcao)ipk;
		// Each of the three references follows the same rule. A lazy entity stores the raw id from
		// readLong, and a full entity gets a loaded object from readObject for that class.
		if (ipk instanceof ILazy) {
			((PesquisaPergResulOpcaoLazy)entity).setPesquisaPergResposta (reader.readLong());
		} else {
			entity.setPesquisaPergResposta ((PesquisaPergResposta)reader.readObject(PesquisaPergResposta.class));
		}
		if (ipk instanceof ILazy) {
			((PesquisaPergResulOpcaoLazy)entity).setPesquisaPergResultado (reader.readLong());
		} else {
			entity.setPesquisaPergResultado ((PesquisaPergResultado)reader.readObject(PesquisaPergResultado.class));
		}
		if (ipk instanceof ILazy) {
			((PesquisaPergResulOpcaoLazy)entity).setPesquisaPerguntaOpcao (reader.readLong());
		} else {
			entity.setPesquisaPerguntaOpcao ((PesquisaPerguntaOpcao)reader.readObject(PesquisaPerguntaOpcao.class));
		}
		// The plain values start after the three reference slots. The time is kept as a string,
		// separate from the date.
		entity.setIdRegistroTabelaOrigem (reader.readLong());
		entity.setRespPosicaoLinha (reader.readLong());
		entity.setRespPosicaoColuna (reader.readLong());
		entity.setRespostaDescricao (reader.readString());
		entity.setRespostaData (reader.readDate());
		entity.setRespostaHora (reader.readString());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		// Gives nine names in the same order as the read and write sequences.
		return new String[] {"pesquisaPergResposta", "pesquisaPergResultado", "pesquisaPerguntaOpcao", "idRegistroTabelaOrigem", "respPosicaoLinha", "respPosicaoColuna", "respostaDescricao", "respostaData", "respostaHora"};
	}

	public String[] getIndexes() {
		return new String[] {"pesquisaPergResposta", "pesquisaPergResultado", "pesquisaPerguntaOpcao", "idRegistroTabelaOrigem", "respPosicaoLinha", "respPosicaoColuna", "respostaDescricao", "respostaData", "respostaHora"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		PesquisaPergResulOpcao entity = (PesquisaPergResulOpcao)ipk;
		// A lazy entity writes the id it already holds, so no referenced object is needed.
		if (entity instanceof PesquisaPergResulOpcaoLazy) {
			writer.writeLong (PesquisaPergResposta.class, ((PesquisaPergResulOpcaoLazy)entity).getIdPesquisaPergResposta());
		} else {
			// A null reference is written as 0L. For example, an option with no
			// PesquisaPergResposta stores 0 in the first slot, and a lazy read later gets 0 back
			// as its id.
			writer.writeLong (PesquisaPergResposta.class, entity.getPesquisaPergResposta()!=null ? entity.getPesquisaPergResposta().getIdPesquisaPergResposta() : 0L);
		}
		if (entity instanceof PesquisaPergResulOpcaoLazy) {
			writer.writeLong (PesquisaPergResultado.class, ((PesquisaPergResulOpcaoLazy)entity).getIdPesquisaPergResultado());
		} else {
			writer.writeLong (PesquisaPergResultado.class, entity.getPesquisaPergResultado()!=null ? entity.getPesquisaPergResultado().getIdPesquisaPergResultado() : 0L);
		}
		if (entity instanceof PesquisaPergResulOpcaoLazy) {
			writer.writeLong (PesquisaPerguntaOpcao.class, ((PesquisaPergResulOpcaoLazy)entity).getIdPesquisaPerguntaOpcao());
		} else {
			writer.writeLong (PesquisaPerguntaOpcao.class, entity.getPesquisaPerguntaOpcao()!=null ? entity.getPesquisaPerguntaOpcao().getIdPesquisaPerguntaOpcao() : 0L);
		}
		writer.writeLong (entity.getIdRegistroTabelaOrigem());
		writer.writeLong (entity.getRespPosicaoLinha());
		writer.writeLong (entity.getRespPosicaoColuna());
		writer.writeString (entity.getRespostaDescricao());
		writer.writeDate (entity.getRespostaData());
		writer.writeString (entity.getRespostaHora());
	}

	public long getSignature() {
		return 3150285189L;
	}

	/**
	 * Names no parent entity, and the field index below is 0. PesquisaPergResultadoMapper, by
	 * contrast, returns a parent.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
