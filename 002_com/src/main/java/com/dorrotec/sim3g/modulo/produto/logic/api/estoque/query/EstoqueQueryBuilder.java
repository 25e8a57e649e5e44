/*
 * Builds restrictions for queries over Estoque rows. Each filter method appends one restriction or
 * restriction group to the group inherited from QueryBuilder and returns this, so calls chain. The
 * group type, AND or OR, is fixed when the builder is constructed, and add nests another builder's
 * group inside this one to form mixed AND/OR trees. Property paths are strings resolved against
 * Estoque, such as produto.idProduto or tipoEstoque.sglTipoEstoque. The branch and segment filters
 * treat a missing or new identity as a request for rows whose association is null.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.estoque.query;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class EstoqueQueryBuilder extends QueryBuilder<EstoqueQueryBuilder> {

    /**
     * Defaults to AND, so each added filter narrows the result.
     */
    public EstoqueQueryBuilder() {
        this(IRestriction.AND);
    }

    public EstoqueQueryBuilder(int groupType) {
        super(Estoque.class, groupType);
    }

    public static EstoqueQueryBuilder and() {
        return new EstoqueQueryBuilder(IRestriction.AND);
    }

    public static EstoqueQueryBuilder or() {
        return new EstoqueQueryBuilder(IRestriction.OR);
    }

    /**
     * Nests the other builder's whole group as a single child; for example,
     * and().produto(p).add(or().tipoEstoque(1).tipoEstoque(2)) matches product p in either stock
     * type.
     */
    public EstoqueQueryBuilder add(EstoqueQueryBuilder query) {
        this.group.add(query.group);
        return this;
    }

    /**
     * Active means the stock type's idnAtivo flag equals 1; the cast makes the compared value a
     * byte rather than an int.
     */
    @Override
    public EstoqueQueryBuilder somenteAtivos() {
        this.group.add(new Restriction(IRestriction.EQ, "tipoEstoque.idnAtivo", (byte) 1));
        return this;
    }

    /**
     * A null or empty set adds nothing, so products are not filtered. If reading the limit throws,
     * the stack trace is printed and all ids go into one restriction.
     */
    public EstoqueQueryBuilder produtos(Set<Long> idsProdutos) {
        if (idsProdutos != null && idsProdutos.size() > 0) {
            try {
                // The limit comes from the persistence framework; zero or a negative value sends
                // all ids in one IN restriction.
                int limitIn = DAOFactory.getPersistenceFrameworkAccess().limitArgsIn();
                if (limitIn > 0) {
                    // splits the IN clause into OR-ed chunks of at most limitIn ids
                    RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
                    int count = 0;
                    Set<Long> entityPkInList = new HashSet<Long>();
                    for (Long id : idsProdutos) {
                        entityPkInList.add(id);
                        count++;
                        // With limitIn 2 and ids {1,2,3}, the chunks are {1,2} and {3}, giving
                        // IN(1,2) OR IN(3). A new set is started after each full chunk so later
                        // ids never go into a set already handed to a restriction.
                        if (count == limitIn) {
                            or.add(new Restriction(IRestriction.IN, "produto.idProduto", entityPkInList));
                            count = 0;
                            entityPkInList = new HashSet<Long>();
                        }
                    }
                    // Adds the last partial chunk; when the id count is an exact multiple of
                    // limitIn, count is 0 here and nothing extra is added.
                    if (count > 0) {
                        or.add(new Restriction(IRestriction.IN, "produto.idProduto", entityPkInList));
                    }
                    // The OR group is one child of this builder's group, so under AND it still
                    // combines with the other filters.
                    this.group.add(or);
                } else {
                    this.group.add(new Restriction(IRestriction.IN, "produto.idProduto", idsProdutos));
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.group.add(new Restriction(IRestriction.IN, "produto.idProduto", idsProdutos));
            }
        }
        return this;
    }

    /**
     * Unlike produtos, there is no null check: a null identity throws when longValue is called.
     */
    public EstoqueQueryBuilder produto(Identity<ProdutoAggregate> produto) {
        this.group.add(new Restriction(IRestriction.EQ, "produto.idProduto", produto.longValue()));
        return this;
    }

    public EstoqueQueryBuilder produtoGrade(Identity<ProdutoGradeAggregate> produtoGrade) {
        this.group.add(new Restriction(IRestriction.EQ, "produtoGrade.idProdutoGrade", produtoGrade.longValue()));
        return this;
    }

    /**
     * The set goes into the IN restriction as given, with no null or empty check as produtos and
     * embalagens have.
     */
    public EstoqueQueryBuilder produtosGrade(Set<Long> ids) {
        this.group.add(new Restriction(IRestriction.IN, "produtoGrade.idProdutoGrade", ids));
        return this;
    }

    public EstoqueQueryBuilder produtoGrade(Set<Long> ids) {
        this.group.add(new Restriction(IRestriction.IN, "produtoGrade.idProdutoGrade", ids));
        return this;
    }

    /**
     * True keeps only rows linked to a product grade; false keeps only rows without one.
     */
    public EstoqueQueryBuilder possuiProdutoGrade(boolean possui) {
        if (possui) {
            this.group.add(new Restriction(IRestriction.IS_NOT_NULL, "produtoGrade", null));
        } else {
            this.group.add(new Restriction(IRestriction.IS_NULL, "produtoGrade", null));
        }
        return this;
    }

    /**
     * Matches stock whose branch location id is among the values the subquery returns.
     */
    public EstoqueQueryBuilder filial(QueryObject subConsulta) {
        this.group.add(new Restriction(IRestriction.IN, "localFilial.idLocal", subConsulta));
        return this;
    }

    /**
     * A null or unsaved (isNew) identity becomes an IS NULL test on localFilial, so it selects
     * stock with no branch instead of skipping the filter.
     */
    public EstoqueQueryBuilder filial(Identity<FilialEntity> filial) {
        if (filial != null && !filial.isNew()) {
            this.group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", filial.longValue()));
        } else {
            this.group.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
        }
        return this;
    }

    /**
     * Id 0 acts like a missing branch and selects rows whose localFilial is null.
     */
    public EstoqueQueryBuilder filial(long idFilial) {
        if (idFilial != 0) {
            this.group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", idFilial));
        } else {
            this.group.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
        }
        return this;
    }

    /**
     * Keeps positions dated on or after the given date (GE).
     */
    public EstoqueQueryBuilder dataPosicao(Date data) {
        this.group.add(new Restriction(IRestriction.GE, "DataPosicao", data));
        return this;
    }

    public EstoqueQueryBuilder usuario(Identity<UsuarioEntity> usuario) {
        this.group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
        return this;
    }

    public EstoqueQueryBuilder tipoEstoque(long idTipoEstoque) {
        this.group.add(new Restriction(IRestriction.EQ, "tipoEstoque.idTipoEstoque", idTipoEstoque));
        return this;
    }

    /**
     * The minimum is inclusive: quantidade(5) keeps rows with 5 or more.
     */
    public EstoqueQueryBuilder quantidade(BigDecimal quantidade) {
        this.group.add(new Restriction(IRestriction.GE, "quantidade", quantidade));
        return this;
    }

    /**
     * Together with estoqueSemQuantidade this splits rows at zero: strictly positive quantities
     * here, zero or negative there.
     */
    public EstoqueQueryBuilder estoqueComQuantidade() {
        this.group.add(new Restriction(IRestriction.GT, "quantidade", DecimalUtils.zero()));
        return this;
    }

    public EstoqueQueryBuilder estoqueSemQuantidade() {
        this.group.add(new Restriction(IRestriction.LE, "quantidade", DecimalUtils.zero()));
        return this;
    }

    /**
     * Filters by the stock type's code rather than its id; somenteFisico and sglTipoEstoque use
     * the same property.
     */
    public EstoqueQueryBuilder somenteDisponivel() {
        this.group.add(new Restriction(IRestriction.EQ, "tipoEstoque.sglTipoEstoque", TipoEstoque.ESTOQUE_DISPONIVEL));
        return this;
    }

    public EstoqueQueryBuilder sglTipoEstoque(String sgl) {
        this.group.add(new Restriction(IRestriction.EQ, "tipoEstoque.sglTipoEstoque", sgl));
        return this;
    }

    public EstoqueQueryBuilder somenteFisico() {
        this.group.add(new Restriction(IRestriction.EQ, "tipoEstoque.sglTipoEstoque", TipoEstoque.ESTOQUE_FISICO));
        return this;
    }

    /**
     * Follows the same rule as filial: a null or new segment selects rows whose segment is null.
     */
    public EstoqueQueryBuilder segmento(Identity<SegmentoEntity> segmento) {
        if (segmento != null && !segmento.isNew()) {
            this.group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento.longValue()));
        } else {
            this.group.add(new Restriction(IRestriction.IS_NULL, "segmento", null));
        }
        return this;
    }

    public EstoqueQueryBuilder segmentos(Set<Long> idsSegmento) {
        this.group.add(new Restriction(IRestriction.IN, "segmento.idSegmento", idsSegmento));
        return this;
    }

    /**
     * A null or empty set adds nothing, so packaging does not filter the rows.
     */
    public EstoqueQueryBuilder embalagens(Set<Long> idEmbalagens) {

        if ((idEmbalagens != null) && (idEmbalagens.size() > 0)) {
            this.group.add(new Restriction(IRestriction.IN, "embalagem.idEmbalagem", idEmbalagens));
        }

        return this;

    }

}
