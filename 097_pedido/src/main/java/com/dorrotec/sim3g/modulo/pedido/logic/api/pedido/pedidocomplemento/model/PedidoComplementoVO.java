/*
 * Holds the complementary data of a pedido as a value object that is copied rather than edited:
 * the filialRetirada and filialFaturamento identities, numeroPedidoCliente and numeroPedidoERP,
 * the due and billing dates, and six observacao texts. Each altera method builds a new instance
 * through the full twelve-argument constructor, replacing only the named fields and carrying the
 * rest over. toPedido writes the values onto a Pedido entity, turning filial identities into Local
 * references and blank texts into null. toPedidoComplementoTO exports the values to a transfer
 * object. toPedido is the one method that changes fields in place, so the getters and
 * toPedidoComplementoTO can return different values depending on whether it ran first.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidocomplemento.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.to.PedidoComplementoTO;

import java.util.Date;

import org.apache.commons.lang.Validate;

public class PedidoComplementoVO
{
    /**
     * Null means no filial. When set through alteraFilialRetirada, a non-null identity must not
     * report isNew. toPedido turns it into a Local id via longValue.
     */
    private Identity<FilialEntity>  filialRetirada;
    /**
     * Follows the same rules as filialRetirada and is written to Pedido.setLocalFilialFaturamento.
     */
    private Identity<FilialEntity>  filialFaturamento;

    private String                  numeroPedidoCliente;
    /**
     * Read by its getter and by toPedidoComplementoTO. toPedido does not write this field to the
     * Pedido.
     */
    private String                  numeroPedidoERP;

    /**
     * Exposed as getDataVencimento and changed through alteraDataVencimentoPedido despite the
     * field name. toPedido writes it to Pedido.setDataVencimento.
     */
    private Date                    vencimentoPedido;
    
    private Date                    dataFaturamento;

    /**
     * toPedido replaces a whitespace-only value in this field and the next three with null, both
     * on the Pedido and in this object.
     */
    private String                  observacaoPedido;
    private String                  observacaoNotaFiscal;
    private String                  observacaoExpedicao;
    private String                  observacaoEntrega;
    private String                  observacaoSituacao;
    private String                  observacaoCondicao;

    /**
     * Shortest form: observacaoEntrega and observacaoSituacao start as empty strings, and
     * observacaoCondicao stays null because it is not assigned here.
     */
    public PedidoComplementoVO(
            Identity<FilialEntity> filialRetirada,
            Identity<FilialEntity> filialFaturamento,
            String numeroPedidoCliente,
            String numeroPedidoERP,
            Date dataVencimento,
            Date dataFaturamento,
            String observacaoPedido,
            String observacaoNotaFiscal,
            String observacaoExpedicao)
    {
        this.filialRetirada = filialRetirada;
        this.filialFaturamento = filialFaturamento;
        this.numeroPedidoCliente = numeroPedidoCliente;
        this.numeroPedidoERP = numeroPedidoERP;
        this.vencimentoPedido = dataVencimento;
        this.dataFaturamento = dataFaturamento;
        this.observacaoPedido = observacaoPedido;
        this.observacaoNotaFiscal = observacaoNotaFiscal;
        this.observacaoExpedicao = observacaoExpedicao;
        this.observacaoEntrega = "";
        this.observacaoSituacao = "";
    }
    
    /**
     * Same as the constructor above but takes observacaoEntrega. observacaoSituacao still becomes
     * an empty string and observacaoCondicao stays null.
     */
    public PedidoComplementoVO(
            Identity<FilialEntity> filialRetirada,
            Identity<FilialEntity> filialFaturamento,
            String numeroPedidoCliente,
            String numeroPedidoERP,
            Date dataVencimento,
            Date dataFaturamento,
            String observacaoPedido,
            String observacaoNotaFiscal,
            String observacaoExpedicao,
            String observacaoEntrega)
    {
        this.filialRetirada = filialRetirada;
        this.filialFaturamento = filialFaturamento;
        this.numeroPedidoCliente = numeroPedidoCliente;
        this.numeroPedidoERP = numeroPedidoERP;
        this.vencimentoPedido = dataVencimento;
        this.dataFaturamento = dataFaturamento;
        this.observacaoPedido = observacaoPedido;
        this.observacaoNotaFiscal = observacaoNotaFiscal;
        this.observacaoExpedicao = observacaoExpedicao;
        this.observacaoEntrega = observacaoEntrega;
        this.observacaoSituacao = "";
    }
    
    /**
     * Full form, used by every altera method and by the factory's Pedido-based builders. No
     * argument is checked, so nulls and blanks are stored exactly as given.
     */
    public PedidoComplementoVO(
            Identity<FilialEntity> filialRetirada,
            Identity<FilialEntity> filialFaturamento,
            String numeroPedidoCliente,
            String numeroPedidoERP,
            Date dataVencimento,
            Date dataFaturamento,
            String observacaoPedido,
            String observacaoNotaFiscal,
            String observacaoExpedicao,
            String observacaoEntrega,
            String observacaoSituacao,
            String observacaoCondicao)
    {
        this.filialRetirada = filialRetirada;
        this.filialFaturamento = filialFaturamento;
        this.numeroPedidoCliente = numeroPedidoCliente;
        this.numeroPedidoERP = numeroPedidoERP;
        this.vencimentoPedido = dataVencimento;
        this.dataFaturamento = dataFaturamento;
        this.observacaoPedido = observacaoPedido;
        this.observacaoNotaFiscal = observacaoNotaFiscal;
        this.observacaoExpedicao = observacaoExpedicao;
        this.observacaoEntrega = observacaoEntrega;
        this.observacaoSituacao = observacaoSituacao;
        this.observacaoCondicao = observacaoCondicao;
    }

    public Identity<FilialEntity> getFilialRetirada()
    {
        return filialRetirada;
    }

    public Identity<FilialEntity> getFilialFaturamento()
    {
        return filialFaturamento;
    }

    public String getNumeroPedidoCliente()
    {
        return numeroPedidoCliente;
    }

    public String getNumeroPedidoERP()
    {
        return numeroPedidoERP;
    }

    public Date getDataVencimento()
    {
        return vencimentoPedido;
    }
    
    public Date getDataFaturamento()
    {
        return dataFaturamento;
    }

    public String getObservacaoPedido()
    {
        return observacaoPedido;
    }

    public String getObservacaoNotaFiscal()
    {
        return observacaoNotaFiscal;
    }

    public String getObservacaoExpedicao()
    {
        return observacaoExpedicao;
    }

    public String getObservacaoEntrega()
    {
        return observacaoEntrega;
    }

    public String getObservacaoSituacao()
    {
        return observacaoSituacao;
    }

    public String getObservacaoCondicao()
    {
        return observacaoCondicao;
    }
    
    /**
     * Returns a copy with a new filialRetirada. Null is accepted and clears the filial. A non-null
     * identity reporting isNew makes Validate.isTrue throw IllegalArgumentException before any
     * copy is made, and this object stays unchanged.
     */
    public PedidoComplementoVO alteraFilialRetirada(Identity<FilialEntity> filialRetirada)
    {
        if (filialRetirada != null)
        {
            Validate.isTrue(!filialRetirada.isNew());
        }
        
        return new PedidoComplementoVO(
                filialRetirada,
                this.filialFaturamento,
                this.numeroPedidoCliente,
                this.numeroPedidoERP,
                this.vencimentoPedido,
                this.dataFaturamento,
                this.observacaoPedido,
                this.observacaoNotaFiscal,
                this.observacaoExpedicao,
                this.observacaoEntrega,
                this.observacaoSituacao,
                this.observacaoCondicao);
    }

    /**
     * Same rule as alteraFilialRetirada, applied to filialFaturamento.
     */
    public PedidoComplementoVO alteraFilialFaturamento(Identity<FilialEntity> filialFaturamento)
    {
        if (filialFaturamento != null)
        {
            Validate.isTrue(!filialFaturamento.isNew());
        }
        
        return new PedidoComplementoVO(
                this.filialRetirada,
                filialFaturamento,
                this.numeroPedidoCliente,
                this.numeroPedidoERP,
                this.vencimentoPedido,
                this.dataFaturamento,
                this.observacaoPedido,
                this.observacaoNotaFiscal,
                this.observacaoExpedicao,
                this.observacaoEntrega,
                this.observacaoSituacao,
                this.observacaoCondicao);
    }

    /**
     * Copy with only numeroPedidoCliente replaced. A blank value is kept here and is only turned
     * into null later, by toPedido.
     */
    public PedidoComplementoVO alteraNumeroPedidoCliente(String numeroPedidoCliente)
    {
        return new PedidoComplementoVO(
                this.filialRetirada,
                this.filialFaturamento,
                numeroPedidoCliente,
                this.numeroPedidoERP,
                this.vencimentoPedido,
                this.dataFaturamento,
                this.observacaoPedido,
                this.observacaoNotaFiscal,
                this.observacaoExpedicao,
                this.observacaoEntrega,
                this.observacaoSituacao,
                this.observacaoCondicao);
    }

    /**
     * Copy with only the due date replaced. Null is allowed, and toPedido then clears the Pedido's
     * due date.
     */
    public PedidoComplementoVO alteraDataVencimentoPedido(Date vencimentoPedido)
    {
        return new PedidoComplementoVO(
                this.filialRetirada,
                this.filialFaturamento,
                this.numeroPedidoCliente,
                this.numeroPedidoERP,
                vencimentoPedido,
                this.dataFaturamento,
                this.observacaoPedido,
                this.observacaoNotaFiscal,
                this.observacaoExpedicao,
                this.observacaoEntrega,
                this.observacaoSituacao,
                this.observacaoCondicao);
    }
    
    /**
     * Copy with only dataFaturamento replaced. As with the due date, toPedido writes it
     * unconditionally, null included.
     */
    public PedidoComplementoVO alterarDataFaturamentoPedido(Date dataFaturamento)
    {
        return new PedidoComplementoVO(
                this.filialRetirada,
                this.filialFaturamento,
                this.numeroPedidoCliente,
                this.numeroPedidoERP,
                this.vencimentoPedido,
                dataFaturamento,
                this.observacaoPedido,
                this.observacaoNotaFiscal,
                this.observacaoExpedicao,
                this.observacaoEntrega,
                this.observacaoSituacao,
                this.observacaoCondicao);
    }
    
    /**
     * This method and the next one each return a copy that swaps a single observacao text. The
     * argument is stored as given, without trimming.
     */
    public PedidoComplementoVO alteraObservacaoPedido(String observacaoPedido)
    {
        return new PedidoComplementoVO(
                this.filialRetirada,
                this.filialFaturamento,
                this.numeroPedidoCliente,
                this.numeroPedidoERP,
                this.vencimentoPedido,
                this.dataFaturamento,
                observacaoPedido,
                this.observacaoNotaFiscal,
                this.observacaoExpedicao,
                this.observacaoEntrega,
                this.observacaoSituacao,
                this.observacaoCondicao);
    }

    public PedidoComplementoVO alteraObservacaoNotaFiscal(String observacaoNotaFiscal)
    {
        return new PedidoComplementoVO(
                this.filialRetirada,
                this.filialFaturamento,
                this.numeroPedidoCliente,
                this.numeroPedidoERP,
                this.vencimentoPedido,
                this.dataFaturamento,
                this.observacaoPedido,
                observacaoNotaFiscal,
                this.observacaoExpedicao,
                this.observacaoEntrega,
                this.observacaoSituacao,
                this.observacaoCondicao);
    }

    public PedidoComplementoVO alteraObservacaoExpedicao(String observacaoExpedicao)
    {
        return new PedidoComplementoVO(
                this.filialRetirada,
                this.filialFaturamento,
                this.numeroPedidoCliente,
                this.numeroPedidoERP,
                this.vencimentoPedido,
                this.dataFaturamento,
                this.observacaoPedido,
                this.observacaoNotaFiscal,
                observacaoExpedicao,
                this.observacaoEntrega,
                this.observacaoSituacao,
                this.observacaoCondicao);
    }
    
    /**
     * Replaces numeroPedidoCliente and observacaoPedido together in one copy, leaving the filiais,
     * dates and other texts untouched.
     */
    public PedidoComplementoVO alteraValores(
            String numeroPedidoCliente,
            String observacaoPedido)
    {
        return new PedidoComplementoVO(
                this.filialRetirada,
                this.filialFaturamento,
                numeroPedidoCliente,
                this.numeroPedidoERP,
                this.vencimentoPedido,
                this.dataFaturamento,
                observacaoPedido,
                this.observacaoNotaFiscal,
                this.observacaoExpedicao,
                this.observacaoEntrega,
                this.observacaoSituacao,
                this.observacaoCondicao);
    }
    
    /**
     * Replaces numeroPedidoCliente, observacaoPedido, observacaoNotaFiscal and filialRetirada in
     * one copy. The filial goes straight to the constructor, so the isNew check done by
     * alteraFilialRetirada is not applied here.
     */
    public PedidoComplementoVO alteraValores(
            String numeroPedidoCliente,
            String observacaoPedido,
            String observacaoNotaFiscal,
            Identity<FilialEntity> filialRetirada)
    {
        return new PedidoComplementoVO(
                filialRetirada,
                this.filialFaturamento,
                numeroPedidoCliente,
                this.numeroPedidoERP,
                this.vencimentoPedido,
                this.dataFaturamento,
                observacaoPedido,
                observacaoNotaFiscal,
                this.observacaoExpedicao,
                this.observacaoEntrega,
                this.observacaoSituacao,
                this.observacaoCondicao);
    }

    /**
     * Copy with only observacaoEntrega replaced; a blank value becomes null only when toPedido
     * runs.
     */
    public PedidoComplementoVO alteraObservacaoEntrega(String observacaoEntrega)
    {
        return new PedidoComplementoVO(
                this.filialRetirada,
                this.filialFaturamento,
                this.numeroPedidoCliente,
                this.numeroPedidoERP,
                this.vencimentoPedido,
                this.dataFaturamento,
                this.observacaoPedido,
                this.observacaoNotaFiscal,
                this.observacaoExpedicao,
                observacaoEntrega,
                this.observacaoSituacao,
                this.observacaoCondicao);
    }
    
    /**
     * Copy with only observacaoSituacao replaced. toPedido writes this field as it is, so a blank
     * value stays blank on the Pedido.
     */
    public PedidoComplementoVO alteraObservacaoSituacao(String observacaoSituacao)
    {
        return new PedidoComplementoVO(
                this.filialRetirada,
                this.filialFaturamento,
                this.numeroPedidoCliente,
                this.numeroPedidoERP,
                this.vencimentoPedido,
                this.dataFaturamento,
                this.observacaoPedido,
                this.observacaoNotaFiscal,
                this.observacaoExpedicao,
                this.observacaoEntrega,
                observacaoSituacao,
                this.observacaoCondicao);
    }
    
    /**
     * Copy with only observacaoCondicao replaced; like observacaoSituacao, it is never
     * blank-checked.
     */
    public PedidoComplementoVO alteraObservacaoCondicao(String observacaoCondicao)
    {
        return new PedidoComplementoVO(
                this.filialRetirada,
                this.filialFaturamento,
                this.numeroPedidoCliente,
                this.numeroPedidoERP,
                this.vencimentoPedido,
                this.dataFaturamento,
                this.observacaoPedido,
                this.observacaoNotaFiscal,
                this.observacaoExpedicao,
                this.observacaoEntrega,
                this.observacaoSituacao,
                observacaoCondicao);
    }
    
    /**
     * Writes this object's values onto the given Pedido, which must be non-null. Each filial
     * becomes a new Local carrying only the id from longValue, or null to clear the link, and both
     * dates are set even when null. Whitespace-only observacaoPedido, observacaoNotaFiscal,
     * observacaoExpedicao, observacaoEntrega and numeroPedidoCliente are nulled in this object
     * before being copied. For example, an observacaoPedido of three spaces trims to length 0 and
     * reaches the Pedido as null.
     */
    public void toPedido(Pedido pedido)
    {
        Local localFilialRetirada = null;

        if (this.filialRetirada != null)
        {
            // Only the id is set on this Local; none of its other fields is filled here.
            localFilialRetirada = new Local();
            localFilialRetirada.setIdLocal(this.filialRetirada.longValue());
        }

        Local localFilialFaturamento = null;

        if (this.filialFaturamento != null)
        {
            localFilialFaturamento = new Local();
            localFilialFaturamento.setIdLocal(this.filialFaturamento.longValue());
        }

        // Both links are assigned on every call, so a null identity removes any filial link the
        // Pedido already had.
        pedido.setLocalFilialRetirada(localFilialRetirada);
        pedido.setLocalFilialFaturamento(localFilialFaturamento);

        pedido.setDataVencimento(this.vencimentoPedido);
        
        pedido.setDataFaturamento(this.dataFaturamento);

        // The test assigns to the field itself, so the blank-to-null change stays in this object
        // and shows up in later getters and in toPedidoComplementoTO.
        if (this.observacaoPedido != null && this.observacaoPedido.trim().length() == 0)
        {
            this.observacaoPedido = null;
        }

        if (this.observacaoNotaFiscal != null && this.observacaoNotaFiscal.trim().length() == 0)
        {
            this.observacaoNotaFiscal = null;
        }

        if (this.observacaoExpedicao != null && this.observacaoExpedicao.trim().length() == 0)
        {
            this.observacaoExpedicao = null;
        }
        
        if (this.observacaoEntrega != null && this.observacaoEntrega.trim().length() == 0)
        {
            this.observacaoEntrega = null;
        }
        
        pedido.setObservacaoPedido(this.observacaoPedido);
        pedido.setObservacaoNotaFiscal(this.observacaoNotaFiscal);
        pedido.setObservacaoExpedicao(this.observacaoExpedicao);
        pedido.setObservacaoEntrega(this.observacaoEntrega);
        // observacaoSituacao and observacaoCondicao skip the blank check. The empty strings set by
        // the shorter constructors are therefore written as empty strings, not null.
        pedido.setObservacaoSituacao(this.observacaoSituacao);
        pedido.setObservacaoCondicao(this.observacaoCondicao);

        // numeroPedidoCliente gets the same blank-to-null rule, applied after all observacao texts
        // have been written.
        if (this.numeroPedidoCliente != null && this.numeroPedidoCliente.trim().length() == 0)
        {
            this.numeroPedidoCliente = null;
        }

        pedido.setNumeroPedidoCliente(this.numeroPedidoCliente);
    }
    
    /**
     * Builds a new transfer object from the current fields. Filial identities go through toString,
     * or become null when absent. Numbers, texts and the due date are copied as they are, blanks
     * included, unless an earlier toPedido call already nulled them.
     */
    public PedidoComplementoTO toPedidoComplementoTO()
    {
        PedidoComplementoTO to = new PedidoComplementoTO();

        to.setIdFilialFaturamento(this.filialFaturamento != null ? this.filialFaturamento.toString() : null);
        to.setIdFilialRetirada(this.filialRetirada != null ? this.filialRetirada.toString() : null);

        to.setNumeroPedidoCliente(this.numeroPedidoCliente);
        to.setNumeroPedidoERP(this.numeroPedidoERP);

        to.setDataVencimentoPedido(this.vencimentoPedido);

        to.setObservacaoPedido(this.observacaoPedido);
        to.setObservacaoNotaFiscal(this.observacaoNotaFiscal);
        to.setObservacaoExpedicao(this.observacaoExpedicao);
        to.setObservacaoEntrega(this.observacaoEntrega);
        to.setObservacaoSituacao(this.observacaoSituacao);
        to.setObservacaoCondicao(this.observacaoCondicao);

        return to;
    }
}
