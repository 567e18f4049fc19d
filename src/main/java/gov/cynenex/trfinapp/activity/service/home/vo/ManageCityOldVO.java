/*
 * Gson model for a table name plus its rows of id, cname and code strings. The SerializedName
 * values equal the field names, so a field can be renamed without changing the JSON key it reads.
 */
package gov.cynenex.trfinapp.activity.service.home.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//行程管理資料綁定旅遊地點списки
public class ManageCityOldVO {


    /**
     * table : attraction
     * rows : [{"id":"C_19_3682","cname":"九份老街(美齡街)","code":"C_19_WTO_0108085"}]
     */

    @SerializedName("table")
    public String table;
    @SerializedName("rows")
    public List<RowsBean> rows;

    public static class RowsBean {
        /**
         * id : C_19_3682
         * cname : 九份老街(美齡街)
         * code : C_19_WTO_0108085
         */

        @SerializedName("id")
        public String id;
        @SerializedName("cname")
        public String cname;
        @SerializedName("code")
        public String code;
    }
}
