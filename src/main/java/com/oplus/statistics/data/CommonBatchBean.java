/*
 * A CommonBean that reports type 1010 and is built with a null context.
 */
package com.oplus.statistics.data;

public class CommonBatchBean extends CommonBean {
    @Override
    public int getType() {
        return 1010;
    }

    protected CommonBatchBean() {
        super(null);
    }
}
