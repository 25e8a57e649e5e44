/*
 * Converts TipoAprovacaoConfig entities to and from a sequential entity stream. It works either on
 * fully resolved objects or on lazy instances that hold only the ids of referenced entities.
 * createInstance and createLazyInstance build the empty object for a key, read fills the first 26
 * values from a reader, and readOthers fills the remaining seven. write emits all 33 values in
 * that same order, storing each reference as a long id tagged with its class. getFields and
 * getIndexes name the 33 values in stream order, so a name's position matches the position of its
 * value in read, readOthers and write.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoConfig;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

@SuppressWarnings({"unchecked","static-access"})
public class TipoAprovacaoConfigMapper implements IMapper {
    // Builds an empty TipoAprovacaoConfig that carries only its key; its fields stay unset until
    // read and readOthers fill them from the same reader.
    @Override
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new TipoAprovacaoConfig();
        // The key is set here and only here: read, readOthers and write never touch it, so it is
        // not part of the streamed record.
        ipk.setPK(pk);
        return ipk;
    }
    // Builds the lazy variant for a key. read and readOthers detect it through the ILazy check and
    // store bare long ids instead of loading each referenced entity, and write emits those stored
    // ids directly.
    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TipoAprovacaoConfigLazy();
        // As in createInstance, the key is set before any field is read and is not part of the
        // stream.
        iLazy.setPK(pk);
        return iLazy;
    }
    // Reads the first 26 stream values in a fixed order that must match the first 26 writes in
    // write and the first 26 names in getFields. Moving or adding a step here without the same
    // change there shifts every later value onto the wrong field. Reading stops after
    // itemTipoEstoque, leaving the reader positioned at idnAtivo for readOthers.
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // The cast requires a TipoAprovacaoConfig. The lazy branches further cast to
        // TipoAprovacaoConfigLazy, so any ILazy passed in must be that class or a subclass of it,
        // as createLazyInstance produces.
        TipoAprovacaoConfig entity = (TipoAprovacaoConfig) ipk;
        // Each reference below repeats this choice. A lazy instance consumes one long and keeps it
        // as the id: a stored 42 becomes the segmento id without Segmento 42 being loaded. A full
        // instance asks the reader to produce the Segmento object itself.
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setSegmento(reader.readLong());
        } else {
            // readObject is given the target class and its result is cast to it. The same Local
            // class also serves local and localCobranca below, so only the position in the stream
            // tells the three Local references apart.
            entity.setSegmento((Segmento) reader.readObject(Segmento.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setLocalFilial(reader.readLong());
        } else {
            entity.setLocalFilial((Local) reader.readObject(Local.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setCidadeOrigem(reader.readLong());
        } else {
            // Origin and destination references share the Cidade, Regiao and UnidadeFederativa
            // classes; the origin trio comes first here and in write, and swapping the groups
            // would swap origin and destination values.
            entity.setCidadeOrigem((Cidade) reader.readObject(Cidade.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setRegiaoOrigem(reader.readLong());
        } else {
            entity.setRegiaoOrigem((Regiao) reader.readObject(Regiao.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setUnidadeFedOrigem(reader.readLong());
        } else {
            entity.setUnidadeFedOrigem((UnidadeFederativa) reader.readObject(UnidadeFederativa.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setParceiro(reader.readLong());
        } else {
            entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setGrupoParceiro(reader.readLong());
        } else {
            entity.setGrupoParceiro((GrupoParceiro) reader.readObject(GrupoParceiro.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setClassificacaoParceiro(reader.readLong());
        } else {
            entity.setClassificacaoParceiro((ClassificacaoParceiro) reader.readObject(ClassificacaoParceiro.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setLocal(reader.readLong());
        } else {
            entity.setLocal((Local) reader.readObject(Local.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setCidadeDestino(reader.readLong());
        } else {
            // The destination trio mirrors the origin trio above and must keep the same Cidade,
            // Regiao, UnidadeFederativa order in write.
            entity.setCidadeDestino((Cidade) reader.readObject(Cidade.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setRegiaoDestino(reader.readLong());
        } else {
            entity.setRegiaoDestino((Regiao) reader.readObject(Regiao.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setUnidadeFedDestino(reader.readLong());
        } else {
            entity.setUnidadeFedDestino((UnidadeFederativa) reader.readObject(UnidadeFederativa.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setLocalCobranca(reader.readLong());
        } else {
            entity.setLocalCobranca((Local) reader.readObject(Local.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setTipoPedido(reader.readLong());
        } else {
            // From tipoPedido through produto every reference follows the same lazy or full
            // pattern, one value each, in the order of these blocks.
            entity.setTipoPedido((TipoPedido) reader.readObject(TipoPedido.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setTabelaPreco(reader.readLong());
        } else {
            entity.setTabelaPreco((TabelaPreco) reader.readObject(TabelaPreco.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setCondicaoPagamento(reader.readLong());
        } else {
            entity.setCondicaoPagamento((CondicaoPagamento) reader.readObject(CondicaoPagamento.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setTipoCobranca(reader.readLong());
        } else {
            entity.setTipoCobranca((TipoCobranca) reader.readObject(TipoCobranca.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setControleFlex(reader.readLong());
        } else {
            entity.setControleFlex((ControleFlex) reader.readObject(ControleFlex.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setTipologia(reader.readLong());
        } else {
            entity.setTipologia((Tipologia) reader.readObject(Tipologia.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setOperacao(reader.readLong());
        } else {
            entity.setOperacao((Operacao) reader.readObject(Operacao.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setProduto(reader.readLong());
        } else {
            entity.setProduto((Produto) reader.readObject(Produto.class));
        }
        // The two BigDecimal values and the String are plain values with no lazy branch. They sit
        // between produto and tipoEstoque, which is also their place in write and getFields.
        entity.setFaixapercentualinicial(reader.readBigDecimal());
        entity.setFaixapercentualfinal(reader.readBigDecimal());
        entity.setObservacao(reader.readString());
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setTipoEstoque(reader.readLong());
        } else {
            // tipoEstoque and itemTipoEstoque both resolve to the TipoEstoque class, so only their
            // order separates them.
            entity.setTipoEstoque((TipoEstoque) reader.readObject(TipoEstoque.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setItemTipoEstoque(reader.readLong());
        } else {
            entity.setItemTipoEstoque((TipoEstoque) reader.readObject(TipoEstoque.class));
        }
        // Returns the same object that was passed in, now populated; no new instance is created.
        return entity;
    }
    // Continues on the same reader right after read, taking the last seven values, from idnAtivo
    // through ordem. Calling it on a reader that has not yet passed the 26 values consumed by read
    // would assign those values to the wrong fields here.
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        TipoAprovacaoConfig entity = (TipoAprovacaoConfig) ipk;
        // idnAtivo is a single byte in the stream, matching writeByte in write; reading it as
        // anything wider would misalign the tipoAprovacao id that follows.
        entity.setIdnAtivo(reader.readByte());
        // The five references in this method follow the same rule as in read: a lazy instance
        // keeps a long id, and a full instance gets the object from readObject.
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setTipoAprovacao(reader.readLong());
        } else {
            entity.setTipoAprovacao((TipoAprovacao) reader.readObject(TipoAprovacao.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setPerfilAcesso(reader.readLong());
        } else {
            entity.setPerfilAcesso((PerfilAcesso) reader.readObject(PerfilAcesso.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setGrupoUsuario(reader.readLong());
        } else {
            entity.setGrupoUsuario((GrupoUsuario) reader.readObject(GrupoUsuario.class));
        }
        if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
            ((TipoAprovacaoConfigLazy) entity).setGrupoProduto(reader.readLong());
        } else {
            entity.setGrupoProduto((GrupoProduto) reader.readObject(GrupoProduto.class));
        }
        // ordem is the final value of the record, a plain long with no lazy branch.
        entity.setOrdem(reader.readLong());
        // As in read, the populated input object itself is returned.
        return entity;
    }
    // Names all 33 values in stream order. Positions 0 to 25 belong to read and 26 to 32 to
    // readOthers; for example, position 26 is idnAtivo, the first value readOthers takes. A new
    // array is built on each call.
    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "segmento",
            "localFilial",
            "cidadeOrigem",
            "regiaoOrigem",
            "unidadeFedOrigem",
            "parceiro",
            "grupoParceiro",
            "classificacaoParceiro",
            "local",
            "cidadeDestino",
            "regiaoDestino",
            "unidadeFedDestino",
            "localCobranca",
            "tipoPedido",
            "tabelaPreco",
            "condicaoPagamento",
            "tipoCobranca",
            "controleFlex",
            "tipologia",
            "operacao",
            "produto",
            "faixapercentualinicial",
            "faixapercentualfinal",
            "observacao",
            "tipoEstoque",
            "itemTipoEstoque",
            "idnAtivo",
            "tipoAprovacao",
            "usuario",
            "perfilAcesso",
            "grupoUsuario",
            "grupoProduto",
            "ordem"
        };
    }
    // Returns the same 33 names in the same order as getFields, so every field, including
    // observacao and the two BigDecimal bounds, appears here; editing one list without the other
    // makes them disagree.
    @Override
    public String[] getIndexes() {
        return new String[] {
            "segmento",
            "localFilial",
            "cidadeOrigem",
            "regiaoOrigem",
            "unidadeFedOrigem",
            "parceiro",
            "grupoParceiro",
            "classificacaoParceiro",
            "local",
            "cidadeDestino",
            "regiaoDestino",
            "unidadeFedDestino",
            "localCobranca",
            "tipoPedido",
            "tabelaPreco",
            "condicaoPagamento",
            "tipoCobranca",
            "controleFlex",
            "tipologia",
            "operacao",
            "produto",
            "faixapercentualinicial",
            "faixapercentualfinal",
            "observacao",
            "tipoEstoque",
            "itemTipoEstoque",
            "idnAtivo",
            "tipoAprovacao",
            "usuario",
            "perfilAcesso",
            "grupoUsuario",
            "grupoProduto",
            "ordem"
        };
    }
    // Writes all 33 values in the order that read and then readOthers consume them. Each reference
    // becomes one long tagged with its referenced class: a lazy instance writes the id it holds,
    // and a full instance writes the referenced object's id, or 0 when the reference is null.
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        TipoAprovacaoConfig entity = (TipoAprovacaoConfig) ipk;
        // Tests the concrete lazy class rather than ILazy, matching the cast inside the branch.
        // For example, a full entity whose segmento has id 42 writes 42, one with no segmento
        // writes 0, and a lazy one writes whatever getIdSegmento holds.
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(Segmento.class, ((TipoAprovacaoConfigLazy) entity).getIdSegmento());
        else
            writer.writeLong(Segmento.class, (entity.getSegmento() != null ? entity.getSegmento().getIdSegmento() : 0));
        // The Local class tag is used three times, for localFilial, local and localCobranca, each
        // taking its id from getIdLocal; their order here must match their order in read.
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(Local.class, ((TipoAprovacaoConfigLazy) entity).getIdLocalFilial());
        else
            writer.writeLong(Local.class, (entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(Cidade.class, ((TipoAprovacaoConfigLazy) entity).getIdCidadeOrigem());
        else
            writer.writeLong(Cidade.class, (entity.getCidadeOrigem() != null ? entity.getCidadeOrigem().getIdCidade() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(Regiao.class, ((TipoAprovacaoConfigLazy) entity).getIdRegiaoOrigem());
        else
            writer.writeLong(Regiao.class, (entity.getRegiaoOrigem() != null ? entity.getRegiaoOrigem().getIdRegiao() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(UnidadeFederativa.class, ((TipoAprovacaoConfigLazy) entity).getIdUnidadeFedOrigem());
        else
            writer.writeLong(UnidadeFederativa.class, (entity.getUnidadeFedOrigem() != null ? entity.getUnidadeFedOrigem().getIdUnidadeFederativa() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(Parceiro.class, ((TipoAprovacaoConfigLazy) entity).getIdParceiro());
        else
            writer.writeLong(Parceiro.class, (entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(GrupoParceiro.class, ((TipoAprovacaoConfigLazy) entity).getIdGrupoParceiro());
        else
            writer.writeLong(GrupoParceiro.class, (entity.getGrupoParceiro() != null ? entity.getGrupoParceiro().getIdGrupoParceiro() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(ClassificacaoParceiro.class, ((TipoAprovacaoConfigLazy) entity).getIdClassificacaoParceiro());
        else
            writer.writeLong(ClassificacaoParceiro.class, (entity.getClassificacaoParceiro() != null ? entity.getClassificacaoParceiro().getIdClassificacaoParceiro() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(Local.class, ((TipoAprovacaoConfigLazy) entity).getIdLocal());
        else
            writer.writeLong(Local.class, (entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0));
        // The destination trio repeats the class tags and id getters of the origin trio, in the
        // same Cidade, Regiao, UnidadeFederativa order.
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(Cidade.class, ((TipoAprovacaoConfigLazy) entity).getIdCidadeDestino());
        else
            writer.writeLong(Cidade.class, (entity.getCidadeDestino() != null ? entity.getCidadeDestino().getIdCidade() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(Regiao.class, ((TipoAprovacaoConfigLazy) entity).getIdRegiaoDestino());
        else
            writer.writeLong(Regiao.class, (entity.getRegiaoDestino() != null ? entity.getRegiaoDestino().getIdRegiao() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(UnidadeFederativa.class, ((TipoAprovacaoConfigLazy) entity).getIdUnidadeFedDestino());
        else
            writer.writeLong(UnidadeFederativa.class, (entity.getUnidadeFedDestino() != null ? entity.getUnidadeFedDestino().getIdUnidadeFederativa() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(Local.class, ((TipoAprovacaoConfigLazy) entity).getIdLocalCobranca());
        else
            writer.writeLong(Local.class, (entity.getLocalCobranca() != null ? entity.getLocalCobranca().getIdLocal() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(TipoPedido.class, ((TipoAprovacaoConfigLazy) entity).getIdTipoPedido());
        else
            writer.writeLong(TipoPedido.class, (entity.getTipoPedido() != null ? entity.getTipoPedido().getIdTipoPedido() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(TabelaPreco.class, ((TipoAprovacaoConfigLazy) entity).getIdTabelaPreco());
        else
            writer.writeLong(TabelaPreco.class, (entity.getTabelaPreco() != null ? entity.getTabelaPreco().getIdTabelaPreco() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(CondicaoPagamento.class, ((TipoAprovacaoConfigLazy) entity).getIdCondicaoPagamento());
        else
            writer.writeLong(CondicaoPagamento.class, (entity.getCondicaoPagamento() != null ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(TipoCobranca.class, ((TipoAprovacaoConfigLazy) entity).getIdTipoCobranca());
        else
            writer.writeLong(TipoCobranca.class, (entity.getTipoCobranca() != null ? entity.getTipoCobranca().getIdTipoCobranca() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(ControleFlex.class, ((TipoAprovacaoConfigLazy) entity).getIdControleFlex());
        else
            writer.writeLong(ControleFlex.class, (entity.getControleFlex() != null ? entity.getControleFlex().getIdControleFlex() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(Tipologia.class, ((TipoAprovacaoConfigLazy) entity).getIdTipologia());
        else
            writer.writeLong(Tipologia.class, (entity.getTipologia() != null ? entity.getTipologia().getIdTipologia() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(Operacao.class, ((TipoAprovacaoConfigLazy) entity).getIdOperacao());
        else
            writer.writeLong(Operacao.class, (entity.getOperacao() != null ? entity.getOperacao().getIdOperacao() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(Produto.class, ((TipoAprovacaoConfigLazy) entity).getIdProduto());
        else
            writer.writeLong(Produto.class, (entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0));
        // Plain values are written without a class tag and without a null check in this method, so
        // how a null BigDecimal or String is encoded is left to the writer methods.
        writer.writeBigDecimal(entity.getFaixapercentualinicial());
        writer.writeBigDecimal(entity.getFaixapercentualfinal());
        writer.writeString(entity.getObservacao());
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(TipoEstoque.class, ((TipoAprovacaoConfigLazy) entity).getIdTipoEstoque());
        else
            writer.writeLong(TipoEstoque.class, (entity.getTipoEstoque() != null ? entity.getTipoEstoque().getIdTipoEstoque() : 0));
        // itemTipoEstoque is written with the TipoEstoque class tag and that entity's
        // getIdTipoEstoque, the same tag and getter as tipoEstoque just before it.
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(TipoEstoque.class, ((TipoAprovacaoConfigLazy) entity).getIdItemTipoEstoque());
        else
            writer.writeLong(TipoEstoque.class, (entity.getItemTipoEstoque() != null ? entity.getItemTipoEstoque().getIdTipoEstoque() : 0));
        // This byte is the first value readOthers consumes; everything written before it is read
        // back by read.
        writer.writeByte(entity.getIdnAtivo());
        // The remaining references use the same lazy-or-full rule, with 0 written for a null
        // reference on a full instance.
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(TipoAprovacao.class, ((TipoAprovacaoConfigLazy) entity).getIdTipoAprovacao());
        else
            writer.writeLong(TipoAprovacao.class, (entity.getTipoAprovacao() != null ? entity.getTipoAprovacao().getIdTipoAprovacao() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(Usuario.class, ((TipoAprovacaoConfigLazy) entity).getIdUsuario());
        else
            writer.writeLong(Usuario.class, (entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(PerfilAcesso.class, ((TipoAprovacaoConfigLazy) entity).getIdPerfilAcesso());
        else
            writer.writeLong(PerfilAcesso.class, (entity.getPerfilAcesso() != null ? entity.getPerfilAcesso().getIdPerfilAcesso() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(GrupoUsuario.class, ((TipoAprovacaoConfigLazy) entity).getIdGrupoUsuario());
        else
            writer.writeLong(GrupoUsuario.class, (entity.getGrupoUsuario() != null ? entity.getGrupoUsuario().getIdGrupoUsuario() : 0));
        if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoAprovacaoConfigLazy)
            writer.writeLong(GrupoProduto.class, ((TipoAprovacaoConfigLazy) entity).getIdGrupoProduto());
        else
            writer.writeLong(GrupoProduto.class, (entity.getGrupoProduto() != null ? entity.getGrupoProduto().getIdGrupoProduto() : 0));
        // ordem ends the record; nothing is written after it for this entity.
        writer.writeLong(entity.getOrdem());
    }
    // Returns a fixed constant that does not depend on the entity; the value is defined only here.
    @Override
    public long getSignature() {
        return 880132011L;
    }
    // Declares no parent entity class by returning null.
    @Override
    public Class getParentEntity() {
        return null;
    }
    // Returns 0 as the parent field index, alongside the null parent returned by getParentEntity.
    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}
