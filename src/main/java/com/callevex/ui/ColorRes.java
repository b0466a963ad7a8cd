package com.callevex.ui;

public final class ColorRes {
    public static final int indicator_normal = R.color.indicator_normal;
    public static final int indicator_select = R.color.indicator_select;
}
