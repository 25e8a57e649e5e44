/*
 * Moves eight per-partner BigDecimal figures (soja, milho, sorgo and algodao, each for inverno and
 * verao) between the WAgrParceiro entity and a grid row. The constructor reads the entity, takes
 * the row id from the linked Parceiro's key, and turns the last-update user into a ComboTO.
 * toEntity goes the other way, rebuilding Parceiro and Usuario objects from the id, the name and
 * the combo. Because getId and setId are overridden onto a local field, the row key, the partner
 * key and the entity key written by toEntity are all the same number.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WAgrParceiro;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class WAgrParceiroTO extends ASlickGridKey {

    /**
     * Overridden so that every getId and setId call, including those in the constructor and in
     * toEntity, uses this class's own id field.
     */
    @Override
    public void setId(long id){
        this.id = id;
    }

    @Override
    public long getId(){
        return this.id;
    }

    private Long idWagr;
    private BigDecimal sojaInverno;
    private BigDecimal sojaVerao;
    private BigDecimal milhoInverno;
    private BigDecimal milhoVerao;
    private BigDecimal sorgoInverno;
    private BigDecimal sorgoVerao;
    private BigDecimal algodaoInverno;
    private BigDecimal algodaoVerao;
    private Date dataUltimaAtualizacao;
    private ComboTO usuarioUltimaAtualizacao;
    private String parceiro;
    /**
     * Key of the linked Parceiro, not of the WAgrParceiro row itself. It is 0 when the row has no
     * partner.
     */
    private long id;

    /**
     * Throws ClassCastException unless the argument is a WAgrParceiro. The partner name and id
     * come from the linked Parceiro when one is present; otherwise parceiro stays null and id
     * stays 0.
     */
    public WAgrParceiroTO(IPrimaryKey IPK) {
        WAgrParceiro agrParceiro = (WAgrParceiro) IPK;
        if (agrParceiro.getParceiro() != null) {
            parceiro = agrParceiro.getParceiro().getNomeParceiro();
            id = agrParceiro.getParceiro().getPK();
        }
        sojaInverno = agrParceiro.getSojaInverno();
        sojaVerao = agrParceiro.getSojaVerao();
        milhoInverno = agrParceiro.getMilhoInverno();
        milhoVerao = agrParceiro.getMilhoVerao();
        sorgoInverno = agrParceiro.getSorgoInverno();
        sorgoVerao = agrParceiro.getSorgoVerao();
        algodaoInverno = agrParceiro.getAlgodaoInverno();
        algodaoVerao = agrParceiro.getAlgodaoVerao();
        // The last-update user becomes a ComboTO of its key and nome only when it is set;
        // otherwise the field stays null.
        if(agrParceiro.getUsuarioUltimaAtualizacao() != null) {
            setUsuarioUltimaAtualizacao(new ComboTO(agrParceiro.getUsuarioUltimaAtualizacao().getPK(), agrParceiro.getUsuarioUltimaAtualizacao().getNome()));
        }
        dataUltimaAtualizacao = agrParceiro.getDataUltimaAtualizacao();
        if (agrParceiro.getParceiro() != null) {
            setId(agrParceiro.getParceiro().getPK());
        }
        // The persisted flag follows the row's own key, not the partner key. A row with PK 0 and
        // partner 42 gets id 42 but idnPersistido false.
        if (agrParceiro.getPK() != 0) {
            setIdnPersistido(true);
        }else{
            setIdnPersistido(false);
        }
    }

    /**
     * Starts from a new WAgrParceiro. The declared return type is IPrimaryKey, so callers must
     * cast to reach the entity's setters.
     */
    @Override
    public IPrimaryKey toEntity() {
        return toEntity(new WAgrParceiro());
    }

    /**
     * Writes into the given entity, which must be a WAgrParceiro or the cast throws.
     */
    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        WAgrParceiro p = (WAgrParceiro)entity;
        // A Parceiro is attached only when the id and the partner name are both present, and id
        // fills both its PK and idParceiro. For example, id 42 with a name set gives a Parceiro
        // with PK 42, while id 0 or a null name leaves the entity's current partner as it was.
        if (id !=  0l && this.parceiro != null) {
            Parceiro parceiro = new Parceiro();
            parceiro.setPK(this.id);
            parceiro.setIdParceiro(id);
            parceiro.setNomeParceiro(this.getParceiro());
            p.setParceiro(parceiro);
        }

        p.setSojaInverno(this.sojaInverno);
        p.setSojaVerao(this.sojaVerao);
        p.setMilhoInverno(this.milhoInverno);
        p.setMilhoVerao(this.milhoVerao);
        p.setSorgoInverno(this.sorgoInverno);
        p.setSorgoVerao(this.sorgoVerao);
        p.setAlgodaoInverno(this.algodaoInverno);
        p.setAlgodaoVerao(this.algodaoVerao);
        // A Usuario is built only when the combo and both its description and id are non-null. Its
        // PK and idUsuario both come from getIdLong, and if any check fails the entity keeps its
        // current user.
        if(usuarioUltimaAtualizacao != null && usuarioUltimaAtualizacao.getDescricao() != null && usuarioUltimaAtualizacao.getId() != null){
            Usuario usuario = new Usuario();
            usuario.setPK(usuarioUltimaAtualizacao.getIdLong());
            usuario.setIdUsuario(usuarioUltimaAtualizacao.getIdLong());
            usuario.setNome(usuarioUltimaAtualizacao.getDescricao());
            p.setUsuarioUltimaAtualizacao(usuario);
        }
        // The last-update date is always set to the time of conversion, not to the
        // dataUltimaAtualizacao held here, so a value set on this object does not reach the
        // entity.
        p.setDataUltimaAtualizacao(new Date());
        // The entity key is set to the partner id from getId, so a row built from partner 42
        // converts back to an entity with PK 42.
        p.setPK(getId());

        return p;
    }

    /**
     * Leaves every figure, parceiro and the user combo null and id at 0. Calling toEntity on such
     * an instance attaches no Parceiro or Usuario and sets PK 0.
     */
    public WAgrParceiroTO() {
    }

    public BigDecimal getSojaInverno() {
        return sojaInverno;
    }

    public void setSojaInverno(BigDecimal sojaInverno) {
        this.sojaInverno = sojaInverno;
    }

    public BigDecimal getSojaVerao() {
        return sojaVerao;
    }

    public void setSojaVerao(BigDecimal sojaVerao) {
        this.sojaVerao = sojaVerao;
    }

    public BigDecimal getMilhoInverno() {
        return milhoInverno;
    }

    public void setMilhoInverno(BigDecimal milhoInverno) {
        this.milhoInverno = milhoInverno;
    }

    public BigDecimal getMilhoVerao() {
        return milhoVerao;
    }

    public void setMilhoVerao(BigDecimal milhoVerao) {
        this.milhoVerao = milhoVerao;
    }

    public BigDecimal getSorgoInverno() {
        return sorgoInverno;
    }

    public void setSorgoInverno(BigDecimal sorgoInverno) {
        this.sorgoInverno = sorgoInverno;
    }

    public BigDecimal getSorgoVerao() {
        return sorgoVerao;
    }

    public void setSorgoVerao(BigDecimal sorgoVerao) {
        this.sorgoVerao = sorgoVerao;
    }

    public BigDecimal getAlgodaoInverno() {
        return algodaoInverno;
    }

    public void setAlgodaoInverno(BigDecimal algodaoInverno) {
        this.algodaoInverno = algodaoInverno;
    }

    public BigDecimal getAlgodaoVerao() {
        return algodaoVerao;
    }

    public void setAlgodaoVerao(BigDecimal algodaoVerao) {
        this.algodaoVerao = algodaoVerao;
    }

    public Date getDataUltimaAtualizacao() {
        return dataUltimaAtualizacao;
    }

    public void setDataUltimaAtualizacao(Date dataUltimaAtualizacao) {
        this.dataUltimaAtualizacao = dataUltimaAtualizacao;
    }

    public ComboTO getUsuarioUltimaAtualizacao() {
        return usuarioUltimaAtualizacao;
    }

    public void setUsuarioUltimaAtualizacao(ComboTO usuarioUltimaAtualizacao) {
        this.usuarioUltimaAtualizacao = usuarioUltimaAtualizacao;
    }

    public String getParceiro() {
        return parceiro;
    }

    public void setParceiro(String parceiro) {
        this.parceiro = parceiro;
    }

    public Long getIdWagr() {
        return idWagr;
    }

    public void setIdWagr(Long idWagr) {
        this.idWagr = idWagr;
    }

}
