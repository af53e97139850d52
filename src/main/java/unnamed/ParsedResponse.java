/*
 * Holds a JSON object alongside two lists, all fixed at construction. Only the JSON has a getter.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ParsedResponse {
   public final JSONObject json;
   public final List firstList;
   public final List secondList;

   public ParsedResponse(JSONObject json, List firstList, List secondList) {
      this.json = json;
      this.firstList = firstList;
      this.secondList = secondList;
   }

   public JSONObject getJson() {
      return this.json;
   }
}
