/*
 * Expands the Local list under "LOCALLIST" into one LocalVO per local and parceiro pair, then
 * sorts the result and puts it under "LOCALVOLIST". Each VO carries a document number, an inactive
 * flag and a recent-registration flag. A local with three parceiros yields three VOs; a local with
 * an empty parceiro list yields none.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.comparator.ComparaStringsContains;
import com.dorrotec.entity.util.api.comparator.CompositeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.parceiro.api.vo.LocalVO;
import com.dorrotec.sim3g.modulo.parceiro.api.vo.returns.ReturnLocalVOCidadeDescricao;
import com.dorrotec.sim3g.modulo.parceiro.api.vo.returns.ReturnLocalVOEndereco;
import com.dorrotec.sim3g.modulo.parceiro.api.vo.returns.ReturnLocalVONome;
import com.dorrotec.sim3g.modulo.parceiro.api.vo.returns.ReturnLocalVOUnidadeFederativaSigla;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class GeraLocalVOBO implements ICommand {
  public void execute(Context contexto) throws Exception {
    List localList = (List) contexto.get("LOCALLIST");
    List localVOList = new ArrayList();
    Iterator it = localList.iterator();
    while (it.hasNext()) {
      Local local = (Local) it.next();
      List parceiroList = local.getParceiroList();
      // Each parceiro of the local produces its own VO, so the same Local object can appear in
      // several VOs.
      for (Iterator itParceiro = parceiroList.iterator(); itParceiro.hasNext();) {
        Parceiro parceiro = (Parceiro) itParceiro.next();
        LocalVO localVO = new LocalVO();
        localVO.setParceiro(parceiro);
        localVO.setLocal(local);
        // The type check ignores case, so "pf" also counts; for such a parceiro without
        // PessoaFisica the cpfCnpj stays unset, while any other type takes the local's CNPJ.
        if(parceiro.getSglTipoPessoa().equalsIgnoreCase("PF")) {
          if(parceiro != null && parceiro.getPessoaFisica() != null) {
            localVO.setCpfCnpj(parceiro.getPessoaFisica().getCpf());
          }
        } else {
          localVO.setCpfCnpj(local.getCnpj());
        }
        localVOList.add(localVO);

        // The VO is marked inactive when either the local or the parceiro has idnAtivo 0.
        if ((local.getIdnAtivo()==0) || (parceiro.getIdnAtivo()==0)) {
            localVO.setInativo(true);
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(DateUtil.newDate());
        cal.add(Calendar.MONTH,-6);
        // The flag is set when DateUtil.calculaDiferencaEntreDatas between now and the parceiro's
        // registration date returns 180 or less.
        if(DateUtil.calculaDiferencaEntreDatas(DateUtil.newDate(),parceiro.getDataCadastro()) <= 180) {
        	       localVO.setCadastradoMenosDe6Meses(true);
        }

      }
    }
    // Sort keys are added in this order: name, UF sigla, city description, address, each wrapped
    // in ComparaStringsContains with the flag true.
    CompositeComparator comparator = new CompositeComparator();
    comparator.addComparator(new ComparaStringsContains(new ReturnLocalVONome(),true));
    comparator.addComparator(new ComparaStringsContains(new ReturnLocalVOUnidadeFederativaSigla(),true));
    comparator.addComparator(new ComparaStringsContains(new ReturnLocalVOCidadeDescricao(),true));
    comparator.addComparator(new ComparaStringsContains(new ReturnLocalVOEndereco(),true));
    Collections.sort(localVOList, comparator);
    contexto.set("LOCALVOLIST", localVOList);
  }
}
