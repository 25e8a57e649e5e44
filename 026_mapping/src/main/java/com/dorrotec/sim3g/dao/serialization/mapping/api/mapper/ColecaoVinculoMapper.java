/*
 * Converts ColecaoVinculo entities to and from the persistence layer's stored form. write emits
 * nine reference ids as longs, each tagged with the referenced entity class, and then one byte.
 * readOthers reads the same values back in the same order; read only casts, so all field decoding
 * happens in readOthers. Both directions branch on whether the entity is the lazy subtype: a lazy
 * instance keeps raw ids, while a full instance holds referenced objects. The reader resolves
 * those objects, and the writer reduces them to their ids.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ColecaoVinculoLazy;
import com.dorrotec.sim3g.entity.api.model.Colecao;
import com.dorrotec.sim3g.entity.api.model.ColecaoVinculo;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Mapeador de serialização
 * 
 */
public class ColecaoVinculoMapper implements IMapper {
    
    /**
     * Cria um entidade
     * @param pk O identificado da primary key
     * @return A entidade
     */
    @Override
    public IPrimaryKey createInstance(final long pk) {
        // The new entity has only its key set; every other field keeps its constructor default
        // until readOthers fills it.
        final ColecaoVinculo ipk = new ColecaoVinculo();
        ipk.setPK(pk);
        return ipk;
    }
    
    /**
     * Cria um entidade
     * @param pk O identificado da primary key
     * @return A entidade
     */
    
    public ILazy createLazyInstance(final long pk) {
        // readOthers and write recognise this subtype through instanceof checks and then handle
        // each reference as a bare id instead of an object.
        final ILazy iLazy = new ColecaoVinculoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }
    
