/*
 * Turns each GetTopLabelListProtocol in the list into a pager page. The page title comes from the
 * item's name, and the page fragment is a RecommendFragment built from its name and id.
 */
package com.gardera.letter.letterphi.hc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.gardera.letter.letterphi.hc.fragment.RecommendFragment;
import com.gardera.letter.letterphi.protocol.GetTopLabelListProtocol;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private List<GetTopLabelListProtocol> getTopLabelListProtocols;

    public HomePagerAdapter(FragmentManager fm, List<GetTopLabelListProtocol> getTopLabelListProtocols) {
        super(fm);
        this.getTopLabelListProtocols = getTopLabelListProtocols;
    }

    @Override
    public int getCount() {
        return getTopLabelListProtocols.isEmpty() ? 0 : getTopLabelListProtocols.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTopLabelListProtocols.get(position).getName();
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment with this position's item id is
     * already attached. As a result, a RecommendFragment is built once per label id rather than on
     * every swipe.
     */
    @Override
    public Fragment getItem(int position) {
        GetTopLabelListProtocol getTopLabelListProtocol = getTopLabelListProtocols.get(position);
        String name = getTopLabelListProtocol.getName();
        int id = getTopLabelListProtocol.getId();
        return RecommendFragment.newInstance(name, id);
    }

    /**
     * The label object's hash is the id, so the cached fragment follows that object. Replacing the
     * object at a position gives a new fragment unless its hashCode equals the old one.
     */
    @Override
    public long getItemId(int position) {
        return getTopLabelListProtocols.get(position).hashCode();
    }
}
