/*
 * Maps the TipoPedido entity to and from the persistence stream. The entity combines flag bytes,
 * strings, BigDecimal amounts, a reference to a superior TipoPedido, and many one-to-many and
 * many-to-many collections. read handles idnAtivo, idnDisponivelParaPedido and the GrupoProduto
 * and Local lists. readOthers handles the rest. write emits the full sequence in exactly the order
 * of getFields. Collections are not written inline: they go through the reader's and writer's list
 * methods, which take the owner entity, the element class, any join entity class and the linking
 * field names. getIndexes repeats getFields without the eleven list fields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaTipoPedido;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.LocalTipoPedido;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoPedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoGrupoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * The class implements the raw IMapper type and holds no state.
 */
@SuppressWarnings({"unused", "rawtypes"})
public class TipoPedidoMapper implements IMapper {

    // Only the key is set; flags, strings, references and lists stay at their defaults until read
    // and readOthers run.
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new TipoPedido();
        ipk.setPK(pk);
        return ipk;
    }

    // Builds the lazy variant. readOthers detects it through ILazy and keeps the superior's id
    // instead of loading the object.
    public ILazy createLazyInstance(long pk)
    {
		ILazy iLazy = new TipoPedidoLazy();
		iLazy.setPK(pk);
		return iLazy;
    }

    //-------------------------------------------------------------------------------
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    //-------------------------------------------------------------------------------
    {
        // The cast throws ClassCastException if the instance passed in is not a TipoPedido.
        TipoPedido entity = (TipoPedido)ipk;

        // The two flag bytes open the stream, mirroring the first two writeByte calls in write.
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnDisponivelParaPedido(reader.readByte());

        // Many-to-many read: element class, then join entity class, then the join's field naming
        // this owner, then the field naming the element. writeManyToManyList takes its arguments
        // in a different order: join class, owner field, element class, element field.
        entity.setGrupoProdutoList(reader.readManyToManyList(ipk, GrupoProduto.class, TipoPedidoGrupoProduto.class, "tipoPedido", "grupoProduto"));
        // The Local list is read after the GrupoProduto list, in the same order write emits them.
        entity.setLocalList(reader.readManyToManyList(ipk, Local.class, LocalTipoPedido.class, "tipoPedido", "local"));
        return entity; 
    }

    //-------------------------------------------------------------------------------
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    //-------------------------------------------------------------------------------
    {
        // Continues the stream where read stopped, so read must run first on the same reader.
        TipoPedido entity = (TipoPedido)ipk;

        // Scalar values from descricao to sglTipoTes follow in the order write emits them; moving
        // any one of these lines would shift every later value.
        entity.setDescricao(reader.readString());
        entity.setIdnConsomeFlexIntegral(reader.readByte());
        entity.setSglTipoPedido(reader.readString());
        // The two minimum amounts are BigDecimal values, read with the matching readBigDecimal.
        entity.setQuantidadeMinima(reader.readBigDecimal());
        entity.setValorMinimo(reader.readBigDecimal());
        entity.setIdnRequerVendedor(reader.readByte());
        entity.setIdnPadrao(reader.readByte());
        entity.setIdnAssinaturaObrigatoria(reader.readByte());
        entity.setIdnValidaEstoque(reader.readByte());
        entity.setIdnMovimentaFlex(reader.readByte());
        entity.setSglTipoTes(reader.readString());

        // For a lazy instance only the superior's id is stored, via readLong. Otherwise readObject
        // returns the superior TipoPedido itself.
        if (ipk instanceof ILazy)
            ((TipoPedidoLazy)entity).setTipoPedidoSuperior(reader.readLong());
        else
            entity.setTipoPedidoSuperior((TipoPedido)reader.readObject(TipoPedido.class));
        // A one-to-many list names only the element class and the element's field that points back
        // to this TipoPedido; no join class is involved.
        entity.setCFOPList(reader.readOneToManyList(ipk, CFOP.class, "tipoPedido"));
        // The Linha list is many-to-many through LinhaTipoPedido, in the same position write
        // places it.
        entity.setLinhaList(reader.readManyToManyList(ipk, Linha.class, LinhaTipoPedido.class, "tipoPedido", "linha"));
        entity.setLocalTabelaPrecoList(reader.readOneToManyList(ipk, LocalTabelaPreco.class, "tipoPedido"));
        entity.setTabelaPrecoList(reader.readManyToManyList(ipk, TabelaPreco.class, TipoPedidoTabelaPreco.class, "tipoPedido", "tabelaPreco"));
        entity.setUsuarioList(reader.readManyToManyList(ipk, Usuario.class, LocalTipoPedido.class, "tipoPedido", "usuario"));
        entity.setOperacaoTipoPedidoList(reader.readOneToManyList(ipk, OperacaoTipoPedido.class, "tipoPedido"));
        entity.setPedidoProdutoList(reader.readOneToManyList(ipk, PedidoProduto.class, "tipoPedido"));
        entity.setTipoPedidoTipologiaList(reader.readOneToManyList(ipk, TipoPedidoTipologia.class, "tipoPedido"));
        entity.setComissaoList(reader.readOneToManyList(ipk, Comissao.class, "tipoPedido"));
        // The two code strings close the stream, after every list.
        entity.setCodigoERP(reader.readString());
        entity.setCodigo(reader.readString());

        return entity; 
    }

    //-------------------------------------------------------------------------------
    public String[] getFields() throws PersistenceException
    //-------------------------------------------------------------------------------
    {
        // The full stream order: read consumes the first four names and readOthers the rest. The
        // list must match the sequence in write.
        return new String[]{"idnAtivo", "idnDisponivelParaPedido", "grupoProdutoList", "localList", "descricao", "idnConsomeFlexIntegral", "sglTipoPedido", "quantidadeMinima", "valorMinimo", "idnRequerVendedor", "idnPadrao", "idnAssinaturaObrigatoria", "idnValidaEstoque", "idnMovimentaFlex", "sglTipoTes", "tipoPedidoSuperior", "CFOPList", "linhaList", "localTabelaPrecoList", "tabelaPrecoList", "usuarioList", "operacaoTipoPedidoList", "pedidoProdutoList", "tipoPedidoTipologiaList", "comissaoList", "codigoERP", "codigo"};
    }

    //-------------------------------------------------------------------------------
    public String[] getIndexes()
    //-------------------------------------------------------------------------------
    {
        // Same order as getFields, with the eleven list fields left out, leaving 16 names.
        return new String[]{"idnAtivo", "idnDisponivelParaPedido", "descricao", "idnConsomeFlexIntegral", "sglTipoPedido", "quantidadeMinima", "valorMinimo", "idnRequerVendedor", "idnPadrao", "idnAssinaturaObrigatoria", "idnValidaEstoque", "idnMovimentaFlex", "sglTipoTes", "tipoPedidoSuperior", "codigoERP", "codigo"};
    }

    //-------------------------------------------------------------------------------
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    //-------------------------------------------------------------------------------
    {
        // The cast throws ClassCastException if the instance passed in is not a TipoPedido.
        TipoPedido entity = (TipoPedido)ipk;

        // The two flag bytes come first, so that read can consume them before its two list reads.
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnDisponivelParaPedido());

        // Join class first, then the owner field, element class and element field; the reader
        // takes the element class before the join class.
        writer.writeManyToManyList(ipk, entity.getGrupoProdutoList(), TipoPedidoGrupoProduto.class, "tipoPedido", GrupoProduto.class, "grupoProduto");
        writer.writeManyToManyList(ipk, entity.getLocalList(), LocalTipoPedido.class, "tipoPedido", Local.class, "local");
        // From here the values follow the order in which readOthers reads them.
        writer.writeString(entity.getDescricao());
        writer.writeByte(entity.getIdnConsomeFlexIntegral());
        writer.writeString(entity.getSglTipoPedido());
        // BigDecimal values, paired with readBigDecimal on the read side.
        writer.writeBigDecimal(entity.getQuantidadeMinima());
        writer.writeBigDecimal(entity.getValorMinimo());
        writer.writeByte(entity.getIdnRequerVendedor());
        writer.writeByte(entity.getIdnPadrao());
        writer.writeByte(entity.getIdnAssinaturaObrigatoria());
        writer.writeByte(entity.getIdnValidaEstoque());
        writer.writeByte(entity.getIdnMovimentaFlex());
        writer.writeString(entity.getSglTipoTes());

        // A lazy instance writes the superior's id it already holds. A full entity with no
        // superior writes 0L. For example, a root TipoPedido whose getTipoPedidoSuperior() is null
        // stores 0.
        if (entity instanceof TipoPedidoLazy)
            writer.writeLong(TipoPedido.class, ((TipoPedidoLazy)entity).getIdTipoPedidoSuperior());
        else
            writer.writeLong(TipoPedido.class, (entity.getTipoPedidoSuperior() != null ? entity.getTipoPedidoSuperior().getIdTipoPedido() : 0L));
        // The one-to-many lists and many-to-many lists are interleaved exactly as in getFields.
        writer.writeOneToManyList(ipk, entity.getCFOPList(), CFOP.class, "tipoPedido");
        writer.writeManyToManyList(ipk, entity.getLinhaList(), LinhaTipoPedido.class, "tipoPedido", Linha.class, "linha");
        writer.writeOneToManyList(ipk, entity.getLocalTabelaPrecoList(), LocalTabelaPreco.class, "tipoPedido");
        writer.writeManyToManyList(ipk, entity.getTabelaPrecoList(), TipoPedidoTabelaPreco.class, "tipoPedido", TabelaPreco.class, "tabelaPreco");
        writer.writeManyToManyList(ipk, entity.getUsuarioList(), LocalTipoPedido.class, "tipoPedido", Usuario.class, "usuario");
        writer.writeOneToManyList(ipk, entity.getOperacaoTipoPedidoList(), OperacaoTipoPedido.class, "tipoPedido");
        writer.writeOneToManyList(ipk, entity.getPedidoProdutoList(), PedidoProduto.class, "tipoPedido");
        writer.writeOneToManyList(ipk, entity.getTipoPedidoTipologiaList(), TipoPedidoTipologia.class, "tipoPedido");
        writer.writeOneToManyList(ipk, entity.getComissaoList(), Comissao.class, "tipoPedido");
        // The code strings are written last, matching the end of readOthers.
        writer.writeString(entity.getCodigoERP());
        writer.writeString(entity.getCodigo());

    }

    //-------------------------------------------------------------------------------
    public long getSignature()
    //-------------------------------------------------------------------------------
    {
        // Fixed constant returned as is; nothing here derives it from the field list.
        return 145204842L;
    }

    //-------------------------------------------------------------------------------
    public Class getParentEntity()
    //-------------------------------------------------------------------------------
    {
        // No parent entity is declared; getParentFieldIndex returns 0 alongside this null.
        return null;
    }

    //-------------------------------------------------------------------------------
    public int getParentFieldIndex()
    //-------------------------------------------------------------------------------
    {
        return 0;
    }

}
