/*
 * Serializes ParceiroLocal entities as a partner id, a location id, an export flag byte and an ERP
 * code string, in that order. createInstance and createLazyInstance produce full or lazy objects
 * that hold only the key. read returns the object as it is, and readOthers reads all four values
 * in the order write emits them. References stay as long ids on lazy objects and become loaded
 * entities on full ones. No parent entity is declared.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParceiroLocalLazy;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;

/**
 * Implementação do mapeamento de leitura e escrita da entidade ParceiroLocal.
 */
public class ParceiroLocalMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ParceiroLocal();
        ipk.setPK(pk);

        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {

        ILazy iLazy = new ParceiroLocalLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {

        // No values are read here; all four are consumed in readOthers.
        ParceiroLocal entity = (ParceiroLocal) ipk;

        return entity;

    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
            throws PersistenceException {

        ParceiroLocal entity = (ParceiroLocal) ipk;

        // The partner comes before the location in the stream. Lazy objects keep the raw id, while
        // full ones get the Parceiro entity from the reader.
        if (ipk instanceof ILazy) {
        	((ParceiroLocalLazy) entity).setParceiro(reader.readLong());
        } else {
        	entity.setParceiro(reader.readObject(com.dorrotec.sim3g.entity.api.model.Parceiro.class));
        }

        if (ipk instanceof ILazy) {
        	((ParceiroLocalLazy) entity).setLocal(reader.readLong());
        } else {
        	entity.setLocal(reader.readObject(com.dorrotec.sim3g.entity.api.model.Local.class));
        }
        // The flag and the code follow the two references, matching the last two writes in write.
        entity.setIdnExportadoERP(reader.readByte());
        entity.setCodigoERP(reader.readString());

        return entity;

    }

    @Override
    public String[] getFields() throws PersistenceException {
        // The names mirror the stream order used by write and readOthers.
        return new String[]{
        		"parceiro",
        		"local",
        		"idnExportadoERP",
                "codigoERP"
        };
    }

    @Override
    public String[] getIndexes() {
        return new String[]{
                "parceiro",
        		"local",
        		"idnExportadoERP",
                "codigoERP"
        };
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk)
            throws PersistenceException {

        //na melhor das hipoteses o cast vai dar certo
        ParceiroLocal entity = (ParceiroLocal) ipk;

        // A lazy entity writes the ids it already holds. For a full entity whose partner has id 12
        // and whose location is null, the stream gets 12 and then 0.
        if (entity instanceof ParceiroLocalLazy) {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Parceiro.class, ((ParceiroLocalLazy)entity).getIdParceiro());
        } else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Parceiro.class, (entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0));
        }
        if (entity instanceof ParceiroLocalLazy) {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class, ((ParceiroLocalLazy)entity).getIdLocal());
        } else {
            writer.writeLong(com.dorrotec.sim3g.entity.api.model.Local.class, (entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0));
        }
        // These plain values are written after both references, so readOthers, which reads them
        // last, stays in step.
        writer.writeByte(entity.getIdnExportadoERP());
        writer.writeString(entity.getCodigoERP());

    }

    @Override
    public long getSignature() {
        return 2856177093L;
    }

    @Override
    public Class getParentEntity() {
        // This returns null, with index 0 below, so no field of this entity is linked to a parent.
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

}
