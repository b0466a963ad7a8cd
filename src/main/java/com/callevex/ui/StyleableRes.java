package com.callevex.ui;

public final class StyleableRes {
    public static final int[] GridLinearLayout = R.styleable.GridLinearLayout;
    public static final int GridLinearLayout_column_count = R.styleable.GridLinearLayout_column_count;
    public static final int GridLinearLayout_horizonal_space = R.styleable.GridLinearLayout_horizonal_space;
    public static final int GridLinearLayout_vertical_space = R.styleable.GridLinearLayout_vertical_space;
    public static final int GridLinearLayout_horizonal_divider_mode = R.styleable.GridLinearLayout_horizonal_divider_mode;
    public static final int GridLinearLayout_vertical_divider_mode = R.styleable.GridLinearLayout_vertical_divider_mode;

    public static final int[] PagerIndicator = R.styleable.PagerIndicator;
    public static final int PagerIndicator_IndicatorNormal = R.styleable.PagerIndicator_IndicatorNormal;
    public static final int PagerIndicator_IndicatorSelect = R.styleable.PagerIndicator_IndicatorSelect;

    public static final int[] RateImageView = R.styleable.RateImageView;
    public static final int RateImageView_rate_image = R.styleable.RateImageView_rate_image;

    public static final int[] RateLayout = R.styleable.RateLayout;
    public static final int RateLayout_rate_layout = R.styleable.RateLayout_rate_layout;
    public static final int RateLayout_rate_oritation = R.styleable.RateLayout_rate_oritation;
}
