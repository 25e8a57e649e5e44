package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.ACommandChain;

/**
 * <p>
 * Grava o parceiro e conforme o tipo de pessoa ("F" ou "J") também salva os dados de pessoa física ou jurídica.
 * </p>
 * <p/> <strong>Context de Entrada </strong> <br/>
 * • <code>PARCEIRO</code> obrigatória Entidade. <br/>
 * • <code>PESSOAFISICA</code> opcional Entidade. <br/>
 * • <code>PESSOAJURIDICA</code> opcional Entidade. <br/>
 * </p>
 * <p/> <strong>Detalhes</strong> <br/>
 * <p/> • Dado o atributo em <code>PARCEIRO</code> do campo <code>Parceiro.sglTipoPessoa</code>: <ol> <li>quando PF: grava a
 * <code>PESSOAFISICA</code> e excluída a <code>PESSOAJURIDICA</code> caso exista.</li> <li>quando PJ: grava a
 * <code>PESSOAJURIDICA</code> e excluída a <code>PESSOAFISICA</code> caso exista.</li> </ol> </p>
 */
public class GravaParceiroBOChain extends ACommandChain {

    /**
     * <p/> Executa os comandos como descrito acima.
     * </p>
     */
    protected void prepare() {
        // Order matters: both checks run before anything is written. The parceiro is saved before
        // the person data, which takes its idParceiro as key.
        add(new VerificaTipoPessoaParceiroBO());
        add(new ValidaParceiroCompletoBO());
        add(new GravaParceiroBO());
        add(new GravaParceiroPessoaFisicaOuJuridicaBO());
    }
}
