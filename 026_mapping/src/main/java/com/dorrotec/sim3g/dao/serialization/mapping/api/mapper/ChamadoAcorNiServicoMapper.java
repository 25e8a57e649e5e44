/*
 * Reads and writes ChamadoAcorNiServico records with nine fields: four String fields
 * (tempoCategorizacao, tempoANS, tempoANSGasto, tempoPrimeiraResposta), a Chamado reference,
 * dataBaseControle, horaBaseControle and two byte flags. read fills the four strings and
 * readOthers the rest, and write emits all nine in that same order, so all three must change
 * together. The Chamado reference is kept as a bare id on lazy instances and as the object from
 * readObject on full ones. getFields and getIndexes both list all nine fields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoAcorNiServicoLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAcorNiServico;

public class ChamadoAcorNiServicoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ChamadoAcorNiServico();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ChamadoAcorNiServicoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		ChamadoAcorNiServico entity = (ChamadoAcorNiServico)ipk;
		// All four are plain strings, read in the exact order write emits them.
		entity.setTempoCategorizacao(reader.readString());
		entity.setTempoANS(reader.readString());
		entity.setTempoANSGasto(reader.readString());
		entity.setTempoPrimeiraResposta(reader.readString());
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		ChamadoAcorNiServico entity = (ChamadoAcorNiServico)ipk;
		// A lazy instance keeps only the Chamado id; a full one gets the loaded object.
		if(ipk instanceof ILazy)
			((ChamadoAcorNiServicoLazy) entity).setChamado(reader.readLong());
		else{
			entity.setChamado((Chamado)reader.readObject(Chamado.class));
		}

		// The date uses readDate, while horaBaseControle right after it is stored as a string.
		entity.setDataBaseControle(reader.readDate());
		entity.setHoraBaseControle(reader.readString());
		// Both flags are single bytes, read in the order write emits them; they are the last two
		// values of the record.
		entity.setIdnCalculaTempo(reader.readByte());
		entity.setIdnANSDefinido(reader.readByte());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException{
		return new String[] {"tempoCategorizacao", "tempoANS", "tempoANSGasto", "tempoPrimeiraResposta", "chamado", "dataBaseControle", "horaBaseControle", "idnCalculaTempo", "idnANSDefinido"};
	}

	@Override
	public String[] getIndexes() {
		// Identical to getFields: every field, including the Chamado reference and the date, is
		// indexed.
		return new String[]{"tempoCategorizacao", "tempoANS", "tempoANSGasto", "tempoPrimeiraResposta", "chamado", "dataBaseControle", "horaBaseControle", "idnCalculaTempo", "idnANSDefinido"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		ChamadoAcorNiServico entity = (ChamadoAcorNiServico)ipk;
		writer.writeString(entity.getTempoCategorizacao());
		writer.writeString(entity.getTempoANS());
		writer.writeString(entity.getTempoANSGasto());
		writer.writeString(entity.getTempoPrimeiraResposta());
		if(entity instanceof ChamadoAcorNiServicoLazy)
			writer.writeLong(Chamado.class, ((ChamadoAcorNiServicoLazy) entity).getIdChamado());
		else{
			// A null chamado writes 0 in its slot, so the date and the fields after it still land
			// where readOthers expects them.
			writer.writeLong(Chamado.class, (entity.getChamado()!= null)?entity.getChamado().getIdChamado(): 0L);
		}
		// The date comes after the Chamado id and before horaBaseControle, matching readOthers.
		writer.writeDate(entity.getDataBaseControle());
		writer.writeString(entity.getHoraBaseControle());
		writer.writeByte(entity.getIdnCalculaTempo());
		writer.writeByte(entity.getIdnANSDefinido());
	}

	public long getSignature() {
		return 992129078L;
	}
	
	/**
	 * No parent entity is declared: getParentEntity returns null and this index is 0.
	 */
	@Override
	public int getParentFieldIndex() {
	return 0;
	}

	@Override
	public Class getParentEntity() {
	return null;
	}

}
