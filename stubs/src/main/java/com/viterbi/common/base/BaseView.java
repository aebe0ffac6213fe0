/*
 * Stand-in for com.viterbi.common.base.BaseView (the maker's base library, not served by any
 * registry): the view side of a presenter; hideLoading is called when a request ends.
 */
package com.viterbi.common.base;

public interface BaseView {
    void hideLoading();
}
