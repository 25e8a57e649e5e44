/*
 * Reads and writes a Produto entity as one ordered sequence of values through IEntityReader and
 * IEntityWriter. write emits every field in a fixed order. read consumes the first stretch of that
 * order, up to idnBonificacao, and readOthers consumes the rest, starting at complemento, so the
 * two together mirror write. Each to-one reference is an id on a ProdutoLazy instance and a loaded
 * object on a plain Produto; when written from a plain Produto, a null reference becomes 0L.
 * Collections go through the reader and writer as one-to-many lists keyed by the back-reference
 * field "produto", or as many-to-many lists through a join entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.ImpostoProdutoUF;
import com.dorrotec.sim3g.entity.api.model.LancamentoVinculo;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaProduto;
import com.dorrotec.sim3g.entity.api.model.Marca;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.MixPremiacao;
import com.dorrotec.sim3g.entity.api.model.MixProduto;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.OperacaoProduto;
import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoUF;
import com.dorrotec.sim3g.entity.api.model.PacoteProduto;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ProdLancaGrupoParc;
import com.dorrotec.sim3g.entity.api.model.ProdLancaLocal;
import com.dorrotec.sim3g.entity.api.model.ProdLancaLocalFilial;
import com.dorrotec.sim3g.entity.api.model.ProdLancaParceiro;
import com.dorrotec.sim3g.entity.api.model.ProdLancaTipoPedido;
import com.dorrotec.sim3g.entity.api.model.ProdLancaUsuario;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoAreaVenda;
import com.dorrotec.sim3g.entity.api.model.ProdutoCatalogo;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.JalveRix;
import com.dorrotec.sim3g.entity.api.model.ProdutoFornecedor;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;
import com.dorrotec.sim3g.entity.api.model.ProdutoImposto;
import com.dorrotec.sim3g.entity.api.model.ProdutoSaldoRetirar;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioProduto;
import com.dorrotec.sim3g.entity.api.model.VisitaResposta;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrProduto;
import com.dorrotec.sim3g.entity.api.model.medicamento.WMedProduto;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesProduto;

/**
 * Implements IMapper with no fields of its own, so an instance carries no state between calls and
 * every method works only on its arguments.
 */
public class ProdutoMapper implements IMapper
{

