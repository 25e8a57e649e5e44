/*
 * Converts PedidoOperacao entities to and from the reader/writer record format in two reading
 * steps. read takes the first four fields, operacao and three BigDecimal values. readOthers takes
 * the remaining ten, starting at pedido. write emits all fourteen in the order getFields lists
 * them. Pedido is declared as the parent entity, and getParentFieldIndex points at index 4, which
 * is "pedido" in getFields. Lazy instances hold referenced ids as longs, full instances receive
 * objects from readObject, and null references are written as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoOperacaoLazy;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoOperacao;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoOperacao;

public class PedidoOperacaoMapper implements IMapper {

    /**
     * Builds an empty full entity that carries only its primary key, ready for read and
     * readOthers.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new PedidoOperacao();
        ipk.setPK(pk);
        return ipk;
    }

    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new PedidoOperacaoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads the leading four fields; readOthers continues at pedido, the fifth field write emits,
     * so it expects these four to have been read first.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        PedidoOperacao entity = (PedidoOperacao) ipk;
        // A lazy instance keeps the raw Operacao id; a full one gets the object from readObject.
        if (ipk instanceof ILazy) { ((PedidoOperacaoLazy) entity).setOperacao(reader.readLong()); } else { entity.setOperacao((Operacao) reader.readObject(Operacao.class)); }
        entity.setValor(reader.readBigDecimal());
        entity.setValorMinimo(reader.readBigDecimal());
        entity.setValorMaximo(reader.readBigDecimal());
        return entity;
    }

    /**
     * Continues after read with the ten remaining fields, in write's order from pedido to
     * dataAux2.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        PedidoOperacao entity = (PedidoOperacao) ipk;
        if (ipk instanceof ILazy) { ((PedidoOperacaoLazy) entity).setPedido(reader.readLong()); } else { entity.setPedido((Pedido) reader.readObject(Pedido.class)); }
        entity.setObservacao(reader.readString());
        if (ipk instanceof ILazy) { ((PedidoOperacaoLazy) entity).setGrupoProduto(reader.readLong()); } else { entity.setGrupoProduto((GrupoProduto) reader.readObject(GrupoProduto.class)); }
        if (ipk instanceof ILazy) { ((PedidoOperacaoLazy) entity).setFinanceiroTitulo(reader.readLong()); } else { entity.setFinanceiroTitulo((FinanceiroTitulo) reader.readObject(FinanceiroTitulo.class)); }
        if (ipk instanceof ILazy) { ((PedidoOperacaoLazy) entity).setWagrPedidoOperacao(reader.readLong()); } else { entity.setWagrPedidoOperacao((WAgrPedidoOperacao) reader.readObject(WAgrPedidoOperacao.class)); }
        if (ipk instanceof ILazy) { ((PedidoOperacaoLazy) entity).setParceiro(reader.readLong()); } else { entity.setParceiro((Parceiro) reader.readObject(Parceiro.class)); }
        // pedidoVinculo is a second Pedido reference read with Pedido.class like pedido, so only
        // its position tells the two apart.
        if (ipk instanceof ILazy) { ((PedidoOperacaoLazy) entity).setPedidoVinculo(reader.readLong()); } else { entity.setPedidoVinculo((Pedido) reader.readObject(Pedido.class)); }
        entity.setJson(reader.readByteArray());
        entity.setDataAux1(reader.readDate());
        entity.setDataAux2(reader.readDate());
        return entity;
    }

    /**
     * Positions matter here: index 4 is "pedido", the value getParentFieldIndex returns.
     * getIndexes repeats the same fourteen names.
     */
    public String[] getFields() throws PersistenceException {
        return new String[] { "operacao", "valor", "valorMinimo", "valorMaximo", "pedido", "observacao", "grupoProduto", "financeiroTitulo", "wagrPedidoOperacao", "parceiro", "pedidoVinculo", "json", "dataAux1", "dataAux2" };
    }

    public String[] getIndexes() {
        return new String[] { "operacao", "valor", "valorMinimo", "valorMaximo", "pedido", "observacao", "grupoProduto", "financeiroTitulo", "wagrPedidoOperacao", "parceiro", "pedidoVinculo", "json", "dataAux1", "dataAux2" };
    }

    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        PedidoOperacao entity = (PedidoOperacao) ipk;
        // A lazy instance writes its held id unchanged; a full instance with no Operacao writes 0.
        if (entity instanceof PedidoOperacaoLazy) { writer.writeLong(Operacao.class, ((PedidoOperacaoLazy) entity).getIdOperacao()); } else { writer.writeLong(Operacao.class, entity.getOperacao() != null ? entity.getOperacao().getIdOperacao() : 0); }
        writer.writeBigDecimal(entity.getValor());
        writer.writeBigDecimal(entity.getValorMinimo());
        writer.writeBigDecimal(entity.getValorMaximo());
        // Written after the three values, so pedido lands at index 4, matching getFields and
        // getParentFieldIndex.
        if (entity instanceof PedidoOperacaoLazy) { writer.writeLong(Pedido.class, ((PedidoOperacaoLazy) entity).getIdPedido()); } else { writer.writeLong(Pedido.class, entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0); }
        writer.writeString(entity.getObservacao());
        if (entity instanceof PedidoOperacaoLazy) { writer.writeLong(GrupoProduto.class, ((PedidoOperacaoLazy) entity).getIdGrupoProduto()); } else { writer.writeLong(GrupoProduto.class, entity.getGrupoProduto() != null ? entity.getGrupoProduto().getIdGrupoProduto() : 0); }
        if (entity instanceof PedidoOperacaoLazy) { writer.writeLong(FinanceiroTitulo.class, ((PedidoOperacaoLazy) entity).getIdFinanceiroTitulo()); } else { writer.writeLong(FinanceiroTitulo.class, entity.getFinanceiroTitulo() != null ? entity.getFinanceiroTitulo().getIdFinanceiroTitulo() : 0); }
        if (entity instanceof PedidoOperacaoLazy) { writer.writeLong(WAgrPedidoOperacao.class, ((PedidoOperacaoLazy) entity).getIdWagrPedidoOperacao()); } else { writer.writeLong(WAgrPedidoOperacao.class, entity.getWagrPedidoOperacao() != null ? entity.getWagrPedidoOperacao().getIdWAgrPedidoOperacao() : 0); }
        if (entity instanceof PedidoOperacaoLazy) { writer.writeLong(Parceiro.class, ((PedidoOperacaoLazy) entity).getIdParceiro()); } else { writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0); }
        // pedido and pedidoVinculo are both written under Pedido.class, so swapping this line with
        // the pedido line, without also changing readOthers, would exchange the two links on read.
        if (entity instanceof PedidoOperacaoLazy) { writer.writeLong(Pedido.class, ((PedidoOperacaoLazy) entity).getIdPedidoVinculo()); } else { writer.writeLong(Pedido.class, entity.getPedidoVinculo() != null ? entity.getPedidoVinculo().getIdPedido() : 0); }
        writer.writeByteArray(entity.getJson());
        writer.writeDate(entity.getDataAux1());
        writer.writeDate(entity.getDataAux2());
    }

    /**
     * Fixed constant above int range that identifies this mapping.
     */
    public long getSignature() {
        return 4104649163L;
    }

    /**
     * Pedido is the parent entity, and getParentFieldIndex names the field that holds its
     * reference.
     */
    public Class getParentEntity() {
        return Pedido.class;
    }

    /**
     * 4 is the zero-based position of "pedido" in getFields: operacao 0, valor 1, valorMinimo 2,
     * valorMaximo 3, pedido 4.
     */
    public int getParentFieldIndex() {
        return 4;
    }

}
