package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;

public class ValidaCpfCnpjDuplicadoParceiroBO implements ICommand {

	/**
	 * <p>
	 * Esse bo valida se o cpf ou cnpj já existe na base de dados.
	 * </p>
	 * <p>
	 * Se encontrar algum problema na validação deve jogar uma excessão informando.
	 * </p>
	 * 
	 */
	public void execute(Context contexto) throws Exception {
		Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
		
		// A separate context keeps the lookup's CPF, CNPJ and PARCEIRO keys from overwriting the
		// caller's PARCEIRO.
		Context ctx = new Context();
		
		if (parceiro.getSglTipoPessoa().equalsIgnoreCase("PF")) {
			if( parceiro.getPessoaFisica() != null ){
				ctx.set("CPF", parceiro.getPessoaFisica().getCpf());
			}
		} else {
			if (parceiro.getPessoaJuridica() != null) {
				ctx.set("CNPJ", parceiro.getPessoaJuridica().getCnpjPrincipal());
			}
		}
		
		new BuscaParceiroPorCpfOuCnpjBO().execute(ctx);
		
		Parceiro p = (Parceiro) ctx.get("PARCEIRO");
		// Finding the same parceiro is not a duplicate. Only a different id holding the document
		// fails.
		if (p != null && p.getIdParceiro() != parceiro.getIdParceiro()) {
			ValidationError error;
			
			// At most one of CPF or CNPJ is set in ctx, so the key present decides which field the
			// error names.
			if (ctx.getUnsafe("CNPJ") != null)
				error = new ValidationError(parceiro, "cnpj", "validation.cnpjemuso", ctx.get("CNPJ"));
			else
				error = new ValidationError(parceiro, "cpf", "validation.cpfemuso", ctx.get("CPF"));
			
			throw new ValidationException("validation.exception", new ValidationError[] { error });
		}

	}
}
