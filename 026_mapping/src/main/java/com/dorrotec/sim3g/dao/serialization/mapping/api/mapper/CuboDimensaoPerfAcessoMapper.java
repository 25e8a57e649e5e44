/*
 * Maps CuboDimensaoPerfAcesso, the join entity that CuboDimensaoMapper names when it reads and
 * writes its PerfilAcesso list. It holds one CuboDimensao reference, one PerfilAcesso reference
 * and nothing else. Both references are handled the same way: lazy instances move the bare ids,
 * and full instances read whole objects and write the ids of the loaded ones.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CuboDimensaoPerfAcessoLazy;
import com.dorrotec.sim3g.entity.api.model.CuboDimensao;
import com.dorrotec.sim3g.entity.api.model.CuboDimensaoPerfAcesso;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

public class CuboDimensaoPerfAcessoMapper implements IMapper {
	
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CuboDimensaoPerfAcesso();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CuboDimensaoPerfAcessoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * Reads nothing; both ids or objects are taken in readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CuboDimensaoPerfAcesso entity = (CuboDimensaoPerfAcesso) ipk;
		return entity;
	}
	
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CuboDimensaoPerfAcesso entity = (CuboDimensaoPerfAcesso) ipk;
		// cuboDimensao is read before perfilAcesso, the same order write uses and getFields lists.
		if (ipk instanceof ILazy) {
			((CuboDimensaoPerfAcessoLazy) entity).setCuboDimensao(reader.readLong());
		}
		else {
			entity.setCuboDimensao((CuboDimensao) reader.readObject(CuboDimensao.class));
		}
		if (ipk instanceof ILazy) {
			((CuboDimensaoPerfAcessoLazy) entity).setPerfilAcesso(reader.readLong());
		}
		else {
			entity.setPerfilAcesso((PerfilAcesso) reader.readObject(PerfilAcesso.class));
		}
		return entity;
	}
	
	public String[] getFields() throws PersistenceException {
		return new String[] { "cuboDimensao", "perfilAcesso" };
	}

	/**
	 * Lists both references as indexes, the same as getFields.
	 */
	public String[] getIndexes() {
		return new String[] { "cuboDimensao", "perfilAcesso" };
	}
	
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		CuboDimensaoPerfAcesso entity = (CuboDimensaoPerfAcesso) ipk;
		// A lazy instance writes its stored id directly, without needing a loaded object.
		if (entity instanceof CuboDimensaoPerfAcessoLazy) {
			writer.writeLong(CuboDimensao.class, ((CuboDimensaoPerfAcessoLazy) entity).getIdCuboDimensao());
		}
		else {
			// A missing CuboDimensao writes 0. For example, a full link with only perfilAcesso set
			// stores 0 followed by that profile's id.
			writer.writeLong(CuboDimensao.class, entity.getCuboDimensao() != null ? entity.getCuboDimensao().getIdCuboDimensao() : 0);
		}
		if (entity instanceof CuboDimensaoPerfAcessoLazy) {
			writer.writeLong(PerfilAcesso.class, ((CuboDimensaoPerfAcessoLazy) entity).getIdPerfilAcesso());
		}
		else {
			writer.writeLong(PerfilAcesso.class, entity.getPerfilAcesso() != null ? entity.getPerfilAcesso().getIdPerfilAcesso() : 0);
		}
	}
	
	public long getSignature() {
		return 1305408270l;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
