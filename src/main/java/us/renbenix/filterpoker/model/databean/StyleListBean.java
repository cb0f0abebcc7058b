/*
 * Gson reads the data array of styles into this class, and a missing data field leaves the list
 * null.
 */
package us.renbenix.filterpoker.model.databean;

import java.util.List;

public class StyleListBean {
    public List<StyleBean> data;
}
