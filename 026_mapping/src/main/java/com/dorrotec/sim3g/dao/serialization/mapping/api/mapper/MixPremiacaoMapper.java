/*
 * Serializes MixPremiacao records, which link a Mix, a prize Mix (mixPremio) and a Produto and
 * carry a quantity, a discount percentage and an ERP code. Unlike the other mappers here, read is
 * not empty: it consumes the two BigDecimals that write emits first. readOthers then reads the
 * Mix, mixPremio and Produto ids and codigoErp, so read has to run before readOthers on the same
 * reader. Lazy instances keep the three references as ids, and full ones get objects from
 * readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MixPremiacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.MixPremiacao;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class MixPremiacaoMapper implements IMapper {

    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new MixPremiacao();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new MixPremiacaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads quantidade and then percentualDesconto, the first two values write emits; readOthers
     * relies on the stream already being past them.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        MixPremiacao entity = (MixPremiacao) ipk;
        entity.setQuantidade(reader.readBigDecimal());
        entity.setPercentualDesconto(reader.readBigDecimal());

        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        MixPremiacao entity = (MixPremiacao) ipk;
        // For each reference an ILazy must be a MixPremiacaoLazy, which stores the raw id from
        // readLong.
        if (ipk instanceof ILazy) {
            ((MixPremiacaoLazy) entity).setMix(reader.readLong());
        } else {            
            entity.setMix((Mix) reader.readObject(Mix.class));
            
        }
        // mixPremio is a second Mix reference, read with Mix.class just like mix; the order mix
        // then mixPremio must match write.
        if (ipk instanceof ILazy) {
            ((MixPremiacaoLazy) entity).setMixPremio(reader.readLong());
        } else {            
            entity.setMixPremio((Mix) reader.readObject(Mix.class));            
        }
        if (ipk instanceof ILazy) {
            ((MixPremiacaoLazy) entity).setProduto(reader.readLong());
        } else {            
            entity.setProduto((Produto) reader.readObject(Produto.class));            
        }
        // codigoErp is the last value, after all three references.
        entity.setCodigoErp(reader.readString());

        return entity;
    }

    public String[] getFields() throws PersistenceException {
        return new String[]{
                    "quantidade", "percentualDesconto", "mix", "mixPremio",
                    "produto", "codigoErp"
                };
    }

    public String[] getIndexes() {
        return new String[]{
                    "quantidade","percentualDesconto","mix","mixPremio",
                    "produto","codigoErp"
                };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        MixPremiacao entity = (MixPremiacao) ipk;
        writer.writeBigDecimal(entity.getQuantidade());
        writer.writeBigDecimal(entity.getPercentualDesconto());
        if (entity instanceof MixPremiacaoLazy) {
            writer.writeLong(Mix.class, ((MixPremiacaoLazy) entity).getIdMix());
        } else {
            writer.writeLong(Mix.class, (entity.getMix() != null ? entity.getMix().getIdMix() : 0l));
        }
        // The prize Mix is also tagged Mix.class; its id comes from getIdMix on the referenced
        // Mix, or 0 when mixPremio is null.
        if (entity instanceof MixPremiacaoLazy) {
            writer.writeLong(Mix.class, ((MixPremiacaoLazy) entity).getIdMixPremio());
        } else {
            writer.writeLong(Mix.class, (entity.getMixPremio() != null ? entity.getMixPremio().getIdMix() : 0l));
        }
        if (entity instanceof MixPremiacaoLazy) {
            writer.writeLong(Produto.class, ((MixPremiacaoLazy) entity).getIdProduto());
        } else {
            writer.writeLong(Produto.class, (entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0l));
        }
        writer.writeString(entity.getCodigoErp());
    }

    public long getSignature() {
        return 2642465423l;
    }

    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}
