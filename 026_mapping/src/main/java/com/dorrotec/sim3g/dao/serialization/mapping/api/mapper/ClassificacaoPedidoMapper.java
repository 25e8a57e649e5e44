package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ClassificacaoPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoClassificacaoPedido;

/**
 * Mapeador de serialização
 * 
 */
public class ClassificacaoPedidoMapper implements IMapper {
    
    /**
     * Cria um entidade
     * @param pk O identificado da primary key
     * @return A entidade
     */
    @Override
    public IPrimaryKey createInstance(final long pk) {
        final ClassificacaoPedido ipk = new ClassificacaoPedido();
        ipk.setPK(pk);
        return ipk;
    }
    
    /**
     * Cria um entidade
     * @param pk O identificado da primary key
     * @return A entidade
     */
    
    public ILazy createLazyInstance(final long pk) {
        final ILazy iLazy = new ClassificacaoPedidoLazy();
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
        // The reference to TipoClassificacaoPedido is the first stored value. It is consumed here,
        // before readOthers reads the rest.
        final ClassificacaoPedido entity = (ClassificacaoPedido) ipk;
        // A lazy instance keeps only the referenced id as a long. A full instance gets the object
        // resolved by the reader.
        if (ipk instanceof ILazy) {
            ((ClassificacaoPedidoLazy) entity).setTipoClassificacaoPedido((reader.readLong()));
        } else {
            entity.setTipoClassificacaoPedido((TipoClassificacaoPedido) reader.readObject(TipoClassificacaoPedido.class));
        }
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
        // Continues right after the reference consumed in read, in the same order write uses.
        final ClassificacaoPedido entity = (ClassificacaoPedido) ipk;
        entity.setDescricao(reader.readString());
        entity.setCodigo(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        entity.setCodigoERP(reader.readString());
        entity.setWsVersao(reader.readLong());
        return entity;
    }
    
    /**
     * @return A lista de atributos
     * @throws PersistenceException Exception
     */
    @Override
    public String[] getFields() throws PersistenceException {
        // tipoClassificacaoPedido comes first because write stores it first.
        return new String[]{"tipoClassificacaoPedido", "descricao", "codigo", "idnAtivo", "codigoERP", "wsVersao"};
    }
    
    /**
     * @return A lista de indices
     */
    @Override
    public String[] getIndexes() {
        return new String[]{"tipoClassificacaoPedido", "descricao", "codigo", "idnAtivo", "codigoERP", "wsVersao"};
    }
    
    /**
     * @param writer Writer
     * @param ipk A primary key
     * @throws PersistenceException Exception
     */
    @Override
    public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException {
        
        final ClassificacaoPedido entity = (ClassificacaoPedido) ipk;
        // The reference is always stored as a long id tagged with its class. A lazy entity writes
        // the id it holds. Otherwise a null reference is written as 0L, so an order classification
        // with no type set stores 0.
        if (entity instanceof ClassificacaoPedidoLazy) {
            writer.writeLong(TipoClassificacaoPedido.class, ((ClassificacaoPedidoLazy) entity).getIdTipoClassificacaoPedido());
        } else {
            writer.writeLong(TipoClassificacaoPedido.class, entity.getTipoClassificacaoPedido() != null ? entity.getTipoClassificacaoPedido().getIdTipoClassificacaoPedido() : 0L);
        }
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getCodigo());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeString(entity.getCodigoERP());
        writer.writeLong(entity.getWsVersao());
        
    }
    
    /**
     * @return Assinatura dos campos
     */
    @Override
    public long getSignature() {
        return 1009769725L;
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
