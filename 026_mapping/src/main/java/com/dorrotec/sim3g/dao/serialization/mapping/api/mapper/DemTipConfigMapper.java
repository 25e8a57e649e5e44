/*
 * Serializes DemTipConfig records: an active flag byte followed by DemandaTipo and Cultura
 * references stored as long ids. read consumes the flag, then readOthers reads the two ids. write
 * emits flag, DemandaTipo and Cultura in that order, matching getFields and getIndexes. Lazy
 * instances keep the raw ids, and full instances get objects from readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DemTipConfigLazy;
import com.dorrotec.sim3g.entity.api.model.DemTipConfig;
import com.dorrotec.sim3g.entity.api.model.DemandaTipo;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

/**
 * Implementation for Java Beans serialization mapping
 */
public class DemTipConfigMapper implements IMapper {

    /**
     * Creates the full entity with only its primary key set; the flag and references are filled by
     * the two reading phases.
     */
    @Override
    public IPrimaryKey createInstance(long idObject) {
        IPrimaryKey objInst = new DemTipConfig();
        objInst.setPK(idObject);
        return objInst;
    }

    /**
     * The lazy variant takes long ids for demandaTipo and cultura instead of loaded objects.
     */
    @Override
    public ILazy createLazyInstance(long idObject) {
        ILazy objInst = new DemTipConfigLazy();
        objInst.setPK(idObject);
        return objInst;
    }

    /**
     * The first phase reads only idnAtivo, so readOthers must follow on the same reader to pick up
     * the references.
     */
    @Override
    public IPrimaryKey read(IEntityReader rdr, IPrimaryKey objInst) throws PersistenceException {
        DemTipConfig obj = DemTipConfig.class.cast(objInst);

        obj.setIdnAtivo(rdr.readByte());

        return obj;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader rdr, IPrimaryKey objInst) throws PersistenceException {
        DemTipConfig obj = DemTipConfig.class.cast(objInst);


        // Lazy instances store the DemandaTipo id, and full instances store the resolved object.
        // Both branches consume one slot.
        if (objInst instanceof ILazy) {
            DemTipConfigLazy.class.cast(obj).setDemandaTipo(rdr.readLong());
        } else {
            obj.setDemandaTipo(DemandaTipo.class.cast(rdr.readObject(DemandaTipo.class)));
        }


        // The Cultura reference follows in the next slot with the same lazy-or-full choice.
        if (objInst instanceof ILazy) {
            DemTipConfigLazy.class.cast(obj).setCultura(rdr.readLong());
        } else {
            obj.setCultura(Cultura.class.cast(rdr.readObject(Cultura.class)));
        }

        return obj;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {
                "idnAtivo",
                "demandaTipo",
                "cultura",
        };
    }

    @Override
    public String[] getIndexes() {
        return new String[] {
                "idnAtivo",
                "demandaTipo",
                "cultura",
        };
    }

    @Override
    public void write(IEntityWriter wrt, IPrimaryKey objInst) throws PersistenceException {
        DemTipConfig obj = DemTipConfig.class.cast(objInst);

        // The flag is written first, matching its place in read.
        wrt.writeByte(obj.getIdnAtivo());

        // A full object with a null DemandaTipo writes 0. For example, demandaTipo id 5 with no
        // cultura produces 5 and then 0.
        if (obj instanceof DemTipConfigLazy) {
            wrt.writeLong(DemandaTipo.class, DemTipConfigLazy.class.cast(obj).getIdDemandaTipo());
        } else {
            wrt.writeLong(DemandaTipo.class, obj.getDemandaTipo() != null ? obj.getDemandaTipo().getIdDemandaTipo() : 0);
        }

        if (obj instanceof DemTipConfigLazy) {
            wrt.writeLong(Cultura.class, DemTipConfigLazy.class.cast(obj).getIdCultura());
        } else {
            wrt.writeLong(Cultura.class, obj.getCultura() != null ? obj.getCultura().getIdCultura() : 0);
        }
    }

    @Override
    public long getSignature() {
        return 456931340L;
    }

    /**
     * No parent entity is reported, and the field index is 0.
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
