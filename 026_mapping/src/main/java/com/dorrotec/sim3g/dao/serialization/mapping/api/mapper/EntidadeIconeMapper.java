/*
 * Converts EntidadeIcone entities to and from the framework's storage stream. write emits valor
 * followed by the ids of four references: produto, parceiro, local and icone. read takes valor and
 * readOthers takes the four references in that same order, so read has to run first on a shared
 * reader. Each reference is handled the same way: lazy instances exchange plain ids, while full
 * instances exchange referenced objects on read and ids on write. getFields and getIndexes both
 * list all five fields in stream order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.EntidadeIconeLazy;
import com.dorrotec.sim3g.entity.api.model.EntidadeIcone;
import com.dorrotec.sim3g.entity.api.model.Icone;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;

/**
 * Classe de mapeamento do objeto {@link EntidadeIcone} para o sistema de 
 * persistência do framework
 */
public class EntidadeIconeMapper implements IMapper{

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new EntidadeIcone();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new EntidadeIconeLazy();
        iLazy.setPK(pk);
        return iLazy;
    }


    /**
     * Consumes only the leading valor string; the four reference slots after it are left for
     * readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        EntidadeIcone entity = (EntidadeIcone)ipk;

        entity.setValor(reader.readString());

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        EntidadeIcone entity = (EntidadeIcone)ipk;

        // The four blocks below repeat one pattern in stream order: a lazy instance stores the raw
        // id from readLong, and a full one receives the entity returned by readObject for that
        // class. Reordering them would assign ids to the wrong reference.
        if(ipk instanceof ILazy){
            ((EntidadeIconeLazy)entity).setProduto(reader.readLong());
        }
        else{
            entity.setProduto((Produto) reader.readObject(Produto.class));
        }
        if(ipk instanceof ILazy){
            ((EntidadeIconeLazy)entity).setParceiro(reader.readLong());
        }
        else{
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }
        if(ipk instanceof ILazy){
            ((EntidadeIconeLazy)entity).setLocal(reader.readLong());
        }
        else{
            entity.setLocal((Local) reader.readObject(Local.class));
        }
        if(ipk instanceof ILazy){
            ((EntidadeIconeLazy)entity).setIcone(reader.readLong());
        }
        else{
            entity.setIcone((Icone) reader.readObject(Icone.class));
        }

        return entity;
    }

    @Override
    public String []getFields()throws PersistenceException {
        return new String []{"valor", "produto", "parceiro", "local", "icone"};
    }

    @Override
    public String []getIndexes() {
        return new String []{"valor", "produto", "parceiro", "local", "icone"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

        EntidadeIcone entity = (EntidadeIcone)ipk;

        writer.writeString(entity.getValor());
        // Each reference below is written as a long tagged with its entity class. The lazy variant
        // writes its stored id, and the full variant writes the referenced object's id, or 0 when
        // it is null. For example, an entity with no Parceiro set writes 0 in the parceiro slot.
        if(entity instanceof EntidadeIconeLazy){
            writer.writeLong(Produto.class, ((EntidadeIconeLazy)entity).getIdProduto());
        }
        else{
            writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0);
        }
        if(entity instanceof EntidadeIconeLazy){
            writer.writeLong(Parceiro.class, ((EntidadeIconeLazy)entity).getIdParceiro());
        }
        else{
            writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
        }
        if(entity instanceof EntidadeIconeLazy){
            writer.writeLong(Local.class, ((EntidadeIconeLazy)entity).getIdLocal());
        }
        else{
            writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
        }
        if(entity instanceof EntidadeIconeLazy){
            writer.writeLong(Icone.class, ((EntidadeIconeLazy)entity).getIdIcone());
        }
        else{
            writer.writeLong(Icone.class, entity.getIcone() != null ? entity.getIcone().getIdIcone() : 0);
        }
    }

    @Override
    public long getSignature() {
        // 3307294760 is above Integer.MAX_VALUE (2147483647), so the literal needs the L suffix to
        // compile.
        return 3307294760L;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }
}
