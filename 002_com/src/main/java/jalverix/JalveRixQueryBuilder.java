/*
 * Builds restrictions over JalveRix rows by filial, segmento, product, cor, tamanho and size
 * description, each call adding to the inherited group and returning the builder for chaining. The
 * no-argument constructor and and() join the restrictions with AND, and or() joins them with OR.
 * The identity methods here always add an equality on the identity's key. Empty links are
 * requested through the separate IsNull methods.
 */
package jalverix;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.JalveRix;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JalveRixQueryBuilder extends QueryBuilder<JalveRixQueryBuilder> {

	public JalveRixQueryBuilder(){
		this(IRestriction.AND);
	}
	
    public JalveRixQueryBuilder(int restrictionType){

        super(JalveRix.class,restrictionType);
    }
    
    public static JalveRixQueryBuilder and(){
        return new JalveRixQueryBuilder(IRestriction.AND);
    }
    public static JalveRixQueryBuilder or(){
        return new JalveRixQueryBuilder(IRestriction.OR);
    }
    
    public JalveRixQueryBuilder filial(Identity<FilialEntity> filial){
        this.group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", filial.longValue()));
        return this;

    }

    public JalveRixQueryBuilder segmento(Identity<SegmentoEntity> segmento){
        this.group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento.longValue()));
        return this;

    }
    
    public JalveRixQueryBuilder produto(long idProduto){
    	this.group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto));
    	return this;
    }
    
    /**
     * Adds the same restriction as produto(long), taking the key from the identity.
     */
    public JalveRixQueryBuilder produto(Identity<ProdutoAggregate> produto){
    	this.group.add(new Restriction(IRestriction.EQ, "produto.idProduto", produto.longValue()));
    	return this;
    }
    
    public JalveRixQueryBuilder produto(ProdutoQueryBuilder qb){
    	// Nests the product builder's query object as an IN subquery, so a row matches when its
    	// product satisfies that builder's filters.
    	this.group.add(new Restriction(IRestriction.IN, "produto.idProduto", qb.getQueryObject()));
    	return this;
    }
    
    /**
     * Collects the localFilial key of each row that getLista returns. The set drops repeats, so
     * three rows sharing one filial give a single id.
     */
    public Set<Long> getIdsLocalFilial() throws DAOException{

    	List<JalveRix> list = getLista();
    	
    	Set<Long> retorno = new HashSet<Long>();
    	for (JalveRix pfl : list) {
    		retorno.add(pfl.getLocalFilial().getPK());
		}
    	
    	return retorno;
    }
    
    public JalveRixQueryBuilder cor(long cor){
        this.group.add(new Restriction(IRestriction.EQ, "cor.idCor", cor));
        return this;

    }
    
    public JalveRixQueryBuilder tamanho(long tamanho){
        this.group.add(new Restriction(IRestriction.EQ, "tamanho.idTamanho", tamanho));
        return this;
    }
    
    public JalveRixQueryBuilder filialIsNull(){
    	this.group.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
    	return this;
    }
    
    public JalveRixQueryBuilder segmentoIsNull(){
    	this.group.add(new Restriction(IRestriction.IS_NULL, "segmento", null));
    	return this;
    }
    
    public JalveRixQueryBuilder tamanhoDescricao(String tamanhoDescricao, boolean iniciaCom){
    	
    	int restriction;
    	// The flag only chooses between restriction type 6 and type 5 for the match on
    	// tamanho.descricao; the text is passed on as given.
    	if(iniciaCom){
    		restriction = 6;
    	}else{
    		restriction = 5;
    	}
    	
    	group.add(new Restriction(restriction, "tamanho.descricao", tamanhoDescricao));
    	
    	return this;
    }
}
