package com.heytap.nearx.uikit.widget.panel;

/**
 * Asked by a panel's bottom-sheet behavior when the user starts dragging the sheet.
 */
public interface NearPanelDragListener {

    /**
     * @return true if the keyboard should be hidden for this drag
     */
    boolean onDragWhileEditing();
}
