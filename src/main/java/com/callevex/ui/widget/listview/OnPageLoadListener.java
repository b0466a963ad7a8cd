/*
 * Adds no methods to PageLoadListener; setOnPageLoadListener in PageListHelper takes this type.
 */
package com.callevex.ui.widget.listview;

public interface OnPageLoadListener extends PageLoadListener {
}
