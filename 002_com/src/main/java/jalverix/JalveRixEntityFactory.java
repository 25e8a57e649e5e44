package jalverix;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.JalveRix;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class JalveRixEntityFactory {

	/**
	 * Maps a persisted JalveRix to an entity. Null input gives null, which getByPk returns
	 * unchanged for a key with no row.
	 */
	public JalveRixEntity createFrom(JalveRix jalveRix){
		
		 JalveRixEntity entity;
		 
		 if(jalveRix == null){
			 
			 entity = null;
		 }else{
			 
			 Identity<ProdutoAggregate> produto = Identity.createFrom(jalveRix.getProduto());
			 Identity<FilialEntity> filial = Identity.createFrom(jalveRix.getLocalFilial());
			 
			 entity = new JalveRixEntity(jalveRix.getPK(), produto, filial);
		 }

		 return entity;
	}
}
