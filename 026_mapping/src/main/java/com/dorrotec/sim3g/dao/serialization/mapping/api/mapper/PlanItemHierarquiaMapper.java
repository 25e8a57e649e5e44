/*
 * Maps PlanItemHierarquia records, which hold two references to PlanejamentoItem, to and from a
 * stream of long ids under the IMapper contract. read consumes nothing, so readOthers reads both
 * ids in the order write emits them: planItemSup first, then planejamentoItem. A lazy instance
 * keeps the raw ids, while a full instance receives objects from readObject. No parent entity is
 * declared.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanItemHierarquiaLazy;
import com.dorrotec.sim3g.entity.api.model.PlanItemHierarquia;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItem;

public class PlanItemHierarquiaMapper implements IMapper{



	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PlanItemHierarquia();
        ipk.setPK(pk);
        return ipk;
    }

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new PlanItemHierarquiaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Consumes no stream values and returns its argument unchanged; readOthers handles all of the
     * data.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        PlanItemHierarquia entity = (PlanItemHierarquia) ipk;


        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        PlanItemHierarquia entity = (PlanItemHierarquia) ipk;

            // Both references share the PlanejamentoItem class, so only their order in the stream
            // distinguishes planItemSup from planejamentoItem.
            if(ipk instanceof ILazy)
        		((PlanItemHierarquiaLazy)entity).setPlanItemSup(reader.readLong());
            else
                entity.setPlanItemSup((PlanejamentoItem) reader.readObject(PlanejamentoItem.class));
            if(ipk instanceof ILazy)
        		((PlanItemHierarquiaLazy)entity).setPlanejamentoItem(reader.readLong());
            else
                entity.setPlanejamentoItem((PlanejamentoItem) reader.readObject(PlanejamentoItem.class));

        return entity;
    }



    public String[] getFields() throws PersistenceException {
        return new String[]{
                "planItemSup",
                "planejamentoItem",

        };
    }

    public String[] getIndexes() {
        return new String[]{
                "planItemSup",
                "planejamentoItem",

        };
    }

    /**
     * Writes both columns under PlanejamentoItem.class. Each takes getIdPlanejamentoItem of its
     * loaded item, or 0 when that item is null. Swapping the two blocks would exchange the two
     * references on the next read without any error.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

        long defaultId = 0;
        PlanItemHierarquia entity = (PlanItemHierarquia) ipk;

            if(entity instanceof PlanItemHierarquiaLazy)
                writer.writeLong(PlanejamentoItem.class, ((PlanItemHierarquiaLazy)entity).getIdPlanItemSup());
            else
                writer.writeLong(PlanejamentoItem.class, entity.getPlanItemSup() != null? entity.getPlanItemSup().getIdPlanejamentoItem() : 0);
            if(entity instanceof PlanItemHierarquiaLazy)
                writer.writeLong(PlanejamentoItem.class, ((PlanItemHierarquiaLazy)entity).getIdPlanejamentoItem());
            else
                writer.writeLong(PlanejamentoItem.class, entity.getPlanejamentoItem() != null? entity.getPlanejamentoItem().getIdPlanejamentoItem() : defaultId);

    }

    public long getSignature() {
        return 672265032L;
    }
    /**
     * Returns null to declare no parent entity, and getParentFieldIndex returns 0 alongside it.
     */
    public Class getParentEntity()
    {
        return null;
    }

    public int getParentFieldIndex()
    {
        return 0;
    }
}
