/*
 * Runnable that makes its fragment cancelable again when run; dialogFragment must be set first.
 */
package com.heytap.nearx.uikit.widget.panel;

class NearBottomSheetDialogFragmentEnableCancelRunnable implements Runnable {

    NearBottomSheetDialogFragment dialogFragment;

    @Override
    public void run() {
        dialogFragment.setCancelable(true);
    }

}
