package com.callevex.ui;

public final class IdRes {
    public static final int loading_view = R.id.loading_view;
    public static final int empty_view = R.id.empty_view;
    public static final int error_view = R.id.error_view;
    public static final int msg = R.id.msg;
}
