/*
 * Stores a CatalogoParceiro as two references, parceiro and then catalogo. Both are handled in
 * readOthers, and read consumes nothing. A CatalogoParceiroLazy reads each reference as a long and
 * writes its stored id tagged with the entity class. A full entity loads the referenced objects
 * and writes them whole through writeObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CatalogoParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.CatalogoParceiro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class CatalogoParceiroMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;
		ipk = new CatalogoParceiro();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy;
		iLazy = new CatalogoParceiroLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Leaves the stream untouched; both references come from readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CatalogoParceiro entity = (CatalogoParceiro) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CatalogoParceiro entity = (CatalogoParceiro) ipk;
		// parceiro comes first here, the reverse of the catalogo-first order in
		// CatalogoGrupoUsuarioMapper; write and getFields follow this same parceiro-then-catalogo
		// order.
		if (ipk instanceof ILazy) {
			((CatalogoParceiroLazy) entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}
		if (ipk instanceof ILazy) {
			((CatalogoParceiroLazy) entity).setCatalogo(reader.readLong());
		} else {
			entity.setCatalogo((Catalogo) reader.readObject(Catalogo.class));
		}
		return entity;
	}

	/**
	 * catalogo is the field name CatalogoMapper passes when it reads and writes its
	 * catalogoParceiroList.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {  "parceiro",
								"catalogo" };
	}

	public String[] getIndexes() {
		return new String[] { 	"parceiro",
								"catalogo" };
	}

	/**
	 * Must emit parceiro before catalogo so that readOthers reads each value into its matching
	 * slot.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		CatalogoParceiro entity = (CatalogoParceiro) ipk;
		if (entity instanceof CatalogoParceiroLazy) {
			writer.writeLong(Parceiro.class, ((CatalogoParceiroLazy) entity).getIdParceiro());
		} else {
			writer.writeObject(entity.getParceiro());
		}
		if (entity instanceof CatalogoParceiroLazy) {
			writer.writeLong(Catalogo.class, ((CatalogoParceiroLazy) entity).getIdCatalogo());
		} else {
			writer.writeObject(entity.getCatalogo());
		}
	}

	public long getSignature() {
		return 1786072567L;
	}
	
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