    /**
     * @param reader Reader
     * @param ipk A primary key
     * @return primary key
     * @throws PersistenceException Exception
     */
    @Override
    public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        // Returns the same object it was given and consumes nothing from the reader; the cast
        // throws ClassCastException if the key is not a ColecaoVinculo.
        final ColecaoVinculo entity = (ColecaoVinculo) ipk;
        return entity;
    }
    
    /**
     * @param reader Reader
     * @param ipk A primary key
     * @return primary key
     * @throws PersistenceException Exception
     */
    @Override
    public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException {
        // Values must be consumed in exactly the order write emits them. Swapping two blocks would
        // assign an id to the wrong relation, and every later value would be read from the wrong
        // position.
        final ColecaoVinculo entity = (ColecaoVinculo) ipk;
        // The test is against ILazy, but the branch casts to ColecaoVinculoLazy, so any ILazy
        // passed here must be a ColecaoVinculoLazy.
        if (ipk instanceof ILazy) {
            ((ColecaoVinculoLazy) entity).setColecao((reader.readLong()));
        } else {
            // On the full path the reader returns a Colecao object for this slot, and the code
            // casts that object back to Colecao.
            entity.setColecao((Colecao) reader.readObject(Colecao.class));
        }
        if (ipk instanceof ILazy) {
            ((ColecaoVinculoLazy) entity).setUsuario((reader.readLong()));
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }
        if (ipk instanceof ILazy) {
            ((ColecaoVinculoLazy) entity).setLocal((reader.readLong()));
        } else {
            entity.setLocal((Local) reader.readObject(Local.class));
        }
        // localFilial is its own slot directly after local; both refer to Local.class, so only
        // their position tells them apart.
        if (ipk instanceof ILazy) {
            ((ColecaoVinculoLazy) entity).setLocalFilial((reader.readLong()));
        } else {
            entity.setLocalFilial((Local) reader.readObject(Local.class));
        }
        if (ipk instanceof ILazy) {
            ((ColecaoVinculoLazy) entity).setParceiro((reader.readLong()));
        } else {
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }
        if (ipk instanceof ILazy) {
            ((ColecaoVinculoLazy) entity).setSegmento((reader.readLong()));
        } else {
            entity.setSegmento((Segmento) reader.readObject(Segmento.class));
        }
        if (ipk instanceof ILazy) {
            ((ColecaoVinculoLazy) entity).setTipoPedido((reader.readLong()));
        } else {
            entity.setTipoPedido((TipoPedido) reader.readObject(TipoPedido.class));
        }
        if (ipk instanceof ILazy) {
            ((ColecaoVinculoLazy) entity).setProduto((reader.readLong()));
        } else {
            entity.setProduto((Produto) reader.readObject(Produto.class));
        }
        if (ipk instanceof ILazy) {
            ((ColecaoVinculoLazy) entity).setGrupoProduto((reader.readLong()));
        } else {
            entity.setGrupoProduto((GrupoProduto) reader.readObject(GrupoProduto.class));
        }
        // The flag byte is the last value, after the nine reference slots, matching where write
        // puts it.
        entity.setIdnExportadoERP(reader.readByte());
        return entity;
    }
    
    /**
     * @return A lista de atributos
     * @throws PersistenceException Exception
     */
    @Override
    public String[] getFields() throws PersistenceException {
        // The ten names follow the same order as the stored values, with the nine references first
        // and the byte last; getIndexes lists the same ten names.
        return new String[]{"colecao", "usuario", "local", "localFilial", "parceiro", "segmento", "tipoPedido", "produto", "grupoProduto", "idnExportadoERP"};
    }
    
    /**
     * @return A lista de indices
     */
    @Override
    public String[] getIndexes() {
        return new String[]{"colecao", "usuario", "local", "localFilial", "parceiro", "segmento", "tipoPedido", "produto", "grupoProduto", "idnExportadoERP"};
    }
    
    /**
     * @param writer Writer
     * @param ipk A primary key
     * @throws PersistenceException Exception
     */
    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        
        final ColecaoVinculo entity = (ColecaoVinculo) ipk;
        // A lazy instance writes its stored ids directly, so none of the referenced objects has to
        // be loaded just to save this entity.
        if (entity instanceof ColecaoVinculoLazy) {
            writer.writeLong(Colecao.class, ((ColecaoVinculoLazy) entity).getIdColecao());
        } else {
            // A missing reference is written as 0L. For example, a full entity with no Colecao
            // writes 0 in the first slot, which a lazy read later stores as id 0.
            writer.writeLong(Colecao.class, entity.getColecao() != null ? entity.getColecao().getIdColecao() : 0L);
        }
        if (entity instanceof ColecaoVinculoLazy) {
            writer.writeLong(Usuario.class, ((ColecaoVinculoLazy) entity).getIdUsuario());
        } else {
            writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0L);
        }
        if (entity instanceof ColecaoVinculoLazy) {
            writer.writeLong(Local.class, ((ColecaoVinculoLazy) entity).getIdLocal());
        } else {
            writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0L);
        }
        if (entity instanceof ColecaoVinculoLazy) {
            writer.writeLong(Local.class, ((ColecaoVinculoLazy) entity).getIdLocalFilial());
        } else {
            // localFilial is a Local, so its id comes from getIdLocal even though the field is
            // stored in its own slot.
            writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0L);
        }
        if (entity instanceof ColecaoVinculoLazy) {
            writer.writeLong(Parceiro.class, ((ColecaoVinculoLazy) entity).getIdParceiro());
        } else {
            writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0L);
        }
        if (entity instanceof ColecaoVinculoLazy) {
            writer.writeLong(Segmento.class, ((ColecaoVinculoLazy) entity).getIdSegmento());
        } else {
            writer.writeLong(Segmento.class, entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0L);
        }
        if (entity instanceof ColecaoVinculoLazy) {
            writer.writeLong(TipoPedido.class, ((ColecaoVinculoLazy) entity).getIdTipoPedido());
        } else {
            writer.writeLong(TipoPedido.class, entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : 0L);
        }
        if (entity instanceof ColecaoVinculoLazy) {
            writer.writeLong(Produto.class, ((ColecaoVinculoLazy) entity).getIdProduto());
        } else {
            writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L);
        }
        if (entity instanceof ColecaoVinculoLazy) {
            writer.writeLong(GrupoProduto.class, ((ColecaoVinculoLazy) entity).getIdGrupoProduto());
        } else {
            writer.writeLong(GrupoProduto.class, entity.getGrupoProduto() != null ? entity.getGrupoProduto().getIdGrupoProduto() : 0L);
        }
        // Written after all the references so the byte lands where readOthers expects it.
        writer.writeByte(entity.getIdnExportadoERP());
        
    }
    
    /**
     * @return Assinatura dos campos
     */
    @Override
    public long getSignature() {
        // Returns a fixed constant that does not depend on the entity being mapped.
        return 1081757700L;
    }
    
    @Override
    public Class getParentEntity() {
        // Returning null together with a parent field index of 0 reports this entity as having no
        // parent entity.
        return null;
    }
    
    @Override
    public int getParentFieldIndex() {
        return 0;
    }
    
}
