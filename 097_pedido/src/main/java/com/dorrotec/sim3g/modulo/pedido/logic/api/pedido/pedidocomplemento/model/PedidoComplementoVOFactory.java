/*
 * Builds PedidoComplementoVO instances either from an existing Pedido or from loose values
 * supplied by a caller. create(Pedido) copies every field the VO holds. cloneFrom keeps the
 * filiais, numeroPedidoCliente and the observacao texts, passes null for numeroPedidoERP and
 * dataFaturamento, and takes the due date from DateUtil.newDate. The value-based create overloads
 * can replace the caller's filial identities with defaults looked up in FilialEntityRepository.
 * They differ in how many observacao texts they accept, and so in which VO constructor fills the
 * remaining fields.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidocomplemento.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class PedidoComplementoVOFactory
{
    /**
     * Reads all twelve values from the Pedido, turning its two Local references into filial
     * identities with Identity.createFrom. The values go to the full constructor unchanged, blanks
     * and nulls included.
     */
    public PedidoComplementoVO create(Pedido pedido) throws Exception
    {
        Identity<FilialEntity> filialRetirada = Identity.createFrom(pedido.getLocalFilialRetirada());
        Identity<FilialEntity> filialFaturamento = Identity.createFrom(pedido.getLocalFilialFaturamento());

        String nrPedidoCliente = pedido.getNumeroPedidoCliente();
        String nrPedidoERP = pedido.getNumeroPedidoERP();

        Date vencimentoPedido = pedido.getDataVencimento();
        
        Date dataFaturamento = pedido.getDataFaturamento();

        String obsPedido = pedido.getObservacaoPedido();
        String obsNotaFiscal = pedido.getObservacaoNotaFiscal();
        String obsExpedicao = pedido.getObservacaoExpedicao();
        String obsEntrega = pedido.getObservacaoEntrega();
        String obsSituacao = pedido.getObservacaoSituacao();
        String obsCondicao = pedido.getObservacaoCondicao();        

        return new PedidoComplementoVO(
                filialRetirada,
                filialFaturamento,
                nrPedidoCliente,
                nrPedidoERP,
                vencimentoPedido,
                dataFaturamento,
                obsPedido,
                obsNotaFiscal,
                obsExpedicao,
                obsEntrega,
                obsSituacao,
                obsCondicao);
    }

    public PedidoComplementoVO cloneFrom(Pedido pedido) throws Exception
    {
        Identity<FilialEntity> filialRetirada = Identity.createFrom(pedido.getLocalFilialRetirada());
        Identity<FilialEntity> filialFaturamento = Identity.createFrom(pedido.getLocalFilialFaturamento());

        String nrPedidoCliente = pedido.getNumeroPedidoCliente();

        String obsPedido = pedido.getObservacaoPedido();
        String obsNotaFiscal = pedido.getObservacaoNotaFiscal();
        String obsExpedicao = pedido.getObservacaoExpedicao();
        String obsEntrega = pedido.getObservacaoEntrega();
        String obsSituacao = pedido.getObservacaoSituacao();
        String obsCondicao = pedido.getObservacaoCondicao();
        
        // The source Pedido's due date is never read. Every clone gets whatever DateUtil.newDate
        // returns at call time.
        Date dataVencimento = DateUtil.newDate();

        // numeroPedidoERP and dataFaturamento are passed as null, so writing this clone back with
        // toPedido leaves the target Pedido's dataFaturamento null.
        return new PedidoComplementoVO(
                filialRetirada,
                filialFaturamento,
                nrPedidoCliente,
                null,
                dataVencimento,
                null,
                obsPedido,
                obsNotaFiscal,
                obsExpedicao,
                obsEntrega,
                obsSituacao,
                obsCondicao);
    }
    
    /**
     * Shorthand for the thirteen-argument overload with obsEntrega null. That overload uses the
     * ten-argument constructor, so the VO ends with observacaoEntrega null, observacaoSituacao an
     * empty string and observacaoCondicao null.
     */
    public PedidoComplementoVO create(
            Identity<LocalAggregate> local,
            Identity<UsuarioEntity> usuario,
            String nrPedidoCliente,
            String nrPedidoERP,
            Date dataVencimento,
            Date dataFaturamento,
            String obsPedido,
            String obsNotaFiscal,
            String obsExpedicao,
            Identity<FilialEntity> idFilialRetirada,
            Identity<FilialEntity> idFilialFaturamento,
            boolean buscarFilialPadrao) throws Exception
    {
        return this.create(
                local,
                usuario,
                nrPedidoCliente,
                nrPedidoERP,
                dataVencimento,
                dataFaturamento,
                obsPedido,
                obsNotaFiscal,
                obsExpedicao,
                null,
                idFilialRetirada,
                idFilialFaturamento,
                buscarFilialPadrao);
    }

    /**
     * Uses the caller's filial identities unless buscarFilialPadrao is true and both local and
     * usuario are non-null and not new. In that case each filial is looked up separately, and a
     * lookup that returns null discards the caller's identity and stores null. For example,
     * buscarFilialPadrao true with an existing local but a new usuario skips both lookups and
     * keeps the identities as given.
     */
    public PedidoComplementoVO create(
            Identity<LocalAggregate> local,
            Identity<UsuarioEntity> usuario,
            String nrPedidoCliente,
            String nrPedidoERP,
            Date dataVencimento,
            Date dataFaturamento,
            String obsPedido,
            String obsNotaFiscal,
            String obsExpedicao,
            String obsEntrega,
            Identity<FilialEntity> idFilialRetirada,
            Identity<FilialEntity> idFilialFaturamento,
            boolean buscarFilialPadrao) throws Exception
    {
        if (buscarFilialPadrao && local != null && !local.isNew() && usuario != null && !usuario.isNew())
        {
            FilialEntityRepository filialRepository = new FilialEntityRepository();

            // The two lookups differ only in the first argument: "RET" for filialRetirada and
            // "FAT" for filialFaturamento. The other three arguments are the same, and each result
            // is handled independently.
            FilialEntity filialRetirada = filialRepository.buscaFilialPadrao("RET",
                    local, usuario, "sim3g.pedido.complemento.modelo.unidadeempresa");

            if (filialRetirada == null)
            {
                idFilialRetirada = null;
            }
            else
            {
                idFilialRetirada = filialRetirada.getId();
            }

            FilialEntity filialFaturamento = filialRepository.buscaFilialPadrao("FAT",
                    local, usuario, "sim3g.pedido.complemento.modelo.unidadeempresa");

            if (filialFaturamento == null)
            {
                idFilialFaturamento = null;
            }
            else
            {
                idFilialFaturamento = filialFaturamento.getId();
            }
        }

        // The ten-argument constructor leaves observacaoSituacao empty and observacaoCondicao
        // null, whatever the source of the filiais.
        return new PedidoComplementoVO(idFilialRetirada, idFilialFaturamento,
                nrPedidoCliente, nrPedidoERP, dataVencimento, dataFaturamento, obsPedido, obsNotaFiscal, obsExpedicao, obsEntrega);
    }
    
    /**
     * Applies the same default-filial rule as the thirteen-argument overload, but also takes
     * obsSituacao and obsCondicao. It passes all twelve values to the full constructor, so no
     * field is filled with a default.
     */
    public PedidoComplementoVO create(
            Identity<LocalAggregate> local,
            Identity<UsuarioEntity> usuario,
            String nrPedidoCliente,
            String nrPedidoERP,
            Date dataVencimento,
            Date dataFaturamento,
            String obsPedido,
            String obsNotaFiscal,
            String obsExpedicao,
            String obsEntrega,
            String obsSituacao,
            String obsCondicao,
            Identity<FilialEntity> idFilialRetirada,
            Identity<FilialEntity> idFilialFaturamento,
            boolean buscarFilialPadrao) throws Exception
    {
        if (buscarFilialPadrao && local != null && !local.isNew() && usuario != null && !usuario.isNew())
        {
            FilialEntityRepository filialRepository = new FilialEntityRepository();

            FilialEntity filialRetirada = filialRepository.buscaFilialPadrao("RET",
                    local, usuario, "sim3g.pedido.complemento.modelo.unidadeempresa");

            if (filialRetirada == null)
            {
                idFilialRetirada = null;
            }
            else
            {
                idFilialRetirada = filialRetirada.getId();
            }

            FilialEntity filialFaturamento = filialRepository.buscaFilialPadrao("FAT",
                    local, usuario, "sim3g.pedido.complemento.modelo.unidadeempresa");

            if (filialFaturamento == null)
            {
                idFilialFaturamento = null;
            }
            else
            {
                idFilialFaturamento = filialFaturamento.getId();
            }
        }

        return new PedidoComplementoVO(idFilialRetirada, idFilialFaturamento,
                nrPedidoCliente, nrPedidoERP, dataVencimento, dataFaturamento, 
                obsPedido, obsNotaFiscal, obsExpedicao,
                obsEntrega, obsSituacao, obsCondicao);
    }
}
