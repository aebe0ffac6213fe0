/*
 * Ids of the bindable variables, as named by DataBinderMapperImpl.InnerBrLookup.
 */
package com.seldelix.new_edit_picture_250911_1638;

/**
 * Ids run upward from 0 for _all, one per bindable variable, in alphabetical order of the variable
 * names.
 */
public class BR {
    public static final int _all = 0;
    public static final int funcationIndex = 1;
    public static final int modelIndex = 2;
    public static final int modelRes = 3;
    public static final int onClickListener = 4;
    public static final int onClickModel = 5;
    public static final int titleRight = 6;
    public static final int titleStr = 7;
}