    /**
     * Builds an empty Produto that carries only its key, ready for read and readOthers to fill in
     * the remaining fields.
     */
    public IPrimaryKey createInstance(long pk)
    {
        IPrimaryKey ipk = new Produto();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Builds a ProdutoLazy with only its key set. read and readOthers cast any ILazy they receive
     * to ProdutoLazy, so a lazy instance handed to them should come from here.
     */
    public ILazy createLazyInstance(long pk)
    {
        ILazy iLazy = new ProdutoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        // The cast requires ipk to be a Produto (or ProdutoLazy); any other IPrimaryKey fails here
        // with ClassCastException before anything is read.
        Produto entity = (Produto) ipk;
        // Order is the whole format: these reads pair one-for-one with the writes in write. A
        // swapped or missing read shifts every later value onto the wrong field. The run is seven
        // strings, six byte flags, then ten BigDecimals.
        entity.setDescricao(reader.readString());
        entity.setCodigo(reader.readString());
        entity.setCodigoDeBarra(reader.readString());
        entity.setObservacao(reader.readString());
        entity.setCodigoAdicional(reader.readString());
        entity.setLinkVideo(reader.readString());
        entity.setComentario(reader.readString());
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnConfigurado(reader.readByte());
        entity.setIdnPermiteDevolucao(reader.readByte());
        entity.setIdnRequerQtdMultipla(reader.readByte());
        entity.setIdnLancamento(reader.readByte());
        entity.setIdnUtilizaCota(reader.readByte());
        entity.setPesoMinimo(reader.readBigDecimal());
        entity.setPesoMaximo(reader.readBigDecimal());
        entity.setQtdeMaximaVenda(reader.readBigDecimal());
        entity.setPesoMedio(reader.readBigDecimal());
        entity.setPesoBruto(reader.readBigDecimal());
        entity.setQuantidadeApresentacao(reader.readBigDecimal());
        entity.setPrecoCusto(reader.readBigDecimal());
        entity.setComprimento(reader.readBigDecimal());
        entity.setLargura(reader.readBigDecimal());
        entity.setAltura(reader.readBigDecimal());
        entity.setCodigoFabrica(reader.readString());
        entity.setNumeroOriginal(reader.readString());

        // The lazy branch keeps just the raw long id on ProdutoLazy. The eager branch has the
        // reader resolve a GrupoProduto object. Either way this is the slot filled by the
        // GrupoProduto writeLong in write.
        if(ipk instanceof ILazy)
        {
            ((ProdutoLazy) entity).setGrupoProduto(reader.readLong());
        }
        else
        {
            entity.setGrupoProduto((GrupoProduto) reader.readObject(GrupoProduto.class));
        }

        entity.setIdnServico(reader.readByte());
        // One-to-many lists do not branch on laziness. Each is read by owner key, child class and
        // the child's back-reference field name "produto", in the same order write stores them.
        entity.setTabelaPrecoProdutoList(reader.readOneToManyList(ipk, TabelaPrecoProduto.class, "produto"));
        entity.setPacoteProdutoList(reader.readOneToManyList(ipk, PacoteProduto.class, "produto"));
        entity.setImpostoProdutoUFList(reader.readOneToManyList(ipk, ImpostoProdutoUF.class, "produto"));
        entity.setProdutoImpostoList(reader.readOneToManyList(ipk, ProdutoImposto.class, "produto"));
        entity.setProdutoCatalogoList(reader.readOneToManyList(ipk, ProdutoCatalogo.class, "produto"));

        // produtoSuperior points at another Produto, so the eager path resolves an object of this
        // same entity type.
        if(ipk instanceof ILazy)
        {
            ((ProdutoLazy) entity).setProdutoSuperior(reader.readLong());
        }
        else
        {
            entity.setProdutoSuperior((Produto) reader.readObject(Produto.class));
        }

        // These two flags are the last values read consumes; the stream continues in readOthers
        // with complemento, exactly as write emits them back-to-back.
        entity.setIdnUtilizaGrade(reader.readByte());
        entity.setIdnBonificacao(reader.readByte());

        return entity;
    }

    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
    {
        // Picks up the stream where read stopped, on the same instance; it assumes read has
        // already consumed everything before complemento.
        Produto entity = (Produto) ipk;
        entity.setComplemento(reader.readString());
        entity.setIdnPermiteVendaFracionada(reader.readByte());

        // Four to-one references follow in a fixed order: parceiroFabricante, unidadeMedidaPadrao,
        // unidadeMedidaVenda, mix. Each is an id when lazy and a resolved object otherwise.
        if(ipk instanceof ILazy)
        {
            ((ProdutoLazy) entity).setParceiroFabricante(reader.readLong());
        }
        else
        {
            entity.setParceiroFabricante((Parceiro) reader.readObject(Parceiro.class));
        }

        if(ipk instanceof ILazy)
        {
            ((ProdutoLazy) entity).setUnidadeMedidaPadrao(reader.readLong());
        }
        else
        {
            // Both unit-of-measure references use UnidadeMedida.class, so they are told apart only
            // by position: the standard one comes first, the sales one second.
            entity.setUnidadeMedidaPadrao((UnidadeMedida) reader.readObject(UnidadeMedida.class));
        }

        if(ipk instanceof ILazy)
        {
            ((ProdutoLazy) entity).setUnidadeMedidaVenda(reader.readLong());
        }
        else
        {
            entity.setUnidadeMedidaVenda((UnidadeMedida) reader.readObject(UnidadeMedida.class));
        }

        if(ipk instanceof ILazy)
        {
            ((ProdutoLazy) entity).setMix(reader.readLong());
        }
        else
        {
            entity.setMix((Mix) reader.readObject(Mix.class));
        }

        // Many-to-many reads take the target class first, then the join class, the join's field
        // pointing at this product, and the join's field pointing at the target. write passes the
        // same pieces in a different argument order.
        entity.setLinhaList(reader.readManyToManyList(ipk, Linha.class, LinhaProduto.class, "produto", "linha"));
        // usuarioList resolves Usuario through the UsuarioProduto join. The same join class is
        // read again below as a plain one-to-many usuarioProdutoList, giving both views.
        entity.setUsuarioList(reader.readManyToManyList(ipk, Usuario.class, UsuarioProduto.class, "produto", "usuario"));
        entity.setTipoProdutoList(reader.readManyToManyList(ipk, TipoProduto.class, ProdutoTipoProduto.class, "produto", "tipoProduto"));
        // From here to prodLancTipoPedidoList, the one-to-many lists follow the same sequence as
        // the writeOneToManyList calls in write.
        entity.setJalveRixList(reader.readOneToManyList(ipk, JalveRix.class, "produto"));
        entity.setEstoqueList(reader.readOneToManyList(ipk, Estoque.class, "produto"));
        entity.setProdutoImagemList(reader.readOneToManyList(ipk, ProdutoImagem.class, "produto"));
        entity.setProdutoEmbalagemList(reader.readOneToManyList(ipk, ProdutoEmbalagem.class, "produto"));
        entity.setProdutoConcorrenteList(reader.readOneToManyList(ipk, ProdutoConcorrente.class, "produto"));
        entity.setProdutoAreaVendaList(reader.readOneToManyList(ipk, ProdutoAreaVenda.class, "produto"));
        entity.setControleCotaList(reader.readOneToManyList(ipk, ControleCota.class, "produto"));
        entity.setComissaoList(reader.readOneToManyList(ipk, Comissao.class, "produto"));
        entity.setProdutoRecomendadoList(reader.readOneToManyList(ipk, ProdutoRecomendado.class, "produto"));
        entity.setProdutoSaldoRetirarList(reader.readOneToManyList(ipk, ProdutoSaldoRetirar.class, "produto"));
        entity.setNotaFiscalProdutoList(reader.readOneToManyList(ipk, NotaFiscalProduto.class, "produto"));
        entity.setUsuarioProdutoList(reader.readOneToManyList(ipk, UsuarioProduto.class, "produto"));
        entity.setProdLancUsuarioList(reader.readOneToManyList(ipk, ProdLancaUsuario.class, "produto"));
        entity.setProdLancLocalFilialList(reader.readOneToManyList(ipk, ProdLancaLocalFilial.class, "produto"));
        entity.setProdLancParceiroList(reader.readOneToManyList(ipk, ProdLancaParceiro.class, "produto"));
        entity.setProdLancLocalList(reader.readOneToManyList(ipk, ProdLancaLocal.class, "produto"));
        entity.setProdLancGrupoParcList(reader.readOneToManyList(ipk, ProdLancaGrupoParc.class, "produto"));
        entity.setProdLancTipoPedidoList(reader.readOneToManyList(ipk, ProdLancaTipoPedido.class, "produto"));

        // Three optional extension records follow in the order WAgrProduto, WVesProduto,
        // WMedProduto. Each is stored as a single id slot.
        if(ipk instanceof ILazy)
        {
            ((ProdutoLazy) entity).setWAgrProduto(reader.readLong());
        }
        else
        {
            entity.setWAgrProduto((WAgrProduto) reader.readObject(WAgrProduto.class));
        }

        if(ipk instanceof ILazy)
        {
            ((ProdutoLazy) entity).setWVesProduto(reader.readLong());
        }
        else
        {
            entity.setWVesProduto((WVesProduto) reader.readObject(WVesProduto.class));
        }

        if(ipk instanceof ILazy)
        {
            ((ProdutoLazy) entity).setWMedProduto(reader.readLong());
        }
        else
        {
            entity.setWMedProduto((WMedProduto) reader.readObject(WMedProduto.class));
        }

        // Second block of one-to-many lists, placed between the extension records and imagemPadrao
        // to match write.
        entity.setOperacaoProdutoList(reader.readOneToManyList(ipk, OperacaoProduto.class, "produto"));
        entity.setOperacaoProdutoUFList(reader.readOneToManyList(ipk, OperacaoProdutoUF.class, "produto"));
        entity.setMixProdutoList(reader.readOneToManyList(ipk, MixProduto.class, "produto"));
        entity.setProdutoFornecedorList(reader.readOneToManyList(ipk, ProdutoFornecedor.class, "produto"));
        entity.setProdutoGradeList(reader.readOneToManyList(ipk, ProdutoGrade.class, "produto"));
        entity.setMixPremiacaoList(reader.readOneToManyList(ipk, MixPremiacao.class, "produto"));
        entity.setLancamentoVinculoList(reader.readOneToManyList(ipk, LancamentoVinculo.class, "produto"));
        entity.setVisitaRespostaList(reader.readOneToManyList(ipk, VisitaResposta.class, "produto"));

        // imagemPadrao is typed as ProdutoImagemFile, not ProdutoImagem, so it resolves against a
        // different entity than produtoImagemList.
        if(ipk instanceof ILazy)
        {
            ((ProdutoLazy) entity).setImagemPadrao(reader.readLong());
        }
        else
        {
            entity.setImagemPadrao((ProdutoImagemFile) reader.readObject(ProdutoImagemFile.class));
        }

        if(ipk instanceof ILazy)
        {
            ((ProdutoLazy) entity).setMarca(reader.readLong());
        }
        else
        {
            entity.setMarca((Marca) reader.readObject(Marca.class));
        }

        // codigoERP is the final value in the stream and the last name in both getFields and
        // getIndexes.
        entity.setCodigoERP(reader.readString());
        return entity;
    }

    /**
     * Returns field names in exactly the order write emits and read/readOthers consume them, lists
     * and references included. Adding a field means changing this array and all three stream
     * methods at the same position. The names WAgrProduto, WVesProduto and WMedProduto start with
     * a capital letter here.
     */
    public String[] getFields() throws PersistenceException
    {
        return new String[]
                {"descricao", "codigo", "codigoDeBarra", "observacao", "codigoAdicional", "linkVideo", "comentario", "idnAtivo", "idnConfigurado", "idnPermiteDevolucao", "idnRequerQtdMultipla", "idnLancamento", "idnUtilizaCota", "pesoMinimo", "pesoMaximo", "qtdeMaximaVenda",
                        "pesoMedio", "pesoBruto", "quantidadeApresentacao", "precoCusto", "comprimento", "largura", "altura", "codigoFabrica", "numeroOriginal", "grupoProduto", "idnServico", "tabelaPrecoProdutoList", "pacoteProdutoList", "impostoProdutoUFList", "produtoImpostoList",
                        "produtoCatalogoList", "produtoSuperior", "idnUtilizaGrade", "idnBonificacao", "complemento", "idnPermiteVendaFracionada", "parceiroFabricante", "unidadeMedidaPadrao", "unidadeMedidaVenda", "mix", "linhaList", "usuarioList", "tipoProdutoList",
                        "jalveRixList", "estoqueList", "produtoImagemList", "produtoEmbalagemList", "produtoConcorrenteList", "produtoAreaVendaList", "controleCotaList", "comissaoList", "produtoRecomendadoList", "produtoSaldoRetirarList", "notaFiscalProdutoList",
                        "usuarioProdutoList", "prodLancUsuarioList", "prodLancLocalFilialList", "prodLancParceiroList", "prodLancLocalList", "prodLancGrupoParcList", "prodLancTipoPedidoList", "WAgrProduto", "WVesProduto", "WMedProduto", "operacaoProdutoList",
                        "operacaoProdutoUFList", "mixProdutoList", "produtoFornecedorList", "produtoGradeList", "mixPremiacaoList", "lancamentoVinculoList", "visitaRespostaList", "imagemPadrao", "marca", "codigoERP"};
    }

    /**
     * Same order as getFields, but every collection field (names ending in List) is left out. Only
     * scalars and to-one references remain, so each entry is a single stored value.
     */
    public String[] getIndexes()
    {
        return new String[]
                {"descricao", "codigo", "codigoDeBarra", "observacao", "codigoAdicional", "linkVideo", "comentario", "idnAtivo", "idnConfigurado", "idnPermiteDevolucao", "idnRequerQtdMultipla", "idnLancamento", "idnUtilizaCota", "pesoMinimo", "pesoMaximo", "qtdeMaximaVenda",
                        "pesoMedio", "pesoBruto", "quantidadeApresentacao", "precoCusto", "comprimento", "largura", "altura", "codigoFabrica", "numeroOriginal", "grupoProduto", "idnServico", "produtoSuperior", "idnUtilizaGrade", "idnBonificacao", "complemento",
                        "idnPermiteVendaFracionada", "parceiroFabricante", "unidadeMedidaPadrao", "unidadeMedidaVenda", "mix", "WAgrProduto", "WVesProduto", "WMedProduto", "imagemPadrao", "marca", "codigoERP"};
    }

    /**
     * Emits every field of the entity in the canonical order; read followed by readOthers must
     * consume them identically. Lists are written through the same writer, keyed by ipk.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
    {
        // Used only as the fallback id for a null marca; every other reference writes the literal
        // 0L inline, so both mean no reference.
        long noId = 0L;
        // Same precondition as in read: ipk must be a Produto, or the cast throws before anything
        // is written.
        Produto entity = (Produto) ipk;
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getCodigo());
        writer.writeString(entity.getCodigoDeBarra());
        writer.writeString(entity.getObservacao());
        writer.writeString(entity.getCodigoAdicional());
        writer.writeString(entity.getLinkVideo());
        writer.writeString(entity.getComentario());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnConfigurado());
        writer.writeByte(entity.getIdnPermiteDevolucao());
        writer.writeByte(entity.getIdnRequerQtdMultipla());
        writer.writeByte(entity.getIdnLancamento());
        writer.writeByte(entity.getIdnUtilizaCota());
        writer.writeBigDecimal(entity.getPesoMinimo());
        writer.writeBigDecimal(entity.getPesoMaximo());
        writer.writeBigDecimal(entity.getQtdeMaximaVenda());
        writer.writeBigDecimal(entity.getPesoMedio());
        writer.writeBigDecimal(entity.getPesoBruto());
        writer.writeBigDecimal(entity.getQuantidadeApresentacao());
        writer.writeBigDecimal(entity.getPrecoCusto());
        writer.writeBigDecimal(entity.getComprimento());
        writer.writeBigDecimal(entity.getLargura());
        writer.writeBigDecimal(entity.getAltura());
        writer.writeString(entity.getCodigoFabrica());
        writer.writeString(entity.getNumeroOriginal());

        // A ProdutoLazy already holds only the id, so it is written without loading the group. A
        // full Produto writes the group's id, or 0L when no group is set. For example, a product
        // with no group writes 0L in the GrupoProduto slot.
        if(entity instanceof ProdutoLazy)
        {
            writer.writeLong(GrupoProduto.class, ((ProdutoLazy) entity).getIdGrupoProduto());
        }
        else
        {
            writer.writeLong(GrupoProduto.class, entity.getGrupoProduto() != null ? entity.getGrupoProduto().getIdGrupoProduto() : 0L);
        }

        // idnServico sits between grupoProduto and the first list, matching its position in read.
        writer.writeByte(entity.getIdnServico());
        // Each list is written with its owner ipk and the child's back-reference "produto", in the
        // same order read reconstructs them.
        writer.writeOneToManyList(ipk, entity.getTabelaPrecoProdutoList(), TabelaPrecoProduto.class, "produto");
        writer.writeOneToManyList(ipk, entity.getPacoteProdutoList(), PacoteProduto.class, "produto");
        writer.writeOneToManyList(ipk, entity.getImpostoProdutoUFList(), ImpostoProdutoUF.class, "produto");
        writer.writeOneToManyList(ipk, entity.getProdutoImpostoList(), ProdutoImposto.class, "produto");
        writer.writeOneToManyList(ipk, entity.getProdutoCatalogoList(), ProdutoCatalogo.class, "produto");

        // Self-reference to another Produto. A missing superior product is written as 0L.
        if(entity instanceof ProdutoLazy)
        {
            writer.writeLong(Produto.class, ((ProdutoLazy) entity).getIdProdutoSuperior());
        }
        else
        {
            writer.writeLong(Produto.class, entity.getProdutoSuperior() != null ? entity.getProdutoSuperior().getIdProduto() : 0L);
        }

        // idnBonificacao and complemento are adjacent in the stream. The boundary between read and
        // readOthers exists only on the reading side.
        writer.writeByte(entity.getIdnUtilizaGrade());
        writer.writeByte(entity.getIdnBonificacao());
        writer.writeString(entity.getComplemento());
        writer.writeByte(entity.getIdnPermiteVendaFracionada());

        // A null parceiroFabricante on a full entity is written as 0L under Parceiro.class.
        if(entity instanceof ProdutoLazy)
        {
            writer.writeLong(Parceiro.class, ((ProdutoLazy) entity).getIdParceiroFabricante());
        }
        else
        {
            writer.writeLong(Parceiro.class, entity.getParceiroFabricante() != null ? entity.getParceiroFabricante().getIdParceiro() : 0L);
        }

        // Both unit-of-measure ids are written under UnidadeMedida.class, standard before sales.
        // Swapping these two blocks would silently exchange the units on reload.
        if(entity instanceof ProdutoLazy)
        {
            writer.writeLong(UnidadeMedida.class, ((ProdutoLazy) entity).getIdUnidadeMedidaPadrao());
        }
        else
        {
            writer.writeLong(UnidadeMedida.class, entity.getUnidadeMedidaPadrao() != null ? entity.getUnidadeMedidaPadrao().getIdUnidadeMedida() : 0L);
        }

        if(entity instanceof ProdutoLazy)
        {
            writer.writeLong(UnidadeMedida.class, ((ProdutoLazy) entity).getIdUnidadeMedidaVenda());
        }
        else
        {
            writer.writeLong(UnidadeMedida.class, entity.getUnidadeMedidaVenda() != null ? entity.getUnidadeMedidaVenda().getIdUnidadeMedida() : 0L);
        }

        // mix is the last to-one reference before the many-to-many lists.
        if(entity instanceof ProdutoLazy)
        {
            writer.writeLong(Mix.class, ((ProdutoLazy) entity).getIdMix());
        }
        else
        {
            writer.writeLong(Mix.class, entity.getMix() != null ? entity.getMix().getIdMix() : 0L);
        }

        // Writer argument order: owner, list, join class, join field for this product, target
        // class, join field for the target. This differs from readManyToManyList, which puts the
        // target class before the join class.
        writer.writeManyToManyList(ipk, entity.getLinhaList(), LinhaProduto.class, "produto", Linha.class, "linha");
        writer.writeManyToManyList(ipk, entity.getUsuarioList(), UsuarioProduto.class, "produto", Usuario.class, "usuario");
        writer.writeManyToManyList(ipk, entity.getTipoProdutoList(), ProdutoTipoProduto.class, "produto", TipoProduto.class, "tipoProduto");
        // One-to-many lists in the same sequence as readOthers, from jalveRixList through
        // prodLancTipoPedidoList.
        writer.writeOneToManyList(ipk, entity.getJalveRixList(), JalveRix.class, "produto");
        writer.writeOneToManyList(ipk, entity.getEstoqueList(), Estoque.class, "produto");
        writer.writeOneToManyList(ipk, entity.getProdutoImagemList(), ProdutoImagem.class, "produto");
        writer.writeOneToManyList(ipk, entity.getProdutoEmbalagemList(), ProdutoEmbalagem.class, "produto");
        writer.writeOneToManyList(ipk, entity.getProdutoConcorrenteList(), ProdutoConcorrente.class, "produto");
        writer.writeOneToManyList(ipk, entity.getProdutoAreaVendaList(), ProdutoAreaVenda.class, "produto");
        writer.writeOneToManyList(ipk, entity.getControleCotaList(), ControleCota.class, "produto");
        writer.writeOneToManyList(ipk, entity.getComissaoList(), Comissao.class, "produto");
        writer.writeOneToManyList(ipk, entity.getProdutoRecomendadoList(), ProdutoRecomendado.class, "produto");
        writer.writeOneToManyList(ipk, entity.getProdutoSaldoRetirarList(), ProdutoSaldoRetirar.class, "produto");
        writer.writeOneToManyList(ipk, entity.getNotaFiscalProdutoList(), NotaFiscalProduto.class, "produto");
        writer.writeOneToManyList(ipk, entity.getUsuarioProdutoList(), UsuarioProduto.class, "produto");
        writer.writeOneToManyList(ipk, entity.getProdLancUsuarioList(), ProdLancaUsuario.class, "produto");
        writer.writeOneToManyList(ipk, entity.getProdLancLocalFilialList(), ProdLancaLocalFilial.class, "produto");
        writer.writeOneToManyList(ipk, entity.getProdLancParceiroList(), ProdLancaParceiro.class, "produto");
        writer.writeOneToManyList(ipk, entity.getProdLancLocalList(), ProdLancaLocal.class, "produto");
        writer.writeOneToManyList(ipk, entity.getProdLancGrupoParcList(), ProdLancaGrupoParc.class, "produto");
        writer.writeOneToManyList(ipk, entity.getProdLancTipoPedidoList(), ProdLancaTipoPedido.class, "produto");

        // Each extension id is written as 0L when the full entity has no such record.
        if(entity instanceof ProdutoLazy)
        {
            writer.writeLong(WAgrProduto.class, ((ProdutoLazy) entity).getIdWAgrProduto());
        }
        else
        {
            writer.writeLong(WAgrProduto.class, entity.getWAgrProduto() != null ? entity.getWAgrProduto().getIdWAgrProduto() : 0L);
        }

        if(entity instanceof ProdutoLazy)
        {
            writer.writeLong(WVesProduto.class, ((ProdutoLazy) entity).getIdWVesProduto());
        }
        else
        {
            writer.writeLong(WVesProduto.class, entity.getWVesProduto() != null ? entity.getWVesProduto().getIdWVesProduto() : 0L);
        }

        if(entity instanceof ProdutoLazy)
        {
            writer.writeLong(WMedProduto.class, ((ProdutoLazy) entity).getIdWMedProduto());
        }
        else
        {
            writer.writeLong(WMedProduto.class, entity.getWMedProduto() != null ? entity.getWMedProduto().getIdWMedProduto() : 0L);
        }

        // Second block of one-to-many lists, ending with visitaRespostaList, just before
        // imagemPadrao.
        writer.writeOneToManyList(ipk, entity.getOperacaoProdutoList(), OperacaoProduto.class, "produto");
        writer.writeOneToManyList(ipk, entity.getOperacaoProdutoUFList(), OperacaoProdutoUF.class, "produto");
        writer.writeOneToManyList(ipk, entity.getMixProdutoList(), MixProduto.class, "produto");
        writer.writeOneToManyList(ipk, entity.getProdutoFornecedorList(), ProdutoFornecedor.class, "produto");
        writer.writeOneToManyList(ipk, entity.getProdutoGradeList(), ProdutoGrade.class, "produto");
        writer.writeOneToManyList(ipk, entity.getMixPremiacaoList(), MixPremiacao.class, "produto");
        writer.writeOneToManyList(ipk, entity.getLancamentoVinculoList(), LancamentoVinculo.class, "produto");
        writer.writeOneToManyList(ipk, entity.getVisitaRespostaList(), VisitaResposta.class, "produto");

        // The default image is identified by its ProdutoImagemFile id, with 0L when absent.
        if(entity instanceof ProdutoLazy)
        {
            writer.writeLong(ProdutoImagemFile.class, ((ProdutoLazy) entity).getIdImagemPadrao());
        }
        else
        {
            writer.writeLong(ProdutoImagemFile.class, entity.getImagemPadrao() != null ? entity.getImagemPadrao().getIdProdutoImagemFile() : 0L);
        }

        // marca uses noId as its fallback, which equals the 0L used by the other references.
        if(entity instanceof ProdutoLazy)
        {
            writer.writeLong(Marca.class, ((ProdutoLazy) entity).getIdMarca());
        }
        else
        {
            writer.writeLong(Marca.class, entity.getMarca() != null ? entity.getMarca().getIdMarca() : noId);
        }

        // Last value written; readOthers reads it as its final step.
        writer.writeString(entity.getCodigoERP());
    }

    /**
     * Returns a fixed literal. Nothing here derives it from the field list, so it does not change
     * on its own when the layout does.
     */
    public long getSignature()
    {
        return 1729978395L;
    }

    /**
     * Produto is mapped with no parent entity, so this returns null.
     */
    public Class getParentEntity()
    {
        return null;
    }

    /**
     * Returns 0, paired with the null parent entity above.
     */
    public int getParentFieldIndex()
    {
        return 0;
    }
}
