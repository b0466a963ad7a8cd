package com.callevex.ui;

public final class LayoutRes {
    public static final int loading_view = R.layout.loading_view;
    public static final int empty_view = R.layout.empty_view;
    public static final int error_view = R.layout.error_view;
}
