/*
 * Maps ProdutoRecCultOcor entities, made up of three entity references, to and from an entity
 * stream. read() consumes nothing, so all three references are decoded in readOthers(): cultura,
 * then produtoReceituario, then ocorrenciaDegenerativa. write() emits the three ids in that order.
 * A lazy instance keeps each reference as a raw long id, while a plain instance receives objects
 * resolved by reader.readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoRecCultOcorLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecCultOcor;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituario;

public class ProdutoRecCultOcorMapper implements IMapper {

    /**
     * Returns 0 with a null parent entity, so no parent relation is declared.
     */
    public int getParentFieldIndex() {
        return 0;
    }

    /**
     * No parent entity is declared for this mapping.
     */
    public Class getParentEntity() {
        return null;
    }

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ProdutoRecCultOcor();
        ipk.setPK(pk);
        return ipk;    
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ProdutoRecCultOcorLazy();
        iLazy.setPK(pk);
        return iLazy;    
    }

    /**
     * Consumes no values, so the first value in the stream is left for readOthers to read as the
     * cultura reference.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ProdutoRecCultOcor entity = (ProdutoRecCultOcor) ipk;
        return entity;
    }

    /**
     * Reads the three references in the same order write emits them and getFields names them; a
     * lazy target gets each raw id, otherwise each id is resolved into its entity.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ProdutoRecCultOcor entity = (ProdutoRecCultOcor) ipk;
        if (ipk instanceof ILazy) {
            ((ProdutoRecCultOcorLazy) entity).setCultura(reader.readLong());
        } else {
            entity.setCultura((Cultura) reader.readObject(Cultura.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoRecCultOcorLazy) entity).setProdutoReceituario(reader.readLong());
        } else {
            entity.setProdutoReceituario((ProdutoReceituario) reader.readObject(ProdutoReceituario.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoRecCultOcorLazy) entity).setOcorrenciaDegenerativa(reader.readLong());
        } else {
            entity.setOcorrenciaDegenerativa((OcorrenciaDegenerativa) reader.readObject(OcorrenciaDegenerativa.class));
        }
        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[]{"cultura", "produtoReceituario", "ocorrenciaDegenerativa"};
    }

    public String[] getIndexes() {
        return new String[]{"cultura", "produtoReceituario", "ocorrenciaDegenerativa"};
    }    

    /**
     * Emits cultura, produtoReceituario and ocorrenciaDegenerativa ids in that order; each slot
     * becomes 0 when a plain entity's reference is null.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        long defaultPk = 0L;
        ProdutoRecCultOcor entity = (ProdutoRecCultOcor) ipk;
        if (entity instanceof ProdutoRecCultOcorLazy) {
            writer.writeLong(Cultura.class,((ProdutoRecCultOcorLazy)entity).getIdCultura());
        }  else {
            // For example, a Cultura with id 7 writes 7, and a missing Cultura writes 0L, so the
            // next value is still produtoReceituario.
            writer.writeLong(Cultura.class,entity.getCultura() != null ? entity.getCultura().getIdCultura() : defaultPk);
        }    
        if (entity instanceof ProdutoRecCultOcorLazy) {
            writer.writeLong(ProdutoReceituario.class,((ProdutoRecCultOcorLazy)entity).getIdProdutoReceituario());
        }  else {
            writer.writeLong(ProdutoReceituario.class,entity.getProdutoReceituario() != null ? entity.getProdutoReceituario().getIdProdutoReceituario() : defaultPk);
        }    
        if (entity instanceof ProdutoRecCultOcorLazy) {
            writer.writeLong(OcorrenciaDegenerativa.class,((ProdutoRecCultOcorLazy)entity).getIdOcorrenciaDegenerativa());
        }  else {
            writer.writeLong(OcorrenciaDegenerativa.class,entity.getOcorrenciaDegenerativa() != null ? entity.getOcorrenciaDegenerativa().getIdOcorrenciaDegenerativa() : defaultPk);
        }    
    }

    /**
     * Returns a fixed constant that does not depend on any entity state.
     */
    public long getSignature() {
        return 2835598863L;
    }

}
