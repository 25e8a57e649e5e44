/*
 * Serializes ChamadoNotificacao records, which tie a Usuario to a Chamado with last-access values
 * and two byte flags. write emits the Usuario id, the Chamado id, two dates, a time string and two
 * bytes, and readOthers consumes that same sequence. Instances come from createInstance or
 * createLazyInstance. The lazy kind holds the two references as raw ids, and the full kind
 * receives objects resolved by the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoNotificacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoNotificacao;

/**
 * Maps ChamadoNotificacao. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class ChamadoNotificacaoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ChamadoNotificacao();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ChamadoNotificacaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ChamadoNotificacao entity = (ChamadoNotificacao) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ChamadoNotificacao entity = (ChamadoNotificacao) ipk;
		// Usuario is read first because write puts its id first; lazy instances store the id, full
		// ones a resolved Usuario.
		if (ipk instanceof ILazy) {
			((ChamadoNotificacaoLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		if (ipk instanceof ILazy) {
			((ChamadoNotificacaoLazy) entity).setChamado(reader.readLong());
		} else {
			entity.setChamado((Chamado) reader.readObject(Chamado.class));
		}
		// Two separate dates are read here, ultimoAcesso then dataUltimoAcesso, while the hour is
		// kept as a string. Swapping the two dates in write without changing this would assign
		// each value to the other field.
		entity.setUltimoAcesso(reader.readDate());
		entity.setDataUltimoAcesso(reader.readDate());
		entity.setHoraUltimoAcesso(reader.readString());
		entity.setIdnEnviarEmail(reader.readByte());
		entity.setIdnNaoLido(reader.readByte());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"usuario",
			"chamado",
			"ultimoAcesso",
			"dataUltimoAcesso",
			"horaUltimoAcesso",
			"idnEnviarEmail",
			"idnNaoLido"
		};
	}

	public String[] getIndexes() {
		return new String[] {
			"usuario",
			"chamado",
			"ultimoAcesso",
			"dataUltimoAcesso",
			"horaUltimoAcesso",
			"idnEnviarEmail",
			"idnNaoLido"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ChamadoNotificacao entity = (ChamadoNotificacao) ipk;
		// For a lazy entity the stored id is written directly; otherwise the loaded Usuario
		// supplies it, or 0 if it is null.
		if (entity instanceof ChamadoNotificacaoLazy) {
			writer.writeLong(Usuario.class, ((ChamadoNotificacaoLazy) entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0);
		}
		if (entity instanceof ChamadoNotificacaoLazy) {
			writer.writeLong(Chamado.class, ((ChamadoNotificacaoLazy) entity).getIdChamado());
		} else {
			// With getChamado() null this writes 0, the same encoding used for an absent Usuario
			// above.
			writer.writeLong(Chamado.class, entity.getChamado() != null ? entity.getChamado().getIdChamado() : 0);
		}
		writer.writeDate(entity.getUltimoAcesso());
		writer.writeDate(entity.getDataUltimoAcesso());
		writer.writeString(entity.getHoraUltimoAcesso());
		// The two flags end the record in the order readOthers reads them: idnEnviarEmail, then
		// idnNaoLido.
		writer.writeByte(entity.getIdnEnviarEmail());
		writer.writeByte(entity.getIdnNaoLido());
	}

	public long getSignature() {
		return 3446628639L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
