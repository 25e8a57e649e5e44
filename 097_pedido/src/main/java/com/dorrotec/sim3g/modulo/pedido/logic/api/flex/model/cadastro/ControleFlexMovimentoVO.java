/*
 * Represents one flex movement tied to an order and an order item. Apart from setPk, every change
 * goes through an altera/alterar method that returns a new instance and leaves this one untouched.
 * Instances come from createNew for fresh records, from createFrom when reading a
 * ControleFlexMovimento entity, or from the row adapter. toControleFlexMovimento writes the state
 * back onto an entity. Byte flags from the entity become booleans on the way in and bytes on the
 * way out, with the release flag inverted in both directions. Each copying method either refreshes
 * dataUltimaAtualizacao or keeps the previous date.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro;

import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.IControleFlexMovimentoVO;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

public class ControleFlexMovimentoVO implements IControleFlexMovimentoVO<IControleFlexMovimentoVO> {

    protected long pk;
    protected long idPedido;
    protected long idPedidoProduto;
    protected BigDecimal valor;
    /**
     * True when the entity's liberado flag is 0, so it always holds the opposite of that column.
     */
    protected boolean necessitaLiberacao;
    protected Date data;
    protected Date dataUltimaAtualizacao;
    protected String sglOrigem;
    protected boolean idnProcessado;
    protected boolean ativo;
    /**
     * Zero stands for no user, both when read from an entity and when created through createNew.
     */
    private long idUsuario;
    protected String observacao;
    protected BigDecimal valorAProcessar;
    protected BigDecimal valorProcessado;

    /**
     * Builds a movement that is not processed and is active; createNew relies on this form.
     */
    public ControleFlexMovimentoVO(long pk, long idPedido, long idPedidoProduto,
        BigDecimal valor, boolean necessitaLiberacao, Date data, Date dataUltimaAtualizacao,
        String sglOrigem, long idUsuario, String observacao, BigDecimal valorAProcessar,
        BigDecimal valorProcessado) {
        this(pk, idPedido, idPedidoProduto, valor, necessitaLiberacao, data, dataUltimaAtualizacao,
            sglOrigem, false, true, idUsuario, observacao, valorAProcessar, valorProcessado);
    }

    /**
     * Stamps dataUltimaAtualizacao with the current date instead of taking one from the caller;
     * the row adapter builds through this form.
     */
    public ControleFlexMovimentoVO(long pk, long idPedido, long idPedidoProduto,
        BigDecimal valor, boolean necessitaLiberacao, Date data,
        String sglOrigem, boolean idnProcessado, boolean ativo, long idUsuario,
        String obervacao, BigDecimal valorAProcessar, BigDecimal valorProcessado) {
        this(pk, idPedido, idPedidoProduto, valor, necessitaLiberacao, data, DateUtil.newDate(),
            sglOrigem, idnProcessado, ativo, idUsuario, obervacao, valorAProcessar, valorProcessado);
    }

    /**
     * The other constructors delegate here. References are stored as given, with no null checks or
     * copies.
     */
    public ControleFlexMovimentoVO(long pk, long idPedido, long idPedidoProduto,
        BigDecimal valor, boolean necessitaLiberacao, Date data, Date dataUltimaAtualizacao,
        String sglOrigem, boolean idnProcessado, boolean ativo, long idUsuario,
        String obervacao, BigDecimal valorAProcessar, BigDecimal valorProcessado) {
        this.pk = pk;
        this.idPedido = idPedido;
        this.idPedidoProduto = idPedidoProduto;
        this.valor = valor;
        this.necessitaLiberacao = necessitaLiberacao;
        this.data = data;
        this.dataUltimaAtualizacao = dataUltimaAtualizacao;
        this.sglOrigem = sglOrigem;
        this.idnProcessado = idnProcessado;
        this.ativo = ativo;
        this.idUsuario = idUsuario;
        this.observacao = obervacao;
        this.valorAProcessar = valorAProcessar;
        this.valorProcessado = valorProcessado;
    }

    @Override
    public long getPk() {
        return pk;
    }

    @Override
    public void setPk(long pk) {
        this.pk = pk;
    }

    @Override
    public long getPedido() {
        return idPedido;
    }

    @Override
    public long getPedidoProduto() {
        return idPedidoProduto;
    }

    @Override
    public BigDecimal getValorPrevisto() {
        return valor;
    }

    @Override
    public boolean isIdnProcessado() {
        return idnProcessado;
    }

    @Override
    public boolean necessitaLiberacao() {
        return necessitaLiberacao;
    }

    public Date getData() {
        return data;
    }

    @Override
    public Date getDataUltimaAtualizacao() {
        return dataUltimaAtualizacao;
    }

    @Override
    public String getSglOrigem() {
        return sglOrigem;
    }

    @Override
    public boolean isAtivo() {
        return ativo;
    }

    @Override
    public String getObservacao() {
        return observacao;
    }

    @Override
    public BigDecimal getValorAProcessar() {
        return valorAProcessar;
    }

    @Override
    public BigDecimal getValorProcessado() {
        return valorProcessado;
    }

    @Override
    public long getUsuario() {
        return idUsuario;
    }

    @Override
    public ControleFlexMovimentoVO alterarValor(BigDecimal valor) {
        // Starts from the current date, then keeps the old date unless a previous value exists and
        // differs under compareTo. For example, 10.00 to 10.0 compares equal and keeps the old
        // date, and 10 to 12 gets today. A null previous value also keeps the old date.
        Date dataUltimaAtualizacao = DateUtil.newDate();
        if (this.valor == null || valor.compareTo(this.valor) == 0) {
            dataUltimaAtualizacao = this.dataUltimaAtualizacao;
        }

        return new ControleFlexMovimentoVO(pk, idPedido, idPedidoProduto, valor, necessitaLiberacao,
            data, dataUltimaAtualizacao, sglOrigem, idnProcessado, ativo, getUsuario(), observacao,
            valorAProcessar, valorProcessado);
    }

    @Override
    public ControleFlexMovimentoVO alterarValorProcessado(BigDecimal valorProcessado) {
        // Uses the same date rule as alterarValor. The parameter shadows the field, so the new
        // valorProcessado reaches the constructor while valor and valorAProcessar are carried over
        // unchanged.
        Date dataUltimaAtualizacao = DateUtil.newDate();
        if (this.valorProcessado == null || valorProcessado.compareTo(this.valorProcessado) == 0) {
            dataUltimaAtualizacao = this.dataUltimaAtualizacao;
        }

        return new ControleFlexMovimentoVO(pk, idPedido, idPedidoProduto, valor, necessitaLiberacao,
            data, dataUltimaAtualizacao, sglOrigem, idnProcessado, ativo, getUsuario(), observacao,
            valorAProcessar, valorProcessado);
    }

    @Override
    public ControleFlexMovimentoVO alterarValorAProcessar(BigDecimal valorAProcessar) {
        Date dataUltimaAtualizacao = DateUtil.newDate();
        // Same date rule as alterarValor.
        if (this.valorAProcessar == null || valorAProcessar.compareTo(this.valorAProcessar) == 0) {
            dataUltimaAtualizacao = this.dataUltimaAtualizacao;
        }
        // valorProcessado here is the field, so the amount already processed is netted off the new
        // amount. For example, a processed amount of 30 and an argument of 100 store 70, while a
        // processed amount of 0 stores 100 unchanged. The date check above compares the gross
        // argument with the stored net value.
        if (valorProcessado.compareTo(BigDecimal.ZERO) != 0) {
            valorAProcessar = valorAProcessar.subtract(valorProcessado);
        }

        return new ControleFlexMovimentoVO(pk, idPedido, idPedidoProduto, valor, necessitaLiberacao,
            data, dataUltimaAtualizacao, sglOrigem, idnProcessado, ativo, getUsuario(), observacao,
            valorAProcessar, valorProcessado);
    }

    /**
     * This method and the id, flag and user copies below always stamp the current date, even when
     * the new value equals the old one.
     */
    @Override
    public ControleFlexMovimentoVO alteraIdPedido(long idPedido) {
        return new ControleFlexMovimentoVO(pk, idPedido, idPedidoProduto, valor, necessitaLiberacao,
            data, DateUtil.newDate(), sglOrigem, idnProcessado, ativo, getUsuario(), observacao,
            valorAProcessar, valorProcessado);
    }

    @Override
    public ControleFlexMovimentoVO alteraIdPedidoProduto(long idPedidoProduto) {
        return new ControleFlexMovimentoVO(pk, idPedido, idPedidoProduto, valor, necessitaLiberacao,
            data, DateUtil.newDate(), sglOrigem, idnProcessado, ativo, getUsuario(), observacao,
            valorAProcessar, valorProcessado);
    }

    @Override
    public ControleFlexMovimentoVO alteraIdnProcessado(boolean idnProcessado) {
        return new ControleFlexMovimentoVO(pk, idPedido, idPedidoProduto, valor, necessitaLiberacao,
            data, DateUtil.newDate(), sglOrigem, idnProcessado, ativo, getUsuario(), observacao,
            valorAProcessar, valorProcessado);
    }

    @Override
    public ControleFlexMovimentoVO alteraNecessitaLiberacao(boolean necessitaLiberacao) {
        return new ControleFlexMovimentoVO(pk, idPedido, idPedidoProduto, valor, necessitaLiberacao,
            data, DateUtil.newDate(), sglOrigem, idnProcessado, ativo, getUsuario(), observacao, valorAProcessar,
            valorProcessado);
    }

    /**
     * The only copy that takes the user id from the argument; the others carry the current one
     * over through getUsuario.
     */
    @Override
    public ControleFlexMovimentoVO alteraIdUsuario(long idUsuario) {
        return new ControleFlexMovimentoVO(pk, idPedido, idPedidoProduto, valor, necessitaLiberacao,
            data, DateUtil.newDate(), sglOrigem, idnProcessado, ativo, idUsuario, observacao, valorAProcessar,
            valorProcessado);
    }

    @Override
    public ControleFlexMovimentoVO alterarIdnAtivo(boolean ativo) {
        return new ControleFlexMovimentoVO(pk, idPedido, idPedidoProduto, valor, necessitaLiberacao,
            data, DateUtil.newDate(), sglOrigem, idnProcessado, ativo, getUsuario(), observacao, valorAProcessar,
            valorProcessado);
    }

    /**
     * Builds a movement with pk 0, both dates set to now, not processed, active, user 0, no
     * observation, and both amounts set to zero.
     */
    public static ControleFlexMovimentoVO createNew(long idPedido, long idPedidoProduto,
        BigDecimal valor, boolean necessitaLiberacao, String sglOrigem) {
        return new ControleFlexMovimentoVO(0, idPedido, idPedidoProduto, valor, necessitaLiberacao,
            DateUtil.newDate(), DateUtil.newDate(), sglOrigem, 0, null, new BigDecimal(0),
            new BigDecimal(0));
    }

    /**
     * Null order, order item or user references become id 0. toControleFlexMovimento reads that
     * same 0 as meaning there is no reference to attach.
     */
    public static ControleFlexMovimentoVO createFrom(ControleFlexMovimento movimento) {

        long idPedido;

        if (movimento.getPedido() == null) {
            idPedido = 0;
        } else {
            idPedido = movimento.getPedido().getPK();
        }

        long idPedidoProduto;
        // Definição das informações do produto do pedido
        if (movimento.getPedidoProduto() == null) {
            idPedidoProduto = 0;
        } else {
            idPedidoProduto = movimento.getPedidoProduto().getPK();
        }

        // Se não é liberado, então é necessário a liberação
        boolean necessitaLiberacao;
        // Only 0 means that release is still needed; any other byte, not just 1, counts as
        // released.
        if (movimento.getIdnLiberado() == 0) {
            necessitaLiberacao = true;
        } else {
            necessitaLiberacao = false;
        }

        boolean idnProcessado;
        // Only exactly 1 counts as processed, and the same rule applies to the active flag below;
        // 0 or any other byte gives false.
        if (movimento.getIdnProcessado() == 1) {
            idnProcessado = true;
        } else {
            idnProcessado = false;
        }

        boolean ativo;
        if (movimento.getIdnAtivo() == 1) {
            ativo = true;
        } else {
            ativo = false;
        }

        long idUsuario;

        if (movimento.getUsuario() == null) {
            idUsuario = 0;
        } else {
            idUsuario = movimento.getUsuario().getIdUsuario();
        }

        String observacao = movimento.getObservacao();

        Date data = movimento.getData();
        Date dataUltimaAtualizacao = movimento.getDataUltimaAtualizacao();

        // Amounts, dates, origin and observation are passed through as the entity returns them,
        // including nulls.
        return new ControleFlexMovimentoVO(movimento.getPK(), idPedido, idPedidoProduto,
            movimento.getValorPrevisto(), necessitaLiberacao, data, dataUltimaAtualizacao,
            movimento.getSglOrigem(), idnProcessado, ativo, idUsuario, observacao, movimento.getValorAProcessar(), movimento.getValorProcessado());
    }

    @Override
    public void toControleFlexMovimento(ControleFlexMovimento movimento) {

        movimento.setPK(pk);
        // Booleans are written back as 1 or 0, and the release flag is inverted again, so that a
        // createFrom followed by this method keeps the liberado value.
        movimento.setIdnAtivo((byte) (ativo ? 1 : 0));
        movimento.setData(data);
        movimento.setDataUltimaAtualizacao(dataUltimaAtualizacao);
        movimento.setValorPrevisto(valor);
        movimento.setValorProcessado(valorProcessado);
        movimento.setValorAProcessar(valorAProcessar);
        movimento.setIdnProcessado((byte) (idnProcessado ? 1 : 0));
        movimento.setIdnLiberado((byte) (necessitaLiberacao ? 0 : 1));

        // A null or empty origin leaves whatever origin the target entity already holds.
        if ((sglOrigem != null) && (sglOrigem.length() > 0)) {
            movimento.setSglOrigem(sglOrigem);
        }

        // An id of 0 leaves the entity's current order untouched. Otherwise a new Pedido that
        // carries only the id is attached, and nothing is loaded.
        if (idPedido != 0) {
            Pedido pedido = new Pedido();
            pedido.setIdPedido(idPedido);
            movimento.setPedido(pedido);
        }

        // The order item follows the same rule: 0 keeps the existing reference, and any other id
        // attaches a new object that holds just that id.
        if (idPedidoProduto != 0) {
            PedidoProduto pedidoProduto = new PedidoProduto();
            pedidoProduto.setIdPedidoProduto(idPedidoProduto);
            movimento.setPedidoProduto(pedidoProduto);
        }
    }
}
