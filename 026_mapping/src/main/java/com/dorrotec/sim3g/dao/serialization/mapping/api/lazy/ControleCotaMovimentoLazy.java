/*
 * Wraps a ControleCotaMovimento entity so that its own data arrives from an ILazyLoader on first
 * access and its related entities are fetched one at a time through an ILazyFieldLoader. Every
 * overridden getter and value setter calls lazyLoad first, so the one-shot loader runs before any
 * field is read or compared. Each relation is held either as a loaded entity in the superclass or
 * as a bare key in a long field here. The id getters prefer the entity's PK, and the entity
 * getters hand both the entity and the key to the field loader. Setters set the modificado flag
 * only when the new value differs, which gives callers a dirty check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.entity.api.model.ControleCotaTransfere;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Relation keys live here rather than in the superclass, so a relation can be named by key without
 * building the related object.
 */
public class ControleCotaMovimentoLazy extends ControleCotaMovimento implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Key of the related Pedido while only the key is known; getIdPedido reads it when no entity
     * is held, and getPedido passes it to the field loader. The other id fields below do the same
     * for their own relation.
     */
    private long idPedido;

    private long idPedidoProduto;

    private long idNotaFiscalProduto;

    private long idControleCota;

    private long idControleCotaTransfere;

    private long idUsuario;

    private long idUsuarioConsumidor;

    /**
     * One-shot loader for this object's own data; lazyLoad clears it after use, and calling
     * setLazyLoader again re-arms loading.
     */
    private ILazyLoader lazyLoader;

    /**
     * Fetches related entities by key; getPedido and the other relation getters use it without a
     * null check, so it must be set before any of them is called.
     */
    private ILazyFieldLoader lfl;

    /**
     * Dirty flag: it starts false, value and relation setters set it on a real change, and only
     * setModificado can turn it back to false.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    // Loads the entity data on first access; the loader is dropped afterwards.
    public void lazyLoad() {
        if (this.lazyLoader != null) {
            // If load throws, the next line is skipped and the loader stays set, so the next
            // accessor retries the load.
            this.lazyLoader.load(this);
            // Clearing the reference makes lazyLoad a no-op from here on, so later accessors never
            // run the loader again.
            this.lazyLoader = null;
        }
    }

    /**
     * The only way to clear the flag; nothing else in this class sets it back to false.
     */
    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    public void setIdControleCotaMovimento(long val) {
        // Loading before comparing checks the new value against the stored data rather than
        // whatever the object held before loading; otherwise a value equal to the stored one could
        // count as a change.
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdControleCotaMovimento(), val)) {
            super.setIdControleCotaMovimento(val);
            this.modificado = true;
        }
    }

    public void setIdnProcessado(byte val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnProcessado(), val)) {
            super.setIdnProcessado(val);
            this.modificado = true;
        }
    }

    public void setIdnAtivo(byte val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }

    public void setQuantidade(BigDecimal val) {
        this.lazyLoad();
        // With quantidade loaded as 10, setQuantidade(12) makes iguais see a difference, so 12 is
        // stored and modificado becomes true; a value iguais treats as equal writes nothing and
        // leaves the flag as it was.
        if (!TypeComparator.iguais(super.getQuantidade(), val)) {
            super.setQuantidade(val);
            this.modificado = true;
        }
    }

    public void setData(Date val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getData(), val)) {
            super.setData(val);
            this.modificado = true;
        }
    }

    public void setDataMovimento(Date val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDataMovimento(), val)) {
            super.setDataMovimento(val);
            this.modificado = true;
        }
    }

    public void setHoraCadastro(String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getHoraCadastro(), val)) {
            super.setHoraCadastro(val);
            this.modificado = true;
        }
    }

    public void setObservacao(String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getObservacao(), val)) {
            super.setObservacao(val);
            this.modificado = true;
        }
    }

    public void setSglOrigem(String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getSglOrigem(), val)) {
            super.setSglOrigem(val);
            this.modificado = true;
        }
    }

    // Stores only the key; the entity is fetched on demand by the getter.
    public void setPedido(long idPedido) {
        // Does not call lazyLoad or touch modificado, and does not clear an entity already held in
        // the superclass; while one is held, getIdPedido returns that entity's PK instead of this
        // key.
        this.idPedido = idPedido;
    }

    public void setPedido(Pedido val) {
        this.lazyLoad();
        // The stored key is passed along with both entities, since the current relation may be
        // known only by that key and not yet fetched.
        if (!TypeComparator.iguais(super.getPedido(), val, this.idPedido)) {
            super.setPedido(val);
            // Setting null also zeroes the key, so getIdPedido then returns 0 and getPedido asks
            // the field loader with key 0. A non-null entity leaves the key as it was, and
            // getIdPedido reads the entity's PK instead.
            if (val == null) {
                this.idPedido = 0;
            }
            this.modificado = true;
        }
    }

    public void setPedidoProduto(long idPedidoProduto) {
        this.idPedidoProduto = idPedidoProduto;
    }

    public void setPedidoProduto(PedidoProduto val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getPedidoProduto(), val, this.idPedidoProduto)) {
            super.setPedidoProduto(val);
            if (val == null) {
                this.idPedidoProduto = 0;
            }
            this.modificado = true;
        }
    }

    public void setNotaFiscalProduto(long idNotaFiscalProduto) {
        this.idNotaFiscalProduto = idNotaFiscalProduto;
    }

    public void setNotaFiscalProduto(NotaFiscalProduto val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getNotaFiscalProduto(), val, this.idNotaFiscalProduto)) {
            super.setNotaFiscalProduto(val);
            if (val == null) {
                this.idNotaFiscalProduto = 0;
            }
            this.modificado = true;
        }
    }

    public void setControleCota(long idControleCota) {
        this.idControleCota = idControleCota;
    }

    public void setControleCota(ControleCota val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getControleCota(), val, this.idControleCota)) {
            super.setControleCota(val);
            if (val == null) {
                this.idControleCota = 0;
            }
            this.modificado = true;
        }
    }

    public void setControleCotaTransfere(long idControleCotaTransfere) {
        this.idControleCotaTransfere = idControleCotaTransfere;
    }

    public void setControleCotaTransfere(ControleCotaTransfere val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getControleCotaTransfere(), val, this.idControleCotaTransfere)) {
            super.setControleCotaTransfere(val);
            if (val == null) {
                this.idControleCotaTransfere = 0;
            }
            this.modificado = true;
        }
    }

    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setUsuario(Usuario val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
            super.setUsuario(val);
            if (val == null) {
                this.idUsuario = 0;
            }
            this.modificado = true;
        }
    }

    public void setUsuarioConsumidor(long idUsuarioConsumidor) {
        this.idUsuarioConsumidor = idUsuarioConsumidor;
    }

    public void setUsuarioConsumidor(Usuario val) {
        this.lazyLoad();
        // Usuario and UsuarioConsumidor take the same type but keep separate keys and superclass
        // fields, so setting one never changes the other.
        if (!TypeComparator.iguais(super.getUsuarioConsumidor(), val, this.idUsuarioConsumidor)) {
            super.setUsuarioConsumidor(val);
            if (val == null) {
                this.idUsuarioConsumidor = 0;
            }
            this.modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    /**
     * The primitive long version number goes through the same iguais check as the object-valued
     * fields.
     */
    public void setWsVersao(long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    public void setDataInicioVigencia(Date val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDataInicioVigencia(), val)) {
            super.setDataInicioVigencia(val);
            this.modificado = true;
        }
    }

    public long getIdPedido() {
        // Reads the superclass field directly instead of calling getPedido, so asking for the id
        // never triggers a field-loader fetch. For example, after setPedido(7L) with no entity
        // held it returns 7, and once an entity with PK 9 is held it returns 9 whatever the key
        // says.
        this.lazyLoad();
        Pedido entity = super.getPedido();
        return ((entity == null) ? this.idPedido : entity.getPK());
    }

    public long getIdPedidoProduto() {
        this.lazyLoad();
        PedidoProduto entity = super.getPedidoProduto();
        return ((entity == null) ? this.idPedidoProduto : entity.getPK());
    }

    public long getIdNotaFiscalProduto() {
        this.lazyLoad();
        NotaFiscalProduto entity = super.getNotaFiscalProduto();
        return ((entity == null) ? this.idNotaFiscalProduto : entity.getPK());
    }

    public long getIdControleCota() {
        this.lazyLoad();
        ControleCota entity = super.getControleCota();
        return ((entity == null) ? this.idControleCota : entity.getPK());
    }

    public long getIdControleCotaTransfere() {
        this.lazyLoad();
        ControleCotaTransfere entity = super.getControleCotaTransfere();
        return ((entity == null) ? this.idControleCotaTransfere : entity.getPK());
    }

    public long getIdUsuario() {
        this.lazyLoad();
        Usuario entity = super.getUsuario();
        return ((entity == null) ? this.idUsuario : entity.getPK());
    }

    public long getIdUsuarioConsumidor() {
        this.lazyLoad();
        Usuario entity = super.getUsuarioConsumidor();
        return ((entity == null) ? this.idUsuarioConsumidor : entity.getPK());
    }

    public Pedido getPedido() {
        this.lazyLoad();
        Pedido field = super.getPedido();
        // The field loader receives the currently held entity (possibly null), the key and the
        // target class, and its result replaces the held entity.
        field = (Pedido) this.lfl.loadLazyField(field, this.idPedido, Pedido.class);
        // Written back through super.setPedido, bypassing this class's setter, so fetching a
        // relation neither marks the object modified nor resets the key, even if the loader
        // returns null.
        super.setPedido(field);
        return field;
    }

    public PedidoProduto getPedidoProduto() {
        this.lazyLoad();
        PedidoProduto field = super.getPedidoProduto();
        field = (PedidoProduto) this.lfl.loadLazyField(field, this.idPedidoProduto, PedidoProduto.class);
        super.setPedidoProduto(field);
        return field;
    }

    public NotaFiscalProduto getNotaFiscalProduto() {
        this.lazyLoad();
        NotaFiscalProduto field = super.getNotaFiscalProduto();
        field = (NotaFiscalProduto) this.lfl.loadLazyField(field, this.idNotaFiscalProduto, NotaFiscalProduto.class);
        super.setNotaFiscalProduto(field);
        return field;
    }

    public ControleCota getControleCota() {
        this.lazyLoad();
        ControleCota field = super.getControleCota();
        field = (ControleCota) this.lfl.loadLazyField(field, this.idControleCota, ControleCota.class);
        super.setControleCota(field);
        return field;
    }

    public ControleCotaTransfere getControleCotaTransfere() {
        this.lazyLoad();
        ControleCotaTransfere field = super.getControleCotaTransfere();
        field = (ControleCotaTransfere) this.lfl.loadLazyField(field, this.idControleCotaTransfere,
                ControleCotaTransfere.class);
        super.setControleCotaTransfere(field);
        return field;
    }

    public Usuario getUsuario() {
        this.lazyLoad();
        Usuario field = super.getUsuario();
        field = (Usuario) this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
        super.setUsuario(field);
        return field;
    }

    public Usuario getUsuarioConsumidor() {
        this.lazyLoad();
        Usuario field = super.getUsuarioConsumidor();
        field = (Usuario) this.lfl.loadLazyField(field, this.idUsuarioConsumidor, Usuario.class);
        super.setUsuarioConsumidor(field);
        return field;
    }

    /**
     * Value getters add only the lazyLoad call, so reading any of them first pulls in the object's
     * data.
     */
    public byte getIdnProcessado() {
        this.lazyLoad();
        byte value = super.getIdnProcessado();
        return value;
    }

    public byte getIdnAtivo() {
        this.lazyLoad();
        byte value = super.getIdnAtivo();
        return value;
    }

    public BigDecimal getQuantidade() {
        this.lazyLoad();
        BigDecimal value = super.getQuantidade();
        return value;
    }

    public Date getData() {
        this.lazyLoad();
        Date value = super.getData();
        return value;
    }

    public Date getDataMovimento() {
        this.lazyLoad();
        Date value = super.getDataMovimento();
        return value;
    }

    public String getHoraCadastro() {
        this.lazyLoad();
        String value = super.getHoraCadastro();
        return value;
    }

    public String getObservacao() {
        this.lazyLoad();
        String value = super.getObservacao();
        return value;
    }

    public String getSglOrigem() {
        this.lazyLoad();
        String value = super.getSglOrigem();
        return value;
    }

    public Date getDataInicioVigencia() {
        // As with every value getter here, the superclass field is read only after lazyLoad has
        // had its chance to fill it.
        this.lazyLoad();
        Date value = super.getDataInicioVigencia();
        return value;
    }

}
