/*
 * Copies a persisted ProdutoGrade record field by field into a new ProdutoGradeAggregate. It
 * builds colour and size value objects from the related records and turns their numeric active
 * flags into booleans. Values go straight into package-visible fields instead of through a
 * constructor.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;

/**
 * <p><b>ProdutoGradeAggregateFactory</b> tem a finalidade de criar uma instância e devolvê-la à operação que a solicitou.</p>
 * 
 **/
public class ProdutoGradeAggregateFactory {
	public ProdutoGradeAggregate createFrom(ProdutoGrade grade) {
		ProdutoGradeAggregate produtoGradeAggregate;
		
		// A null record yields null rather than an aggregate.
		if (grade == null) {
			produtoGradeAggregate = null;
		}
		else {
			produtoGradeAggregate = new ProdutoGradeAggregate();
			
			produtoGradeAggregate.pk = grade.getPK();
			produtoGradeAggregate.produto = Identity.createFrom(grade.getProduto());
			
			produtoGradeAggregate.codigoBarra = grade.getCodigoBarra();
			produtoGradeAggregate.codigoBarraAdicional = grade.getCodigoBarraAdicional();
			produtoGradeAggregate.pesoBruto = grade.getPesoBruto();
			produtoGradeAggregate.cubagem = grade.getCubagem();	
			produtoGradeAggregate.ordem = grade.getOrdem();
			
			// The CorVO is created even without a colour. A grade with no colour therefore gets
			// one with pk 0, null strings and idnAtivo false, not a null reference; the TamanhoVO
			// below follows the same rule.
			CorVO cor = new CorVO();
			if (grade.getCor() != null) {
				cor.pk = grade.getCor().getPK();				
				cor.codigo = grade.getCor().getCodigo();
				cor.descricao = grade.getCor().getDescricao();
				cor.cor = grade.getCor().getCor();
				// Only a flag value of exactly 1 counts as active, so 0, 2 or any other value
				// becomes false.
				cor.idnAtivo = grade.getCor().getIdnAtivo() == 1 ? true : false;
			}
			produtoGradeAggregate.cor = cor;
			
			TamanhoVO tamanho = new TamanhoVO();
			if (grade.getTamanho() != null) {
				tamanho.pk = grade.getTamanho().getPK();
				tamanho.ordem = grade.getTamanho().getOrdem();
				tamanho.descricao = grade.getTamanho().getDescricao();
				tamanho.idnAtivo = grade.getTamanho().getIdnAtivo() == 1 ? true : false;
			}
			produtoGradeAggregate.tamanho = tamanho;
		
			produtoGradeAggregate.quantidadeApresentacao = grade.getQuantidadeApresentacao();
			produtoGradeAggregate.quantidadeMaxima = grade.getQuantidadeMaxima();
			produtoGradeAggregate.idnRequerQtdMultipla = grade.getIdnRequerQtdMultipla();
			produtoGradeAggregate.idnAtivo = grade.getIdnAtivo() == 1 ? true : false;
			// Without a colour group, idGrupoCor keeps its default of 0.
			if (grade.getGrupoCor() != null) {
				produtoGradeAggregate.idGrupoCor = grade.getGrupoCor().getPK();	
			}
		}
		return produtoGradeAggregate;
	}

}
