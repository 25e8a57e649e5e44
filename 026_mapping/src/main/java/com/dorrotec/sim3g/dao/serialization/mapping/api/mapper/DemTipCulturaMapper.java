/*
 * Serializes DemTipCultura records, which consist only of a DemandaTipo and a Cultura reference,
 * each stored as a long id. read consumes nothing, so readOthers reads both ids in the order write
 * emits them, matching getFields and getIndexes. Lazy instances keep the raw ids, while full
 * instances resolve each reference through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DemTipCulturaLazy;
import com.dorrotec.sim3g.entity.api.model.DemTipCultura;
import com.dorrotec.sim3g.entity.api.model.DemandaTipo;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

/**
 * Implementation for Java Beans serialization mapping
 */
public class DemTipCulturaMapper implements IMapper {

    /**
     * Only the primary key is set; both references stay unset until readOthers runs.
     */
    @Override
    public IPrimaryKey createInstance(long idObject) {
        IPrimaryKey objInst = new DemTipCultura();
        objInst.setPK(idObject);
        return objInst;
    }

    /**
     * The lazy variant's setters take long ids, so references need not be loaded when the record
     * is read.
     */
    @Override
    public ILazy createLazyInstance(long idObject) {
        ILazy objInst = new DemTipCulturaLazy();
        objInst.setPK(idObject);
        return objInst;
    }

    /**
     * No value is read in this phase; the cast only checks the instance type.
     */
    @Override
    public IPrimaryKey read(IEntityReader rdr, IPrimaryKey objInst) throws PersistenceException {
        return DemTipCultura.class.cast(objInst);
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader rdr, IPrimaryKey objInst) throws PersistenceException {
        DemTipCultura obj = DemTipCultura.class.cast(objInst);


        // Lazy instances keep the DemandaTipo id, and full instances receive the object from
        // readObject.
        if (objInst instanceof ILazy) {
            DemTipCulturaLazy.class.cast(obj).setDemandaTipo(rdr.readLong());
        } else {
            obj.setDemandaTipo(DemandaTipo.class.cast(rdr.readObject(DemandaTipo.class)));
        }


        // The Cultura slot comes second, read the same way.
        if (objInst instanceof ILazy) {
            DemTipCulturaLazy.class.cast(obj).setCultura(rdr.readLong());
        } else {
            obj.setCultura(Cultura.class.cast(rdr.readObject(Cultura.class)));
        }

        return obj;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {
                "demandaTipo",
                "cultura",
        };
    }

    @Override
    public String[] getIndexes() {
        return new String[] {
                "demandaTipo",
                "cultura",
        };
    }

    @Override
    public void write(IEntityWriter wrt, IPrimaryKey objInst) throws PersistenceException {
        DemTipCultura obj = DemTipCultura.class.cast(objInst);

        // The lazy copy writes its stored id directly. A full object writes the referenced id, or
        // 0 when the reference is null, so a record with cultura id 2 and no demandaTipo writes 0
        // and then 2.
        if (obj instanceof DemTipCulturaLazy) {
            wrt.writeLong(DemandaTipo.class, DemTipCulturaLazy.class.cast(obj).getIdDemandaTipo());
        } else {
            wrt.writeLong(DemandaTipo.class, obj.getDemandaTipo() != null ? obj.getDemandaTipo().getIdDemandaTipo() : 0);
        }

        if (obj instanceof DemTipCulturaLazy) {
            wrt.writeLong(Cultura.class, DemTipCulturaLazy.class.cast(obj).getIdCultura());
        } else {
            wrt.writeLong(Cultura.class, obj.getCultura() != null ? obj.getCultura().getIdCultura() : 0);
        }
    }

    @Override
    public long getSignature() {
        return 3269671545L;
    }

    /**
     * Returns no parent entity, and getParentFieldIndex returns 0 with it.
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
