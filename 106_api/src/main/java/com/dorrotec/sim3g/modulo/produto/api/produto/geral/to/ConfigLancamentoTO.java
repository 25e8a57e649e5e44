/*
 * Carries one ProdutoConfigVenda row as grid data, with each related record held as a ComboTO id
 * and label pair. The entity constructor reads each relation and skips the ones that are null, so
 * the matching combo stays null. toEntity goes the other way: it loads each referenced record
 * through the DAO that DAOFactory returns for its class and sets it on the target entity. The id
 * and the persisted flag come from the entity's primary key and are stored through the
 * ASlickGridKey base.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.geral.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IGrupoParceiroDAO;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.ITipoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class ConfigLancamentoTO extends ASlickGridKey {

    /**
     * Copied as is between the entity and this object in both directions, with no check on its
     * value.
     */
    private byte idnLancamento;

    private ComboTO produto;
    private ComboTO parceiro;
    private ComboTO localFilial;
    private ComboTO local;
    private ComboTO grupoParceiro;
    private ComboTO tipoPedido;

    /**
     * Leaves every combo null and never calls setId, so toEntity on such an object sets no
     * relation.
     */
    public ConfigLancamentoTO() {
    }

    /**
     * The argument must be a ProdutoConfigVenda; any other IPrimaryKey fails the cast with a
     * ClassCastException.
     */
    public ConfigLancamentoTO(final IPrimaryKey IPK) {
        final ProdutoConfigVenda pcv = (ProdutoConfigVenda) IPK;
        this.idnLancamento = pcv.getIdnLancamento();

        // Each relation is converted only when present. The label is the description, except for
        // Parceiro, which uses its name.
        final Produto pr = pcv.getProduto();
        if (pr != null) {
            this.produto = new ComboTO(pr.getPK(), pr.getDescricao());
        }

        final Parceiro par = pcv.getParceiro();
        if (par != null) {
            this.parceiro = new ComboTO(par.getPK(), par.getNomeParceiro());
        }

        final Local f = pcv.getLocalFilial();
        if (f != null) {
            this.localFilial = new ComboTO(f.getPK(), f.getDescricao());
        }

        final Local l = pcv.getLocal();
        if (l != null) {
            this.local = new ComboTO(l.getPK(), l.getDescricao());
        }

        final GrupoParceiro gpa = pcv.getGrupoParceiro();
        if (gpa != null) {
            this.grupoParceiro = new ComboTO(gpa.getPK(), gpa.getDescricao());
        }

        final TipoPedido tp = pcv.getTipoPedido();
        if (tp != null) {
            this.tipoPedido = new ComboTO(tp.getPK(), tp.getDescricao());
        }

        // A primary key of 0 means the row is not yet stored. PK 0 sets the id to 0 and leaves
        // idnPersistido untouched, while PK 42 sets the id to 42 and marks the object persisted.
        this.setId(pcv.getPK());
        if (IPK.getPK() != 0)
            this.setIdnPersistido(true);
    }

    public ComboTO getProduto() {
        return this.produto;
    }

    public void setProduto(final ComboTO produto) {
        this.produto = produto;
    }

    public ComboTO getLocalFilial() {
        return this.localFilial;
    }

    public void setLocalFilial(final ComboTO localFilial) {
        this.localFilial = localFilial;
    }

    public ComboTO getParceiro() {
        return this.parceiro;
    }

    public void setParceiro(final ComboTO parceiro) {
        this.parceiro = parceiro;
    }

    public ComboTO getLocal() {
        return this.local;
    }

    public void setLocal(final ComboTO local) {
        this.local = local;
    }

    public ComboTO getGrupoParceiro() {
        return this.grupoParceiro;
    }

    public void setGrupoParceiro(final ComboTO grupoParceiro) {
        this.grupoParceiro = grupoParceiro;
    }

    public ComboTO getTipoPedido() {
        return this.tipoPedido;
    }

    public void setTipoPedido(final ComboTO tipoPedido) {
        this.tipoPedido = tipoPedido;
    }

    public byte getIdnLancamento() {
        return this.idnLancamento;
    }

    public void setIdnLancamento(final byte idnLancamento) {
        this.idnLancamento = idnLancamento;
    }

    @Override
    public ProdutoConfigVenda toEntity() {
        // Starts from a new, empty ProdutoConfigVenda, so relations whose combos are null stay
        // null.
        return this.toEntity(new ProdutoConfigVenda());
    }

    @Override
    public ProdutoConfigVenda toEntity(final IPrimaryKey entity) {
        // Fills the passed entity in place and returns it, so it must be a ProdutoConfigVenda. PK
        // and idnLancamento are always overwritten. A relation is set only when its combo is
        // present, so on an existing entity a null combo keeps the entity's current value rather
        // than clearing it.
        final ProdutoConfigVenda pcv = (ProdutoConfigVenda) entity;
        try {
            pcv.setPK(this.getId());
            pcv.setIdnLancamento(this.idnLancamento);

            if (this.produto != null) {
                // The DAO is fetched from DAOFactory by entity class and cast to its interface,
                // and the combo's id is read as a long for findByPk.
                final IProdutoDAO prod = (IProdutoDAO) DAOFactory.getDao(Produto.class);
                pcv.setProduto((Produto) prod.findByPk(this.produto.getIdLong()));
            }

            // Besides a non-null combo, this lookup needs a non-null id; whatever findByPk returns
            // for that id is set as it is.
            if ((this.localFilial != null) && (this.localFilial.getId() != null)) {
                final ILocalDAO fil = (ILocalDAO) DAOFactory.getDao(Local.class);
                pcv.setLocalFilial((Local) fil.findByPk(this.localFilial.getIdLong()));
            }

            if ((this.parceiro != null) && (this.parceiro.getId() != null)) {
                final IParceiroDAO parc = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
                pcv.setParceiro((Parceiro) parc.findByPk(this.parceiro.getIdLong()));
            }

            if ((this.local != null) && (this.local.getId() != null)) {
                final ILocalDAO loc = (ILocalDAO) DAOFactory.getDao(Local.class);
                pcv.setLocal((Local) loc.findByPk(this.local.getIdLong()));
            }

            if ((this.grupoParceiro != null) && (this.grupoParceiro.getId() != null)) {
                final IGrupoParceiroDAO gp = (IGrupoParceiroDAO) DAOFactory.getDao(GrupoParceiro.class);
                pcv.setGrupoParceiro((GrupoParceiro) gp.findByPk(this.grupoParceiro.getIdLong()));
            }

            if ((this.tipoPedido != null) && (this.tipoPedido.getId() != null)) {
                final ITipoPedidoDAO tp = (ITipoPedidoDAO) DAOFactory.getDao(TipoPedido.class);
                pcv.setTipoPedido((TipoPedido) tp.findByPk(this.tipoPedido.getIdLong()));
            }
        } catch (final DAOException e) {
            // A DAO failure is rethrown unchecked as IllegalStateException, and any setters
            // already applied stay on the entity.
            throw new IllegalStateException(e);
        }
        return pcv;
    }

}
