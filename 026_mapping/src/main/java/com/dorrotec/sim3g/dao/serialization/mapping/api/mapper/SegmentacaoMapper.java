package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SegmentacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Segmentacao;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

/**
 * Mapper para a classe com.dorrotec.sim3g.entity.api.model.Segmentacao.
 */
public class SegmentacaoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        // Instancia a Entidade correta
        IPrimaryKey ipk = new Segmentacao();
        // Define o PK da Entidade
        ipk.setPK(pk);

        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        // Instancia a Entidade ILazy correta
        ILazy iLazy = new SegmentacaoLazy();
        // Define o PK da Entidade
        iLazy.setPK(pk);

        return iLazy;
    }

    /**
     * Reads descricao, then idnAtivo, matching the first two values write emits.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Converte o parametro
        Segmentacao entity = (Segmentacao) ipk;

        //descricao
        entity.setDescricao(reader.readString());

        //idnAtivo
        entity.setIdnAtivo(reader.readByte());

        return entity;
    }

    /**
     * cultura is read before observacao because write emits them in that order, after the two
     * fields from read. A lazy instance keeps cultura as its long id and is cast to
     * SegmentacaoLazy.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Converte o parametro
        Segmentacao entity = (Segmentacao) ipk;

        //cultura
        if(ipk instanceof ILazy) {
            ((SegmentacaoLazy)entity).setCultura(reader.readLong());
        } else {
            entity.setCultura((Cultura) reader.readObject(Cultura.class));
        }

        //observacao
        entity.setObservacao(reader.readString());

        return entity;
    }

    @Override
    public String[] getFields() throws PersistenceException {
        // Same order as the stream: descricao, idnAtivo, cultura, observacao.
        return new String[]{"descricao", "idnAtivo", "cultura", "observacao"};
    }

    @Override
    public String[] getIndexes() {
        return new String[]{"descricao", "idnAtivo", "cultura", "observacao"};    }

    /**
     * On a loaded entity a null cultura is written as id 0. observacao always comes last, after
     * the cultura id, to match readOthers.
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        // Converte o parametro
        Segmentacao entity = (Segmentacao) ipk;

        //descricao
        writer.writeString(entity.getDescricao());

        //idnAtivo
        writer.writeByte(entity.getIdnAtivo());

        //cultura
        if(entity instanceof SegmentacaoLazy) {
            writer.writeLong(Cultura.class, ((SegmentacaoLazy)entity).getIdCultura());
        } else if (entity.getCultura() != null) {
            writer.writeLong(Cultura.class, entity.getCultura().getIdCultura());
        } else {
            writer.writeLong(Cultura.class, 0);
        }

        //observacao
        writer.writeString(entity.getObservacao());
    }

    @Override
    public long getSignature() {
        return 1978648829;
    }

    /**
     * Retorna o tipo da Entidade que é Superior desta
     * @return Caso não tenha retorna null
     */
    @Override
    public Class getParentEntity() {
        return null;
    }

    /**
     * Retorna o campo que a Entidade "filha" possui uma referencia para Entidade Superior
     * @return Caso não tenha retorna 0
     */
    @Override
    public int getParentFieldIndex() {
        return 0;
    }

}
