/*
 * Turns the JSON text returned for report filters into RelatorioPentahoTO objects, one per entry
 * of the top-level "list" array. parseFiltros walks that array and hands each row to fromJSON.
 * fromJSON reads the first element of each field array, resolves the declared value type through
 * EClassy into a loaded Class, and attaches the row's combo options. Parse failures go to
 * AndroidExceptionHandler instead of being thrown, and callers see them as null results.
 */
package com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.modulo.relatorio.api.to.RelatorioPentahoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RelatorioPentahoParser {
    /**
     * Returns null when the text is malformed JSON and an empty list when "list" is empty, so
     * callers can tell the two apart. A row that fromJSON rejects is still added, as a null
     * element.
     */
    public List<RelatorioPentahoTO> parseFiltros(String response){
        List<RelatorioPentahoTO> listFiltros = new ArrayList<RelatorioPentahoTO>();
        try {
            JSONObject json = new JSONObject(response);
            JSONArray responseArray = json.getJSONArray("list");
            for (int i = 0; i < responseArray.length(); i++) {
                JSONObject row = responseArray.getJSONObject(i);
                RelatorioPentahoTO itemPentaho = fromJSON(row);
                listFiltros.add(itemPentaho);
            }
        } catch (JSONException e) {
            AndroidExceptionHandler.handle(e);
            listFiltros = null;
        }
        return listFiltros;
    }

    public RelatorioPentahoTO fromJSON(JSONObject jsonInput) {
        try {
            // Each field arrives as a JSON array and only element 0 is read. A missing key or an
            // empty array throws JSONException, and the method then returns null.
            JSONArray relId = jsonInput.getJSONArray("id");
            JSONArray relTipo = jsonInput.getJSONArray("tipo");
            JSONArray relLabel = jsonInput.getJSONArray("label");
            JSONArray relList = jsonInput.getJSONArray("list");
            JSONArray relValueType = jsonInput.getJSONArray("valueType");
            JSONArray obrigatorio = jsonInput.getJSONArray("obrigatorio");

            List<ComboTO> comboList = new ArrayList<>();

            for (int i = 0; i < relList.length(); i++) {
                JSONObject row = relList.getJSONObject(i);

                JSONArray rowDesc = row.getJSONArray("descricao");

                // Each option takes the row's "id" as its key and the first "descricao" element as
                // its text.
                ComboTO comboItem = new ComboTO(row.getString("id"), rowDesc.get(0).toString());
                comboList.add(comboItem);
            }

            // The match is exact and case-sensitive, so "Number[]" resolves but "number[]" gives
            // null and the row is rejected.
            EClassy thisClass = EClassy.getByName(relValueType.get(0).toString());
            if (thisClass == null) {
                return null;
            }

            // Every hyphen is removed from tipo, so "A-B-C" becomes "ABC". Class.forName on an
            // array name such as "[Ljava.lang.String;" yields String[].class.
            RelatorioPentahoTO to = new RelatorioPentahoTO(relId.get(0).toString(), relTipo.get(0).toString()
                    .replace("-", ""), relLabel.get(0).toString(),
                    Class.forName(thisClass.getClazz()), false, obrigatorio.getBoolean(0));
            to.setList(comboList);
            return to;
        } catch (JSONException e) {
            AndroidExceptionHandler.handle(e);
        } catch(ClassNotFoundException ce) {
            AndroidExceptionHandler.handle(ce);
        }
        return null;
    }

    /**
     * Maps the value-type names sent by the server to class names that Class.forName can load;
     * array types use the JVM binary form.
     */
    public enum EClassy {
        STRING("String", "java.lang.String"),
        DATE("Date", "java.util.Date"),
        NUMBER("Number", "java.lang.Number"),
        NUMBERARRAY("Number[]", "[Ljava.lang.Number;"),
        LONG("Long", "java.lang.Long"),
        BOOLEAN("Boolean", "java.lang.Boolean"),
        STRINGARRAY("String[]", "[Ljava.lang.String;"),
        INTEGER("Integer", "java.lang.Integer"),
        INTEGERARRAY("Integer[]", "[Ljava.lang.Integer;");

        private String type;
        private String clazz;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getClazz() {
            return clazz;
        }

        public void setClazz(String clazz) {
            this.clazz = clazz;
        }

        EClassy(String type, String clazz) {
            this.type = type;
            this.clazz = clazz;
        }

        public static EClassy getByName(String name) {
            for (EClassy classy : EClassy.values()) {
                if (classy.getType().equals(name)) {
                    return classy;
                }
            }
            return null;
        }
    }
}
