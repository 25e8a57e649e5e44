package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ClassificacaoParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

/**
 * Mapeador de serialização
 * 
 */
public class ClassificacaoParceiroMapper implements IMapper {
    
    /**
     * Cria um entidade
     * @param pk O identificado da primary key
     * @return A entidade
     */
    @Override
    public IPrimaryKey createInstance(final long pk) {
        // Only the key is set here. The other fields keep their defaults until readOthers fills
        // them.
        final ClassificacaoParceiro ipk = new ClassificacaoParceiro();
        ipk.setPK(pk);
        return ipk;
    }
    
    /**
     * Cria um entidade
     * @param pk O identificado da primary key
     * @return A entidade
     */
    
    public ILazy createLazyInstance(final long pk) {
        // The lazy variant carries only the key.
        final ILazy iLazy = new ClassificacaoParceiroLazy();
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
        // Nothing is read here. Every stored field is consumed by readOthers, so the reader
        // position is unchanged on return.
        final ClassificacaoParceiro entity = (ClassificacaoParceiro) ipk;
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
        // Fields are read one after another in exactly the order write stores them. Reordering
        // either side shifts every later field onto the wrong setter.
        final ClassificacaoParceiro entity = (ClassificacaoParceiro) ipk;
        entity.setIdnAtivo(reader.readByte());
        entity.setPercentualDesconto(reader.readBigDecimal());
        entity.setDescricao(reader.readString());
        entity.setSglClassificacao(reader.readString());
        entity.setScoreClassificacao(reader.readString());
        // The list is bound to Parceiro through its "classificacaoParceiro" field, and this name
        // must match the one passed in write.
        entity.setParceiroList(reader.readOneToManyList(ipk, Parceiro.class, "classificacaoParceiro"));
        entity.setOrdem(reader.readLong());
        return entity;
    }
    
    /**
     * @return A lista de atributos
     * @throws PersistenceException Exception
     */
    @Override
    public String[] getFields() throws PersistenceException {
        // Same order as the read and write sequences.
        return new String[]{"idnAtivo", "percentualDesconto", "descricao", "sglClassificacao", "scoreClassificacao", "parceiroList", "ordem"};
    }
    
    /**
     * @return A lista de indices
     */
    @Override
    public String[] getIndexes() {
        // parceiroList is left out, so only the six plain fields are indexed.
        return new String[]{"idnAtivo", "percentualDesconto", "descricao", "sglClassificacao", "scoreClassificacao", "ordem"};
    }
    
    /**
     * @param writer Writer
     * @param ipk A primary key
     * @throws PersistenceException Exception
     */
    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        
        final ClassificacaoParceiro entity = (ClassificacaoParceiro) ipk;
        writer.writeByte(entity.getIdnAtivo());
        writer.writeBigDecimal(entity.getPercentualDesconto());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getSglClassificacao());
        writer.writeString(entity.getScoreClassificacao());
        writer.writeOneToManyList(ipk, entity.getParceiroList(), Parceiro.class, "classificacaoParceiro");
        writer.writeLong(entity.getOrdem());
        
    }
    
    /**
     * @return Assinatura dos campos
     */
    @Override
    public long getSignature() {
        return 459565245L;
    }
    
    /**
     * There is no parent entity, so the parent field index below is 0.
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
