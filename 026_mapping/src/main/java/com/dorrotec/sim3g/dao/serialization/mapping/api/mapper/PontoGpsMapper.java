/*
 * Converts a PontoGps record to and from storage: four references (PontoGpsArea, Veiculo,
 * Dispositivo, Usuario), followed by latitude, longitude, altitude, an ordering number and two
 * dates. write emits everything in one pass, but reading is split: read consumes the four
 * reference slots and readOthers the six scalar slots. Callers must therefore run read before
 * readOthers for the slots to line up. The mapper reports PontoGpsArea as its parent with field
 * index 0, which is the position of pontoGpsArea in getFields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PontoGpsLazy;
import com.dorrotec.sim3g.entity.api.model.Dispositivo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;

public class PontoGpsMapper implements IMapper {

	/**
	 * Returns an eager entity carrying only its primary key, ready for read and readOthers to
	 * fill.
	 */
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PontoGps();
		ipk.setPK(pk);
		return ipk;
	}

    /**
     * Returns a PontoGpsLazy with its key set. Because it is an ILazy, read stores reference ids
     * on it rather than objects.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new PontoGpsLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

	/**
	 * Consumes the four reference slots in write order. Lazy instances keep raw ids, and eager
	 * ones receive objects of the named class from the reader. An ILazy here must be a
	 * PontoGpsLazy or the cast throws.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		PontoGps entity = (PontoGps) ipk;
		if (ipk instanceof ILazy) {
			((PontoGpsLazy) entity).setPontoGpsArea(reader.readLong());
		} else {
			entity.setPontoGpsArea((PontoGpsArea) reader.readObject(PontoGpsArea.class));
		}
		if (ipk instanceof ILazy) {
			((PontoGpsLazy) entity).setVeiculo(reader.readLong());
		} else {
			entity.setVeiculo((Veiculo) reader.readObject(Veiculo.class));
		}
		if (ipk instanceof ILazy) {
			((PontoGpsLazy) entity).setDispositivo(reader.readLong());
		} else {
			entity.setDispositivo((Dispositivo) reader.readObject(Dispositivo.class));
		}
		if (ipk instanceof ILazy) {
			((PontoGpsLazy) entity).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		}
		return entity;
	}

	/**
	 * Continues from where read stopped, with the scalar tail in write order.
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		PontoGps entity = (PontoGps) ipk;
		entity.setLatitude(reader.readBigDecimal());
		entity.setLongitude(reader.readBigDecimal());
		entity.setAltitude(reader.readBigDecimal());
		// ordemPonto is a plain long value, not a reference, so no class is involved in reading
		// it.
		entity.setOrdemPonto(reader.readLong());
		entity.setDataCadastro(reader.readDate());
		entity.setDataAtualizacao(reader.readDate());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
        final String[] indexes = {
            "pontoGpsArea",
            "veiculo",
            "dispositivo",
            "usuario",
            "latitude",
            "longitude",
            "altitude",
            "ordemPonto",
            "dataCadastro",
            "dataAtualizacao"
        };
		return indexes;
	}

    /**
     * Identical to getFields: all ten slots, with no collection to exclude.
     */
    @Override
    public String[] getIndexes() {
        final String[] indexes = {
            "pontoGpsArea",
            "veiculo",
            "dispositivo",
            "usuario",
            "latitude",
            "longitude",
            "altitude",
            "ordemPonto",
            "dataCadastro",
            "dataAtualizacao"
        };
        return indexes;
    }
	
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		PontoGps entity = (PontoGps) ipk;
		// A null reference becomes 0L. For example, an eager point without a veiculo writes 0
		// under Veiculo.class.
		if (entity instanceof PontoGpsLazy) {
			writer.writeLong(PontoGpsArea.class, ((PontoGpsLazy) entity).getIdPontoGpsArea());
		} else {
			writer.writeLong(PontoGpsArea.class, (entity.getPontoGpsArea() != null) ? entity.getPontoGpsArea().getIdPontoGpsArea() : 0L);
		}
		if (entity instanceof PontoGpsLazy) {
			writer.writeLong(Veiculo.class, ((PontoGpsLazy) entity).getIdVeiculo());
		} else {
			writer.writeLong(Veiculo.class, (entity.getVeiculo() != null) ? entity.getVeiculo().getIdVeiculo() : 0L);
		}
		if (entity instanceof PontoGpsLazy) {
			writer.writeLong(Dispositivo.class, ((PontoGpsLazy) entity).getIdDispositivo());
		} else {
			writer.writeLong(Dispositivo.class, (entity.getDispositivo() != null) ? entity.getDispositivo().getIdDispositivo() : 0L);
		}
		if (entity instanceof PontoGpsLazy) {
			writer.writeLong(Usuario.class, ((PontoGpsLazy) entity).getIdUsuario());
		} else {
			writer.writeLong(Usuario.class, (entity.getUsuario() != null) ? entity.getUsuario().getIdUsuario() : 0L);
		}
        writer.writeBigDecimal(entity.getLatitude());
        writer.writeBigDecimal(entity.getLongitude());
        writer.writeBigDecimal(entity.getAltitude());
		// ordemPonto uses the one-argument writeLong, unlike the references above, which pass
		// their target class.
		writer.writeLong(entity.getOrdemPonto());
		writer.writeDate(entity.getDataCadastro());
		writer.writeDate(entity.getDataAtualizacao());
	}

	@Override
	public long getSignature() {
		return 2868998826L;
	}

	/**
	 * Returns PontoGpsArea as the parent; PontoGpsAreaMapper reads and writes its pontoGpsList
	 * using this entity's pontoGpsArea field.
	 */
	@Override
	public Class getParentEntity() {
		return PontoGpsArea.class;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
