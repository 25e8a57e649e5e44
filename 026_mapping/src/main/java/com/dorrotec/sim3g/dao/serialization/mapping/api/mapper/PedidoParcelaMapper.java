/*
 * Converts PedidoParcela entities to and from the persistence layer's record stream, and the class
 * keeps no state of its own. createInstance and createLazyInstance return an empty object, which
 * read and readOthers then fill one field at a time. write emits the same fields in the same
 * sequence, starting with porcentagem and ending with rateio. Each reference to another entity is
 * stored as a long id: a lazy instance keeps only that id, and a full instance gets the object the
 * reader resolves. getFields lists the names in stream order, and getParentEntity and
 * getParentFieldIndex tie the record to its Pedido through the sixth field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PedidoParcelaLazy;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.ReferenciaPagamento;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;

public class PedidoParcelaMapper implements IMapper
{
    public PedidoParcelaMapper()
    {
    }

    /**
     * Builds a full PedidoParcela; when readOthers runs on it, its references are filled with
     * resolved entity objects.
     */
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new PedidoParcela();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * The lazy variant takes the other branch in readOthers and write, where each reference is
     * held only as its long id.
     */
    public ILazy createLazyInstance(long pk)
    {
        ILazy lazy = new PedidoParcelaLazy();
        lazy.setPK(pk);
        return lazy;
    }

    /**
     * Consumes only the first field of the record, porcentagem. readOthers continues from the next
     * field, so both must run in this order on the same reader for the later fields to line up.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        PedidoParcela pedidoparcela = (PedidoParcela)ipk;
        pedidoparcela.setPorcentagem(reader.readBigDecimal());
        return pedidoparcela;
    }

    /**
     * Reads every field after porcentagem in the exact order write emits them. A lazy target
     * stores each reference as a bare id, and a full target receives the entity the reader
     * resolves for that class.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        PedidoParcela pedidoparcela = (PedidoParcela)ipk;
        // The same lazy-or-full test is repeated for each reference, so one method serves both
        // kinds of instance without duplicating the whole sequence.
        if(ipk instanceof ILazy)
            ((PedidoParcelaLazy)pedidoparcela).setCondicaoPagamento(reader.readLong());
        else
            pedidoparcela.setCondicaoPagamento((CondicaoPagamento)reader.readObject(CondicaoPagamento.class));
        if(ipk instanceof ILazy)
            ((PedidoParcelaLazy)pedidoparcela).setReferenciaPagamento(reader.readLong());
        else
            pedidoparcela.setReferenciaPagamento((ReferenciaPagamento)reader.readObject(ReferenciaPagamento.class));
        if(ipk instanceof ILazy)
            ((PedidoParcelaLazy)pedidoparcela).setGrupoProduto(reader.readLong());
        else
            pedidoparcela.setGrupoProduto((GrupoProduto)reader.readObject(GrupoProduto.class));
        if(ipk instanceof ILazy)
            ((PedidoParcelaLazy)pedidoparcela).setPedidoProduto(reader.readLong());
        else
            pedidoparcela.setPedidoProduto((PedidoProduto)reader.readObject(PedidoProduto.class));
        if(ipk instanceof ILazy)
            ((PedidoParcelaLazy)pedidoparcela).setPedido(reader.readLong());
        else
            pedidoparcela.setPedido((Pedido)reader.readObject(Pedido.class));
        // These plain values sit between two groups of references in the stream, so their position
        // here must stay the same as in write.
        pedidoparcela.setValor(reader.readBigDecimal());
        pedidoparcela.setDataVencimento(reader.readDate());
        pedidoparcela.setDiasVencimentoParcela(reader.readLong());
        pedidoparcela.setOrdem(reader.readLong());
        pedidoparcela.setIdnValorAlterado(reader.readByte());
        pedidoparcela.setIdnParcelaFixa(reader.readByte());
        if(ipk instanceof ILazy)
            ((PedidoParcelaLazy)pedidoparcela).setTipoCobranca(reader.readLong());
        else
            pedidoparcela.setTipoCobranca((TipoCobranca)reader.readObject(TipoCobranca.class));
        if(ipk instanceof ILazy)
            ((PedidoParcelaLazy)pedidoparcela).setSegmento(reader.readLong());
        else
            pedidoparcela.setSegmento((Segmento)reader.readObject(Segmento.class));
        pedidoparcela.setRateio(reader.readBigDecimal());
        return pedidoparcela;
    }

    public String[] getFields()
        throws PersistenceException
    {
        // Names follow the stream order of write, so index 5 here is pedido, which is the value
        // getParentFieldIndex returns.
        return (new String[] {
            "porcentagem", "condicaoPagamento", "referenciaPagamento", "grupoProduto", "pedidoProduto", "pedido", "valor", "dataVencimento", "diasVencimentoParcela", "ordem", 
            "idnValorAlterado", "idnParcelaFixa", "tipoCobranca", "segmento", "rateio"
        });
    }

    public String[] getIndexes()
    {
        // Returns the same fifteen names as getFields, so every field is listed as indexed.
        return (new String[] {
            "porcentagem", "condicaoPagamento", "referenciaPagamento", "grupoProduto", "pedidoProduto", "pedido", "valor", "dataVencimento", "diasVencimentoParcela", "ordem", 
            "idnValorAlterado", "idnParcelaFixa", "tipoCobranca", "segmento", "rateio"
        });
    }

    /**
     * Writes porcentagem, five references, six plain values, two more references and rateio, in
     * the same order that read followed by readOthers consumes them. Reordering one side alone
     * shifts every later field.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        PedidoParcela pedidoparcela = (PedidoParcela)ipk;
        writer.writeBigDecimal(pedidoparcela.getPorcentagem());
        // A lazy instance already holds the id and writes it directly. A full instance writes the
        // referenced entity's id, or 0L when the reference is null: a CondicaoPagamento with id 42
        // is stored as 42, and a missing one as 0.
        if(pedidoparcela instanceof PedidoParcelaLazy)
            writer.writeLong(CondicaoPagamento.class, ((PedidoParcelaLazy)pedidoparcela).getIdCondicaoPagamento());
        else
            writer.writeLong(CondicaoPagamento.class, pedidoparcela.getCondicaoPagamento() != null ? pedidoparcela.getCondicaoPagamento().getIdCondicaoPagamento() : 0L);
        if(pedidoparcela instanceof PedidoParcelaLazy)
            writer.writeLong(ReferenciaPagamento.class, ((PedidoParcelaLazy)pedidoparcela).getIdReferenciaPagamento());
        else
            writer.writeLong(ReferenciaPagamento.class, pedidoparcela.getReferenciaPagamento() != null ? pedidoparcela.getReferenciaPagamento().getIdReferenciaPagamento() : 0L);
        if(pedidoparcela instanceof PedidoParcelaLazy)
            writer.writeLong(GrupoProduto.class, ((PedidoParcelaLazy)pedidoparcela).getIdGrupoProduto());
        else
            writer.writeLong(GrupoProduto.class, pedidoparcela.getGrupoProduto() != null ? pedidoparcela.getGrupoProduto().getIdGrupoProduto() : 0L);
        if(pedidoparcela instanceof PedidoParcelaLazy)
            writer.writeLong(PedidoProduto.class, ((PedidoParcelaLazy)pedidoparcela).getIdPedidoProduto());
        else
            writer.writeLong(PedidoProduto.class, pedidoparcela.getPedidoProduto() != null ? pedidoparcela.getPedidoProduto().getIdPedidoProduto() : 0L);
        if(pedidoparcela instanceof PedidoParcelaLazy)
            writer.writeLong(Pedido.class, ((PedidoParcelaLazy)pedidoparcela).getIdPedido());
        else
            writer.writeLong(Pedido.class, pedidoparcela.getPedido() != null ? pedidoparcela.getPedido().getIdPedido() : 0L);
        writer.writeBigDecimal(pedidoparcela.getValor());
        writer.writeDate(pedidoparcela.getDataVencimento());
        writer.writeLong(pedidoparcela.getDiasVencimentoParcela());
        writer.writeLong(pedidoparcela.getOrdem());
        writer.writeByte(pedidoparcela.getIdnValorAlterado());
        writer.writeByte(pedidoparcela.getIdnParcelaFixa());
        if(pedidoparcela instanceof PedidoParcelaLazy)
            writer.writeLong(TipoCobranca.class, ((PedidoParcelaLazy)pedidoparcela).getIdTipoCobranca());
        else
            writer.writeLong(TipoCobranca.class, pedidoparcela.getTipoCobranca() != null ? pedidoparcela.getTipoCobranca().getIdTipoCobranca() : 0L);
        if(pedidoparcela instanceof PedidoParcelaLazy)
            writer.writeLong(Segmento.class, ((PedidoParcelaLazy)pedidoparcela).getIdSegmento());
        else
            writer.writeLong(Segmento.class, pedidoparcela.getSegmento() != null ? pedidoparcela.getSegmento().getIdSegmento() : 0L);
        writer.writeBigDecimal(pedidoparcela.getRateio());
    }

    /**
     * Fixed constant reported as this mapper's signature; nothing in this class derives it from
     * the field list.
     */
    public long getSignature()
    {
        return 291218800L;
    }

    /**
     * The owning entity of a parcela record is Pedido.
     */
    public Class getParentEntity()
    {
        return Pedido.class;
    }

    /**
     * Zero-based position in getFields of the field that points at the parent: porcentagem 0,
     * condicaoPagamento 1, referenciaPagamento 2, grupoProduto 3, pedidoProduto 4, pedido 5.
     */
    public int getParentFieldIndex()
    {
        return 5;
    }
}
