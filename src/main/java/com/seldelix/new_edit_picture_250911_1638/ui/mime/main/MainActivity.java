/*
 * The main screen: a container for one of the five tab fragments and a bottom bar that switches
 * between them. Each tab's fragment is made once with newInstance() and then hidden or shown, so a
 * tab keeps its state while another one is open. The selected tab's bar item is marked selected.
 */
package com.seldelix.new_edit_picture_250911_1638.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.qygy.shzuolgj.R;
import com.seldelix.new_edit_picture_250911_1638.databinding.ActivityMainBinding;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.fra.FourMainFragment;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.fra.MyMainFragment;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.fra.OneMainFragment;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.fra.ThreeMainFragment;
import com.seldelix.new_edit_picture_250911_1638.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {
    /**
     * The prefix plus the tab index, for example main_tab_2, lets onCreate find the fragments the
     * system restores after recreation.
     */
    private static final String TAG_PREFIX = "main_tab_";
    /**
     * One slot per tab, indexed 0 to 4 to match tabs and newTab; a slot stays null until its tab
     * is first shown.
     */
    private final Fragment[] fragments = new Fragment[5];
    private View[] tabs;
    /**
     * -1 means no tab is shown yet, so the first selectTab call never returns early.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
        // After recreation the fragment manager already holds the old fragments; without
        // reclaiming them by tag, selectTab would add a second copy over them.
        if (savedInstanceState != null) {
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag(TAG_PREFIX + i);
            }
        }
        // Reopens the saved tab, or tab 0 on a fresh start or when no tab was saved.
        selectTab(savedInstanceState == null ? 0 : savedInstanceState.getInt("tab", 0));
    }

    @Override
    public void initView() {
        tabs = new View[]{binding.tabOne, binding.tabTwo, binding.tabThree, binding.tabFour, binding.tabMy};
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        // Maps the clicked view to its tab index by id; clicks from any other view do nothing.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].getId() == v.getId()) {
                selectTab(i);
                return;
            }
        }
    }

    /** Shows tab {@code index} (0..4), making its fragment on first use, and hides the others. */
    public void selectTab(int index) {
        // Tapping the tab that is already open does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every existing fragment is hidden, the target included, and the target is shown again
        // later in the same transaction.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            // Added with its tag so that onCreate can find it again after recreation.
            transaction.add(R.id.container, fragments[index], TAG_PREFIX + index);
        } else {
            transaction.show(fragments[index]);
        }
        // commitNow applies the change before returning, so current and the bar are updated only
        // after the fragments have switched.
        transaction.commitNow();
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            // Exactly one bar item ends up selected; for example, index 2 selects tabThree.
            tabs[i].setSelected(i == index);
        }
    }

    public int getCurrentTab() {
        return current;
    }

    private static Fragment newTab(int index) {
        switch (index) {
            case 0:
                return OneMainFragment.newInstance();
            case 1:
                return TwoMainFragment.newInstance();
            case 2:
                return ThreeMainFragment.newInstance();
            case 3:
                return FourMainFragment.newInstance();
            // Any index other than 0 to 3, including 4, gives the "my" tab.
            default:
                return MyMainFragment.newInstance();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This saved index is what onCreate reads back under the same key.
        outState.putInt("tab", current);
    }
}
