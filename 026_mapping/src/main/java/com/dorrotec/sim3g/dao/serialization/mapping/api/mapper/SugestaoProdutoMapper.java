/*
 * Persists SugestaoProduto, a suggested quantity of a Produto within a SugestaoVenda. write emits
 * the SugestaoVenda id, the Produto id and then the quantity. read takes the two references back,
 * as raw ids for a lazy object or as loaded objects otherwise, and readOthers then takes the
 * quantity. The position of each value in the stream depends on the write order, so read and
 * readOthers must agree with it. The factory methods create plain or lazy instances that carry
 * only the key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SugestaoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.SugestaoProduto;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;

public class SugestaoProdutoMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long idEntity) {
        IPrimaryKey  obj;
        // Returns a full SugestaoProduto with only the key set; read and readOthers fill the rest.
        obj = new SugestaoProduto ();
        obj.setPK (idEntity);
        return obj;
    }
    
    @Override
    public ILazy createLazyInstance(long idEntity) {
        ILazy obj;
        // The lazy variant holds the related ids instead of the related objects.
        obj = new SugestaoProdutoLazy ();
        obj.setPK (idEntity);
        return obj;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return(0);
    }

    @Override
    public String[] getFields() throws PersistenceException {
        String[] lstF;
        // The names follow the write order: the two references, then the quantity.
        lstF = new String[] {"sugestaoVenda","produto","quantidadeSugerida"};
        return lstF;
    }

    @Override
    public String[] getIndexes() {
        String[] lstF;
        lstF = new String[] {"sugestaoVenda","produto","quantidadeSugerida"};
        return lstF;
    }

    @Override
    public long getSignature() {
        // 4115173943 exceeds Integer.MAX_VALUE, so the literal needs its L suffix.
        return(4115173943L);
    }

    @Override
    public IPrimaryKey readOthers(IEntityReader oReader, IPrimaryKey oObj) throws PersistenceException {
        SugestaoProduto oTarget = (SugestaoProduto) oObj;
        // The quantity is the last value in the write order, so it is read only after read has
        // taken both reference ids.
        oTarget.setQuantidadeSugerida(oReader.readBigDecimal());
        return(oTarget);
    }

    @Override
    public IPrimaryKey read(IEntityReader oReader, IPrimaryKey oObj) throws PersistenceException {
        SugestaoProduto oTarget = (SugestaoProduto) oObj;
        // A lazy target stores the SugestaoVenda id from readLong; a full target gets the object
        // from readObject.
        if (oObj instanceof ILazy)
        {
            ((SugestaoProdutoLazy) oTarget).setSugestaoVenda(oReader.readLong());
        }
        else
        {
            oTarget.setSugestaoVenda((SugestaoVenda) oReader.readObject(SugestaoVenda.class));
        }
        // Produto comes second, after SugestaoVenda, as in write.
        if (oObj instanceof ILazy)
        {
            ((SugestaoProdutoLazy) oTarget).setProduto(oReader.readLong());
        }
        else
        {
            oTarget.setProduto((Produto) oReader.readObject(Produto.class));
        }
        return(oTarget);
    }

    @Override
    public void write(IEntityWriter oWriter, IPrimaryKey oObj) throws PersistenceException {
        SugestaoProduto oTarget = (SugestaoProduto) oObj;
        // Lazy instances write the id they already hold; full instances take it from the linked
        // object.
        if (oTarget instanceof SugestaoProdutoLazy)
        {
            oWriter.writeLong(SugestaoVenda.class, ((SugestaoProdutoLazy) oTarget).getIdSugestaoVenda());
        }
        else
        {
            // A null SugestaoVenda is written as id 0, so the Produto id and the quantity still
            // keep their positions.
            oWriter.writeLong(SugestaoVenda.class, oTarget.getSugestaoVenda()==null ? 0 : oTarget.getSugestaoVenda().getIdSugestaoVenda());
        }
        if (oTarget instanceof SugestaoProdutoLazy)
        {
            oWriter.writeLong(Produto.class, ((SugestaoProdutoLazy) oTarget).getIdProduto());
        }
        else
        {
            // A null Produto is also written as 0.
            oWriter.writeLong(Produto.class, oTarget.getProduto()==null ? 0 : oTarget.getProduto().getIdProduto());
        }
        // The quantity goes last, matching readOthers.
        oWriter.writeBigDecimal(oTarget.getQuantidadeSugerida());
    }

}
