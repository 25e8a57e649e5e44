/*
 * Holds the seven relations a commission is bound to: user, line, product, price table, branch,
 * client and local. The shown code has no setters, so values change only by copying. Each altera
 * method builds a new object with one relation replaced and the other six carried over. createFrom
 * fills every slot from a Comissao through Identity.createFrom.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.comissao;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.linha.model.LinhaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class ComissaoVinculoVO {

    private Identity<UsuarioEntity> usuario;
    private Identity<LinhaEntity> linha;
    private Identity<ProdutoAggregate> produto;
    private Identity<TabelaPrecoEntity> tabelaPreco;
    private Identity<FilialEntity> filial;
    private Identity<ClienteEntity> cliente;
    private Identity<LocalAggregate> local;

    /**
     * Argument order is usuario, linha, produto, tabelaPreco, filial, cliente, local. createFrom
     * and all four altera methods pass values in this order.
     */
    public ComissaoVinculoVO(Identity<UsuarioEntity> usuario, Identity<LinhaEntity> linha, Identity<ProdutoAggregate> produto, Identity<TabelaPrecoEntity> tabelaPreco, Identity<FilialEntity> filial, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
        this.usuario = usuario;
        this.linha = linha;
        this.produto = produto;
        this.tabelaPreco = tabelaPreco;
        this.filial = filial;
        this.cliente = cliente;
        this.local = local;
    }

    public Identity<UsuarioEntity> getUsuario() {
        return usuario;
    }

    public Identity<LinhaEntity> getLinha() {
        return linha;
    }

    public Identity<ProdutoAggregate> getProduto() {
        return produto;
    }

    public Identity<TabelaPrecoEntity> getTabelaPreco() {
        return tabelaPreco;
    }

    public Identity<FilialEntity> getFilial() {
        return filial;
    }

    public Identity<ClienteEntity> getCliente() {
        return cliente;
    }

    public Identity<LocalAggregate> getLocal() {
        return local;
    }

    /**
     * The parameter shadows the usuario field, so the new value takes that slot while the other
     * six come from this object. The three methods below follow the same pattern for their own
     * slot.
     */
    public ComissaoVinculoVO alteraUsuario(Identity<UsuarioEntity> usuario) {
        return new ComissaoVinculoVO(usuario, linha, produto, tabelaPreco, filial, cliente, local);
    }

    public ComissaoVinculoVO alteraCliente(Identity<ClienteEntity> cliente) {
        return new ComissaoVinculoVO(usuario, linha, produto, tabelaPreco, filial, cliente, local);
    }

    public ComissaoVinculoVO alteraLocal(Identity<LocalAggregate> local) {
        return new ComissaoVinculoVO(usuario, linha, produto, tabelaPreco, filial, cliente, local);
    }

    public ComissaoVinculoVO alteraFilial(Identity<FilialEntity> filial) {
        return new ComissaoVinculoVO(usuario, linha, produto, tabelaPreco, filial, cliente, local);
    }

    /**
     * filial comes from the localFilial relation and cliente from parceiro. These are the same
     * properties ComissaoQueryBuilder filters on for those dimensions.
     */
    public static ComissaoVinculoVO createFrom(Comissao comissao){
        Identity<FilialEntity> fil = Identity.createFrom(comissao.getLocalFilial());
        Identity<TabelaPrecoEntity> tp = Identity.createFrom(comissao.getTabelaPreco());
        Identity<ProdutoAggregate> pro = Identity.createFrom(comissao.getProduto());
        Identity<LinhaEntity> lin = Identity.createFrom(comissao.getLinha());
        Identity<UsuarioEntity> usr = Identity.createFrom(comissao.getUsuario());
        Identity<ClienteEntity> cli = Identity.createFrom(comissao.getParceiro());
        Identity<LocalAggregate> local = Identity.createFrom(comissao.getLocal());
        return new ComissaoVinculoVO(usr, lin, pro, tp, fil, cli, local);
    }
}
