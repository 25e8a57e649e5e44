/*
 * Carries one ControleCotaMovimento record as a plain object for a SlickGrid-keyed view, and
 * converts it in both directions. createNew builds a fresh record stamped with the current date
 * and time. crateFrom copies a loaded entity. toEntity writes the fields back onto a
 * ControleCotaMovimento, turning the related ControleCota and the two Usuario values into
 * instances that carry only an id. alterarQuantidade returns a copy with a new quantity, and
 * compareTo orders records by movement date and then by registration time.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CotacaoMovimentoTO extends ASlickGridKey implements Comparable<CotacaoMovimentoTO> {

    /**
     * Id of the related ControleCota, where 0 means none: crateFrom leaves it at 0 when the entity
     * has no ControleCota, and toEntity then skips the link.
     */
    private long idControleCota;
    /**
     * Of both user fields, only getIdLong() reaches the entity in toEntity, and null means no user
     * is written.
     */
    private ComboTO usuarioTO;
    private ComboTO usuarioConsumidorTO;
    /**
     * createNew sets both flags to 1; otherwise they are copied unchanged to and from the entity.
     */
    private byte idnAtivo;
    private byte idnProcessado;
    private BigDecimal quantidade;
    private Date dataMovimento;
    /**
     * Registration time as text. createNew fills it in HH:mm:ss form, e.g. "14:05:09", and
     * compareTo reads it only to break ties on dataMovimento.
     */
    private String horaCadastro;
    private String sglOrigem;
    private String observacao;

    public CotacaoMovimentoTO() {
    }

    /**
     * Sets every field directly and the id through setId; alterarQuantidade relies on it. It never
     * calls setIdnPersistido, so that flag keeps whatever value the ASlickGridKey constructor
     * gives it.
     */
    public CotacaoMovimentoTO(long id, long idControleCota, ComboTO usuarioTO, ComboTO usuarioConsumidorTO, byte idnAtivo, byte idnProcessado, BigDecimal quantidade, Date dataMovimento, String horaCadastro, String sglOrigem, String observacao) {
        super();
        this.setId(id);
        this.idControleCota = idControleCota;
        this.usuarioTO = usuarioTO;
        this.usuarioConsumidorTO = usuarioConsumidorTO;
        this.idnAtivo = idnAtivo;
        this.idnProcessado = idnProcessado;
        this.quantidade = quantidade;
        this.dataMovimento = dataMovimento;
        this.horaCadastro = horaCadastro;
        this.sglOrigem = sglOrigem;
        this.observacao = observacao;
    }

    public long getIdControleCota() {
        return idControleCota;
    }

    public void setIdControleCota(long idControleCota) {
        this.idControleCota = idControleCota;
    }

    public ComboTO getUsuarioTO() {
        return usuarioTO;
    }

    public void setUsuarioTO(ComboTO usuarioTO) {
        this.usuarioTO = usuarioTO;
    }

    public ComboTO getUsuarioConsumidorTO() {
        return usuarioConsumidorTO;
    }

    public void setUsuarioConsumidorTO(ComboTO usuarioConsumidorTO) {
        this.usuarioConsumidorTO = usuarioConsumidorTO;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public byte getIdnProcessado() {
        return idnProcessado;
    }

    public void setIdnProcessado(byte idnProcessado) {
        this.idnProcessado = idnProcessado;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(BigDecimal quantidade) {
        this.quantidade = quantidade;
    }

    public Date getDataMovimento() {
        return dataMovimento;
    }

    public void setDataMovimento(Date dataMovimento) {
        this.dataMovimento = dataMovimento;
    }

    public String getHoraCadastro() {
        return horaCadastro;
    }

    public void setHoraCadastro(String horaCadastro) {
        this.horaCadastro = horaCadastro;
    }

    public String getSglOrigem() {
        return sglOrigem;
    }

    public void setSglOrigem(String sglOrigem) {
        this.sglOrigem = sglOrigem;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * The id comes from ModelUtil.generateId for ControleCotaMovimento, so a LogicException from
     * that call stops creation before any field is set.
     */
    public static CotacaoMovimentoTO createNew(long idControleCota, ComboTO usuarioTO, ComboTO usuarioConsumidor, BigDecimal quantidade, String observacao) throws LogicException {
        CotacaoMovimentoTO c = new CotacaoMovimentoTO();
        c.setId(ModelUtil.generateId(ControleCotaMovimento.class));
        c.setIdControleCota(idControleCota);
        c.setUsuarioTO(usuarioTO);
        c.setUsuarioConsumidorTO(usuarioConsumidor);
        c.setIdnProcessado((byte) 1);
        c.setIdnAtivo((byte) 1);
        c.setQuantidade(quantidade);
        // One Date feeds both fields, so the date and the hour come from the same instant. For
        // example, a call at 14:05:09 gives that instant as dataMovimento and "14:05:09" as
        // horaCadastro.
        Date dataCadastro = new Date();
        c.setDataMovimento(dataCadastro);
        c.setHoraCadastro(new SimpleDateFormat("HH:mm:ss").format(dataCadastro));
        c.setSglOrigem("CAD");
        c.setObservacao(observacao);
        // The flag is false here and true in crateFrom, which is one way the outputs of the two
        // factories differ.
        c.setIdnPersistido(false);
        return c;
    }

    /**
     * Each relation that is null leaves its field at 0 or null, and toEntity skips those fields,
     * so a round trip through both methods adds no links that were not there.
     */
    public static CotacaoMovimentoTO crateFrom(ControleCotaMovimento ccm) {
        CotacaoMovimentoTO to = new CotacaoMovimentoTO();
        to.setId(ccm.getIdControleCotaMovimento());
        ControleCota controleCota = ccm.getControleCota();
        if (controleCota != null) {
            to.setIdControleCota(controleCota.getIdControleCota());
        }
        Usuario usuario = ccm.getUsuario();
        if (usuario != null) {
            to.setUsuarioTO(ModelUtil.iDescricaoToComboTO(usuario));
        }
        Usuario usuarioConsumidor = ccm.getUsuarioConsumidor();
        if (usuarioConsumidor != null) {
            to.setUsuarioConsumidorTO(ModelUtil.iDescricaoToComboTO(usuarioConsumidor));
        }
        to.setIdnAtivo(ccm.getIdnAtivo());
        to.setIdnProcessado(ccm.getIdnProcessado());
        to.setQuantidade(ccm.getQuantidade());
        to.setDataMovimento(ccm.getDataMovimento());
        to.setHoraCadastro(ccm.getHoraCadastro());
        to.setSglOrigem(ccm.getSglOrigem());
        to.setObservacao(ccm.getObservacao());
        to.setIdnPersistido(true);
        return to;
    }

    @Override
    public IPrimaryKey toEntity() {
        // Fills a new ControleCotaMovimento through the overload below.
        return toEntity(new ControleCotaMovimento());
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        // The cast throws ClassCastException for any other IPrimaryKey type. When a condition
        // below is false, that field of the entity is not touched, so an existing entity keeps its
        // earlier ControleCota or users.
        ControleCotaMovimento ccm = (ControleCotaMovimento) entity;
        ccm.setIdControleCotaMovimento(getId());
        if (idControleCota != 0) {
            // The link is a new ControleCota holding only the id; no other ControleCota field is
            // set.
            ControleCota controleCota = new ControleCota();
            controleCota.setIdControleCota(idControleCota);
            ccm.setControleCota(controleCota);
        }
        if (usuarioTO != null) {
            Usuario usuario = new Usuario();
            usuario.setIdUsuario(usuarioTO.getIdLong());
            ccm.setUsuario(usuario);
        }
        if (usuarioConsumidorTO != null) {
            Usuario usuarioConsumidor = new Usuario();
            usuarioConsumidor.setIdUsuario(usuarioConsumidorTO.getIdLong());
            ccm.setUsuarioConsumidor(usuarioConsumidor);
        }
        ccm.setIdnProcessado(idnProcessado);
        ccm.setIdnAtivo(idnAtivo);
        ccm.setQuantidade(quantidade);
        ccm.setDataMovimento(dataMovimento);
        ccm.setHoraCadastro(horaCadastro);
        ccm.setSglOrigem(sglOrigem);
        ccm.setObservacao(observacao);
        return ccm;
    }

    /**
     * Returns a new object that differs only in quantidade and leaves this one unchanged; the
     * ComboTO and Date references are shared with it, not copied.
     */
    public CotacaoMovimentoTO alterarQuantidade(BigDecimal quantidade) {
        return new CotacaoMovimentoTO(getId(), idControleCota, usuarioTO, usuarioConsumidorTO, idnAtivo, idnProcessado, quantidade, dataMovimento, horaCadastro, sglOrigem, observacao);
    }

    /**
     * Throws NullPointerException when o is null. Hours are compared with
     * TimeUtils.compareToComSegundos only when DateUtil.compareTo reports the dates equal.
     */
    @Override
    public int compareTo(CotacaoMovimentoTO o) {
        // The other object's values go first, so the result is the reverse of DateUtil.compareTo
        // applied to this object first. A null date comes before any non-null date.
        Date dt1 = o.getDataMovimento();
        Date dt2 = this.getDataMovimento();
        // The -1 default is what remains when this object has no date and o has one, so this
        // object sorts first.
        int compareTo = -1;
        if ((dt1 != null) && (dt2 != null)) {
            compareTo = DateUtil.compareTo(dt1, dt2);
            if (compareTo == 0) {
                String hr1 = o.getHoraCadastro();
                String hr2 = this.getHoraCadastro();
                // When the dates are equal, a null hour comes before any non-null hour.
                compareTo = (hr1 == null) ? ((hr2 == null) ? 0 : 1) : -1;
                // When both hours are present, their comparison replaces the null-based result
                // above.
                if ((hr1 != null) && (hr2 != null)) {
                    compareTo = TimeUtils.compareToComSegundos(hr1, hr2);
                }
            }
        } else if (dt1 == null) {
            // Reached when o has no date: the result is 0 if neither has one, otherwise 1, so this
            // dated object sorts after o.
            compareTo = (dt2 == null) ? 0 : 1;
        }
        return compareTo;
    }
}
