/*
 * Serializes DemTipVisitaCampo records: a mandatory flag byte followed by DemTipVisita and Campo
 * references stored as long ids. read takes the flag, and readOthers then takes the two
 * references. write emits flag, DemTipVisita and Campo in that order, matching getFields and
 * getIndexes. Lazy instances hold raw ids, and full instances hold objects resolved by readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DemTipVisitaCampoLazy;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.DemTipVisita;
import com.dorrotec.sim3g.entity.api.model.DemTipVisitaCampo;

/**
 * Implementation for Java Beans serialization mapping
 */
public class DemTipVisitaCampoMapper implements IMapper {

    /**
     * Builds the full entity with only the primary key set; the flag and references are filled by
     * read and readOthers.
     */
    @Override
    public IPrimaryKey createInstance(long idObject) {
        IPrimaryKey objInst = new DemTipVisitaCampo();
        objInst.setPK(idObject);
        return objInst;
    }

    /**
     * The lazy variant accepts long ids for demTipVisita and campo in place of loaded objects.
     */
    @Override
    public ILazy createLazyInstance(long idObject) {
        ILazy objInst = new DemTipVisitaCampoLazy();
        objInst.setPK(idObject);
        return objInst;
    }

    /**
     * The first phase reads only idnObrigatorio, so readOthers has to follow on the same reader to
     * consume the two references.
     */
    @Override
    public IPrimaryKey read(IEntityReader rdr, IPrimaryKey objInst) throws PersistenceException {
        DemTipVisitaCampo obj = DemTipVisitaCampo.class.cast(objInst);

        obj.setIdnObrigatorio(rdr.readByte());

        return obj;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader rdr, IPrimaryKey objInst) throws PersistenceException {
        DemTipVisitaCampo obj = DemTipVisitaCampo.class.cast(objInst);


        // Lazy instances store the DemTipVisita id, and full instances store the resolved object.
        // Either branch consumes one slot.
        if (objInst instanceof ILazy) {
            DemTipVisitaCampoLazy.class.cast(obj).setDemTipVisita(rdr.readLong());
        } else {
            obj.setDemTipVisita(DemTipVisita.class.cast(rdr.readObject(DemTipVisita.class)));
        }


        // The Campo reference is read next with the same lazy-or-full choice.
        if (objInst instanceof ILazy) {
            DemTipVisitaCampoLazy.class.cast(obj).setCampo(rdr.readLong());
        } else {
            obj.setCampo(Campo.class.cast(rdr.readObject(Campo.class)));
        }

        return obj;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {
                "idnObrigatorio",
                "demTipVisita",
                "campo",
        };
    }

    @Override
    public String[] getIndexes() {
        return new String[] {
                "idnObrigatorio",
                "demTipVisita",
                "campo",
        };
    }

    @Override
    public void write(IEntityWriter wrt, IPrimaryKey objInst) throws PersistenceException {
        DemTipVisitaCampo obj = DemTipVisitaCampo.class.cast(objInst);

        // The flag is written first, matching the slot read consumes.
        wrt.writeByte(obj.getIdnObrigatorio());

        // A full object writes the referenced DemTipVisita's id, or 0 when it is null. For
        // example, demTipVisita id 4 with campo id 9 writes 4 and then 9.
        if (obj instanceof DemTipVisitaCampoLazy) {
            wrt.writeLong(DemTipVisita.class, DemTipVisitaCampoLazy.class.cast(obj).getIdDemTipVisita());
        } else {
            wrt.writeLong(DemTipVisita.class, obj.getDemTipVisita() != null ? obj.getDemTipVisita().getIdDemTipVisita() : 0);
        }

        if (obj instanceof DemTipVisitaCampoLazy) {
            wrt.writeLong(Campo.class, DemTipVisitaCampoLazy.class.cast(obj).getIdCampo());
        } else {
            wrt.writeLong(Campo.class, obj.getCampo() != null ? obj.getCampo().getIdCampo() : 0);
        }
    }

    @Override
    public long getSignature() {
        return 535845169L;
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
