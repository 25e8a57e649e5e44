/*
 * Maps ProdutoPositivacao entities to and from a sequential entity stream. read() decodes the
 * first two stored fields and readOthers() decodes the remaining eighteen, so a reader must call
 * read before readOthers on the same stream. write() emits all twenty fields in that same order.
 * Each reference to another entity is stored as a long id: a lazy instance keeps just that id,
 * while a plain instance gets the referenced object from reader.readObject. getFields lists the
 * names in stream order, so adding, removing or reordering a field means changing read,
 * readOthers, write and both name arrays together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoPositivacaoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.ProdutoPositivacao;
import com.dorrotec.sim3g.entity.api.model.Segmento;

public class ProdutoPositivacaoMapper implements IMapper {

    /**
     * Returns 0 together with a null parent entity, so this mapping declares no parent relation.
     */
    public int getParentFieldIndex() {
        return 0;
    }

    public Class getParentEntity() {
        return null;
    }

    /**
     * Builds a plain entity carrying only its primary key; its fields are filled afterwards by
     * read and readOthers.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new ProdutoPositivacao();
        ipk.setPK(pk);
        return ipk;    
    }

    /**
     * Builds the lazy variant, whose reference fields hold raw ids rather than loaded entities,
     * with the key already set.
     */
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new ProdutoPositivacaoLazy();
        iLazy.setPK(pk);
        return iLazy;    
    }

    /**
     * Consumes quantidadeSugerida and then produtoGrade, the first two names in getFields,
     * matching the first two values write emits.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ProdutoPositivacao entity = (ProdutoPositivacao) ipk;
        entity.setQuantidadeSugerida(reader.readBigDecimal());
        // A lazy target stores the raw ProdutoGrade id read as a long; otherwise the reader
        // resolves the reference into a full ProdutoGrade object.
        if (ipk instanceof ILazy) {
            ((ProdutoPositivacaoLazy) entity).setProdutoGrade(reader.readLong());
        } else {
            entity.setProdutoGrade((ProdutoGrade) reader.readObject(ProdutoGrade.class));
        }
        return entity;
    }

    /**
     * Must run after read, because it consumes the stream from idnPositivado onward, ending with
     * numeroPedido as the last value write produces.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        ProdutoPositivacao entity = (ProdutoPositivacao) ipk;
        entity.setIdnPositivado(reader.readByte());
        if (ipk instanceof ILazy) {
            ((ProdutoPositivacaoLazy) entity).setProduto(reader.readLong());
        } else {
            entity.setProduto((Produto) reader.readObject(Produto.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoPositivacaoLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local) reader.readObject(Local.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoPositivacaoLazy) entity).setParceiro(reader.readLong());
        } else {
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoPositivacaoLazy) entity).setPedido(reader.readLong());
        } else {
            entity.setPedido((Pedido) reader.readObject(Pedido.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoPositivacaoLazy) entity).setNotaFiscal(reader.readLong());
        } else {
            entity.setNotaFiscal((NotaFiscal) reader.readObject(NotaFiscal.class));
        }
        if (ipk instanceof ILazy) {
            ((ProdutoPositivacaoLazy) entity).setSegmento(reader.readLong());
        } else {
            entity.setSegmento((Segmento) reader.readObject(Segmento.class));
        }
        // The two dates, eight decimals and the string that follow must stay in exactly the order
        // write emits them; swapping any two would shift every later value into the wrong setter.
        entity.setDataUltimoPedido(reader.readDate());
        entity.setDataUltimaNotaFiscal(reader.readDate());
        entity.setQuantidadeTotalPedido(reader.readBigDecimal());
        entity.setMaiorQtdeVendida(reader.readBigDecimal());
        entity.setQtdeMediaVendida(reader.readBigDecimal());
        entity.setQuantidadeTotalNFiscal(reader.readBigDecimal());
        entity.setPrecoMedioPedido(reader.readBigDecimal());
        entity.setPrecoMedioNotaFiscal(reader.readBigDecimal());
        entity.setPrecoUltimoPedido(reader.readBigDecimal());
        entity.setQuantidadeUltimoPedido(reader.readBigDecimal());
        entity.setNumeroPedido(reader.readString());
        return entity;
    }

    /**
     * The array position of each name equals its position in the stream, counting read's two
     * fields first.
     */
    public String[] getFields() throws PersistenceException {
        return new String[]{"quantidadeSugerida", "produtoGrade", "idnPositivado", "produto", "local", "parceiro", "pedido", "notaFiscal", "segmento", "dataUltimoPedido", "dataUltimaNotaFiscal", "quantidadeTotalPedido", "maiorQtdeVendida", "qtdeMediaVendida", "quantidadeTotalNFiscal", "precoMedioPedido", "precoMedioNotaFiscal", "precoUltimoPedido", "quantidadeUltimoPedido", "numeroPedido"};
    }

    /**
     * Lists every field, in the same order as getFields.
     */
    public String[] getIndexes() {
        return new String[]{"quantidadeSugerida", "produtoGrade", "idnPositivado", "produto", "local", "parceiro", "pedido", "notaFiscal", "segmento", "dataUltimoPedido", "dataUltimaNotaFiscal", "quantidadeTotalPedido", "maiorQtdeVendida", "qtdeMediaVendida", "quantidadeTotalNFiscal", "precoMedioPedido", "precoMedioNotaFiscal", "precoUltimoPedido", "quantidadeUltimoPedido", "numeroPedido"};
    }    

    /**
     * Serialises fields in the order read and then readOthers consume them: the decimal, the
     * produtoGrade id, the byte, six more reference ids, two dates, eight decimals and the string.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        // Stands in as the written id whenever a plain entity has no referenced object, so a null
        // reference is stored as 0.
        long defaultPk = 0L;
        ProdutoPositivacao entity = (ProdutoPositivacao) ipk;
        writer.writeBigDecimal(entity.getQuantidadeSugerida());
        if (entity instanceof ProdutoPositivacaoLazy) {
            writer.writeLong(ProdutoGrade.class,((ProdutoPositivacaoLazy)entity).getIdProdutoGrade());
        }  else {
            // For example, a null produtoGrade writes 0L, while a ProdutoGrade whose id is 42
            // writes 42; the lazy branch above writes its stored id without any null check.
            writer.writeLong(ProdutoGrade.class,entity.getProdutoGrade() != null ? entity.getProdutoGrade().getIdProdutoGrade() : defaultPk);
        }    
        // The byte sits between the produtoGrade id and the produto id, where readOthers expects
        // it when it starts reading.
        writer.writeByte(entity.getIdnPositivado());
        if (entity instanceof ProdutoPositivacaoLazy) {
            writer.writeLong(Produto.class,((ProdutoPositivacaoLazy)entity).getIdProduto());
        }  else {
            writer.writeLong(Produto.class,entity.getProduto() != null ? entity.getProduto().getIdProduto() : defaultPk);
        }    
        if (entity instanceof ProdutoPositivacaoLazy) {
            writer.writeLong(Local.class,((ProdutoPositivacaoLazy)entity).getIdLocal());
        }  else {
            writer.writeLong(Local.class,entity.getLocal() != null ? entity.getLocal().getIdLocal() : defaultPk);
        }    
        if (entity instanceof ProdutoPositivacaoLazy) {
            writer.writeLong(Parceiro.class,((ProdutoPositivacaoLazy)entity).getIdParceiro());
        }  else {
            writer.writeLong(Parceiro.class,entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : defaultPk);
        }    
        if (entity instanceof ProdutoPositivacaoLazy) {
            writer.writeLong(Pedido.class,((ProdutoPositivacaoLazy)entity).getIdPedido());
        }  else {
            writer.writeLong(Pedido.class,entity.getPedido() != null ? entity.getPedido().getIdPedido() : defaultPk);
        }    
        if (entity instanceof ProdutoPositivacaoLazy) {
            writer.writeLong(NotaFiscal.class,((ProdutoPositivacaoLazy)entity).getIdNotaFiscal());
        }  else {
            writer.writeLong(NotaFiscal.class,entity.getNotaFiscal() != null ? entity.getNotaFiscal().getIdNotaFiscal() : defaultPk);
        }    
        if (entity instanceof ProdutoPositivacaoLazy) {
            writer.writeLong(Segmento.class,((ProdutoPositivacaoLazy)entity).getIdSegmento());
        }  else {
            writer.writeLong(Segmento.class,entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : defaultPk);
        }    
        writer.writeDate(entity.getDataUltimoPedido());
        writer.writeDate(entity.getDataUltimaNotaFiscal());
        writer.writeBigDecimal(entity.getQuantidadeTotalPedido());
        writer.writeBigDecimal(entity.getMaiorQtdeVendida());
        writer.writeBigDecimal(entity.getQtdeMediaVendida());
        writer.writeBigDecimal(entity.getQuantidadeTotalNFiscal());
        writer.writeBigDecimal(entity.getPrecoMedioPedido());
        writer.writeBigDecimal(entity.getPrecoMedioNotaFiscal());
        writer.writeBigDecimal(entity.getPrecoUltimoPedido());
        writer.writeBigDecimal(entity.getQuantidadeUltimoPedido());
        writer.writeString(entity.getNumeroPedido());
    }

    /**
     * Returns a fixed constant that does not depend on any entity state.
     */
    public long getSignature() {
        return 2534634641L;
    }

}
