/*
 * Builds the fixed option list for an image-size combo. It holds five ValueVO entries, each
 * pairing a message key with a code: -1 for "any" and 0 through 3 for the sizes in ascending
 * order. The list is stored under "TAMANHOLIST".
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.foto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.ValueVO;

import java.util.ArrayList;
import java.util.List;

public class CriaOpcoesComboTamanho implements ICommand {
    public void execute(Context contexto) throws Exception {
        List list = new ArrayList(0);
        // -1 stands for "any size" and is added first, ahead of the real size codes 0 to 3.
        list.add(new ValueVO("agenda.evento.foto.combotamanho.qualquer", new Integer(-1)));
        list.add(new ValueVO("agenda.evento.foto.combotamanho.pequeno", new Integer(0)));
        list.add(new ValueVO("agenda.evento.foto.combotamanho.medio", new Integer(1)));
        list.add(new ValueVO("agenda.evento.foto.combotamanho.grande", new Integer(2)));
        list.add(new ValueVO("agenda.evento.foto.combotamanho.maior", new Integer(3)));
        contexto.set("TAMANHOLIST", list);
    }
}
