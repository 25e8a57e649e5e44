/*
 * Holds a JalveRix key and the identities of its product and filial. The fields are
 * package-private so the repository can read pk to find the row and write back the key that
 * persist assigns.
 */
package jalverix;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class JalveRixEntity implements IEntity<JalveRixEntity>{

	long pk;
	Identity<ProdutoAggregate> produto;
	Identity<FilialEntity> filial;
	
	JalveRixEntity(long pk, Identity<ProdutoAggregate> produto, Identity<FilialEntity> filial){
		this.pk        = pk;
		this.produto   = produto;
		this.filial    = filial;
	}

	@Override
	public Identity<JalveRixEntity> getId() {
		return new Identity<JalveRixEntity>(pk);
	}

	public Identity<ProdutoAggregate> getProduto() {
		return produto;
	}

	public Identity<FilialEntity> getFilial() {
		return filial;
	}
}
