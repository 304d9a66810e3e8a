/*
 * Callbacks NewBieView2 raises for no data, either use button being clicked, and the first scroll
 * in each direction.
 */
package com.ixlalor.store.base.component.newbie;

public interface NewBieListener {
    void onDataLoaded();
    void onNoData();
    void onBtnClick();
    void onScroll(Boolean isLeft);
}
