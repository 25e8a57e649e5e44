/*
 * Converts EntidadeModeloVinculo entities to and from the framework's storage stream. write emits
 * descricao, the caminhoEntidade byte array, the origin and destination PlanejamentoEntModelo ids,
 * and idnAtivo. read consumes nothing, and readOthers reads the whole sequence in the same order.
 * Lazy instances from createLazyInstance hold the two references as bare ids, while full instances
 * hold the loaded objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.EntidadeModeloVinculoLazy;
import com.dorrotec.sim3g.entity.api.model.EntidadeModeloVinculo;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoEntModelo;

/**
 * Classe de mapeamento do objeto {@link EntidadeModeloVinculo} para o sistema de 
 * persistência do framework
 */
public class EntidadeModeloVinculoMapper implements IMapper{

    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new EntidadeModeloVinculo();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new EntidadeModeloVinculoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }


    /**
     * Reads no fields and returns the instance as given; every value is left to readOthers.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        EntidadeModeloVinculo entity = (EntidadeModeloVinculo)ipk;

        return entity;
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

        EntidadeModeloVinculo entity = (EntidadeModeloVinculo)ipk;

        entity.setDescricao(reader.readString());
        entity.setCaminhoEntidade(reader.readByteArray());
        // Origin and destination are both read with PlanejamentoEntModelo as the class, so only
        // their position tells them apart: the first slot is Ori, the second Des. A lazy instance
        // keeps each raw id, and a full one gets each object from readObject.
        if(ipk instanceof ILazy){
            ((EntidadeModeloVinculoLazy)entity).setPlanejamentoEntModeloOri(reader.readLong());
        }
        else{
            entity.setPlanejamentoEntModeloOri((PlanejamentoEntModelo) reader.readObject(PlanejamentoEntModelo.class));
        }
        if(ipk instanceof ILazy){
            ((EntidadeModeloVinculoLazy)entity).setPlanejamentoEntModeloDes(reader.readLong());
        }
        else{
            entity.setPlanejamentoEntModeloDes((PlanejamentoEntModelo) reader.readObject(PlanejamentoEntModelo.class));
        }
        // idnAtivo comes last, after both references, as in write.
        entity.setIdnAtivo(reader.readByte());

        return entity;
    }

    @Override
    public String []getFields()throws PersistenceException {
        return new String[]{
            "descricao",
            "caminhoEntidade",
            "planejamentoEntModeloOri",
            "planejamentoEntModeloDes",
            "idnAtivo"
        };
    }

    @Override
    public String []getIndexes() {
        return new String[]{"descricao", "caminhoEntidade", "planejamentoEntModeloOri", "planejamentoEntModeloDes", "idnAtivo"};
    }

    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

        EntidadeModeloVinculo entity = (EntidadeModeloVinculo)ipk;

        writer.writeString(entity.getDescricao());
        writer.writeByteArray(entity.getCaminhoEntidade());
        // Ori must be written before Des to match readOthers. Since both are tagged
        // PlanejamentoEntModelo.class, swapping them would silently swap origin and destination. A
        // null reference on a full instance is written as id 0.
        if(entity instanceof EntidadeModeloVinculoLazy){
            writer.writeLong(PlanejamentoEntModelo.class, ((EntidadeModeloVinculoLazy)entity).getIdPlanejamentoEntModeloOri());
        }
        else{
            writer.writeLong(PlanejamentoEntModelo.class, entity.getPlanejamentoEntModeloOri() != null ? entity.getPlanejamentoEntModeloOri().getIdPlanejamentoEntModelo() : 0);
        }
        if(entity instanceof EntidadeModeloVinculoLazy){
            writer.writeLong(PlanejamentoEntModelo.class, ((EntidadeModeloVinculoLazy)entity).getIdPlanejamentoEntModeloDes());
        }
        else{
            writer.writeLong(PlanejamentoEntModelo.class, entity.getPlanejamentoEntModeloDes() != null ? entity.getPlanejamentoEntModeloDes().getIdPlanejamentoEntModelo() : 0);
        }
        writer.writeByte(entity.getIdnAtivo());
    }

    @Override
    public long getSignature() {
        // 3316597061 exceeds Integer.MAX_VALUE (2147483647), which is why the literal carries the
        // L suffix.
        return 3316597061L;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

    /**
     * Declares no parent entity; the field index returned beside it is 0.
     */
    @Override
    public Class getParentEntity() {
        return null;
    }
}
