/*
 * Converts a LicencaHistorico entity to and from the sequential record format, using the same
 * positional contract as the other mappers. write emits 15 values. read consumes the first 8, from
 * fimAcesso through sessionId, and readOthers consumes the last 7, starting with the licenca and
 * usuario references. The value order in all three methods must match getFields. Each reference is
 * stored as a numeric id, and it is resolved to an object only when the target instance is not
 * lazy.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LicencaHistoricoLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.licenca.Licenca;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaHistorico;

public class LicencaHistoricoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new LicencaHistorico();
		ipk.setPK(pk);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new LicencaHistoricoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads only the plain scalar fields: dates, strings and the idnDispositivoPrincipal byte.
	 * None of them depends on the other entities, so there is nothing here to resolve.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws com.dorrotec.persistence.api.exception.PersistenceException {
		LicencaHistorico entity = (LicencaHistorico)ipk;
		entity.setFimAcesso(reader.readDate());
		entity.setNavegador(reader.readString());
		entity.setIdentificadorDispositivo(reader.readString());
		entity.setIdnDispositivoPrincipal(reader.readByte());
		entity.setSglTipoAcesso(reader.readString());
		entity.setHoraInicioAcesso(reader.readString());
		entity.setHoraFimAcesso(reader.readString());
		entity.setSessionId(reader.readString());
		return entity;
	}

	/**
	 * Reads licenca and usuario first. For an ILazy instance they stay as raw ids; otherwise
	 * reader.readObject resolves them to objects. The remaining dates and long counters follow, in
	 * the order write emits them after sessionId.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws com.dorrotec.persistence.api.exception.PersistenceException {
		LicencaHistorico entity = (LicencaHistorico)ipk;
		if (ipk instanceof ILazy) {
			((LicencaHistoricoLazy) entity).setLicenca(reader.readLong());
		} else {
			entity.setLicenca((com.dorrotec.sim3g.entity.api.model.licenca.Licenca)reader.readObject(Licenca.class));
		}
		if (ipk instanceof ILazy) {
			((LicencaHistoricoLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((com.dorrotec.sim3g.entity.api.model.Usuario)reader.readObject(Usuario.class));
		}
		entity.setInicioAcesso(reader.readDate());
		entity.setTempo(reader.readLong());
		entity.setDataTransmissao(reader.readDate());
		entity.setPontosAdicionados(reader.readLong());
		entity.setPontosAtualizados(reader.readLong());
		return entity;
	}

	public String[] getFields() throws com.dorrotec.persistence.api.exception.PersistenceException {
		return new String[] {"fimAcesso", "navegador", "identificadorDispositivo", "idnDispositivoPrincipal", "sglTipoAcesso", "horaInicioAcesso", "horaFimAcesso", "sessionId", "licenca", "usuario", "inicioAcesso", "tempo", "dataTransmissao", "pontosAdicionados", "pontosAtualizados"};
	}

	/**
	 * Matches getFields entry for entry, because LicencaHistorico has no one-to-many lists to
	 * leave out.
	 */
	public String[] getIndexes() {
		return new String[] {"fimAcesso", "navegador", "identificadorDispositivo", "idnDispositivoPrincipal", "sglTipoAcesso", "horaInicioAcesso", "horaFimAcesso", "sessionId", "licenca", "usuario", "inicioAcesso", "tempo", "dataTransmissao", "pontosAdicionados", "pontosAtualizados"};
	}
	/**
	 * Emits the 8 values that read consumes, then the 7 that readOthers consumes, all in one
	 * sequence.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws com.dorrotec.persistence.api.exception.PersistenceException {
		LicencaHistorico entity = (LicencaHistorico)ipk;
		writer.writeDate(entity.getFimAcesso());
		writer.writeString(entity.getNavegador());
		writer.writeString(entity.getIdentificadorDispositivo());
		writer.writeByte(entity.getIdnDispositivoPrincipal());
		writer.writeString(entity.getSglTipoAcesso());
		writer.writeString(entity.getHoraInicioAcesso());
		writer.writeString(entity.getHoraFimAcesso());
		writer.writeString(entity.getSessionId());
		// A lazy instance writes the id it holds. Otherwise the id comes from the Licenca object,
		// or 0 when it is null, so a record with no licenca stores 0.
		if (entity instanceof LicencaHistoricoLazy) {
			writer.writeLong(Licenca.class, ((LicencaHistoricoLazy)entity).getIdLicenca());
		} else {
			writer.writeLong(Licenca.class, entity.getLicenca() != null ? entity.getLicenca().getIdLicenca() : 0);
		}
		if (entity instanceof LicencaHistoricoLazy) {
			writer.writeLong(Usuario.class, ((LicencaHistoricoLazy)entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		}
		writer.writeDate(entity.getInicioAcesso());
		writer.writeLong(entity.getTempo());
		writer.writeDate(entity.getDataTransmissao());
		writer.writeLong(entity.getPontosAdicionados());
		writer.writeLong(entity.getPontosAtualizados());
	}

	public long getSignature() {
		return 2102584003L;
	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
