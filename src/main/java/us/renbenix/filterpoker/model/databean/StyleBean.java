/*
 * A plain holder that Gson fills from the type and productId fields of each style.
 */
package us.renbenix.filterpoker.model.databean;

/**
 * A filter style; type 3 is unlocked by installing an ad's package.
 */
public class StyleBean {
    public int type;
    public String productId;
}
