/*
 * Stand-in for com.viterbi.common.base.BasePresenter (the maker's base library, not served by any
 * registry): the marker type of every screen's presenter.
 */
package com.viterbi.common.base;

public interface BasePresenter {
}
